package app.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of the new-playlist dialog: closes it without saving.
 */
class NewPlaylistCancelListener implements View.OnClickListener {
    final SongMenuItemListener menuListener;
     final AlertDialog dialog;

    NewPlaylistCancelListener(SongMenuItemListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
