/*
 * Shows the music browser screen, a mini player bar for the shared player in ActivityAudioPlaying,
 * and a bottom navigation bar that swaps fragments into the frame layout. onCreate inflates the
 * binding and calls initialize. initialize reads which sender extra opened the screen, scans
 * MediaStore through loadMusicFiles, wires the listeners, and picks the static song list that
 * becomes currentSongs; loadBanner then adds an ad view. The static lists and views are shared
 * with other classes; the playlist dialog classes read currentSongs at
 * ActivityAudioPlaying.currentIndex. Runnables that repost themselves on handler every second
 * refresh the seek bar and time text until onDestroy removes them.
 */
package com.example.mp3cutter.Activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ads.BannerAdLoader;
import app.adapter.AlbumSongsHolder;
import app.adapter.FavoritesHolder;
import app.adapter.PlaylistSongAdapter;
import app.adapter.SongListAdapter;
import app.adapter.SongPickerAdapter;
import app.fragments.FavouriteFragment;
import app.fragments.GridListFragment;
import app.fragments.GridPlaylistFragment;
import app.fragments.MainPagerFragment;
import app.ui.binding.ActivityAudioPlayerBinding;
import app.util.PrefsHelper;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityAudioPlayer extends AppCompatActivity {
    /**
     * Sender flags copied from intent extras in initialize; each is either null or a fixed marker
     * string that selects which song list is current.
     */
    String senderArtist;
    String senderAlbum;
    String senderPlaylist;
    String senderMusicFiles;
    String senderFavorite;
    /**
     * Playlists last delivered to the add-to-playlist picker;
     * PlaylistDialogClickListener.bindPlaylists replaces it on each update.
     */
    public List playlistItems = new ArrayList();
    /**
     * Picker adapter, rebuilt by PlaylistDialogClickListener each time the stored playlists change
     * while the picker is open.
     */
    SongPickerAdapter adapter;
    // One song per distinct artist
    public static ArrayList artistSongs = new ArrayList();
    // One song per distinct album
    public static ArrayList albumSongs = new ArrayList();
    /**
     * Every readable, non-zero-length audio file found by the last loadMusicFiles call; empty
     * until the first call, for example in a screen restored after the process was killed.
     */
    public static ArrayList<MusicFiles> allSongs = new ArrayList<>();
    /**
     * Static view references assigned in initialize, so they point at the views of the most
     * recently initialized instance.
     */
    public static ImageView artworkView;
    public static SeekBar seekBar;
    /**
     * List that the mini player and the playlist dialogs index with
     * ActivityAudioPlaying.currentIndex. initialize points it at another class's static list; if
     * no sender marker matches, it keeps its previous value.
     */
    public static ArrayList currentSongs;
    public static TextView titleView, timeView, folderView;
    /**
     * Runs the once-a-second refresh loops on the main thread; onDestroy clears everything posted
     * to it.
     */
    Handler handler = new Handler();
    /**
     * Playlist store, also used by the dialog listeners to read, insert and update playlists.
     */
    PlayListDatabase playlistDb;
    ActivityAudioPlayerBinding binding;
    FrameLayout bannerContainer;


    /**
     * Rescans storage into allSongs and then wires the listeners. initialize calls it before
     * choosing currentSongs, so the musicFiles case picks up the fresh list.
     */
    private void loadSongs() {
        allSongs = loadMusicFiles(this);
        setListeners();
    }

    private void initialize() {
        playlistDb = PlayListDatabase.getInstance(this);
        // Keeps MyApplication.rateCounter equal to the number of stored playlists.
        // PlaylistDialogClickListener uses that count to choose between the first-playlist dialog
        // and the picker.
        playlistDb.getPlaylistDao().getAll().observeForever(playlists -> updatePlaylistCount(playlists));

        seekBar = binding.seekbar;


        // The play/pause icon follows the player's current state; when no player exists, the
        // layout's default icon stays.
        if (ActivityAudioPlaying.mediaPlayer != null) {
            if (ActivityAudioPlaying.mediaPlayer.isPlaying()) {
                binding.ivPlaypause.setImageResource(R.drawable.ic_pause_small);
            } else {
                binding.ivPlaypause.setImageResource(R.drawable.ic_play_small);
            }
        }
        // When several markers are present, the chain below uses the first match in this order:
        // album, artist, playlist, favorite, then all music files.
        senderAlbum = getIntent().getStringExtra("senderalbumDetail");
        senderArtist = getIntent().getStringExtra("senderartistDetail");
        senderPlaylist = getIntent().getStringExtra("senderPlaylistDetail");
        senderFavorite = getIntent().getStringExtra("senderFavorite");
        senderMusicFiles = getIntent().getStringExtra("sendermusicFiles");

        titleView = binding.tvSongName;
        timeView = binding.tvTime;
        folderView = binding.tvFolderName;
        artworkView = binding.ivMusic;

        loadSongs();


        // Without a player nothing has been played yet, so the mini player bar is hidden.
        if (ActivityAudioPlaying.mediaPlayer == null) {
            binding.rlBottomAudioPlayer.setVisibility(View.GONE);
        } else {
            binding.rlBottomAudioPlayer.setVisibility(View.VISIBLE);
        }

        // currentSongs is made to refer to the other class's list object; it is not a copy, so
        // later changes to that list show through here.
        if (senderAlbum != null && senderAlbum.equals("albumDetail")) {
            currentSongs = AlbumSongsHolder.songs;
        } else if (senderArtist != null && senderArtist.equals("artistDetail")) {
            currentSongs = SongListAdapter.songList;
        } else if (senderPlaylist != null && senderPlaylist.equals("PlaylistDetail")) {
            currentSongs = PlaylistSongAdapter.playlistSongs;
        } else if (senderFavorite != null && senderFavorite.equals("Favorite")) {
            currentSongs = FavoritesHolder.favoriteSongs;
        } else if (senderMusicFiles != null && senderMusicFiles.equals("musicFiles")) {
            currentSongs = allSongs;
        }
    }

    /**
     * An empty list gives 0, which makes the next playlist-button tap open the
     * create-first-playlist dialog.
     */
    private static void updatePlaylistCount(List<?> playlist) {
        int count = playlist.size();
        MyApplication.getInstance().rateCounter=count;
    }


    private void setListeners() {

        // Opens either the name dialog or the playlist picker, depending on rateCounter.
        binding.ivPlaylist.setOnClickListener(new PlaylistDialogClickListener(this));

        // Tapping the bar reopens the full player. The sender marker goes under the key the player
        // expects for that source, currentIndex goes under "song", and this screen then finishes.
        binding.rlBottomAudioPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.adsLoaded = false;
                Intent intent = new Intent(ActivityAudioPlayer.this, ActivityAudioPlaying.class);
                // The album, artist and playlist branches start the activity and return early. The
                // favorite and default branches fall through to the shared start and finish at the
                // end.
                if (senderAlbum != null && senderAlbum.equals("albumDetail")) {
                    intent.putExtra("sender", "albumDetail");
                    intent.putExtra("song", ActivityAudioPlaying.currentIndex);
                    startActivity(intent);
                    finish();
                    return;
                } else if (senderArtist != null && senderArtist.equals("artistDetail")) {
                    intent.putExtra("senderArtist", "artistDetail");
                    intent.putExtra("song", ActivityAudioPlaying.currentIndex);
                    startActivity(intent);
                    finish();
                    return;
                } else if (senderPlaylist != null && senderPlaylist.equals("PlaylistDetail")) {
                    intent.putExtra("senderPlaylist", "PlaylistDetail");
                    intent.putExtra("song", ActivityAudioPlaying.currentIndex);
                    startActivity(intent);
                    finish();
                    return;
                } else if (senderFavorite != null && senderFavorite.equals("Favorite")) {
                    intent.putExtra("senderFavorite", "Favorite");
                    intent.putExtra("song", ActivityAudioPlaying.currentIndex);
                    Log.e("senderFavorite", senderFavorite);
                } else {
                    allSongs = allSongs;

                    intent.putExtra("song", ActivityAudioPlaying.currentIndex);
                }
                startActivity(intent);
                finish();
            }
        });
        binding.ivBack.setOnClickListener(this::onHomeClick);
        // Reads ActivityAudioPlaying.mediaPlayer without a null check, so a player must exist when
        // this button is tapped.
        binding.ivPlaypause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ActivityAudioPlaying.mediaPlayer.isPlaying()) {
                    ActivityAudioPlaying.mediaPlayer.pause();
                    binding.ivPlaypause.setImageResource(R.drawable.ic_play_small);
                    // The seek bar works in whole seconds. For example, a track of 215,400 ms
                    // gives a max of 215.
                    binding.seekbar.setMax(ActivityAudioPlaying.mediaPlayer.getDuration() / 1000);
                    // Called on the main thread, runOnUiThread runs the runnable at once. From
                    // then on it reposts itself each second, and every tap starts another such
                    // loop on handler.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MediaPlayer mediaPlayer = ActivityAudioPlaying.mediaPlayer;
                            if (mediaPlayer != null) {
                                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                binding.seekbar.setProgress(mCurrentPosition);
                            }
                            handler.postDelayed(this, 1000);
                        }
                    });
                } else {
                    binding.ivPlaypause.setImageResource(R.drawable.ic_pause_small);
                    ActivityAudioPlaying.mediaPlayer.start();
                    binding.seekbar.setMax(ActivityAudioPlaying.mediaPlayer.getDuration() / 1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MediaPlayer mediaPlayer = ActivityAudioPlaying.mediaPlayer;
                            if (mediaPlayer != null) {
                                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                binding.seekbar.setProgress(mCurrentPosition);
                            }
                            handler.postDelayed(this, 1000);
                        }
                    });
                }
            }
        });
        // Only user drags (fromUser true) seek the player, converting seconds back to
        // milliseconds. Calls to setProgress from the refresh loops therefore never cause a seek.
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (seekBar != null) {
                    if (b) {
                        ActivityAudioPlaying.mediaPlayer.seekTo(i * 1000);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Main refresh loop, which also updates the elapsed-time text. While the player is null it
        // only reposts itself.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaPlayer mediaPlayer = ActivityAudioPlaying.mediaPlayer;
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                    binding.seekbar.setProgress(mCurrentPosition);
                    binding.tvTime.setText(formatTime(mCurrentPosition));
                }
                handler.postDelayed(this, 1000);
            }
        });
        // The item listener is set before the music tab is selected, so selecting it goes through
        // onNavItemSelected and shows its fragment.
        binding.Bottomnavigatio.setOnItemSelectedListener(this::onNavItemSelected);
        binding.Bottomnavigatio.setSelectedItemId(R.id.music);
    }

    /**
     * Formats seconds as m:ss, with minutes not padded. For example, 65 gives seconds "5", which
     * is one character, so the result is "1:05"; 600 gives "10:00".
     */
    private String formatTime(int seconds) {
        String secondsStr = String.valueOf(seconds % 60);
        String minutesStr = String.valueOf(seconds / 60);

        String time = minutesStr + ":" + secondsStr;
        String modifiedTime = minutesStr + ":0" + secondsStr;
        if (secondsStr.length() == 1) {
            return modifiedTime;
        } else {
            return time;
        }
    }

    /**
     * Queries MediaStore for every audio row and keeps rows whose file exists and whose duration
     * is non-zero. Each kept row becomes a MusicFiles with an album-art URI built from its album
     * id. Along the way it rebuilds the static artistSongs and albumSongs with the first kept
     * song, in cursor order, for each distinct artist and album. Returns a new list.
     */
    public static ArrayList loadMusicFiles(Context context) {
        ArrayList albumNames = new ArrayList();
        ArrayList artistNames = new ArrayList();
        ArrayList tempAudioList = new ArrayList();
        Uri uri;
        // From API 29 (Q) the external volume is addressed through getContentUri; older releases
        // use EXTERNAL_CONTENT_URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        String[] projection = {"album", MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media._ID};
        // No selection and no sort order, so every audio row comes back in the provider's default
        // order.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        try {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            int albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
            int musicIconColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            int artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            int albumColumn = cursor.getColumnIndexOrThrow("album");
            // Cleared before the loop so that repeated scans do not pile up duplicates in the
            // shared lists.
            artistSongs.clear();
            albumSongs.clear();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String title = cursor.getString(titleColumn);
                String artist = cursor.getString(artistColumn);
                String album = cursor.getString(albumColumn);
                // Duration is read with getInt and widened to long; a value of 0 filters the row
                // out below.
                long duration = cursor.getInt(durationColumn);
                Long albumId = cursor.getLong(albumIdColumn);
                String path = cursor.getString(musicIconColumn);

                // The art URI is built without checking that the art exists; onResume falls back
                // to a placeholder when the image does not load.
                String artworkUri = String.valueOf(ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId));
                if (new File(path).exists()) {
                    if (duration != 0) {
                        if (new File(path).exists()) {
                            MusicFiles musicFiles = new MusicFiles(path, title, artist, album, duration, artworkUri, id);
                            tempAudioList.add(musicFiles);
                            // ArrayList.contains compares with equals and accepts null, so every
                            // song with a null artist counts as one artist.
                            if (!artistNames.contains(artist)) {
                                artistSongs.add(musicFiles);
                                artistNames.add(artist);
                            }
                            if (!albumNames.contains(album)) {
                                albumSongs.add(musicFiles);
                                albumNames.add(album);
                            }
                        }
                    }
                }
            }
            cursor.close();
        } finally {
            // The finally block also closes the cursor when reading a column throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return tempAudioList;
    }

    /**
     * The back arrow stops the player outright, unlike onBackPressed, which only pauses, and then
     * returns to the home screen.
     */
    private void onHomeClick(View view) {


        MyApplication.getInstance().setDisplayCount(1);
        Intent intent = new Intent(this, ActivityHome.class);

        if (ActivityAudioPlaying.mediaPlayer != null && ActivityAudioPlaying.mediaPlayer.isPlaying()) {
            ActivityAudioPlaying.mediaPlayer.stop();
        }

        startActivity(intent);
        finish();
    }

    /**
     * Maps the four menu ids to fragments. Any other id returns true and leaves the shown fragment
     * unchanged.
     */
    private boolean onNavItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {

            case R.id.music:
                fragment = new MainPagerFragment();
                break;
            case R.id.playlist:
                fragment = new FavouriteFragment();
                break;
            case R.id.artist:
                fragment = new GridPlaylistFragment();
                break;

            case R.id.library:
                fragment = new GridListFragment();
                break;
            default:
                return true;
        }
        showFragment(fragment);
        return true;
    }

    public void loadBanner() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            // The banner is skipped only when the preference equals "off", ignoring case. The
            // default "0" shows it, and a null view from the loader hides the container. Any
            // exception is only logged.
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                View bannerAdView = new BannerAdLoader(this).getBannerView();
                if (bannerAdView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerAdView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace keeps one fragment in the frame, and the transaction is not added to the back
        // stack, so Back goes straight to onBackPressed.
        fragmentTransaction.replace(R.id.framlayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back pauses playback and returns home, so the song can resume later.
        MyApplication.getInstance().setDisplayCount(1);
        Intent intent = new Intent(this, ActivityHome.class);

        if (ActivityAudioPlaying.mediaPlayer != null && ActivityAudioPlaying.mediaPlayer.isPlaying()) {
            ActivityAudioPlaying.mediaPlayer.pause();
        }

        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialize, which reads its views.
        binding = ActivityAudioPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();

        loadBanner();


    }

    @Override
    protected void onDestroy() {
        // Removes every posted refresh runnable so that none keeps touching this screen's views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Returning to the screen rebuilds it, which reruns the storage scan and the choice of
        // currentSongs.
        recreate();
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only when the player's own list is non-empty. It assumes currentSongs is set,
        // currentIndex is in range for it, and mediaPlayer is non-null.
        if (ActivityAudioPlaying.songs.size() != 0) {
            binding.tvSongName.setText(((MusicFiles) currentSongs.get(ActivityAudioPlaying.currentIndex)).getTitle());
            if (((MusicFiles) currentSongs.get(ActivityAudioPlaying.currentIndex)).getArtWorkUri() != null) {
                binding.ivMusic.setImageURI(Uri.parse(((MusicFiles) currentSongs.get(ActivityAudioPlaying.currentIndex)).getArtWorkUri()));
                // setImageURI leaves no drawable when the album art cannot be loaded, so the
                // placeholder is set instead.
                if (binding.ivMusic.getDrawable() == null) {
                    binding.ivMusic.setImageResource(R.drawable.ic_audioplayerimage);
                }
            }
            File f = new File(((MusicFiles) currentSongs.get(ActivityAudioPlaying.currentIndex)).getPath());

            if (f.exists()) {
                String parentPath = f.getParent();
                // The folder label is the last segment of the parent path. For example,
                // /x/Music/a.mp3 has parent /x/Music, which gives "Music".
                String[] split = parentPath.split("/");
                String foldername = split[split.length - 1];
                binding.tvFolderName.setText(foldername);
            }
            binding.seekbar.setMax(ActivityAudioPlaying.mediaPlayer.getDuration() / 1000);
            binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (seekBar != null) {
                        if (b) {
                            ActivityAudioPlaying.mediaPlayer.seekTo(i * 1000);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Another self-reposting refresh loop. The static seekBar is the same view as
            // binding.seekbar once this instance has run initialize.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ActivityAudioPlaying.mediaPlayer != null && seekBar != null) {
                        int mCurrentPosition = ActivityAudioPlaying.mediaPlayer.getCurrentPosition() / 1000;
                        binding.seekbar.setProgress(mCurrentPosition);
                        seekBar.setProgress(mCurrentPosition);
                        binding.tvTime.setText(formatTime(mCurrentPosition));
                    }
                    handler.postDelayed(this, 1000);
                }
            });
        }


    }

}
