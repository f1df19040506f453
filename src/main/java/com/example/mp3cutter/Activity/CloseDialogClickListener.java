/*
 * Close-icon handler for playlist dialogs. The two constructors differ only in which opener they
 * record, and onClick uses neither.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    CloseDialogClickListener(PlaylistDialogClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
        this.menuListener = null;
    }

    CloseDialogClickListener(PlaylistMenuClickListener menuListener, AlertDialog dialog) {
        this.listener = null;
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final AlertDialog dialog;
    final PlaylistDialogClickListener listener;
    final PlaylistMenuClickListener menuListener;
}
