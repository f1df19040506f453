/*
 * Concrete Room database behind PlayListDatabase. OpenHelperDelegate creates, validates and drops
 * the music table keyed by title, and createOpenHelper wires that delegate into the SQLite helper.
 * When the database opens, onOpen stores it and starts invalidation tracking on music before any
 * user callback runs. getPlaylistDao builds one PlayListDao_Impl lazily and reuses it.
 * clearAllTables empties music inside a transaction, off the main thread.
 */
package com.example.mp3cutter.PlaylistDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.PlayListDao;
import dao.PlayListDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class PlayListDatabase_Impl extends PlayListDatabase {
    /**
     * Created on the first getPlaylistDao call; volatile so the unlocked fast-path read sees a
     * fully published instance.
     */
    private volatile PlayListDao playlistDao;

    // Creates, drops, opens and validates the `music` table schema.
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase database) {
            // title is the primary key, so two rows cannot share a title; musics is nullable text.
            database.execSQL("CREATE TABLE IF NOT EXISTS `music` (`title` TEXT NOT NULL, `musics` TEXT, PRIMARY KEY(`title`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed to RoomOpenHelper in createOpenHelper. If
            // the schema changes, both must change together, or opening the database fails the
            // identity check.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"87038b181e4c254c9c11c57dbc5cc4b5\")");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `music`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase database) {
            if (PlayListDatabase_Impl.this.mCallbacks != null) {
                int size = PlayListDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    PlayListDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                }
            }
        }

        /**
         * The database must be stored and the invalidation tracker initialised before the
         * callbacks run, so a callback that queries or observes sees a ready database.
         */
        @Override
        public void onOpen(SupportSQLiteDatabase database) {
            PlayListDatabase_Impl.this.mDatabase = database;
            PlayListDatabase_Impl.this.internalInitInvalidationTracker(database);
            if (PlayListDatabase_Impl.this.mCallbacks != null) {
                int size = PlayListDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    PlayListDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                }
            }
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            // The last argument is the primary-key position: 1 for title, and 0 meaning musics is
            // not in the key. true marks a column as NOT NULL.
            HashMap columns = new HashMap(2);
            columns.put("title", new TableInfo.Column("title", "TEXT", true, 1));
            columns.put("musics", new TableInfo.Column("musics", "TEXT", false, 0));
            // Expects no foreign keys and no indices, so an extra index on disk would make the
            // comparison fail.
            TableInfo expectedTable = new TableInfo("music", columns, new HashSet(0), new HashSet(0));
            TableInfo existingTable = TableInfo.read(database, "music");
            // Any difference between the declared table and the one on disk stops the open with
            // this exception, rather than running against a wrong schema.
            if (!expectedTable.equals(existingTable)) {
                throw new IllegalStateException("Migration didn't properly handle music(com.example.mp3cutter.PlaylistDb.PlayList).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public PlayListDao getPlaylistDao() {
        PlayListDao dao;
        if (this.playlistDao != null) {
            return this.playlistDao;
        }
        synchronized (this) {
            if (this.playlistDao == null) {
                this.playlistDao = new PlayListDao_Impl(this);
            }
            dao = this.playlistDao;
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete below blocks.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes every row but keeps the table; the transaction makes the delete
            // all-or-nothing.
            database.execSQL("DELETE FROM `music`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers registered through this tracker are notified when music changes.
        return new InvalidationTracker(this, "music");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Passes delegate version 1, the identity hash written in createAllTables, and a second
        // hash that RoomOpenHelper also accepts when it checks room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "87038b181e4c254c9c11c57dbc5cc4b5", "16e7142de8d5f5bcc20912e865c81ed9");
        // Routes SQLite create, open and upgrade events to openHelper, using the database name
        // taken from configuration.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }
}
