package com.example.mp3cutter.Activity;

import android.util.Log;

/**
 * Result handler for the async merge: 0 is success, 255 is a cancel, anything else is a failure.
 */
class ExecuteCallback implements com.arthenica.mobileffmpeg.ExecuteCallback {

    final ActivityMP3Merger merger;

    public void apply(long j, int i) {

        if (i == 0) {

            Log.i("mobile-ffmpeg", "Success");
          merger.loadingDialog.dismiss();
            merger.showAdThenOpen();


        } else if (i == 255) {
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
        } else {
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", Integer.valueOf(i)));

        }
    }

    ExecuteCallback(ActivityMP3Merger mergerActivity) {

        this.merger = mergerActivity;

    }
}
