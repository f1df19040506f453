/*
 * Handles a pick in the playlist picker. It copies the current song (currentSongs at currentIndex)
 * into a PlaylistSong and appends it to the chosen playlist's songs. It then writes the whole
 * playlist back on PlayListDatabase.databaseExecutor and dismisses the picker, whose dismiss
 * listener detaches the playlist observer.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import app.adapter.SongPickerAdapter;
import com.example.mp3cutter.PlaylistDb.PlayList;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

class AddSongToPlaylistCallback implements SongPickerAdapter.OnSongPickListener {
    AddSongToPlaylistCallback(PlaylistDialogClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onSongPicked(PlayList playlist) {

        MusicFiles songItem = (MusicFiles) ActivityAudioPlayer.currentSongs.get(ActivityAudioPlaying.currentIndex);
        PlaylistSong song = new PlaylistSong();
        song.setAlbumId(songItem.getAlbumId());
        song.setAlbum(songItem.getAlbum());
        song.setPath(songItem.getPath());
        song.setTitle(songItem.getTitle());
        song.setDuration(songItem.getDuration());
        song.setArtist(songItem.getArtist());
        song.setArtWorkUri(String.valueOf(songItem.getArtWorkUri()));
        // The song is appended to the in-memory playlist first; the update below then persists the
        // playlist with its new song list.
        playlist.songs.add(song);

        Toast.makeText(listener.activity, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();
        // The toast is shown before the background write has finished.
        PlayListDatabase.databaseExecutor.execute(() -> insertSong(playlist));

        dialog.dismiss();

    }

    /**
     * Runs on the database executor, off the main thread.
     */
    private void insertSong(PlayList playlist) {
        listener.activity.playlistDb.getPlaylistDao().update(playlist);
    }

    final AlertDialog dialog;
    final PlaylistDialogClickListener listener;
}
