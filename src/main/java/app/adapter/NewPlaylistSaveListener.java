/*
 * Saves a new playlist from the name dialog opened by the picker's create-new row. It checks the
 * name in the shared holder's playlistNameInput, wraps the current song in a one-item list, queues
 * an insert on the database executor and raises the playlist counter. Every value it needs is
 * reached through OpenCreatePlaylistListener, SongMenuItemListener and SongMenuClickListener to
 * AlbumSongsHolder, so the input view and database must already be set on that holder.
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

class NewPlaylistSaveListener implements View.OnClickListener {
    final OpenCreatePlaylistListener openCreatePlaylistListener;
    final AlertDialog dialog;

    NewPlaylistSaveListener(OpenCreatePlaylistListener openCreatePlaylistListener, AlertDialog dialog) {
        this.openCreatePlaylistListener = openCreatePlaylistListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Blank or whitespace-only names are rejected with a toast, and the dialog stays open.
        if (openCreatePlaylistListener.songMenuItemListener.songMenuClickListener.holder.playlistNameInput.getText().toString().trim().isEmpty()) {
            openCreatePlaylistListener.songMenuItemListener.songMenuClickListener.holder.playlistNameInput.setFocusable(true);
            Toast.makeText(openCreatePlaylistListener.songMenuItemListener.songMenuClickListener.holder.activity, "Please enter name", Toast.LENGTH_SHORT).show();
        } else {
            PlayList playlist = new PlayList();
            playlist.name = openCreatePlaylistListener.songMenuItemListener.songMenuClickListener.holder.playlistNameInput.getText().toString();
            List<PlaylistSong> songList = new ArrayList<>();
            songList.add(openCreatePlaylistListener.songMenuItemListener.song);
            playlist.songs = songList;
            Toast.makeText(openCreatePlaylistListener.songMenuItemListener.songMenuClickListener.holder.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();
            PlayListDatabase.databaseExecutor.execute(() -> {
                savePlaylist(playlist);
            });
            dialog.dismiss();
            // Incremented rather than set to 1; the picker's observer later replaces it with the
            // real playlist count.
            MyApplication.getInstance().rateCounter = MyApplication.getInstance().rateCounter + 1;


        }
    }

    /**
     * Runs on the executor thread; insert adds a new playlist row instead of changing an existing
     * one.
     */
    private void savePlaylist(PlayList playlist) {
        openCreatePlaylistListener.songMenuItemListener.songMenuClickListener.holder.playListDatabase.getPlaylistDao().insert(playlist);
    }
}
