/*
 * Access contract for favorite MusicFiles: insert one, delete one, check presence by album id, and
 * list all.
 */
package favorites;

import com.example.mp3cutter.Model.MusicFiles;

import java.util.List;

public interface FavoriteDao {

    void delete(MusicFiles musicFiles);

    boolean exists(Long albumId);

    void insert(MusicFiles musicFiles);

    List<MusicFiles> getAll();
}
