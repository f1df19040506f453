/*
 * Stores PlayList rows holding lists of PlaylistSong through PlayListDao. Writes run on the
 * database's databaseExecutor and wait on the returned future. Reads observe the getAll LiveData
 * and idle the main looper until a list arrives. One test follows a playlist through insert,
 * update and delete; the other inserts two playlists named Mix and checks that only the second
 * remains.
 */
package com.example.mp3cutter.PlaylistDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dao.PlayListDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PlayListDatabaseTest {

    @Test
    public void playlistWithTwoSongsIsSavedUpdatedAndDeleted() throws Exception {
        PlayListDao dao = PlayListDatabase.getInstance(RuntimeEnvironment.getApplication()).getPlaylistDao();
        PlayList playlist = playlist("Road", song("/music/a.mp3", 11L), song("/music/b.mp3", 12L));
        // Each write is awaited, so the following read sees it.
        onDatabaseExecutor(() -> dao.insert(playlist));

        // The songs come back in the order given, keeping the path, album id and the 1000 ms
        // duration set by song.
        PlayList stored = find(dao, "Road");
        assertEquals(2, stored.songs.size());
        assertEquals("/music/a.mp3", stored.songs.get(0).getPath());
        assertEquals(11L, stored.songs.get(0).getAlbumId());
        assertEquals(Long.valueOf(1000L), stored.songs.get(0).getDuration());
        assertEquals("/music/b.mp3", stored.songs.get(1).getPath());

        stored.songs.remove(0);
        // update writes back the object that was read, now one song shorter.
        onDatabaseExecutor(() -> dao.update(stored));
        List<PlaylistSong> updated = find(dao, "Road").songs;
        assertEquals(1, updated.size());
        assertEquals("/music/b.mp3", updated.get(0).getPath());

        onDatabaseExecutor(() -> dao.delete(stored));
        assertNull(find(dao, "Road"));
    }

    @Test
    public void playlistWithSameTitleReplacesTheStoredOne() throws Exception {
        PlayListDao dao = PlayListDatabase.getInstance(RuntimeEnvironment.getApplication()).getPlaylistDao();
        onDatabaseExecutor(() -> dao.insert(playlist("Mix", song("/music/a.mp3", 11L))));
        // The second insert under the same name must replace the first rather than add a row.
        onDatabaseExecutor(() -> dao.insert(playlist("Mix", song("/music/c.mp3", 13L), song("/music/d.mp3", 14L))));

        int rows = 0;
        // All rows are scanned instead of using find, so a duplicate Mix row would be counted.
        // Exactly one row, holding the second playlist's two songs, must remain.
        for (PlayList stored : load(dao)) {
            if (stored.name.equals("Mix")) {
                rows++;
                assertEquals("/music/c.mp3", stored.songs.get(0).getPath());
                assertEquals(2, stored.songs.size());
            }
        }
        assertEquals(1, rows);
    }

    private static PlayList playlist(String name, PlaylistSong... songs) {
        PlayList playlist = new PlayList();
        playlist.name = name;
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and the
        // update step removes a song.
        playlist.songs = new ArrayList<>(Arrays.asList(songs));
        return playlist;
    }

    private static PlaylistSong song(String path, long albumId) {
        PlaylistSong song = new PlaylistSong();
        song.setPath(path);
        // The title is the path's last segment, for example a.mp3 for /music/a.mp3.
        song.setTitle(path.substring(path.lastIndexOf('/') + 1));
        song.setDuration(1000L);
        song.setAlbumId(albumId);
        return song;
    }

    // The app writes on databaseExecutor; Room refuses queries on the main thread.
    private static void onDatabaseExecutor(Runnable write) throws Exception {
        // get blocks until the task ends and rethrows any failure inside it as ExecutionException,
        // so a failed write fails the test.
        PlayListDatabase.databaseExecutor.submit(write).get();
    }

    private static PlayList find(PlayListDao dao, String name) throws InterruptedException {
        for (PlayList stored : load(dao)) {
            if (stored.name.equals(name)) {
                return stored;
            }
        }
        // null when no row has the name, which the delete step asserts.
        return null;
    }

    // getAll runs its query on Room's background executor and posts the list to the main looper.
    private static List<PlayList> load(PlayListDao dao) throws InterruptedException {
        LiveData<List<PlayList>> live = dao.getAll();
        AtomicReference<List<PlayList>> seen = new AtomicReference<>();
        Observer<List<PlayList>> observer = seen::set;
        live.observeForever(observer);
        // Up to 500 rounds of a 10 ms sleep and a main-looper idle, about 5 s in all, stopping
        // early once the observer has a list. If nothing arrives, load returns null.
        for (int i = 0; i < 500 && seen.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removed so this LiveData does not stay observed after the read.
        live.removeObserver(observer);
        return seen.get();
    }
}
