/*
 * Room implementation of FavoriteDatabase. createOpenHelper wires an OpenHelperDelegate at schema
 * version 1, with an identity hash, into the configured SQLite helper factory. The delegate
 * creates and drops favoritelist, passes create and open events on to registered callbacks, and
 * checks the table on open. favoriteDao makes one FavoriteDaoImpl lazily, and the invalidation
 * tracker watches favoritelist so observers hear of writes.
 */
package com.example.mp3cutter.DBHeleper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import favorites.FavoriteDao;
import favorites.FavoriteDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The `favoritelist` table has `albumId` as its primary key, so one album id is one favourite.
 */
public final class FavoriteDatabase_Impl extends FavoriteDatabase {
    /**
     * volatile lets favoriteDao read it without a lock and still see a fully built DAO.
     */
    private volatile FavoriteDao favoriteDao;

    // Creates, drops, opens and validates the `favoritelist` table schema.
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * Room compares this version with the one stored in the database to decide on creation or
         * migration.
         */
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase database) {
            // Only albumId is NOT NULL; every other column may hold null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `favoritelist` (`path` TEXT, `title` TEXT, `artist` TEXT, `album` TEXT, `duration` INTEGER, `artWorkUri` TEXT, `albumId` INTEGER NOT NULL, PRIMARY KEY(`albumId`))");
            // room_master_table keeps the identity hash, which Room compares on open to notice a
            // changed schema.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Must equal the hash passed to RoomOpenHelper in createOpenHelper.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9787419858dcf7d1e834f6612c1ed32a\")");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `favoritelist`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase database) {
            // mCallbacks is null when no callbacks were added, so it is checked first.
            if (FavoriteDatabase_Impl.this.mCallbacks != null) {
                int size = FavoriteDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    FavoriteDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase database) {
            // mDatabase and the invalidation tracker are set before user callbacks run, so those
            // see a ready database.
            FavoriteDatabase_Impl.this.mDatabase = database;
            FavoriteDatabase_Impl.this.internalInitInvalidationTracker(database);
            if (FavoriteDatabase_Impl.this.mCallbacks != null) {
                int size = FavoriteDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    FavoriteDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                }
            }
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            HashMap columns = new HashMap(7);
            // The Column arguments are name, type affinity, NOT NULL flag and primary key
            // position, where 0 means not part of the key.
            columns.put("path", new TableInfo.Column("path", "TEXT", false, 0));
            columns.put("title", new TableInfo.Column("title", "TEXT", false, 0));
            columns.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
            columns.put("album", new TableInfo.Column("album", "TEXT", false, 0));
            columns.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
            columns.put("artWorkUri", new TableInfo.Column("artWorkUri", "TEXT", false, 0));
            // albumId is NOT NULL and first, and only, in the primary key.
            columns.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 1));
            // The two empty sets mean no foreign keys and no indices are expected.
            TableInfo expectedTable = new TableInfo("favoritelist", columns, new HashSet(0), new HashSet(0));
            TableInfo existingTable = TableInfo.read(database, "favoritelist");
            // Any difference from the expected table stops the open with an exception, rather than
            // using a mismatched table.
            if (!expectedTable.equals(existingTable)) {
                throw new IllegalStateException("Migration didn't properly handle favoritelist(com.example.mp3cutter.Model.MusicFiles).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public FavoriteDao favoriteDao() {
        FavoriteDao dao;
        // Fast path: once the DAO exists it is returned without locking.
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads racing here still make one DAO.
            if (this.favoriteDao == null) {
                this.favoriteDao = new FavoriteDaoImpl(this);
            }
            dao = this.favoriteDao;
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since clearing waits on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, which is committed only if no exception escapes.
            super.beginTransaction();
            database.execSQL("DELETE FROM `favoritelist`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists favoritelist as the table whose changes notify observers.
        return new InvalidationTracker(this, "favoritelist");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Must match the hash written in createAllTables, or Room treats the schema as changed.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "9787419858dcf7d1e834f6612c1ed32a");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }
}
