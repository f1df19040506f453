/*
 * Combines MediaStore audio files with the system ringtones into one searchable list and hands the
 * chosen item's data value to ActivityMP3Merger. loadSongs gathers both sources in that order.
 * showSongs stores the result in songs and attaches a SongAdapter, and setupSearch then narrows
 * songs by title on each edit. A pick passes getData() alone, with no ID appended, for media files
 * and ringtones alike.
 */
package app.fragments;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SongAdapter;
import app.ui.binding.FragmentMergeAllSongBinding;

import com.example.mp3cutter.Activity.ActivityMP3Merger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SongPickerFragment extends Fragment {
    
    FragmentMergeAllSongBinding binding;
    SongAdapter adapter;
    /**
     * Search source: the last non-empty combined list, never the filtered one.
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
                filterSongs(s.toString());
            }
        });
    }

    /**
     * Media rows come first, then ringtones; both cursors are read synchronously on the calling
     * thread.
     */
    private void loadSongs() {
            List<Song_Tab_Model> songs_models = new ArrayList<Song_Tab_Model>();
            Uri contentUri;
            String [] projection;
            // Only the collection URI depends on the release; the column names are the same in
            // both branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentUri = android.provider.MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                projection = new String[] {
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.ARTIST
                };

            } else {
                contentUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                projection = new String[] {
                        MediaStore.Audio.AudioColumns._ID,
                        MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                        MediaStore.Audio.AudioColumns.DURATION,
                        MediaStore.Audio.AudioColumns.DATA,
                        MediaStore.Audio.AudioColumns.ALBUM_ID,
                        MediaStore.Audio.AudioColumns.SIZE,
                        MediaStore.Audio.AudioColumns.ARTIST
                };
            }

            // With a null selection every audio row on the external volume comes back; the size
            // and file checks below do the filtering.
            Cursor cursor = getContext().getContentResolver().query(contentUri, projection, null, null, null);
        // Closes the media cursor when the loop finishes or throws.
        try (cursor) {
            while (cursor.moveToNext()) {
                long _id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                Long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                // The item URI uses EXTERNAL_CONTENT_URI plus the row ID, whatever collection URI
                // was queried.
                Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, _id);
                // The album ID is appended to the albumart base, so album 3 gives that base
                // followed by /3.
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);

                // Keep only non-empty files that actually exist
                if (size != 0 && new File(path).exists()) {
                    Song_Tab_Model song = new Song_Tab_Model(title, songUri, albumArtUri, duration, path);
                    songs_models.add(song);
                }
            }
        }


            RingtoneManager manager = new RingtoneManager(getContext());
            // Only entries of the ringtone type are listed, not notification or alarm sounds.
            manager.setType(RingtoneManager.TYPE_RINGTONE);
            Cursor ringtones = manager.getCursor();
            while (ringtones.moveToNext()) {
                String title = ringtones.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                String uri = ringtones.getString(RingtoneManager.URI_COLUMN_INDEX);
                String id = ringtones.getString(RingtoneManager.ID_COLUMN_INDEX);
                // Ringtone entries skip the size and file-existence checks applied to media rows.
                Song_Tab_Model ringtone = new Song_Tab_Model(uri, title, id);
                songs_models.add(ringtone);
            }


            showSongs(songs_models);

    }

    /**
     * Keeps titles that contain the query, ignoring case: "rock" matches "Rock_Intro.mp3". An
     * empty query keeps all items. tvNo is hidden on any match and shown when none remain.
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
        // Skipped when the load was empty, since adapter is only created for a non-empty list.
        if (adapter != null) {
            // Safe to cast because filteredSongs was created as an ArrayList.
            adapter.setSongs((ArrayList<Song_Tab_Model>) filteredSongs);
        }
    }




    private void startLoading()
    {
        loadSongs();
    }


    private void showSongs(List<Song_Tab_Model> songs_model) {

        // Nothing found in either source: a toast and the no-song layout, with songs and adapter
        // left unchanged.
        if(songs_model.size() == 0)
        {
            Toast.makeText(getContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            binding.noSongLayout.setVisibility(View.VISIBLE);
        }
        else {
            // Replaces the previous contents, so calling this twice leaves no duplicates in the
            // search source.
            songs.clear();
            songs.addAll(songs_model);
            // The adapter is handed songs_model; searches later give it new lists through
            // setSongs.
            adapter = new SongAdapter(getContext(), songs_model, new SongAdapter.SongClickListener() {
                @Override
                public void onSongClick(Song_Tab_Model song) {
                    Intent intent = new Intent(getContext(), ActivityMP3Merger.class);
                    // Only getData() is sent; an item's ID is not added to it, even for ringtones.
                    intent.putExtra("song", song.getData());
                    getContext().startActivity(intent);
                    getActivity().finish();
                }
            });
            binding.allSongsRecyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.allSongsRecyclerView.setLayoutManager(layoutManager);
            Log.e("LOG", "workout list size HERE: "+ songs_model.size() );
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMergeAllSongBinding.inflate(inflater, container, false);
        // Songs are loaded before the search listener is added, so the first edit already filters
        // a full list.
        startLoading();
        setupSearch();
        return binding.getRoot();
    }


}
