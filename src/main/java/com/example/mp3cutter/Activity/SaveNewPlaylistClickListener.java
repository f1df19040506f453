/*
 * Handles the Save button of the dialog shown when no playlist exists. A blank name is rejected
 * with a toast. Otherwise a playlist named as typed and holding the current song is inserted on
 * PlayListDatabase.databaseExecutor, and the dialog closes.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import com.example.mp3cutter.PlaylistDb.PlayList;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import java.util.ArrayList;
import java.util.List;

class SaveNewPlaylistClickListener implements View.OnClickListener {
    SaveNewPlaylistClickListener(PlaylistDialogClickListener listener, EditText input, AlertDialog dialog) {
        this.listener = listener;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A name made only of spaces counts as empty; input.setFocusable(true) does not by itself
        // move focus to the field.
        if (input.getText().toString().trim().isEmpty()) {
            input.setFocusable(true);
            Toast.makeText(listener.activity, "Please enter name", Toast.LENGTH_SHORT).show();
            return;
        }
        // Needs currentSongs set and currentIndex in range; the song fields are copied one by one
        // into the stored form.
        MusicFiles musicFile = (MusicFiles) ActivityAudioPlayer.currentSongs.get(ActivityAudioPlaying.currentIndex);
        PlaylistSong playlistSong = new PlaylistSong();
        playlistSong.setAlbumId(musicFile.getAlbumId());
        playlistSong.setAlbum(musicFile.getAlbum());
        playlistSong.setPath(musicFile.getPath());
        playlistSong.setTitle(musicFile.getTitle());
        playlistSong.setDuration(musicFile.getDuration());
        playlistSong.setArtist(musicFile.getArtist());
        playlistSong.setArtWorkUri(String.valueOf(musicFile.getArtWorkUri()));

        PlayList playlist = new PlayList();
        playlist.name = input.getText().toString();
        List list = new ArrayList();
        list.add(playlistSong);
        playlist.songs = list;
        Toast.makeText(listener.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();
        // The toast above is shown before this insert has run.
        PlayListDatabase.databaseExecutor.execute(() -> insertPlaylist(playlist));
        dialog.dismiss();
        // Set to 1 rather than incremented, because this dialog opens only when the count was 0 or
        // less; the next tap of the playlist button then opens the picker.
        MyApplication.getInstance().rateCounter=1;
    }

    /**
     * Runs on the database executor, off the main thread.
     */
    private void insertPlaylist(PlayList playlist) {
        listener.activity.playlistDb.getPlaylistDao().insert(playlist);
    }

    final EditText input;
    final AlertDialog dialog;
    final PlaylistDialogClickListener listener;
}
