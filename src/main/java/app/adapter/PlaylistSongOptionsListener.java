/*
 * Opens a popup for a playlist song's menu icon. It reuses the deleteplaylist menu with its item
 * retitled, and passes the click to DeletePlaylistSongListener along with this adapter and the row
 * position.
 */
package app.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class PlaylistSongOptionsListener implements View.OnClickListener {
     final PlaylistSongAdapter adapter;
     /**
      * The row index captured at bind time; the delete listener removes the song at this index.
      */
     final int position;


    PlaylistSongOptionsListener(PlaylistSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.deleteplaylist, popupMenu.getMenu());

        MenuItem menuItem = popupMenu.getMenu().findItem(R.id.DeletePlaylist);
        menuItem.setTitle("Delete playlist song");
        popupMenu.show();
        // The listener is attached right after show, before any item can be tapped.
        popupMenu.setOnMenuItemClickListener(new DeletePlaylistSongListener(this));
    }
}
