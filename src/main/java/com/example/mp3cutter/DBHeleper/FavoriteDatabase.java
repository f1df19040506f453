/*
 * Room database declaration whose only access point is the favourites DAO.
 */
package com.example.mp3cutter.DBHeleper;

import androidx.room.RoomDatabase;

import favorites.FavoriteDao;

/**
 * The favourites database ("myfavdb"): one favoritelist row per favourite song, keyed by album id.
 */
public abstract class FavoriteDatabase extends RoomDatabase {

    public abstract FavoriteDao favoriteDao();
}
