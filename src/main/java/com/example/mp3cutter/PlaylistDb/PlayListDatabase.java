/*
 * Hands out one lazily built Room database named playlist, plus a shared single-thread executor
 * for background tasks.
 */
package com.example.mp3cutter.PlaylistDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.PlayListDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PlayListDatabase extends RoomDatabase {
    private static volatile PlayListDatabase instance;
    /**
     * Submitted tasks run one at a time, in submission order.
     */
    public static final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor();

    public abstract PlayListDao getPlaylistDao();

    public static PlayListDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayListDatabase.class) {
                // The second check under the lock stops two racing threads from each building a
                // database; destructive migration drops and recreates the tables when versions
                // differ.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), PlayListDatabase.class, "playlist").fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
