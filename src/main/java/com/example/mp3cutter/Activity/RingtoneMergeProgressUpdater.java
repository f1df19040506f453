/*
 * Runnable posted to the UI thread that writes the merger's current progress into its progress
 * label.
 */
package com.example.mp3cutter.Activity;

import android.util.Log;

/**
 * Runs on the UI thread and shows progress truncated to a whole number, e.g. 42.9 shows as "42%".
 */
class RingtoneMergeProgressUpdater implements Runnable {


    /**
     * Reaches the merger screen's progress value and label through the callback's merger field.
     */
    final StatisticsCallback callback;

    RingtoneMergeProgressUpdater(StatisticsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.e("proccccc", String.valueOf(callback.merger.progress));
        callback.merger.progressText.setText(((int) callback.merger.progress) + "%");
    }
}
