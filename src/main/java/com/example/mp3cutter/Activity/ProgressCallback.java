package com.example.mp3cutter.Activity;

import android.util.Log;

/**
 * Converts ffmpeg statistics into a percent on the merger. This needs totalDuration already in
 * seconds; zero would make the ratio infinite, which is then capped to 100.
 */
class ProgressCallback implements com.arthenica.mobileffmpeg.StatisticsCallback {

    final ActivityMP3Merger merger;

    @Override
    public void apply(com.arthenica.mobileffmpeg.Statistics stats) {

        // elapsed time in ms against the total duration in seconds, divided by 10 to get a percentage
        float total=new Float(Float.parseFloat(String.valueOf(stats.getTime())) /merger.totalDuration).floatValue();
        // Time in ms over total seconds divided by 10 gives a percent, e.g. 150000 / 300 / 10 =
        // 50.
        Log.e("total", String.valueOf(merger.progress=total/10));
        if (merger.progress >= 100) {
            merger.progress = 100f;
        }


        // Statistics arrive off the main thread, so the view update is posted to the UI thread.
        merger.runOnUiThread(new ProgressUpdater(this));
    }

    ProgressCallback(ActivityMP3Merger mergerActivity) {

        this.merger = mergerActivity;

    }

}
