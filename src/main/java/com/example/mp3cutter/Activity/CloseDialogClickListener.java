package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Close icon of the first-playlist dialog; it only dismisses the dialog, like cancel.
 */
class CloseDialogClickListener implements View.OnClickListener {
    CloseDialogClickListener(PlaylistDialogClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final AlertDialog dialog;
    final PlaylistDialogClickListener listener;
}
