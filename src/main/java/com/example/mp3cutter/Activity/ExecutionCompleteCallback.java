package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.mp3cutter.Model.Song_Tab_Model;

/**
 * On return code 0, it dismisses the dialog, opens ActivityRingtoneSet with the output, and leaves
 * the merged file as the only entry in selectedSongs. Code 255 is logged as a cancellation, and
 * any other code is logged as a failure and shown in a toast; in both cases the dialog is
 * dismissed.
 */
class ExecutionCompleteCallback implements com.arthenica.mobileffmpeg.ExecuteCallback {
    final ActivityRingtoneMerger merger;

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == 0) {
            Log.i("mobile-ffmpeg", "Success");
            merger.loadingDialog.dismiss();
            Intent intent = new Intent(this.merger, ActivityRingtoneSet.class);
            intent.putExtra("filepath", this.merger.outputPath);
            Log.e("path", this.merger.outputPath);
            this.merger.startActivity(intent);
            ActivityRingtoneMerger.selectedSongs.clear();
            Song_Tab_Model cutSong = new Song_Tab_Model();
            cutSong.setData(merger.outputPath);
            ActivityRingtoneMerger.selectedSongs.add(cutSong);
        } else if (returnCode == 255) {
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
            merger.loadingDialog.dismiss();
        } else {
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", new Object[]{Integer.valueOf(returnCode)}));
            merger.loadingDialog.dismiss();
            Toast.makeText(merger, "Could not merge the songs", Toast.LENGTH_SHORT).show();
        }
    }

    ExecutionCompleteCallback(ActivityRingtoneMerger ringtoneMerger) {
        this.merger = ringtoneMerger;
    }
}
