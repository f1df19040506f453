/*
 * Converts each ffmpeg statistics report during a merge into a percentage on
 * ActivityRingtoneMerger, scaled by the merger's totalDuration, and hands the display update to
 * the UI thread.
 */
package com.example.mp3cutter.Activity;

import android.util.Log;

class StatisticsCallback implements com.arthenica.mobileffmpeg.StatisticsCallback {
    final ActivityRingtoneMerger merger;

    @Override
    public void apply(com.arthenica.mobileffmpeg.Statistics statistics) {
        // If getTime() returns 45000 and totalDuration is 90, progress is 45000 / 90 / 10 = 50. Values
        // of 100 or more are capped at 100.
        Float lenth = new Float(Float.parseFloat(String.valueOf(statistics.getTime())) / this.merger.totalDuration);

        merger.progress = lenth.floatValue() / 10;
        Log.d("mobile-ffmpeg", "Video Length: " + this.merger.progress);
        if (merger.progress >= 100) {
            merger.progress = 100;
        }
        // Views may only be touched on the main thread, so the update is posted there.
        merger.runOnUiThread(new RingtoneMergeProgressUpdater(this));
    }
    StatisticsCallback(ActivityRingtoneMerger ringtoneMerger) {
        this.merger = ringtoneMerger;
    }
}
