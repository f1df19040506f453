/*
 * Room entity for one named playlist whose song list is stored as a single text column through
 * PlaylistSongConverter.
 */
package com.example.mp3cutter.PlaylistDb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * A row of the `music` table. The title is the key, so saving a playlist under an existing title
 * replaces it.
 */
@Entity(tableName = "music")
@TypeConverters(PlaylistSongConverter.class)
public class PlayList {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "title")
    public String name;

    /**
     * May hold any number of songs, duplicates included, and the whole list is rewritten on every
     * save.
     */
    @ColumnInfo(name = "musics")
    public List<PlaylistSong> songs;
}
