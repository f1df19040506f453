/*
 * Data access contract for the playlist table: the writes are plain synchronous calls, and getAll
 * returns an observable list.
 */
package dao;

import androidx.lifecycle.LiveData;

import com.example.mp3cutter.PlaylistDb.PlayList;

import java.util.List;

public interface PlayListDao {

    /**
     * A playlist with a title already stored replaces that row.
     */
    void insert(PlayList playlist);

    void update(PlayList playlist);

    void delete(PlayList playlist);

    LiveData<List<PlayList>> getAll();
}
