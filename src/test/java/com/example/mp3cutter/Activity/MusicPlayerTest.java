/*
 * Robolectric tests walk the music player's screens end to end over three songs inserted into the
 * shadow MediaStore. Each song has a three-byte file and media info registered so the shadow
 * player can play it. setUp resets the static player fields and the playlist database singleton,
 * which outlast a single test. start keeps the controllers and destroys any screen that finished,
 * and next follows the last started intent to its target activity. list, row and
 * pickFromLatestMenu find rows by their text and answer popup menus. waitFor polls the main looper
 * for results posted from background threads.
 */
package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import app.fragments.FavoriteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Music player: library, player, playlists and favourites, through the screens. Three songs:
 * One (Ann, album First), Two (Ann, album Second), Three (Bob, album Second).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /**
     * Data paths in insert order: index 0 is One, 1 is Two and 2 is Three. song(i) turns one of
     * them into the data source the player should hold.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Holds the controller of every screen started so far, so that any that finished can later be
     * taken through pause, stop and destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        addSong(app, "One", "Ann", "First");
        addSong(app, "Two", "Ann", "Second");
        addSong(app, "Three", "Bob", "Second");
        // The player and the playlist database live in statics that outlast one test.
        ActivityAudioPlaying.mediaPlayer = null;
        ActivityAudioPlaying.songs = new ArrayList<>();
        ActivityAudioPlaying.isShuffle = false;
        ActivityAudioPlaying.isRepeat = false;
        // Clearing the static instance makes the next use build a fresh database, so playlists
        // from earlier tests don't show.
        Field instance = PlayListDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void addSong(Application app, String title, String artist, String album) throws Exception {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".mp3");
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DURATION, 3000);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // Inserting on the primary external volume returns the row's URI. Writing through that URI
        // creates the file whose DATA path is then read back.
        Uri row = resolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        try (OutputStream out = resolver.openOutputStream(row)) {
            out.write(new byte[]{1, 2, 3});
        }
        try (Cursor cursor = resolver.query(row, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            paths.add(cursor.getString(0));
        }
        // Registers this path with ShadowMediaPlayer as a 3000 ms item with zero preparation
        // delay, matching the DURATION column.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(paths.get(paths.size() - 1)), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 rounds, idling the main looper and sleeping 10 ms in each, which gives
        // background work about three seconds. The final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the screen; screens that finished meanwhile are destroyed, as Android does. */
    private <T extends Activity> T start(ActivityController<T> controller) {
        // Iterates over a copy because finished controllers are removed from screens inside the
        // loop.
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                // A finish() call only marks the activity as finishing. This takes it through the
                // rest of its lifecycle before the next screen is set up.
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
        screens.add(controller);
        return controller.setup().get();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // The component check fails fast if the click started a different screen. The same intent,
        // extras included, then starts the new activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(type, intent));
    }

    /** The library as Home opens it, on this tab. */
    private ActivityAudioPlayer library(int tab) {
        return tab(start(Robolectric.buildActivity(ActivityAudioPlayer.class)), tab);
    }

    private static ActivityAudioPlayer tab(ActivityAudioPlayer library, int tab) {
        // Selecting the bottom navigation item swaps that tab's fragment into framlayout, and
        // idling lets the swap complete.
        library.binding.Bottomnavigatio.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return library;
    }

    /** The list in the library's current tab (or page), once it has rows. */
    private static RecyclerView list(View root, int id) throws InterruptedException {
        // Waits until the view exists and has an adapter, since both may only appear after a
        // background load.
        waitFor(() -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getAdapter() != null);
        RecyclerView list = root.findViewById(id);
        // Measuring and laying out at a fixed 1080 by 1920 makes the list attach child rows for
        // row to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, int textId, String text) {
        // Only attached children are searched, so the wanted row must fit within the laid-out
        // height.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(text + " is not listed");
    }

    private static void pickFromLatestMenu(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the item of the given id, as a tap on that
        // entry would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    private ActivityAudioPlaying playSecondSong() throws InterruptedException {
        ActivityAudioPlayer library = library(R.id.music);
        // Tapping Two in the Songs tab starts the player with an intent, which next follows.
        row(list(library.binding.framlayout, R.id.rvSong), R.id.tvSongName, "Two").performClick();
        ActivityAudioPlaying player = next(library, ActivityAudioPlaying.class);
        // The player installs its next/previous/play listeners from worker threads.
        waitFor(() -> player.binding.ivNext.hasOnClickListeners() && player.binding.ivPrevious.hasOnClickListeners()
                && player.binding.ivPlayPuase.hasOnClickListeners());
        return player;
    }

    private DataSource playing() {
        // Reads the data source from the static player that all player screens share.
        return shadowOf(ActivityAudioPlaying.mediaPlayer).getDataSource();
    }

    private DataSource song(int index) {
        return DataSource.toDataSource(paths.get(index));
    }

    private ActivityPlaylistSong openPlaylist(ActivityAudioPlayer library) throws InterruptedException {
        row(list(library.binding.framlayout, R.id.rvPlaylist), R.id.tvPlaylistname, "Mix").performClick();
        return next(library, ActivityPlaylistSong.class);
    }

    private static Object get(Field field, Object owner) {
        // Wraps the checked exception so the accessor can be used inside a BooleanSupplier lambda.
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void libraryListsSongsArtistsAndTheAlbumsSongs() throws Exception {
        // Songs lists all three; the artist tab lists two rows, Ann and Bob.
        assertEquals(3, list(library(R.id.music).binding.framlayout, R.id.rvSong).getAdapter().getItemCount());
        assertEquals(2, list(library(R.id.artist).binding.framlayout, R.id.rvSong).getAdapter().getItemCount());

        ActivityAudioPlayer albums = library(R.id.library);
        // Album Second holds Two and Three, so its detail list has two rows, and Three must be one
        // of them.
        row(list(albums.binding.framlayout, R.id.rvAlbum), R.id.tvAlbumname, "Second").performClick();
        ActivityAlbumDetail album = next(albums, ActivityAlbumDetail.class);
        RecyclerView songs = list(album.getWindow().getDecorView(), R.id.rvAlbumdetail);
        assertEquals(2, songs.getAdapter().getItemCount());
        row(songs, R.id.tvSongName, "Three");
    }

    @Test
    public void nextPreviousRepeatOneAndShuffle() throws Exception {
        ActivityAudioPlaying player = playSecondSong();
        // Index 1 is Two, the song that was tapped.
        assertEquals(song(1), playing());
        assertEquals("Two", player.binding.tvSongname.getText().toString());

        player.binding.ivNext.performClick();
        assertEquals(song(2), playing());
        assertEquals("Three", player.binding.tvSongname.getText().toString());
        // Next on the last song plays the first, Previous on the first the last.
        player.binding.ivNext.performClick();
        assertEquals(song(0), playing());
        player.binding.ivPrevious.performClick();
        assertEquals(song(2), playing());

        // With repeat one on, idling past the 3000 ms duration lets the song complete. The source
        // afterwards is still index 2 and the player is playing, so it restarted instead of moving
        // on.
        player.binding.btnRepeat.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(song(2), playing());
        assertTrue(ActivityAudioPlaying.mediaPlayer.isPlaying());

        // The second repeat press turns repeat off before shuffle goes on. After each next, the
        // loaded source must match whatever index the player reports.
        player.binding.btnRepeat.performClick();
        player.binding.btnShuffle.performClick();
        for (int i = 0; i < 5; i++) {
            player.binding.ivNext.performClick();
            assertEquals(song(ActivityAudioPlaying.currentIndex), playing());
        }
    }

    @Test
    public void playlistCreatedFromThePlayerOpensEmptiesAndIsDeleted() throws Exception {
        ActivityAudioPlaying player = playSecondSong();
        player.binding.ivAddplaylist.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPlaylistname)).setText("Mix");
        dialog.findViewById(R.id.btnAdd).performClick();
        // Waits on an empty task submitted to the database executor after the insert that btnAdd
        // queued.
        PlayListDatabase.databaseExecutor.submit(() -> { }).get();
        // Back from the player starts the library, which next follows before switching to the
        // playlist tab.
        player.binding.ivBack.performClick();

        ActivityPlaylistSong playlist = openPlaylist(tab(next(player, ActivityAudioPlayer.class), R.id.playlist));
        row(list(playlist.getWindow().getDecorView(), R.id.rvPlaylistSong), R.id.tvSongName, "Two").findViewById(R.id.ivMenu).performClick();
        // Waits until the screen's private playlist field is set, so the item below is picked only
        // after the screen has loaded its playlist.
        Field loaded = ActivityPlaylistSong.class.getDeclaredField("playlist");
        loaded.setAccessible(true);
        waitFor(() -> get(loaded, playlist) != null);
        // DeletePlaylist from a song's menu in the playlist screen removes that song, so reopening
        // Mix shows rlNosong.
        pickFromLatestMenu(R.id.DeletePlaylist);
        PlayListDatabase.databaseExecutor.submit(() -> { }).get();
        playlist.binding.ivBack.performClick();

        ActivityPlaylistSong emptied = openPlaylist(tab(next(playlist, ActivityAudioPlayer.class), R.id.playlist));
        assertEquals(View.VISIBLE, emptied.binding.rlNosong.getVisibility());
        emptied.binding.ivBack.performClick();

        ActivityAudioPlayer library = tab(next(emptied, ActivityAudioPlayer.class), R.id.playlist);
        // From the library's own row menu the same item deletes the whole playlist, and the tab's
        // rlNosong view appears once no playlists are left.
        row(list(library.binding.framlayout, R.id.rvPlaylist), R.id.tvPlaylistname, "Mix").findViewById(R.id.ivMenu).performClick();
        pickFromLatestMenu(R.id.DeletePlaylist);
        View empty = library.binding.framlayout.findViewById(R.id.rlNosong);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void favouriteIsListedAndRemovedFromTheList() throws Exception {
        ActivityAudioPlaying player = playSecondSong();
        // Marks the playing song Two as a favourite, then goes back to the library.
        player.binding.ivFavorite.performClick();
        player.binding.ivBack.performClick();

        ActivityAudioPlayer library = tab(next(player, ActivityAudioPlayer.class), R.id.music);
        ((ViewPager2) library.findViewById(R.id.viewpagerid)).setCurrentItem(1, false);
        RecyclerView favourites = list(library.binding.framlayout, R.id.rvFavourite);
        assertEquals(1, favourites.getAdapter().getItemCount());
        row(favourites, R.id.tvSongName, "Two").findViewById(R.id.ivMenu).performClick();
        pickFromLatestMenu(R.id.RemoveFavorite);
        // Removal updates the adapter at once, and the database entry is gone as well.
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertTrue(FavoriteFragment.database.favoriteDao().getAll().isEmpty());
    }

    @Test
    public void twoFavouritesRemovedOneAfterTheOther() throws Exception {
        ActivityAudioPlayer library = library(R.id.music);
        // Favourites are keyed by album id, so three songs of three albums.
        String[] titles = {"Two", "Three", "One"};
        for (int i = 0; i < 3; i++) {
            // Entry i uses path (i+1)%3: Two gets path 1, Three path 2 and One path 0, with album
            // ids 1, 2 and 3.
            FavoriteFragment.database.favoriteDao().insert(new MusicFiles(paths.get((i + 1) % 3), titles[i], "Ann", "Album" + i, 3000L, null, i + 1));
        }
        ((ViewPager2) library.findViewById(R.id.viewpagerid)).setCurrentItem(1, false);
        RecyclerView favourites = list(library.binding.framlayout, R.id.rvFavourite);
        assertEquals(3, favourites.getAdapter().getItemCount());
        row(favourites, R.id.tvSongName, "Two").findViewById(R.id.ivMenu).performClick();
        pickFromLatestMenu(R.id.RemoveFavorite);
        // The list is looked up and laid out again after each removal, so that row searches the
        // current children.
        favourites = list(library.binding.framlayout, R.id.rvFavourite);
        row(favourites, R.id.tvSongName, "One").findViewById(R.id.ivMenu).performClick();
        pickFromLatestMenu(R.id.RemoveFavorite);

        // After Two and One are removed, only Three is left, in the list and in the database.
        favourites = list(library.binding.framlayout, R.id.rvFavourite);
        assertEquals(1, favourites.getAdapter().getItemCount());
        row(favourites, R.id.tvSongName, "Three");
        assertEquals(1, FavoriteFragment.database.favoriteDao().getAll().size());
    }

    @Test
    public void aFavouriteWhoseFileIsGoneLeavesTheList() throws Exception {
        ActivityAudioPlayer library = library(R.id.music);
        // Appending .gone gives a path with no file behind it. Opening favourites must drop that
        // entry from both the list and the database, leaving only Two.
        FavoriteFragment.database.favoriteDao().insert(new MusicFiles(paths.get(0) + ".gone", "Gone", "Ann", "Album0", 3000L, null, 1));
        FavoriteFragment.database.favoriteDao().insert(new MusicFiles(paths.get(1), "Two", "Ann", "Album1", 3000L, null, 2));
        ((ViewPager2) library.findViewById(R.id.viewpagerid)).setCurrentItem(1, false);
        // The first call waits for the adapter, and the idle lets any updates posted after that
        // first load run before the list is read again.
        list(library.binding.framlayout, R.id.rvFavourite);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView favourites = list(library.binding.framlayout, R.id.rvFavourite);
        assertEquals(1, favourites.getAdapter().getItemCount());
        row(favourites, R.id.tvSongName, "Two");
        assertEquals(1, FavoriteFragment.database.favoriteDao().getAll().size());
    }
}
