/*
 * Implements FavoriteDao over the favoritelist table of a Room database, with hand-written SQL and
 * binding. Two adapters are built once in the constructor and reused: one inserts a MusicFiles row
 * by binding its seven fields in column order, the other deletes rows by albumId. Writes run
 * inside a transaction on the shared RoomDatabase. Reads acquire a pooled query, walk the cursor,
 * and in finally close the cursor and release the query.
 */
package favorites;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.mp3cutter.Model.MusicFiles;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteDaoImpl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MusicFiles> __insertionAdapterOfMusicFiles;

  private final EntityDeletionOrUpdateAdapter<MusicFiles> __deletionAdapterOfMusicFiles;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicFiles = new EntityInsertionAdapter<MusicFiles>(__db) {
      @Override
      public String createQuery(
      ) {
        // The seven placeholders map in order to bind indexes 1 to 7 below, so adding a column
        // means changing both the list and the indexes. With OR ABORT, a constraint conflict fails
        // the statement and the insert throws, so the surrounding transaction rolls back.
        return "INSERT OR ABORT INTO `favoritelist`(`path`,`title`,`artist`,`album`,`duration`,`artWorkUri`,`albumId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MusicFiles entity) {
        // Each nullable field binds SQL NULL when absent. Duration is bound as a long, and every
        // other field as a string.
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPath());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAlbum());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDuration());
        }
        if (entity.getArtWorkUri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArtWorkUri());
        }
        // albumId is bound without a null check, and it is the value that the delete adapter and
        // exists() match on.
        statement.bindLong(7, entity.getAlbumId());
      }
    };
    this.__deletionAdapterOfMusicFiles = new EntityDeletionOrUpdateAdapter<MusicFiles>(__db) {
      @Override
      public String createQuery(
      ) {
        // Every row sharing the entity's albumId is removed, not only one matching the other
        // fields. For example, with two favorites under albumId 7, deleting either one removes
        // both.
        return "DELETE FROM `favoritelist` WHERE `albumId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MusicFiles entity) {
        statement.bindLong(1, entity.getAlbumId());
      }
    };
  }

  @Override
  public void delete(final MusicFiles musicFiles) {
    // Begin, mark successful, then end. If the adapter throws, setTransactionSuccessful() is skipped, so
    // endTransaction() rolls the transaction back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfMusicFiles.handle(musicFiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean exists(final Long albumId) {
    // SELECT EXISTS yields one row whose single column is 1 or 0, read as true or false below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favoritelist WHERE albumId=? )", 1);
    // A null id binds SQL NULL, and albumId=NULL is never true in SQL, so exists(null) returns
    // false.
    if (albumId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, albumId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final MusicFiles musicFiles) {
    // Same begin, mark and end order as delete, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicFiles.insert(musicFiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each column index is looked up by name. A result of -1 (column absent) yields null, or 0 for
   * albumId, instead of a read at a bad index.
   */
  @SuppressLint("Range")
  @Override
  public List<MusicFiles> getAll() {
    final String _sql = "select * from favoritelist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is presized to the row count, and an empty table returns an empty list rather
      // than null.
      final List<MusicFiles> _result = new ArrayList<MusicFiles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicFiles _item;
        final String _tmpPath;
        final int _cursorIndexOfPath = _cursor.getColumnIndex("path");
        if (_cursorIndexOfPath == -1) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpTitle;
        final int _cursorIndexOfTitle = _cursor.getColumnIndex("title");
        if (_cursorIndexOfTitle == -1) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        final int _cursorIndexOfArtist = _cursor.getColumnIndex("artist");
        if (_cursorIndexOfArtist == -1) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        final int _cursorIndexOfAlbum = _cursor.getColumnIndex("album");
        if (_cursorIndexOfAlbum == -1) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final Long _tmpDuration;
        final int _cursorIndexOfDuration = _cursor.getColumnIndex("duration");
        if (_cursorIndexOfDuration == -1) {
          _tmpDuration = null;
        } else {
          // getLong cannot represent NULL, so a NULL duration is kept as a null Long instead of
          // becoming a number.
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
        }
        final String _tmpArtWorkUri;
        final int _cursorIndexOfArtWorkUri = _cursor.getColumnIndex("artWorkUri");
        if (_cursorIndexOfArtWorkUri == -1) {
          _tmpArtWorkUri = null;
        } else {
          _tmpArtWorkUri = _cursor.getString(_cursorIndexOfArtWorkUri);
        }
        final long _tmpAlbumId;
        final int _cursorIndexOfAlbumId = _cursor.getColumnIndex("albumId");
        if (_cursorIndexOfAlbumId == -1) {
          _tmpAlbumId = 0;
        } else {
          _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        }
        // Argument order follows the MusicFiles constructor: path, title, artist, album, duration,
        // artwork URI, albumId.
        _item = new MusicFiles(_tmpPath,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpDuration,_tmpArtWorkUri,_tmpAlbumId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
