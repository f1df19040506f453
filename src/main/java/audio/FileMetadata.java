/*
 * Reads the title and artist tags once, in the constructor, with MediaMetadataRetriever: a path
 * starting with content: is opened as a Uri with the activity as context, anything else as a file
 * path. The retriever is released on every way out, and a runtime error only leaves both fields
 * unset.
 */
package audio;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Title and artist from an audio file's tags. Without a title tag the title is the file name
 * without its extension; without an artist tag the artist is null.
 */
public class FileMetadata {

    public String title;
    public String artist;

    public FileMetadata(Activity activity, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("content:")) {
                retriever.setDataSource(activity, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        } catch (RuntimeException e) {
            // Unreadable file: the file name below stands for the title.
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        if (title == null || title.isEmpty()) {
            String name = path.startsWith("content:") ? String.valueOf(Uri.parse(path).getLastPathSegment()) : new File(path).getName();
            int dot = name.lastIndexOf('.');
            // dot > 0 keeps names that start with a dot whole: "a.b.mp3" gives "a.b", while ".mp3"
            // stays ".mp3".
            title = dot > 0 ? name.substring(0, dot) : name;
        }
    }
}
