/*
 * Builds the options popup for a song row. It copies the song at the row's position into a new
 * MusicFiles and a new PlaylistSong with the same fields. It titles the favourite item by whether
 * the favourites table already holds the album id. Both copies go to SongOptionsItemListener,
 * which handles the chosen item.
 */
package app.adapter;

import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.fragments.FavoriteFragment;

import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import com.example.mp3cutter.Model.MusicFiles;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class SongOptionsClickListener implements View.OnClickListener {
    final SongListAdapter adapter;
    final int position;
    /**
     * The row's own object. The item listener adds or removes this exact instance in the
     * favourites list, while the copy goes to the database.
     */
    final MusicFiles files;

    SongOptionsClickListener(SongListAdapter adapter, int position, MusicFiles files) {
        this.adapter = adapter;
        this.position = position;
        this.files = files;
    }

    @Override
    public void onClick(View view) {
        MusicFiles musicFiles = new MusicFiles();
        PlaylistSong playlistSong = new PlaylistSong();



        // Read again from the static list by position, not taken from files.
        MusicFiles song = (MusicFiles) SongListAdapter.songList.get(position);
        // The album id is narrowed to int. That value is both the favourites key and the id copied
        // into both objects.
        int albumID = (int) song.getAlbumId();
        String album = song.getAlbum();
        String path = song.getPath();
        String title = song.getTitle();
        Long duration = song.getDuration();
        // The art URI string is parsed and turned back into a string for both copies.
        Uri uri = Uri.parse(song.getArtWorkUri());
        String artist = song.getArtist();

        musicFiles.setAlbumId(albumID);
        musicFiles.setAlbum(album);
        musicFiles.setPath(path);
        musicFiles.setTitle(title);
        musicFiles.setDuration(duration);
        musicFiles.setArtist(artist);
        musicFiles.setArtWorkUri(String.valueOf(uri));

        playlistSong.setAlbumId(albumID);
        playlistSong.setAlbum(album);
        playlistSong.setPath(path);
        playlistSong.setTitle(title);
        playlistSong.setDuration(duration);
        playlistSong.setArtist(artist);
        playlistSong.setArtWorkUri(String.valueOf(uri));


        PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.audio_player_popup_menu, popupMenu.getMenu());

        MenuItem menuItem = popupMenu.getMenu().findItem(R.id.addFavorite);


        // The favourites lookup runs on the calling thread before the popup is shown, keyed by
        // album id.
        if (!FavoriteFragment.database.favoriteDao().exists((long) albumID)) {


            menuItem.setTitle("Add to Favourite");

        } else {
            menuItem.setTitle("Remove from Favourite");

        }


        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new SongOptionsItemListener(this, albumID, musicFiles, view, playlistSong));

    }



}
