/*
 * Mutable bean for one playlist entry, carrying the same fields as MusicFiles but with no equals
 * or hashCode, so two entries compare by identity. Gson reads and writes its private fields
 * directly by name when a playlist is saved or loaded. Renaming a field therefore changes the JSON
 * key, and rows stored under the old key load that field as null or zero.
 */
package com.example.mp3cutter.PlaylistDb;

/**
 * One song of a playlist, with the song properties of MusicFiles. Stored inside the playlist's
 * `musics` column as JSON.
 */
public class PlaylistSong {
    private String path;
    private String title;
    private String artist;
    private String album;
    /**
     * Boxed, so a value missing from the JSON stays null.
     */
    private Long duration;
    private String artWorkUri;
    private long albumId;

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
}
