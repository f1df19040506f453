/*
 * Immutable album record: the six-argument constructor copies its values into final fields, and
 * the no-argument one marks an album as unset.
 */
package com.example.mp3cutter.Model;

public class Album {
    public final long id;
    public final String albumname;
    public final long artistid;
    public final String artistname;
    public final int numSong;
    public final int year;

    /**
     * Every numeric field becomes -1 and every text field empty, so an id of -1 can mark an
     * unknown album.
     */
    public Album() {
        this.id=-1l;
        this.albumname="";
        this.artistid=-1l;
        this.artistname="";
        this.numSong=-1;
        this.year=-1;
    }

    public Album(long id, String albumname, long artistid, String artistname, int numSong, int year) {
        this.id = id;
        this.albumname = albumname;
        this.artistid = artistid;
        this.artistname = artistname;
        this.numSong = numSong;
        this.year = year;
    }
}
