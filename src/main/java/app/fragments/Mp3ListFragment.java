/*
 * Lists the device's MP3 files from MediaStore so one can be picked for merging. onCreateView runs
 * the query first, through startLoading and loadMp3Songs, and wires the search box afterwards.
 * showSongs copies the results into the songs field and builds the MergeSongAdapter2. Each text
 * change filters songs by title and pushes the matches to the adapter, so songs keeps the full
 * list while the adapter shows the filtered one. Picking a song opens ActivityMP3Merger with the
 * song's data value and finishes the hosting activity.
 */
package app.fragments;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MergeSongAdapter2;
import app.ui.binding.FragmentMergeMp3SongBinding;

import com.example.mp3cutter.Activity.ActivityMP3Merger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Mp3ListFragment extends Fragment {


    FragmentMergeMp3SongBinding binding;
    MergeSongAdapter2 adapter;
    /**
     * Full, unfiltered result of the last non-empty load; filterSongs reads only from this list,
     * never from the adapter's.
     */
    List<Song_Tab_Model> songs = new ArrayList<>();


    private void setupSearch() {
        binding.edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, once the text has changed, with the whole current text as
                // the query.
                filterSongs(s.toString());
            }
        });
    }


    /**
     * Queries synchronously on the calling thread, which here is the one running onCreateView.
     */
    private void loadMp3Songs() {
        List<Song_Tab_Model> songs_model = new ArrayList<Song_Tab_Model>();
        Uri contentUri;

        // From Android Q the collection URI is requested for the external volume by name; older
        // releases use the fixed external URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = android.provider.MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            contentUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        // Keeps only rows whose MIME type equals the one MimeTypeMap reports for the mp3
        // extension, passed as a bound argument.
        String selection = MediaStore.Audio.Media.MIME_TYPE + "=?";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3");
        String[] selectionArgs = new String[] { mimeType };

        String[] columns = {
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.SIZE
        };

        Cursor cursor = getContext().getContentResolver().query(contentUri, columns, selection, selectionArgs, null);
    // try-with-resources on the existing variable closes the cursor when the loop ends or throws.
    try (cursor) {
        while (cursor.moveToNext()) {

            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID));
            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
            int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
            Long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
            int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));

            // The item URI is always built on EXTERNAL_CONTENT_URI with the row ID, whichever
            // collection URI was queried.
            Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            // The album ID is appended to the fixed albumart base, so album 7 gives that base
            // followed by /7.
            Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);

            // Keep only non-empty files that actually exist
            if (size != 0 && new File(path).exists()) {
                Song_Tab_Model song = new Song_Tab_Model(title, songUri, albumArtUri, duration, path);
                songs_model.add(song);
            }
        }

        // Called even when no row passed the checks, so showSongs handles the empty case.
        showSongs(songs_model);
    }
}

    /**
     * Case-insensitive substring match on titles: the query "lo" keeps "Hello.mp3", and an empty
     * query keeps every song. tvNo is hidden on the first match and shown only when nothing
     * matched.
     */
    private void filterSongs(String query) {
        List<Song_Tab_Model> filteredSongs = new ArrayList<>();
        for (Song_Tab_Model song : songs) {
            if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredSongs.add(song);
                binding.tvNo.setVisibility(View.GONE);
            }
        }
        // Update the RecyclerView adapter with the filtered list
        if (filteredSongs.isEmpty()) {
            binding.tvNo.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        // adapter is still null when the load found no songs, because showSongs builds it only for
        // a non-empty list.
        if (adapter != null) {
            // The cast holds because filteredSongs is created as an ArrayList above.
            adapter.updateSongs((ArrayList<Song_Tab_Model>) filteredSongs);
        }
    }


    private void startLoading()
    {
        loadMp3Songs();
    }


    /**
     * An empty result gives a toast and the no-song layout, and leaves songs and adapter with
     * their earlier values.
     */
    private void showSongs(List<Song_Tab_Model> songs_model) {

        if(songs_model.size() == 0)
        {
            Toast.makeText(getContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            binding.noSongLayout.setVisibility(View.VISIBLE);
        }
        else {
            songs.clear();
            songs.addAll(songs_model);
            // The adapter is given songs_model rather than the songs field; later searches replace
            // its list through updateSongs.
            adapter = new MergeSongAdapter2(getContext(), songs_model, new MergeSongAdapter2.OnMergeSelectedListener() {
                @Override
                public void onMergeSelected(Song_Tab_Model song) {
                    Intent intent = new Intent(getContext(), ActivityMP3Merger.class);
                    intent.putExtra("song", song.getData());
                    getContext().startActivity(intent);
                    // The host activity is finished right after the merger is started, so this
                    // list does not stay behind it.
                    getActivity().finish();
                }
            });
            binding.rvMP3Song.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.rvMP3Song.setLayoutManager(layoutManager);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMergeMp3SongBinding.inflate(inflater, container, false);
        // Loading runs before setupSearch, so songs is already filled when the first text change
        // filters it.
        startLoading();
        setupSearch();
        return binding.getRoot();
    }



}
