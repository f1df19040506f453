/*
 * Dismisses whichever playlist dialog it was attached to. Each constructor records the opening
 * listener and sets the other field to null; onClick uses neither.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    CancelDialogClickListener(PlaylistDialogClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
        this.menuListener = null;
    }

    /**
     * Variant for a dialog opened from a playlist menu rather than the playlist button.
     */
    CancelDialogClickListener(PlaylistMenuClickListener menuListener, AlertDialog dialog) {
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
