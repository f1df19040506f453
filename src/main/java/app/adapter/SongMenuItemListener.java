/*
 * Acts on the popup choice for one song. The favourite item adds or removes the song in the
 * favourites DAO depending on whether its album id is present. The playlist item loads the
 * database into the shared AlbumSongsHolder, then shows a picker dialog listing stored playlists
 * with a create-new row if MyApplication.rateCounter is positive, or a name dialog for a first
 * playlist if not. The dialog listeners reach back through this object for the song, the holder's
 * views and the database, so this listener and the holder carry the state for the whole flow.
 */
package app.adapter;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import app.fragments.FavoriteFragment;
import app.fragments.FavoriteListFragment;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final SongMenuClickListener songMenuClickListener;
    /**
     * Key for both the favourites exists check and the toggle.
     */
    final long albumId;
    /**
     * Copy that is inserted into or deleted from the favourites DAO.
     */
    final MusicFiles files;
    /**
     * The view the popup was anchored to; it is only used to find a container for inflating dialog
     * layouts.
     */
    final View anchor;
    /**
     * Copy that the save and pick listeners place into playlists.
     */
    final PlaylistSong song;

    SongMenuItemListener(SongMenuClickListener songMenuClickListener, long albumId, MusicFiles musicFile, View v, PlaylistSong playlistSong) {
        this.songMenuClickListener = songMenuClickListener;
        this.albumId = albumId;
        this.files = musicFile;
        this.anchor = v;
        this.song = playlistSong;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addFavorite:
                // Checked again here rather than relying on the title set when the menu opened.
                if (!FavoriteFragment.database.favoriteDao().exists(albumId)) {
                    // The DAO gets the copy, while the in-memory list below gets the row's
                    // original MusicFiles.
                    FavoriteFragment.database.favoriteDao().insert(files);
                    // This append runs only when the song is added.
                    FavoriteListFragment.favorites.add(songMenuClickListener.files);
                    Toast.makeText(songMenuClickListener.holder.activity, "Song " +
                            "add to favourite", Toast.LENGTH_SHORT).show();
                } else {
                    // Removal changes only the DAO; FavoriteListFragment.favorites is left as it
                    // is.
                    FavoriteFragment.database.favoriteDao().delete(files);
                    Toast.makeText(songMenuClickListener.holder.activity, "Song removed " +
                            "from favourite", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.addPlaylist:

                // Must be set before any dialog listener runs, since the save and pick listeners
                // use this field.
                songMenuClickListener.holder.playListDatabase = PlayListDatabase.getInstance(songMenuClickListener.holder.activity);
                // Playlists already exist: let the user pick one, otherwise ask for a new playlist name
                if (MyApplication.getInstance().rateCounter > 0) {
                    ViewGroup container = anchor.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(songMenuClickListener.holder.activity).inflate(R.layout.add_to_playlist_dialog, container, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(songMenuClickListener.holder.activity, R.style.fullscreenalert);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    DisplayMetrics dm = dialogView.getResources().getDisplayMetrics();
                    // Converts 78 dp to pixels for the bottom spacing; at density 3.0 that is 234
                    // px.
                    int marginInPixels = (int) (78 * dm.density);
                    dialog.setView(dialogView, 0, 0, 0, marginInPixels);
                    dialog.show();

                    // Stored on the holder so the observer below can attach the picker adapter to
                    // it.
                    songMenuClickListener.holder.playlistRecycler = dialogView.findViewById(R.id.rvPlaylist);
                    LinearLayout linearCreate = dialogView.findViewById(R.id.CreatenewPlaylist);
                    songMenuClickListener.holder.playlistRecycler.setLayoutManager(new LinearLayoutManager(songMenuClickListener.holder.activity, LinearLayoutManager.VERTICAL, false));

                    // Each emission rebuilds the adapter from the latest playlists, for as long as
                    // the dialog is open.
                    observeUntilDismissed(songMenuClickListener.holder.playListDatabase.getPlaylistDao().getAll(), dialog, playlists -> {
                        // Keeps the counter equal to the stored playlist count; if every playlist
                        // is deleted it drops to 0 and the next tap shows the name dialog instead.
                        MyApplication.getInstance().rateCounter = playlists.size();
                        // Initialize the adapter and set it to the RecyclerView
                        songMenuClickListener.holder.playlistAdapter = new SongPickerAdapter(playlists, songMenuClickListener.holder.activity, new PlaylistPickListener(this, song, dialog));
                        songMenuClickListener.holder.playlistRecycler.setAdapter(songMenuClickListener.holder.playlistAdapter);

                    });

                    // Receives this picker dialog so the create row can dismiss it before opening
                    // the name dialog.
                    linearCreate.setOnClickListener(new OpenCreatePlaylistListener(this, dialog));

                } else {
                    ViewGroup container = anchor.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(songMenuClickListener.holder.activity).inflate(R.layout.add_playlist_dialog, container, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(songMenuClickListener.holder.activity, R.style.fullscreenalert);

                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();


                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    DisplayMetrics dm = dialogView.getResources().getDisplayMetrics();
                    int marginInPixels = (int) (78 * dm.density);
                    dialog.setView(dialogView, 0, 0, 0, marginInPixels);

                    dialog.show();

                    ImageView icClose = dialogView.findViewById(R.id.icCloseplaylist);
                    Button btnAdd = dialogView.findViewById(R.id.btnAdd);
                    Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                    // Set before the buttons are wired, because CreatePlaylistSaveListener reads
                    // the typed name from this holder field.
                    songMenuClickListener.holder.playlistNameInput = dialogView.findViewById(R.id.etPlaylistname);

                    btnAdd.setOnClickListener(new CreatePlaylistSaveListener(this, dialog));
                    btnCancel.setOnClickListener(new CreatePlaylistCancelListener(this, dialog));
                    icClose.setOnClickListener(new CreatePlaylistCloseListener(this, dialog));

                }
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    /**
     * observeForever ignores lifecycles, so removing the observer is tied to the dialog's
     * dismissal; a later setOnDismissListener on the same dialog would replace this one.
     */
    private <T> void observeUntilDismissed(LiveData<T> data, AlertDialog dialog, Observer<T> observer) {
        data.observeForever(observer);
        dialog.setOnDismissListener(d -> data.removeObserver(observer));
    }
}
