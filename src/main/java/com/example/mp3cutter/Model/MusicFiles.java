/*
 * Holds one song's metadata as plain settable fields with no validation, so every field except the
 * numeric album id may be null. Equality and hashing use all seven fields. Two instances for the
 * same file therefore differ if any tag, duration or artwork value differs, which affects list
 * lookups and removals.
 */
package com.example.mp3cutter.Model;

import java.util.Objects;

/**
 * A song as the player, albums, artists, playlists and favourites list it; also the row of the
 * favoritelist table.
 */
public class MusicFiles {
    private String path;
    private String title;
    private String artist;
    private String album;
    /**
     * Boxed, so a song of unknown length can carry null, and equals compares it with
     * Objects.equals, so two nulls match.
     */
    private Long duration;
    private String artWorkUri;
    /**
     * Primitive, so it is 0 when the no-argument constructor is used.
     */
    private long albumId;

    /**
     * Leaves every field unset, for code that fills the object through the setters.
     */
    public MusicFiles() {
    }

    public MusicFiles(String path, String title, String artist, String album, Long duration, String artWorkUri, long albumId) {
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.artWorkUri = artWorkUri;
        this.albumId = albumId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getArtWorkUri() {
        return artWorkUri;
    }

    public void setArtWorkUri(String artWorkUri) {
        this.artWorkUri = artWorkUri;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicFiles)) return false;
        MusicFiles that = (MusicFiles) o;
        // Null-tolerant comparison of every field, with albumId checked first as the cheap
        // primitive test.
        return albumId == that.albumId && Objects.equals(path, that.path) && Objects.equals(title, that.title)
                && Objects.equals(artist, that.artist) && Objects.equals(album, that.album)
                && Objects.equals(duration, that.duration) && Objects.equals(artWorkUri, that.artWorkUri);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, keeping the hash contract. If a field is changed
        // after the object is put in a hashed set or map, that entry can no longer be found.
        return Objects.hash(path, title, artist, album, duration, artWorkUri, albumId);
    }
}
