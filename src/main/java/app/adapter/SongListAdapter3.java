/*
 * Lists MusicFiles rows with title, formatted duration, parent folder name and artwork. A row tap
 * opens the player at that index, and the row's menu icon opens a popup to toggle a favourite or
 * add the song to a playlist. Favourites go through FavoriteFragment.database on the calling
 * thread. Playlist writes go to PlayListDatabase through its databaseExecutor, off the main
 * thread. MyApplication.rateCounter picks which playlist dialog appears. When it is zero or less,
 * a name dialog creates a new playlist. Otherwise a dialog lists the existing playlists from
 * observed LiveData, and each new emission resets the counter to the playlist count. playlistDb,
 * playlistView and playlistNameInput are fields written while dialogs open and read later by their
 * click handlers.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Activity.ActivityAudioPlayer;
import com.example.mp3cutter.Activity.ActivityAudioPlaying;
import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.fragments.FavoriteFragment;
import app.fragments.FavoriteListFragment;
import app.ui.binding.RecMusicBinding;

import com.example.mp3cutter.PlaylistDb.PlayList;
import com.example.mp3cutter.PlaylistDb.PlaylistSong;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SongListAdapter3 extends RecyclerView.Adapter {
    Context context;
    /**
     * Raw list whose entries are cast to MusicFiles and indexed by adapter position.
     */
    ArrayList songs = null;

    /**
     * Assigned only when "add to playlist" is chosen. The savePlaylist and insertIntoPlaylist
     * helpers read it afterwards, so they depend on that assignment having happened first.
     */
    PlayListDatabase playlistDb;
    /**
     * Rebuilt each time the playlist LiveData emits, replacing any earlier instance.
     */
    SongPickerAdapter playlistAdapter;
    /**
     * Static, and set each time the existing-playlist dialog opens. addToPlaylist attaches its
     * adapter to whichever view was assigned last.
     */
    public static RecyclerView playlistView;
    /**
     * Shared by every name dialog. Each new dialog overwrites it, and the Add handlers read the
     * field when clicked, so they always see the most recently opened dialog's input.
     */
    EditText playlistNameInput;
    public static ArrayList selectedSongs = new ArrayList();


    public SongListAdapter3(Context context, ArrayList songs) {
        this.context = context;
        this.songs = songs;
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        RecMusicBinding binding;

        public AudioViewHolder(RecMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Splits milliseconds into hours, minutes and seconds. Hours appear only when non-zero,
     * minutes are never zero-padded and seconds always have two digits. Example: 3,725,000 ms
     * gives hours 1, minutes 125,000 / 60,000 = 2 and seconds 5,000 / 1,000 = 5, so "1:2:05".
     * 59,000 ms gives "0:59".
     */
    public String formatDuration(long millis) {
        long hours = millis / 3600000;
        long min = (millis % 3600000) / 60000;
        // 300,000 is a multiple of 60,000, so the value equals millis % 60000, the milliseconds
        // left past the last whole minute.
        long second = ((millis % 300000) % 60000) / 1000;
        String formattedTime = "";
        if (hours > 0) {
            formattedTime += hours + ":";
        }
        formattedTime += min + ":";
        if (second < 10) {
            formattedTime += "0";
        }
        formattedTime += second;

        return formattedTime;
    }


    /**
     * Fills one row from the MusicFiles at position and wires its two listeners. Both listeners
     * capture position as it was at bind time.
     */
    public void bindSong(AudioViewHolder holder, final int position) {

        MusicFiles audio = (MusicFiles) songs.get(position);
        holder.binding.tvSongName.setText(audio.getTitle());
        holder.binding.tvSongName.setSelected(true);

        if (formatDuration(audio.getDuration()).equals("")) {
            holder.binding.tvTime.setText(Math.toIntExact(audio.getDuration()));

        } else {
            holder.binding.tvTime.setText(formatDuration(audio.getDuration()));
        }

        Log.d("OnDurationShow", "setTxt:-- " + audio.getDuration());

        // Folder name, artwork and both click listeners are set only when a file exists at the
        // stored path.
        File file = new File(audio.getPath());

            if (file.exists()) {
                // The folder name is the last segment of the parent path. For
                // "/storage/emulated/0/Music/a.mp3" the parent ends in "Music", so the row shows
                // "Music".
                String parent = file.getParent();
                String[] data = parent.split("/");
                String folderName = data[data.length - 1];

                holder.binding.tvFolderName.setText(folderName);

                System.out.println(folderName);

                Uri artWorkUri = Uri.parse(audio.getArtWorkUri());
                if (artWorkUri != null) {
                    holder.binding.ivMusic.setImageURI(artWorkUri);
                }
                // Falls back to the default image when the artwork URI produced no drawable.
                if (holder.binding.ivMusic.getDrawable() == null) {
                    holder.binding.ivMusic.setImageResource(R.drawable.ic_audioplayerimage);
                }
                holder.binding.ivMenu.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Builds two copies of the clicked song's fields: a MusicFiles for the
                        // favourites table and a PlaylistSong for playlist entries. Both are read
                        // from the list when the menu opens.
                        MusicFiles favorite = new MusicFiles();
                        PlaylistSong playlistSong = new PlaylistSong();
                        MusicFiles clicked = (MusicFiles) songs.get(position);
                        // The album id is the key used for the favourite existence check, insert
                        // and delete.
                        final long audioId = (int) clicked.getAlbumId();
                        final String title = clicked.getTitle();
                        final String album = clicked.getAlbum();
                        final String path = clicked.getPath();
                        final Long duration = clicked.getDuration();
                        final Uri artworkUri = Uri.parse(clicked.getArtWorkUri());
                        final String artist = clicked.getArtist();


                        favorite.setAlbumId(audioId);
                        favorite.setTitle(title);
                        favorite.setAlbum(album);
                        favorite.setPath(path);
                        favorite.setArtist(artist);
                        favorite.setDuration(duration);
                        favorite.setArtWorkUri(String.valueOf(artworkUri));


                        playlistSong.setAlbumId(audioId);
                        playlistSong.setTitle(title);
                        playlistSong.setAlbum(album);
                        playlistSong.setPath(path);
                        playlistSong.setDuration(duration);
                        playlistSong.setArtist(artist);
                        playlistSong.setArtWorkUri(String.valueOf(artworkUri));

                        PopupMenu popupMenu = new PopupMenu(context, view);
                        popupMenu.getMenuInflater().inflate(R.menu.audio_player_popup_menu, popupMenu.getMenu());


                        // The label reflects the favourites table when the menu opens.
                        MenuItem favourite = popupMenu.getMenu().findItem(R.id.addFavorite);

                        if (!FavoriteFragment.database.favoriteDao().exists(audioId)) {
                            favourite.setTitle("Add to Favourite");
                        } else {
                            favourite.setTitle("Remove from Favourite");
                        }


                        popupMenu.show();

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.id.addFavorite:




                                            // Existence is checked again when the item is chosen,
                                            // so the toggle follows the table rather than the
                                            // label shown.
                                            if (!FavoriteFragment.database.favoriteDao().exists(audioId)) {
                                                FavoriteFragment.database.favoriteDao().insert(favorite);
                                                // The row's bound item is appended to the shared
                                                // favourites list only when it is added.
                                                FavoriteListFragment.favorites.add(audio);
                                                Toast.makeText(context, "Song add to favourite", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Only the table row is deleted here; the shared
                                                // favourites list is not changed on removal.
                                                FavoriteFragment.database.favoriteDao().delete(favorite);
                                                Toast.makeText(context, "Song removed from favourite", Toast.LENGTH_SHORT).show();
                                            }

                                        break;
                                    case R.id.addPlaylist:
                                        // Fetches the playlist database here, before either
                                        // dialog's handlers can need it.
                                        playlistDb = PlayListDatabase.getInstance(context);
                                        // A counter of zero or less sends the user straight to
                                        // naming a new playlist; any positive value shows the list
                                        // of existing playlists.
                                        if (MyApplication.getInstance().rateCounter <= 0) {
                                            ViewGroup viewGroup = (ViewGroup) view.findViewById(android.R.id.content);
                                            View dialogue = LayoutInflater.from(context)
                                                    .inflate(R.layout.add_playlist_dialog, viewGroup, false);
                                            // Both dialog paths use the fullscreenalert style and
                                            // a transparent window.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreenalert);
                                            builder.setView(dialogue);
                                            AlertDialog playlistdialog = builder.create();
                                            // The window background is fully transparent, so only the
                                            // inflated layout's own background is visible.
                                            playlistdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            // Adds 78 dp of bottom spacing, converted to pixels by
                                            // screen density. For example, density 2.0 gives
                                            // (int)(2.0 × 78) = 156 px.
                                            playlistdialog.setView(dialogue, 0, 0, 0, (int) (dialogue.getResources().getDisplayMetrics().density * 78));
                                            playlistdialog.show();

                                            ImageView icClose = (ImageView) dialogue.findViewById(R.id.icCloseplaylist);
                                            Button btnAdd = (Button) dialogue.findViewById(R.id.btnAdd);
                                            Button btnCancel = (Button) dialogue.findViewById(R.id.btnCancel);
                                            // Stored in the shared field so the Add handler below
                                            // reads this dialog's input.
                                            playlistNameInput = (EditText) dialogue.findViewById(R.id.etPlaylistname);
                                            btnAdd.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    // A blank or whitespace-only name is rejected and
                                                    // the dialog stays open; a valid name is saved
                                                    // untrimmed.
                                                    if (playlistNameInput.getText().toString().trim().isEmpty()) {
                                                        playlistNameInput.setFocusable(true);
                                                        Toast.makeText(context, "Please enter name", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        PlayList newPlaylist = new PlayList();
                                                        newPlaylist.name = playlistNameInput.getText().toString();
                                                        // The new playlist starts with only the song whose
                                                        // menu was opened.
                                                        List songs = new ArrayList();
                                                        songs.add(playlistSong);
                                                        newPlaylist.songs = songs;

                                                        // Show a success message
                                                        Toast.makeText(context, "Song added to " + newPlaylist.name, Toast.LENGTH_SHORT).show();

                                                        // Save the new playlist to the database
                                                        PlayListDatabase.databaseExecutor.execute(() -> savePlaylist(newPlaylist));

                                                        // Dismiss the dialog
                                                        playlistdialog.dismiss();

                                                        // Setting the counter to 1 makes the next "add to
                                                        // playlist" show the existing-playlist list instead
                                                        // of this dialog.
                                                        MyApplication.getInstance().rateCounter = 1;

                                                    }
                                                }

                                                private void savePlaylist(PlayList newPlaylist) {
                                                    // Runs on the database executor thread, not the main
                                                    // thread.
                                                    playlistDb.getPlaylistDao().insert(newPlaylist);
                                                }
                                            });
                                            // Cancel and the close icon both just dismiss without
                                            // saving.
                                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    playlistdialog.dismiss();
                                                }
                                            });
                                            icClose.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    playlistdialog.dismiss();
                                                }
                                            });
                                        } else {
                                            ViewGroup viewGroup = (ViewGroup) view.findViewById(android.R.id.content);
                                            View dialogue = LayoutInflater.from(context)
                                                    .inflate(R.layout.add_to_playlist_dialog, viewGroup, false);
                                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreenalert);
                                            builder.setView(dialogue);
                                            AlertDialog playlistdialog = builder.create();
                                            playlistdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            playlistdialog.setView(dialogue, 0, 0, 0, (int) (dialogue.getResources().getDisplayMetrics().density * 78));
                                            playlistdialog.show();

                                            // Publishes this dialog's list into the static field
                                            // that addToPlaylist attaches its adapter to.
                                            playlistView = (RecyclerView) dialogue.findViewById(R.id.rvPlaylist);
                                            LinearLayout btnCreatePlaylist = (LinearLayout) dialogue.findViewById(R.id.CreatenewPlaylist);


                                            playlistView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                            // The adapter has only a Context and no lifecycle
                                            // owner, so the LiveData is observed forever. Removing
                                            // the observer on dismiss keeps it from firing after
                                            // the dialog closes. Every emission, including those
                                            // caused by an insert or update made from this dialog,
                                            // rebuilds the picker list.
                                            LiveData playlistData = playlistDb.getPlaylistDao().getAll();
                                            Observer playlistObserver = playlists -> {
                                                addToPlaylist(playlistSong, playlistdialog, (List) playlists);
                                            };
                                            playlistData.observeForever(playlistObserver);
                                            playlistdialog.setOnDismissListener(d -> playlistData.removeObserver(playlistObserver));

                                            btnCreatePlaylist.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Dismissing the list dialog also removes its
                                                    // LiveData observer through the dismiss listener set
                                                    // above.
                                                    playlistdialog.dismiss();
                                                    ViewGroup viewGroup = (ViewGroup) view.findViewById(android.R.id.content);
                                                    View dialogue = LayoutInflater.from(context)
                                                            .inflate(R.layout.add_playlist_dialog, viewGroup, false);
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreenalert);
                                                    builder.setView(dialogue);
                                                    // Shadows the outer dialog, so Add, Cancel and close
                                                    // below act on this new name dialog only.
                                                    AlertDialog playlistdialog = builder.create();
                                                    playlistdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    playlistdialog.setView(dialogue, 0, 0, 0, (int) (dialogue.getResources().getDisplayMetrics().density * 78));
                                                    playlistdialog.show();

                                                    ImageView icClose = (ImageView) dialogue.findViewById(R.id.icCloseplaylist);
                                                    Button btnAdd = (Button) dialogue.findViewById(R.id.btnAdd);
                                                    Button btnCancel = (Button) dialogue.findViewById(R.id.btnCancel);
                                                    playlistNameInput = (EditText) dialogue.findViewById(R.id.etPlaylistname);
                                                    btnAdd.setOnClickListener(new View.OnClickListener() {
                                                        public void onClick(View view) {
                                                            if (playlistNameInput.getText().toString().trim().isEmpty()) {
                                                                playlistNameInput.setFocusable(true);
                                                                Toast.makeText(context, "Please enter name", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                PlayList newPlaylist = new PlayList();
                                                                newPlaylist.name = playlistNameInput.getText().toString();
                                                                List songs = new ArrayList();
                                                                songs.add(playlistSong);
                                                                newPlaylist.songs = songs;

                                                                // Show a success message
                                                                Toast.makeText(context, "Song added to " + newPlaylist.name, Toast.LENGTH_SHORT).show();

                                                                // Save the new playlist to the database
                                                                PlayListDatabase.databaseExecutor.execute(() -> savePlaylist(newPlaylist));

                                                                // Dismiss the dialog
                                                                playlistdialog.dismiss();
                                                                // This path increments the counter rather than
                                                                // setting it to 1. Either way it stays positive, so
                                                                // the list dialog is shown next time.
                                                                MyApplication.getInstance().rateCounter = MyApplication.getInstance().rateCounter + 1;

                                                            }
                                                        }

                                                        private void savePlaylist(PlayList newPlaylist) {
                                                            playlistDb.getPlaylistDao().insert(newPlaylist);
                                                        }
                                                    });
                                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                                        public void onClick(View view) {
                                                            playlistdialog.dismiss();
                                                        }
                                                    });
                                                    icClose.setOnClickListener(new View.OnClickListener() {
                                                        public void onClick(View view) {
                                                            playlistdialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                        }

                                        break;

                                }
                                // Returns false for every item, so the click is reported as not
                                // consumed.
                                return false;
                            }

                            // Called on each LiveData emission. It records the playlist count in
                            // rateCounter and installs a fresh picker adapter whose callback
                            // appends the song to the chosen playlist.
                            private void addToPlaylist(PlaylistSong playlistSong, AlertDialog playlistdialog, List playlists) {
                                List<PlayList> songs = (List<PlayList>) playlists;
                                // For example, three stored playlists set the counter to 3. If an
                                // emission holds an empty list, the counter becomes 0 and the next
                                // add opens the name dialog directly.
                                MyApplication.getInstance().rateCounter = songs.size();

                                playlistAdapter = new SongPickerAdapter(songs, context, new SongPickerAdapter.OnSongPickListener() {

                                    public void onSongPicked(PlayList playlist) {
                                        // Add the song to the playlist in the database
                                        playlist.songs.add(playlistSong);

                                        // Show a success message
                                        Toast.makeText(context, "Song added to " + playlist.name, Toast.LENGTH_SHORT).show();

                                        // The whole playlist row is updated on the executor,
                                        // including the modified song list.
                                        PlayListDatabase.databaseExecutor.execute(() -> insertIntoPlaylist(playlist));

                                        // Dismiss the dialog
                                        playlistdialog.dismiss();
                                    }

                                    private void insertIntoPlaylist(PlayList playlist) {
                                        playlistDb.getPlaylistDao().update(playlist);
                                    }
                                });

                                playlistView.setAdapter(playlistAdapter);

                            }
                        });
                    }
                });

                // The tap sends the row's bind-time position under "song" and then finishes the
                // host. The cast requires that the adapter's context be an ActivityAudioPlayer.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {

                        Intent intent = new Intent(context, ActivityAudioPlaying.class);
                        intent.putExtra("song", position);
                        Log.e("aaa", String.valueOf(position));
                        context.startActivity(intent);
                        ((ActivityAudioPlayer) context).finish();
                    }
                });

                if (holder.binding.ivMusic.getDrawable() == null) {
                    holder.binding.ivMusic.setImageResource(R.drawable.ic_music_icon);
                    holder.binding.ivMusic.setBackgroundResource(R.drawable.audio_item_bg);
                }


            }
        }


        @Override
        public SongListAdapter3.AudioViewHolder onCreateViewHolder (ViewGroup parent,int viewType){

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView attaches the row itself. The parent
            // only supplies layout params.
            return new AudioViewHolder(RecMusicBinding.inflate(inflater, parent, false));
        }

        @Override
        public int getItemCount () {
            return songs.size();
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder,int position){
            // Every holder comes from onCreateViewHolder above, so the cast to AudioViewHolder
            // holds.
            bindSong((SongListAdapter3.AudioViewHolder) holder, position);
        }
    }
