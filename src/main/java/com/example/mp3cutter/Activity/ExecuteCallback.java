/*
 * Receives the return code of the async ffmpeg merge. 0 means success and starts the ad-then-open
 * flow, 255 means the run was cancelled, and any other code shows a failure toast. The loading
 * dialog is dismissed in every case.
 */
package com.example.mp3cutter.Activity;

import android.util.Log;
import android.widget.Toast;

class ExecuteCallback implements com.arthenica.mobileffmpeg.ExecuteCallback {

    final ActivityMP3Merger merger;

    public void apply(long executionId, int returnCode) {

        if (returnCode == 0) {

            Log.i("mobile-ffmpeg", "Success");
          merger.loadingDialog.dismiss();
            merger.showAdThenOpen();


        } else if (returnCode == 255) {
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
          merger.loadingDialog.dismiss();
        } else {
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", Integer.valueOf(returnCode)));
          merger.loadingDialog.dismiss();
          Toast.makeText(merger, "Could not merge the songs", Toast.LENGTH_SHORT).show();

        }
    }

    ExecuteCallback(ActivityMP3Merger mergerActivity) {

        this.merger = mergerActivity;

    }
}
