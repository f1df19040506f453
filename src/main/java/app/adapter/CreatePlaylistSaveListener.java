/*
 * Saves a first playlist from the name dialog that SongMenuItemListener shows while the counter is
 * not positive. It checks the name in the holder's playlistNameInput, builds a PlayList holding
 * the single PlaylistSong carried by the menu listener, and queues an insert on the database
 * executor. The input view, activity and database all come from the shared AlbumSongsHolder, so
 * they must be set before the button is tapped.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import com.example.mp3cutter.PlaylistDb.PlayList;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import java.util.ArrayList;
import java.util.List;

class CreatePlaylistSaveListener implements View.OnClickListener {
    final SongMenuItemListener songMenuItemListener;
    final AlertDialog dialog;

    CreatePlaylistSaveListener(SongMenuItemListener songMenuItemListener, AlertDialog dialog) {
        this.songMenuItemListener = songMenuItemListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only names count as empty; the dialog stays open so the user can retry.
        if (songMenuItemListener.songMenuClickListener.holder.playlistNameInput.getText().toString().trim().isEmpty()) {
            songMenuItemListener.songMenuClickListener.holder.playlistNameInput.setFocusable(true);
            Toast.makeText(songMenuItemListener.songMenuClickListener.holder.activity, "Please enter name", Toast.LENGTH_SHORT).show();
        } else {
            PlayList playlist = new PlayList();
            // The untrimmed text is stored, so surrounding spaces stay in the name.
            playlist.name = songMenuItemListener.songMenuClickListener.holder.playlistNameInput.getText().toString();
            List<PlaylistSong> songList = new ArrayList<>();
            songList.add(songMenuItemListener.song);
            playlist.songs = songList;
            // The toast appears before the insert has run, since the insert is only queued.
            Toast.makeText(songMenuItemListener.songMenuClickListener.holder.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();
            PlayListDatabase.databaseExecutor.execute(() -> {
                savePlaylist(playlist);
            });
            dialog.dismiss();
            // Set to 1 rather than incremented, so the next add-to-playlist tap shows the picker,
            // whose observer then replaces the counter with the real playlist count.
            MyApplication.getInstance().rateCounter = 1;

        }
    }

    /**
     * Runs on the database executor thread.
     */
    private void savePlaylist(PlayList playlist) {
        songMenuItemListener.songMenuClickListener.holder.playListDatabase.getPlaylistDao().insert(playlist);
    }
}
