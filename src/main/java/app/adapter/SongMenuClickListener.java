/*
 * Opens the popup menu for one album row. It copies the song at the stored position in
 * AlbumSongsHolder.songs into a fresh MusicFiles and a PlaylistSong, and it titles the favourite
 * item by whether the favourites DAO already holds this album id. Both copies then go to a
 * SongMenuItemListener, which acts on the chosen item.
 */
package app.adapter;

import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.example.mp3cutter.Model.MusicFiles;

import app.fragments.FavoriteFragment;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class SongMenuClickListener implements View.OnClickListener {
    final AlbumSongsHolder holder;
    final int position;
    final MusicFiles files;

    SongMenuClickListener(AlbumSongsHolder holder, int position, MusicFiles files) {
        this.holder = holder;
        this.position = position;
        this.files = files;
    }

    @Override
    public void onClick(View v) {

        MusicFiles musicFile = new MusicFiles();
        PlaylistSong playlistSong = new PlaylistSong();
        // The song is read from the static list at the position captured at bind time.
        MusicFiles song = (MusicFiles) AlbumSongsHolder.songs.get(position);
        // Casting through int keeps only the low 32 bits of the album id; this value is also the
        // favourites key.
        long id = (int) song.getAlbumId();
        String albumName = song.getAlbum();
        String path = song.getPath();
        String title = song.getTitle();
        Long duration = song.getDuration();
        // Needs non-null artwork text, because Uri.parse rejects null; the text passes unchanged
        // into both copies.
        Uri artWorkUri = Uri.parse(song.getArtWorkUri());
        String artist = song.getArtist();
        musicFile.setAlbumId(id);
        musicFile.setAlbum(albumName);
        musicFile.setPath(path);
        musicFile.setTitle(title);
        musicFile.setDuration(duration);
        musicFile.setArtist(artist);
        musicFile.setArtWorkUri(String.valueOf(artWorkUri));

        playlistSong.setAlbumId(id);
        playlistSong.setAlbum(albumName);
        playlistSong.setPath(path);
        playlistSong.setTitle(title);
        playlistSong.setDuration(duration);
        playlistSong.setArtist(artist);
        playlistSong.setArtWorkUri(String.valueOf(artWorkUri));

        PopupMenu popupMenu = new PopupMenu(holder.activity, v);
        popupMenu.getMenuInflater().inflate(R.menu.audio_player_popup_menu, popupMenu.getMenu());
        MenuItem favoriteItem = popupMenu.getMenu().findItem(R.id.addFavorite);
        // This favourites query runs on the calling thread each time the menu icon is tapped.
        if (!FavoriteFragment.database.favoriteDao().exists(id)) {
            favoriteItem.setTitle("Add to Favourite");
        } else {
            favoriteItem.setTitle("Remove from Favourite");
        }

        popupMenu.show();
        // Attaching after show still works because item clicks arrive only once the user taps.
        popupMenu.setOnMenuItemClickListener(new SongMenuItemListener(this,
                id, musicFile, v, playlistSong));
    }
}
