package app.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * Close icon of the new-playlist dialog: closes it without saving.
 */
class NewPlaylistCloseListener implements View.OnClickListener {
    final SongMenuItemListener menuListener;
     final AlertDialog dialog;

    NewPlaylistCloseListener(SongMenuItemListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
