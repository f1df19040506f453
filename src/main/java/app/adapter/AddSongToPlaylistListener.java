/*
 * Adds the song to a playlist picked in the chooser dialog and confirms with a toast. It then
 * saves the changed playlist through the playlist DAO on the database executor and closes the
 * dialog.
 */
package app.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import com.example.mp3cutter.PlaylistDb.PlayList;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

class AddSongToPlaylistListener implements SongPickerAdapter.OnSongPickListener {
    final SongOptionsItemListener menuListener;
     final PlaylistSong playlistSong;
     final AlertDialog dialog;

    AddSongToPlaylistListener(SongOptionsItemListener menuListener, PlaylistSong playlistSong, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.playlistSong = playlistSong;
        this.dialog = dialog;
    }

    @Override
    public void onSongPicked(PlayList playlist) {

        // The song is appended to the in-memory list, so the update below stores the whole list
        // with it. Picking the same playlist twice appends it twice.
        playlist.songs.add(playlistSong);

        Toast.makeText(menuListener.optionsListener.adapter.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();

        // The DAO update runs off the main thread, and the toast and the dismissal do not wait for
        // it.
        PlayListDatabase.databaseExecutor.execute(() -> savePlaylist(playlist));
        dialog.dismiss();

    }

    private void savePlaylist(PlayList playlist) {
        menuListener.optionsListener.adapter.playlistDb.getPlaylistDao().update(playlist);
    }
}
