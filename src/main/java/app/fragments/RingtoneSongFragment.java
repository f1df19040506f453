/*
 * Builds one list from MediaStore audio files plus the system ringtones and opens
 * ActivityRingtoneSet for the item picked. loadSongs adds the media rows that point at an
 * existing, non-empty file, then every TYPE_RINGTONE entry. It passes the combined list to
 * showSongs, which stores it in songs and builds a RingtoneSongAdapter. The search box filters
 * songs by title on every edit and hands the matches to the adapter. Whether an item has an ID
 * decides the form in which it reaches the next screen.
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

import app.adapter.RingtoneSongAdapter;
import app.ui.binding.RingtoneAllBinding;

import com.example.mp3cutter.Activity.ActivityRingtoneSet;
import com.example.mp3cutter.Model.Song_Tab_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RingtoneSongFragment extends Fragment {
    
    RingtoneAllBinding binding;
    RingtoneSongAdapter adapter;
    /**
     * Unfiltered combined list: media files first, then ringtones, each in cursor order.
     */
    List<Song_Tab_Model> songs = new ArrayList<>();

    private void setupSearch() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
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
     * Both sources are read synchronously on the calling thread. No selection is passed, so audio
     * rows of every MIME type are considered.
     */
    private void loadSongs() {
            List<Song_Tab_Model> songs_models = new ArrayList<Song_Tab_Model>();
            Uri contentUri;
            String [] projection;
            // Both branches name the same columns; only the collection URI differs between Android
            // Q and later and older releases.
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


            Cursor cursor = getContext().getContentResolver().query(contentUri, projection, null, null, null);
        // The media cursor is closed here, before the ringtone cursor is opened.
        try (cursor) {
            while (cursor.moveToNext()) {
                long _id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                Long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                // The row ID is appended to EXTERNAL_CONTENT_URI, so ID 42 gives that URI followed
                // by /42.
                Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, _id);
                // Album art URI is the albumart base with the album ID appended.
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);

                Log.e("Song", path);

                // Keep only non-empty files that actually exist
                if (size != 0 && new File(path).exists()) {
                    Song_Tab_Model song = new Song_Tab_Model(title, songUri, albumArtUri, duration, path);
                    songs_models.add(song);
                }
            }
        }

                RingtoneManager manager = new RingtoneManager(getContext());
            // TYPE_RINGTONE leaves out notification and alarm sounds.
            manager.setType(RingtoneManager.TYPE_RINGTONE);
            Cursor ringtones = manager.getCursor();
            while (ringtones.moveToNext()) {
                String title = ringtones.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                String uri = ringtones.getString(RingtoneManager.URI_COLUMN_INDEX);
                String id = ringtones.getString(RingtoneManager.ID_COLUMN_INDEX);
                Log.e("Uri" , id);
                // URI column, title and ID, in that order; ringtones are appended after all media
                // files and get no size or file check.
                Song_Tab_Model ringtone = new Song_Tab_Model(uri, title, id);
                songs_models.add(ringtone);

            }


            showSongs(songs_models);
    }

    /**
     * Case-insensitive substring match over the combined list, so an empty query keeps every item.
     * noText is hidden on the first match and shown only when nothing matched.
     */
    private void filterSongs(String query) {
        ArrayList<Song_Tab_Model> filteredSongs = new ArrayList<>();
        for (Song_Tab_Model song : songs) {
            if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredSongs.add(song);
                binding.noText.setVisibility(View.GONE);
            }
        }
        // Update the RecyclerView adapter with the filtered list
        if (filteredSongs.isEmpty()) {
            binding.noText.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        // adapter is null when both sources were empty, because showSongs builds it only for a
        // non-empty list.
        if (adapter != null) {
            adapter.setSongs(filteredSongs);
        }
    }




    private void startLoading()
    {
        loadSongs();
    }


    private void showSongs(List<Song_Tab_Model> songs_model) {

        // With both sources empty, a toast and the no-song layout appear, and songs and adapter
        // keep their earlier values.
        if(songs_model.size() == 0)
        {
            Toast.makeText(getContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            binding.noSongLayout.setVisibility(View.VISIBLE);
        }
        else {
            // Cleared first, so reloading leaves no duplicate search entries.
            songs.clear();
            songs.addAll(songs_model);
            adapter = new RingtoneSongAdapter(getContext(), songs_model, new RingtoneSongAdapter.RingtoneSongClickListener() {
                @Override
                public void onSongSelected(Song_Tab_Model song) {
                    Intent intent = new Intent(getContext(), ActivityRingtoneSet.class);
                    // Items with no ID pass getData() unchanged; the others get a slash and the ID
                    // appended, so data "x" with ID "7" sends "x/7".
                    intent.putExtra("filepath", song.getId() == null ? song.getData() : song.getData() + "/" + song.getId());
                    getContext().startActivity(intent);
                    // The host activity is finished once the next screen is started.
                    getActivity().finish();
                }
            });
            binding.allSongsList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.allSongsList.setLayoutManager(layoutManager);
            Log.e("LOG", "workout list size HERE: "+ songs_model.size() );
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RingtoneAllBinding.inflate(inflater, container, false);
        // Loading happens before the search listener is attached, so filtering always has a filled
        // songs list to read.
        startLoading();
        setupSearch();
        return binding.getRoot();
    }


}
