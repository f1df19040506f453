package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Close icon of the first-playlist dialog; it only dismisses.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final PlaylistMenuClickListener menuListener;
    final AlertDialog dialog;

    CloseDialogClickListener(PlaylistMenuClickListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
