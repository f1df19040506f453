/*
 * Closes the new-playlist dialog from its cancel button without saving anything. The typed name is
 * discarded with the dialog.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

class CancelNewPlaylistClickListener implements View.OnClickListener {
    final NewPlaylistClickListener newPlaylistListener;
    final AlertDialog dialog;

    CancelNewPlaylistClickListener(NewPlaylistClickListener newPlaylistListener,
                                   AlertDialog dialog) {
        this.newPlaylistListener = newPlaylistListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
