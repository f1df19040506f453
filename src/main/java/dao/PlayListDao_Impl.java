/*
 * Implements PlayListDao with three prepared-statement adapters that are built once in the
 * constructor and reused for each write. Writes bind the playlist title and its songs as JSON
 * through PlaylistSongConverter. The transaction is committed only if the adapter call returns
 * without throwing. getAll gives the invalidation tracker a query that reads every row and
 * rebuilds PlayList objects, decoding each song column back into a list.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.mp3cutter.PlaylistDb.PlayList;
import com.example.mp3cutter.PlaylistDb.PlaylistSongConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the music table. Every write runs inside its own transaction; getAll is
 * re-run by the invalidation tracker whenever the table changes.
 */
public final class PlayListDao_Impl implements PlayListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayList> __insertionAdapterOfPlayList;

  private final EntityDeletionOrUpdateAdapter<PlayList> __deletionAdapterOfPlayList;

  private final EntityDeletionOrUpdateAdapter<PlayList> __updateAdapterOfPlayList;

  public PlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayList = new EntityInsertionAdapter<PlayList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `music` (`title`,`musics`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayList entity) {
        statement.bindString(1, entity.name);
        // fromSongs on a null list yields the JSON text null rather than SQL NULL, and toSongs
        // reads that text back as a null list.
        statement.bindString(2, PlaylistSongConverter.fromSongs(entity.songs));
      }
    };
    this.__deletionAdapterOfPlayList = new EntityDeletionOrUpdateAdapter<PlayList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `music` WHERE `title` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayList entity) {
        statement.bindString(1, entity.name);
      }
    };
    this.__updateAdapterOfPlayList = new EntityDeletionOrUpdateAdapter<PlayList>(__db) {
      @Override
      public String createQuery() {
        // The title is both the new value and the key, so update can change only the songs, and
        // renaming needs a delete plus an insert.
        return "UPDATE OR ABORT `music` SET `title` = ?,`musics` = ? WHERE `title` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayList entity) {
        statement.bindString(1, entity.name);
        statement.bindString(2, PlaylistSongConverter.fromSongs(entity.songs));
        statement.bindString(3, entity.name);
      }
    };
  }

  @Override
  public void insert(final PlayList playlist) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayList.insert(playlist);
      // Skipped if the adapter throws, so endTransaction rolls the write back and the exception
      // reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlayList playlist) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE, and a title with no stored row changes nothing and raises no error.
      __updateAdapterOfPlayList.handle(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlayList playlist) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayList.handle(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PlayList>> getAll() {
    // false means the query runs outside a transaction, and the callable runs again whenever the
    // music table is invalidated while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music"}, false, new Callable<List<PlayList>>() {
      @Override
      public List<PlayList> call() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM music", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSongs = _cursor.getColumnIndexOrThrow("musics");
          // Sized from the row count so the list does not grow during the loop.
          final List<PlayList> _result = new ArrayList<PlayList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayList _item = new PlayList();
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.songs = PlaylistSongConverter.toSongs(_cursor.getString(_cursorIndexOfSongs));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally gives both back even
          // if a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
