/*
 * Saves a new playlist when the user confirms the name dialog opened straight from the song menu,
 * seeding it with that song. The name comes from the EditText that SongOptionsItemListener stored
 * on the adapter when it showed the dialog. The insert runs on the database executor. A blank name
 * keeps the dialog open and shows a toast.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.example.mp3cutter.PlaylistDb.PlayList;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import java.util.ArrayList;

class NewPlaylistConfirmListener implements View.OnClickListener {
    final SongOptionsItemListener menuListener;
     final AlertDialog dialog;

    NewPlaylistConfirmListener(SongOptionsItemListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The blank check trims the text, but the name stored below does not, so " Rock " is saved
        // with its spaces.
        if (menuListener.optionsListener.adapter.playlistNameInput.getText().toString().trim().isEmpty()) {
            menuListener.optionsListener.adapter.playlistNameInput.setFocusable(true);
            Toast.makeText(menuListener.optionsListener.adapter.activity, "Please enter name", Toast.LENGTH_SHORT).show();
        }else {
            PlayList playlist = new PlayList();
            playlist.name = menuListener.optionsListener.adapter.playlistNameInput.getText().toString();

            // A new list holding only this song becomes the playlist's contents.
            ArrayList playlistSongs = new ArrayList<>();
            playlistSongs.add(menuListener.playlistSong);
            playlist.songs = playlistSongs;

            Toast.makeText(menuListener.optionsListener.adapter.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();

            PlayListDatabase.databaseExecutor.execute(() -> insertPlaylist(playlist));
            dialog.dismiss();
            // Setting rateCounter to 1 marks that a playlist now exists, so the next
            // add-to-playlist choice shows the chooser instead of this dialog.
            MyApplication.getInstance().rateCounter = 1;

        }
    }

    private void insertPlaylist(PlayList playlist) {

        menuListener.optionsListener.adapter.playlistDb.getPlaylistDao().insert(playlist);
    }
}
