package com.example.mp3cutter.PlaylistDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import dao.PlayListDao;
import dao.PlayListDao_Impl;
import j1.f_2;
import l1.b_2;
import l1.c_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The `music` table has `title` as its primary key, so two rows cannot share one title.
 */
public final class PlayListDatabase_Impl extends PlayListDatabase {
    private volatile PlayListDao playlistDao;

    // Creates, drops, opens and validates the `music` table schema.
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void a(b_2 database) {
            database.z("CREATE TABLE IF NOT EXISTS `music` (`title` TEXT NOT NULL, `musics` TEXT, PRIMARY KEY(`title`))");
            database.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed to RoomOpenHelper in f. If the schema
            // changes, both must change together, or opening the database fails the identity
            // check.
            database.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"87038b181e4c254c9c11c57dbc5cc4b5\")");
        }

        @Override
        public void b(b_2 database) {
            database.z("DROP TABLE IF EXISTS `music`");
        }

        @Override
        protected void c(b_2 database) {
            if (PlayListDatabase_Impl.this.h != null) {
                int size = PlayListDatabase_Impl.this.h.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) PlayListDatabase_Impl.this.h.get(i)).a(database);
                }
            }
        }

        @Override
        public void d(b_2 database) {
            PlayListDatabase_Impl.this.a = database;
            PlayListDatabase_Impl.this.n(database);
            if (PlayListDatabase_Impl.this.h != null) {
                int size = PlayListDatabase_Impl.this.h.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) PlayListDatabase_Impl.this.h.get(i)).c(database);
                }
            }
        }

        @Override
        protected void h(b_2 database) {
            // Expected schema: `title` is TEXT NOT NULL and the first primary-key column. `musics`
            // is nullable TEXT with no key. There are no foreign keys or indices.
            HashMap hashMap = new HashMap(2);
            hashMap.put("title", new f_2.a_2("title", "TEXT", true, 1));
            hashMap.put("musics", new f_2.a_2("musics", "TEXT", false, 0));
            f_2 expectedTable = new f_2("music", hashMap, new HashSet(0), new HashSet(0));
            f_2 existingTable = f_2.a(database, "music");
            // A mismatch stops startup here instead of running queries against a table of the
            // wrong shape.
            if (!expectedTable.equals(existingTable)) {
                throw new IllegalStateException("Migration didn't properly handle music(com.example.mp3cutter.PlaylistDb.PlayList).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
            }
        }
    }

    /**
     * Creates the DAO once. The null check is repeated inside the lock so that two threads cannot
     * each build one.
     */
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
    protected InvalidationTracker e() {
        // Only `music` is tracked, so observers are told about changes to that table alone.
        return new InvalidationTracker(this, "music");
    }

    @Override
    protected c_2 f(DatabaseConfiguration configuration) {
        // Schema version 1. Changing the table means raising this number and supplying a
        // migration.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "87038b181e4c254c9c11c57dbc5cc4b5", "16e7142de8d5f5bcc20912e865c81ed9");
        c_2.b_2 helperConfiguration = c_2.b_2.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(helperConfiguration);
    }
}
