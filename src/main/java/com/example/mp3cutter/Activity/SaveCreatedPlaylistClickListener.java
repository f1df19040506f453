/*
 * Handles the Save button of the name dialog opened from the picker's create row. A blank name is
 * rejected with a toast. Otherwise a new playlist is built from the name as typed plus the current
 * song (currentSongs at currentIndex) and inserted on PlayListDatabase.databaseExecutor. The
 * dialog is then dismissed and rateCounter is incremented.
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

class SaveCreatedPlaylistClickListener implements View.OnClickListener {
    SaveCreatedPlaylistClickListener(CreatePlaylistClickListener createListener, EditText input, AlertDialog dialog) {
        this.createListener = createListener;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming is used only for this check, so a name like " Mix " is stored with its spaces.
        if (input.getText().toString().trim().isEmpty()) {
            input.setFocusable(true);
            Toast.makeText(createListener.listener.activity, "Please enter name", Toast.LENGTH_SHORT).show();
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
        // The confirmation toast appears before the insert has run.
        Toast.makeText(createListener.listener.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();
        PlayListDatabase.databaseExecutor.execute(() -> insertPlaylist(playlist));
        dialog.dismiss();
        // The increment keeps the count positive right away, before ActivityAudioPlayer's observer
        // reports the new total.
        MyApplication.getInstance().rateCounter = MyApplication.getInstance().rateCounter + 1;
    }

    /**
     * Runs on the database executor, off the main thread.
     */
    private void insertPlaylist(PlayList playlist) {
        createListener.listener.activity.playlistDb.getPlaylistDao().insert(playlist);
    }

    final EditText input;
    final AlertDialog dialog;
    final CreatePlaylistClickListener createListener;
}
