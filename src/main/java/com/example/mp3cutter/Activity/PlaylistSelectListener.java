/*
 * Adds the song now playing to a playlist chosen in the picker. The song's fields are copied into
 * a new PlaylistSong and appended to the chosen PlayList's song list. The whole PlayList row is
 * then updated on the database executor, and the dialog closes.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.example.mp3cutter.PlaylistDb.PlaylistSong;
import com.example.mp3cutter.PlaylistDb.PlayList;

import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import app.adapter.SongPickerAdapter;

class PlaylistSelectListener implements SongPickerAdapter.OnSongPickListener {

    final PlaylistMenuClickListener menuListener;
    final AlertDialog dialog;

    PlaylistSelectListener(PlaylistMenuClickListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onSongPicked(PlayList table) {
        // Reads the static list and index of ActivityAudioPlaying when the playlist is tapped, so
        // the current song at that moment is added.
        MusicFiles music = (MusicFiles) ActivityAudioPlaying.songs.get(ActivityAudioPlaying.currentIndex);

        PlaylistSong song = new PlaylistSong();
        final long album_id = music.getAlbumId();
        final String album_name = music.getAlbum();
        final String song_path = music.getPath();
        final String song_name = music.getTitle();
        final Long song_duration = music.getDuration();
        final String artist = music.getArtist();
        // A missing artwork URI is stored as the text "null", the same as in
        // ConfirmPlaylistClickListener.
        final String artURi = String.valueOf(music.getArtWorkUri());

        song.setAlbumId(album_id);
        song.setAlbum(album_name);
        song.setPath(song_path);
        song.setTitle(song_name);
        song.setDuration(song_duration);
        song.setArtist(artist);
        song.setArtWorkUri(artURi);

        // Changes the PlayList object handed over by the picker. Nothing checks for an existing
        // entry, so adding the same song twice stores it twice.
        table.songs.add(song);

        Toast.makeText(menuListener.activity, "Song added to " + table.name,
                Toast.LENGTH_SHORT).show();

        // The update writes the whole playlist, with its full song list, off the main thread. The
        // toast above is shown before that write runs.
        PlayListDatabase.databaseExecutor.execute(
                () -> updatePlaylist(table)
        );

        dialog.dismiss();
    }

    private void updatePlaylist(PlayList table) {
        menuListener.activity.playListDatabase.getPlaylistDao().update(table);
    }
}
