/*
 * Closes the new-playlist name dialog when its cancel button is tapped, without writing anything
 * to the playlist table.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

class NewPlaylistDialogCancelListener implements View.OnClickListener {
    final NewPlaylistDialogListener dialogListener;
     final AlertDialog dialog;

    NewPlaylistDialogCancelListener(NewPlaylistDialogListener dialogListener, AlertDialog dialog) {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
