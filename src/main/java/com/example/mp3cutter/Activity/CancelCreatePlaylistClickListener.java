/*
 * Dismisses the name dialog opened from the picker's create row. The stored create listener is not
 * read by onClick.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;

class CancelCreatePlaylistClickListener implements View.OnClickListener {
    CancelCreatePlaylistClickListener(CreatePlaylistClickListener createListener, AlertDialog dialog) {
        this.createListener = createListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final AlertDialog dialog;
    final CreatePlaylistClickListener createListener;
}
