/*
 * Saves a new playlist from the name dialog opened by the chooser's create-new entry, seeding it
 * with the song whose menu was used. It reaches the song and the adapter's name field through
 * NewPlaylistDialogListener. A blank name only shows a toast, and the insert runs on the database
 * executor.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.example.mp3cutter.PlaylistDb.PlayList;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import java.util.ArrayList;

class NewPlaylistCreateListener implements View.OnClickListener {
    final NewPlaylistDialogListener dialogListener;
     final AlertDialog dialog;

    NewPlaylistCreateListener(NewPlaylistDialogListener dialogListener, AlertDialog dialog) {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The check trims the text, but the saved name keeps any surrounding spaces.
        if (dialogListener.menuListener.optionsListener.adapter.playlistNameInput.getText().toString().trim().isEmpty()) {
            dialogListener.menuListener.optionsListener.adapter.playlistNameInput.setFocusable(true);
            Toast.makeText(dialogListener.menuListener.optionsListener.adapter.activity, "Please enter name", Toast.LENGTH_SHORT).show();
        } else {
            PlayList playlist = new PlayList();
            playlist.name = dialogListener.menuListener.optionsListener.adapter.playlistNameInput.getText().toString();

            ArrayList playlistSongs = new ArrayList<>();
            playlistSongs.add(dialogListener.menuListener.playlistSong);
            playlist.songs = playlistSongs;

            Toast.makeText(dialogListener.menuListener.optionsListener.adapter.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();

            PlayListDatabase.databaseExecutor.execute(() -> insertPlaylist(playlist));
            dialog.dismiss();
            // The counter goes up by one, for example from 2 to 3, so it stays positive.
            // setupPlaylistChooser later overwrites it with the real count.
            MyApplication.getInstance().rateCounter = MyApplication.getInstance().rateCounter + 1;

        }
    }

    private void insertPlaylist(PlayList playlist) {

        dialogListener.menuListener.optionsListener.adapter.playlistDb.getPlaylistDao().insert(playlist);
    }
}
