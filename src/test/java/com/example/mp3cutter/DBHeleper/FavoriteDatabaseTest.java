/*
 * Opens the favourites Room database under the name myfavdb, with main-thread queries allowed. It
 * runs one MusicFiles row through insert, lookup by album id, listing, a refused duplicate and
 * delete.
 */
package com.example.mp3cutter.DBHeleper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import com.example.mp3cutter.Model.MusicFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import favorites.FavoriteDao;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDatabaseTest {

    @Test
    public void favouriteIsAddedFoundListedAndRemoved() {
        // Opened as FavoriteFragment opens it.
        FavoriteDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                FavoriteDatabase.class, "myfavdb").allowMainThreadQueries().build();
        FavoriteDao dao = database.favoriteDao();
        // The last argument, 7, is the album id that exists and the duplicate check look up. The
        // list comparison below relies on MusicFiles equals.
        MusicFiles song = new MusicFiles("/music/a.mp3", "a", "Artist", "Album", 1000L, "content://media/art/7", 7L);

        dao.insert(song);
        assertTrue(dao.exists(7L));
        assertEquals(Collections.singletonList(song), dao.getAll());
        // The album id is the key: a second favourite with the same id is refused.
        assertThrows(SQLiteConstraintException.class,
                () -> dao.insert(new MusicFiles("/music/b.mp3", "b", null, null, null, null, 7L)));

        // The refused duplicate left nothing behind, so deleting the first song empties the table.
        dao.delete(song);
        assertFalse(dao.exists(7L));
        assertTrue(dao.getAll().isEmpty());
        database.close();
    }
}
