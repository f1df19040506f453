/*
 * Mutable song or playlist entry whose constructors each fill a different subset of fields,
 * leaving the rest null or 0. Getters and setters read and write those fields directly.
 * allMusicList is one static list shared by every instance and by the class itself.
 */
package com.example.mp3cutter.Model;

import android.net.Uri;

import java.util.ArrayList;

public class Song_Tab_Model {
    public String id;
    public String title;
    public Uri uri;
    public Uri artWorkUri;
    public String data;
    public String date;
    public int duration;
    public String playlistname;
    public String yourname;
    public String artist;
    /**
     * Plain int kept apart from artWorkUri; only the three-argument title constructor and
     * setThumbnai assign it.
     */
    public int Thumbnai;

    /**
     * Static, so it stays null until some setAllMusicList call, and one call changes what every
     * instance returns.
     */
    public static ArrayList<String> allMusicList;

    public Song_Tab_Model(String title, Uri uri, Uri artWorkUri, int duration, String data, String artist) {
        this.title = title;
        this.uri = uri;
        this.artWorkUri = artWorkUri;
        this.duration = duration;
        this.data = data;
        this.artist = artist;
    }

    public ArrayList<String> getAllMusicList() {
        return allMusicList;
    }

    /**
     * Although called on an instance, this replaces the shared static list for all instances, and
     * it stores the given reference as is.
     */
    public void setAllMusicList(ArrayList<String> allMusicList) {
        Song_Tab_Model.allMusicList = allMusicList;
    }

    /**
     * Leaves uri, duration and data unset, so getUri returns null and getDuration returns 0.
     */
    public Song_Tab_Model(String title, int thumbnai, String artist) {
        this.title = title;
        Thumbnai = thumbnai;
        this.artist = artist;
    }


    public int getThumbnai() {
        return Thumbnai;
    }

    public void setThumbnai(int thumbnai) {
        Thumbnai = thumbnai;
    }

    /**
     * Sets date instead of artWorkUri and artist, which stay null.
     */
    public Song_Tab_Model(String title, Uri uri, int duration, String data, String date) {
        this.title = title;
        this.uri = uri;
        this.duration = duration;
        this.data = data;
        this.date = date;
    }

    public String getPlaylistname() {
        return playlistname;
    }

    public void setPlaylistname(String playlistname) {
        this.playlistname = playlistname;
    }

    public String getYourname() {
        return yourname;
    }

    public void setYourname(String yourname) {
        this.yourname = yourname;
    }

    /**
     * Playlist-only form: every song field stays null or 0.
     */
    public Song_Tab_Model(String playlistname, String yourname) {
        this.playlistname = playlistname;
        this.yourname = yourname;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Song_Tab_Model(String title, Uri uri, Uri artWorkUri, int duration, String data) {
        this.title = title;
        this.uri = uri;
        this.artWorkUri = artWorkUri;
        this.duration = duration;
        this.data = data;
    }


    /**
     * Parameters come in the order data, title, id, which differs from the order used by the other
     * constructors.
     */
    public Song_Tab_Model(String data, String title, String id) {
        this.data = data;
        this.title = title;
        this.id = id;
    }

    /**
     * Creates an instance with all fields null or 0, to be filled through the setters.
     */
    public Song_Tab_Model() {
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Uri getUri() {
        return uri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getArtWorkUri() {
        return artWorkUri;
    }

    public void setArtWorkUri(Uri artWorkUri) {
        this.artWorkUri = artWorkUri;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
