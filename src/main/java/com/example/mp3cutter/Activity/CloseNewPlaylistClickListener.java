/*
 * Handles the close icon of the new-playlist dialog by dismissing it, leaving the playlist
 * database and the playing song unchanged.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

class CloseNewPlaylistClickListener implements View.OnClickListener {

    final NewPlaylistClickListener newPlaylistListener;
    final AlertDialog dialog;

    CloseNewPlaylistClickListener(NewPlaylistClickListener newPlaylistListener,
                                  AlertDialog dialog) {
        this.newPlaylistListener = newPlaylistListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
