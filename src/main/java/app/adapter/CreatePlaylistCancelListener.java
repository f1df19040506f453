/*
 * Dismisses the first-playlist name dialog when its cancel button is tapped, saving nothing and
 * leaving the counter unchanged.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

class CreatePlaylistCancelListener implements View.OnClickListener {
    final SongMenuItemListener songMenuItemListener;
    final AlertDialog dialog;

    CreatePlaylistCancelListener(SongMenuItemListener songMenuItemListener, AlertDialog dialog) {
        this.songMenuItemListener = songMenuItemListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
