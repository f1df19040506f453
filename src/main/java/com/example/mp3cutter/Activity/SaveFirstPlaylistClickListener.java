/*
 * Handles Save in the dialog that creates a first playlist. It takes the current song from
 * ActivityAudioPlaying's static songs list and currentIndex, copies its fields into a
 * PlaylistSong, and wraps that in a new PlayList named by the input. It then hands the insert to
 * PlayListDatabase's executor, through the DAO of the menu listener's activity. The dialog and the
 * input are the ones the caller built.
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

/**
 * Save button of the first-playlist dialog: creates a playlist holding only the current song.
 */
class SaveFirstPlaylistClickListener implements View.OnClickListener {

    /**
     * Gives the activity, used for the toasts and for the playlist database.
     */
    final PlaylistMenuClickListener menuListener;
    final EditText nameInput;
    final AlertDialog dialog;

    SaveFirstPlaylistClickListener(PlaylistMenuClickListener menuListener, EditText nameInput,
                                   AlertDialog dialog) {
        this.menuListener = menuListener;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Blank or whitespace-only names are refused; the dialog stays open.
        if (nameInput.getText().toString().trim().isEmpty()) {
            nameInput.setFocusable(true);
            Toast.makeText(menuListener.activity, "Please enter name", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The song comes from the player screen's shared list at currentIndex, not from the
            // dialog or the menu listener.
            MusicFiles music = (MusicFiles) ActivityAudioPlaying.songs.get(ActivityAudioPlaying.currentIndex);

            PlaylistSong entity = new PlaylistSong();
            final long album_id = music.getAlbumId();
            final String album_name = music.getAlbum();
            final String song_path = music.getPath();
            final String song_name = music.getTitle();
            final Long song_duration = music.getDuration();
            final String artist = music.getArtist();
            // String.valueOf turns a null Uri into the text "null", so the stored value is never
            // null.
            final String artURi = String.valueOf(music.getArtWorkUri());

            entity.setAlbumId(album_id);
            entity.setAlbum(album_name);
            entity.setPath(song_path);
            entity.setTitle(song_name);
            entity.setDuration(song_duration);
            entity.setArtist(artist);
            entity.setArtWorkUri(artURi);

            PlayList table = new PlayList();
            // Stored untrimmed, so surrounding spaces are kept.
            table.name = (nameInput.getText().toString());

            List<PlaylistSong> listSong = new ArrayList<>();
            listSong.add(entity);
            table.songs = (listSong);

            Toast.makeText(menuListener.activity, "Song added to " + table.name,
                    Toast.LENGTH_SHORT).show();

            // The insert runs on the database executor; the toast is shown before it finishes.
            PlayListDatabase.databaseExecutor.execute(
                    () -> insertPlaylist(table)
            );

            dialog.dismiss();
            // Set to 1 so the next tap on the add button opens the pick-a-playlist dialog.
            MyApplication.getInstance().rateCounter = 1;
        }
    }

    /**
     * Runs on the database executor thread, away from the UI thread.
     */
    private void insertPlaylist(PlayList table) {
        menuListener.activity.playListDatabase.getPlaylistDao().insert(table);
    }
}
