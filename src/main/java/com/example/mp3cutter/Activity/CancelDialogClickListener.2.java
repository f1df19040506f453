package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of the first-playlist dialog; it only dismisses.
 */
class CancelDialogClickListener implements View.OnClickListener {
    final PlaylistMenuClickListener menuListener;
    final AlertDialog dialog;

    CancelDialogClickListener(PlaylistMenuClickListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
