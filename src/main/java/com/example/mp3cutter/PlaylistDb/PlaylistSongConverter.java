/*
 * Room type converter pair that turns a playlist's song list into one JSON string and back, using
 * a fresh Gson on each call.
 */
package com.example.mp3cutter.PlaylistDb;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a playlist's songs in its `musics` column as a Gson JSON array.
 */
public class PlaylistSongConverter {

    @TypeConverter
    public static String fromSongs(List<PlaylistSong> songs) {
        return new Gson().toJson(songs);
    }

    @TypeConverter
    public static List<PlaylistSong> toSongs(String json) {
        // The TypeToken keeps the element type, so items come back as PlaylistSong rather than
        // generic maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<PlaylistSong>>() {}.getType());
    }
}
