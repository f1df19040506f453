/*
 * Acts on the item picked from a song's options popup. For add-to-playlist, it opens the playlist
 * database and then shows one of two dialogs: a chooser of existing playlists, rebuilt from live
 * table data, or a name dialog for a new playlist. The chooser, the name dialogs and
 * AddSongToPlaylistListener all reach the song and the adapter's shared fields through this
 * object. For favourites, it toggles the song by album id in the favourites table and in
 * FavoriteListFragment's list. MyApplication's rateCounter picks the playlist branch, and the
 * chooser and the name dialogs keep it updated.
 */
package app.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.FavoriteFragment;
import app.fragments.FavoriteListFragment;

import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.util.List;

class SongOptionsItemListener implements PopupMenu.OnMenuItemClickListener {
    final SongOptionsClickListener optionsListener;
     /**
      * The key used for the favourites existence check.
      */
     final long albumID;
     /**
      * The copy written to or deleted from the favourites table; optionsListener.files is the
      * original list object.
      */
     final MusicFiles musicFiles;
     /**
      * The popup's anchor; it is searched for the content view used as the inflation parent.
      */
     final View anchorView;
     final PlaylistSong playlistSong;

    SongOptionsItemListener(SongOptionsClickListener optionsListener, long albumID, MusicFiles musicFiles, View view, PlaylistSong playlistSong) {
        this.optionsListener = optionsListener;
        this.albumID = albumID;
        this.musicFiles = musicFiles;
        this.anchorView = view;
        this.playlistSong = playlistSong;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addPlaylist:
                // Stored on the adapter because the playlist listeners get the DAO from there.
                optionsListener.adapter.playlistDb = PlayListDatabase.getInstance(optionsListener.adapter.activity);
                // With existing playlists offer them, otherwise ask for the name of a new one
                if (MyApplication.getInstance().rateCounter > 0) {

                    ViewGroup viewGroup = anchorView.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(optionsListener.adapter.activity).inflate(R.layout.add_to_playlist_dialog, viewGroup, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(optionsListener.adapter.activity, R.style.fullscreenalert);
                    builder.setView(dialogView);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    int marginInDp = 78;
                    float scale = dialogView.getResources().getDisplayMetrics().density;
                    // 78 dp converted by density, for example 78 × 3.0 = 234 px at density 3.0,
                    // with any fraction dropped.
                    int marginInPixels = (int) (marginInDp * scale);

                    // Only the bottom side gets spacing.
                    alertDialog.setView(dialogView, 0, 0, 0, marginInPixels); // Set the margins


                    alertDialog.show();

                    // Kept on the adapter so setupPlaylistChooser can attach a new adapter each
                    // time the data changes.
                    optionsListener.adapter.playlistRecyclerView = dialogView.findViewById(R.id.rvPlaylist);
                    View createNewPlaylist = dialogView.findViewById(R.id.CreatenewPlaylist);
                    optionsListener.adapter.playlistRecyclerView.setLayoutManager(new LinearLayoutManager(optionsListener.adapter.activity, RecyclerView.VERTICAL, false));

                    // While the dialog is open, every change to the playlist table
                    // rebuilds the chooser adapter and refreshes rateCounter.
                    LiveData playlistsLiveData = optionsListener.adapter.playlistDb.getPlaylistDao().getAll();
                    // Each emission is cast to a raw List and handed to setupPlaylistChooser
                    // together with this dialog.
                    Observer playlistsObserver = playlists -> setupPlaylistChooser(playlistSong, alertDialog, (List) playlists);
                    playlistsLiveData.observeForever(playlistsObserver);
                    // observeForever has no lifecycle owner, so this removal on dismiss is what
                    // stops the updates.
                    alertDialog.setOnDismissListener(dialog -> playlistsLiveData.removeObserver(playlistsObserver));


                    // The create-new entry replaces this dialog with a name dialog.
                    createNewPlaylist.setOnClickListener(new NewPlaylistDialogListener(this, alertDialog));
                    break;

                } else {

                    ViewGroup viewGroup = anchorView.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(optionsListener.adapter.activity).inflate(R.layout.add_playlist_dialog, viewGroup, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(optionsListener.adapter.activity, R.style.fullscreenalert);
                    builder.setView(dialogView);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    int marginInDp = 78;
                    float scale = dialogView.getResources().getDisplayMetrics().density;
                    int marginInPixels = (int) (marginInDp * scale);

                    // Same 78 dp bottom spacing as the chooser dialog.
                    alertDialog.setView(dialogView, 0, 0, 0, marginInPixels); // Set the margins


                    alertDialog.show();
                    ImageView iccloseplaylist = dialogView.findViewById(R.id.icCloseplaylist);
                    Button btnAdd = dialogView.findViewById(R.id.btnAdd);
                    Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                    // Stored on the adapter so NewPlaylistConfirmListener reads this dialog's
                    // field.
                    optionsListener.adapter.playlistNameInput = dialogView.findViewById(R.id.etPlaylistname);

                    btnAdd.setOnClickListener(new NewPlaylistConfirmListener(this, alertDialog));
                    btnCancel.setOnClickListener(new NewPlaylistCancelListener(this, alertDialog));
                    iccloseplaylist.setOnClickListener(new NewPlaylistCloseListener(this, alertDialog));

                }
                break;

            case R.id.addFavorite:
                // The existence check, the delete and the insert run directly on the calling
                // thread.
                if (FavoriteFragment.database.favoriteDao().exists(albumID)) {
                    FavoriteFragment.database.favoriteDao().delete(musicFiles);
                    // Removes the original row object from the in-memory list, matched by the
                    // list's equality rules.
                    FavoriteListFragment.favorites.remove(optionsListener.files);
                    Toast.makeText(optionsListener.adapter.activity, "Song removed from favourite", Toast.LENGTH_SHORT).show();

                } else {
                    FavoriteFragment.database.favoriteDao().insert(musicFiles);
                    // The song is added to the favourites list only when it is added.
                    FavoriteListFragment.favorites.add(optionsListener.files);
                    Toast.makeText(optionsListener.adapter.activity, "Song add to favourite", Toast.LENGTH_SHORT).show();

                }
                break;

        }
        // Returns false for every item, including items not handled above.
        return false;
    }

    /**
     * Runs on each emission from the playlist table. rateCounter becomes the real count, for
     * example 0 after the last playlist is deleted, so the next add goes to the name dialog. A new
     * SongPickerAdapter then replaces the old one, with its pick callback bound to this dialog.
     */
    private void setupPlaylistChooser(PlaylistSong playlistSong, AlertDialog alertDialog, List playlists) {
        MyApplication.getInstance().rateCounter = playlists.size();

        optionsListener.adapter.playlistChooserAdapter = new SongPickerAdapter(playlists, optionsListener.adapter.activity, new AddSongToPlaylistListener(this, playlistSong, alertDialog));
        optionsListener.adapter.playlistRecyclerView.setAdapter(optionsListener.adapter.playlistChooserAdapter);
    }
}
