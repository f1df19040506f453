/*
 * Dismisses a new-playlist name dialog without saving when its cancel button is tapped. The two
 * constructors let it serve either an OpenCreatePlaylistListener or a SongOptionsItemListener; the
 * reference not given is set to null, and onClick reads neither.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

class NewPlaylistCancelListener implements View.OnClickListener {
    final OpenCreatePlaylistListener openCreatePlaylistListener;
    final SongOptionsItemListener menuListener;
    final AlertDialog dialog;

    NewPlaylistCancelListener(OpenCreatePlaylistListener openCreatePlaylistListener, AlertDialog dialog) {
        this.openCreatePlaylistListener = openCreatePlaylistListener;
        this.dialog = dialog;
        this.menuListener = null;
    }

    NewPlaylistCancelListener(SongOptionsItemListener menuListener, AlertDialog dialog) {
        this.openCreatePlaylistListener = null;
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
