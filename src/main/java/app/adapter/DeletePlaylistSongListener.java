/*
 * Handles the delete item in a playlist song's popup menu. It asks ActivityPlaylistSong to remove
 * the song at the row's position, removes the same index from the adapter's shared static list,
 * and tells the RecyclerView about the removal.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.example.mp3cutter.Activity.ActivityPlaylistSong;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class DeletePlaylistSongListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistSongOptionsListener optionsListener;

    DeletePlaylistSongListener(PlaylistSongOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other menu item is ignored. Returning false in every case leaves the click
        // unconsumed.
        if (item.getItemId() == R.id.DeletePlaylist) {
            ((ActivityPlaylistSong) optionsListener.adapter.context).removeSong(optionsListener.position);
            Toast.makeText(optionsListener.adapter.context, "Song Removed", Toast.LENGTH_SHORT).show();
            // Rows below are rebound after notifyItemRemoved so their positions stay current.
            PlaylistSongAdapter.playlistSongs.remove(optionsListener.position);
            optionsListener.adapter.notifyItemRemoved(optionsListener.position);
            // Example: with 5 songs, removing position 1 leaves 4, so 3 rows starting at index 1
            // are rebound.
            optionsListener.adapter.notifyItemRangeChanged(optionsListener.position,
                    PlaylistSongAdapter.playlistSongs.size() - optionsListener.position);
        }
        return false;
    }
}
