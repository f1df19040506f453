/*
 * Saves a new playlist from the name dialog, holding only the song now playing in
 * ActivityAudioPlaying. A blank name keeps the dialog open and shows a toast. Otherwise the song's
 * fields are copied into a PlaylistSong, wrapped in a one-song PlayList and inserted on the
 * database executor. Then the dialog closes and the app-wide rateCounter goes up by one.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.mp3cutter.PlaylistDb.PlaylistSong;
import com.example.mp3cutter.PlaylistDb.PlayList;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import java.util.ArrayList;
import java.util.List;

class ConfirmPlaylistClickListener implements View.OnClickListener {

    final NewPlaylistClickListener newPlaylistListener;
    final EditText nameInput;
    final AlertDialog dialog;

    ConfirmPlaylistClickListener(NewPlaylistClickListener newPlaylistListener, EditText nameInput,
                                 AlertDialog dialog) {
        this.newPlaylistListener = newPlaylistListener;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes a name of only spaces count as empty. The name that is saved later is the
        // untrimmed text.
        if (nameInput.getText().toString().trim().isEmpty()) {
            nameInput.setFocusable(true);
            Toast.makeText(newPlaylistListener.menuListener.activity, "Please enter name",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Reads the static list and index when the button is tapped, so it saves whatever song
            // is current at that moment.
            MusicFiles music = (MusicFiles) ActivityAudioPlaying.songs.get(ActivityAudioPlaying.currentIndex);

            PlaylistSong entity = new PlaylistSong();
            final long album_id = music.getAlbumId();
            final String album_name = music.getAlbum();
            final String song_path = music.getPath();
            final String song_name = music.getTitle();
            final Long song_duration = music.getDuration();
            final String artist = music.getArtist();
            // String.valueOf turns a missing artwork URI into the text "null" rather than leaving
            // the field unset.
            final String artURi = String.valueOf(music.getArtWorkUri());

            entity.setAlbumId(album_id);
            entity.setAlbum(album_name);
            entity.setPath(song_path);
            entity.setTitle(song_name);
            entity.setDuration(song_duration);
            entity.setArtist(artist);
            entity.setArtWorkUri(artURi);

            PlayList table = new PlayList();
            table.name = (nameInput.getText().toString());

            List<PlaylistSong> listSong = new ArrayList<>();
            listSong.add(entity);
            table.songs = (listSong);

            // The toast appears before the background insert has run, so it does not confirm that
            // the write succeeded.
            Toast.makeText(newPlaylistListener.menuListener.activity,
                    "Song added to " + table.name, Toast.LENGTH_SHORT).show();

            // The insert is handed to the shared database executor, so it runs off the main
            // thread.
            PlayListDatabase.databaseExecutor.execute(
                    () -> insertPlaylist(table)
            );

            dialog.dismiss();
            // A positive counter makes PlaylistMenuClickListener open the playlist picker instead
            // of this first-playlist dialog next time.
            MyApplication.getInstance().rateCounter = MyApplication.getInstance().rateCounter + 1;
        }
    }

    private void insertPlaylist(PlayList table) {
        newPlaylistListener.menuListener.activity.playListDatabase.getPlaylistDao().insert(table);
    }
}
