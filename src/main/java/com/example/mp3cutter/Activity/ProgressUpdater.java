/*
 * Posted to the UI thread by ProgressCallback, it shows the merger's progress in the loading
 * dialog, truncated to a whole number with a percent sign, e.g. 49.7 becomes "49%".
 */
package com.example.mp3cutter.Activity;

import android.util.Log;

class ProgressUpdater implements Runnable {

    final  ProgressCallback callback;

    ProgressUpdater(ProgressCallback progressCallBack) {

        this.callback = progressCallBack;

    }

    @Override
    public void run() {
        Log.e("proccccc", String.valueOf(callback.merger.progress));
        callback.merger.progressText.setText((int) callback.merger.progress + "%");
    }

}
