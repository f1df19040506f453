/*
 * Dismisses the first-playlist name dialog when its close icon is tapped, saving nothing and
 * leaving the counter unchanged.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

class CreatePlaylistCloseListener implements View.OnClickListener {
    final SongMenuItemListener songMenuItemListener;
    final AlertDialog dialog;

    CreatePlaylistCloseListener(SongMenuItemListener songMenuItemListener, AlertDialog dialog) {
        this.songMenuItemListener = songMenuItemListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
