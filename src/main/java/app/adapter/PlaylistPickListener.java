/*
 * Runs when the user picks an existing playlist in the picker: it appends the current song to that
 * playlist, queues a DAO update on the database executor and dismisses the picker.
 */
package app.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import com.example.mp3cutter.PlaylistDb.PlayList;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

class PlaylistPickListener implements SongPickerAdapter.OnSongPickListener {
    final SongMenuItemListener songMenuItemListener;
    final PlaylistSong song;
    final AlertDialog dialog;

    PlaylistPickListener(SongMenuItemListener songMenuItemListener, PlaylistSong song, AlertDialog dialog) {
        this.songMenuItemListener = songMenuItemListener;
        this.song = song;
        this.dialog = dialog;
    }

    @Override
    public void onSongPicked(PlayList playlist) {
        // Changes the picker's own playlist object before the database update runs; picking the
        // same playlist twice adds the song twice.
        playlist.songs.add(song);
        Toast.makeText(songMenuItemListener.songMenuClickListener.holder.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();
        PlayListDatabase.databaseExecutor.execute(() -> {
            savePlaylist(playlist);
        });
        dialog.dismiss();
    }

    private void savePlaylist(PlayList playlist) {
        // Uses update rather than insert because the playlist already exists in the database.
        songMenuItemListener.songMenuClickListener.holder.playListDatabase.getPlaylistDao().update(playlist);
    }
}
