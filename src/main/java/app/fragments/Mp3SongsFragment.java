/*
 * Builds a searchable picker of MP3 files for the cutting screen. loadMp3Songs queries MediaStore
 * for rows whose MIME type matches the mp3 extension, keeps those with a nonzero size and an
 * existing file, and passes them to showSongs, which stores a copy in songs and installs the
 * adapter. Search text is filtered against that copy, and picking a row opens
 * ActivityMP3CutterCutSong with the file path and finishes the host activity.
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

import com.example.mp3cutter.Activity.ActivityMP3CutterCutSong;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.FragmentMp3CutterAdapterBinding;

import app.adapter.ArtworkSongAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Mp3SongsFragment extends Fragment {

    ArtworkSongAdapter adapter;
    /**
     * Full result kept for filtering; the adapter receives only filtered subsets, so a cleared
     * query rebuilds the whole list from here.
     */
    List songs = new ArrayList();
    FragmentMp3CutterAdapterBinding binding;

    private void addSearchListener() {
        this.binding.edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Mp3SongsFragment.this.filterSongs(editable.toString());
            }
        });
    }

    private void loadMp3Songs() {
        List songList = new ArrayList();
        Uri uri;
        // API 29 and later use the volume-named external audio URI; older releases use the fixed
        // constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Audio.Media.getContentUri("external");
        } else {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // MimeTypeMap turns the extension "mp3" into its registered MIME type, audio/mpeg, which
        // binds to the "mime_type=?" placeholder so only MP3 rows come back.
        String[] selectionArgs = new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3")};
        try (Cursor cursor = this.getContext().getContentResolver().query(uri,
                new String[]{"_id", "_display_name", "duration", "_data", "album_id", "_size"},
                "mime_type=?", selectionArgs, null)) {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            int albumIdColumn = cursor.getColumnIndexOrThrow("album_id");
            int pathColumn = cursor.getColumnIndexOrThrow("_data");
            int sizeColumn = cursor.getColumnIndexOrThrow("_size");
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String name = cursor.getString(nameColumn);
                int duration = cursor.getInt(durationColumn);
                Long albumId = cursor.getLong(albumIdColumn);
                String path = cursor.getString(pathColumn);
                int size = cursor.getInt(sizeColumn);
                Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                // Art is keyed by album id, so every track of one album gets the same art URI.
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId.longValue());
                // Zero-size rows and rows whose path no longer exists on disk are skipped.
                if (size != 0) {
                    File file = new File(path);
                    if (file.exists()) {
                        songList.add(new Song_Tab_Model(name, songUri, albumArtUri, duration, path));
                    }
                }
            }
            // Called inside the try block, so the adapter is built while the cursor is still open;
            // the cursor closes once showSongs returns.
            showSongs(songList);
        }
    }


    private void filterSongs(String query) {
        ArrayList filteredSongs = new ArrayList();
        for (Song_Tab_Model mp3Model : (List<Song_Tab_Model>) songs) {
            // Case-insensitive substring match; an empty query keeps every song, and "love"
            // matches "Lovely Day.mp3".
            if (mp3Model.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredSongs.add(mp3Model);
                Log.d("afterTextChanged", "IF: ");
                this.binding.tvNo.setVisibility(View.GONE);
            }
        }
        if (filteredSongs.isEmpty()) {
            this.binding.tvNo.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        // adapter is null when no songs were found, so there is no list to update then.
        if (this.adapter != null) {
            this.adapter.updateSongs(filteredSongs);
        }
    }

    private void loadAllSongs() {
        loadMp3Songs();
    }

    private void showSongs(List list) {
        // With no MP3s a toast and the empty panel are shown and songs is never filled, so later
        // searches only show the no-result label.
        if (list.size() == 0) {
            Toast.makeText(this.getContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            this.binding.rlNosong.setVisibility(View.VISIBLE);
            return;
        }
        this.songs.clear();
        this.songs.addAll(list);
        this.adapter = new ArtworkSongAdapter(this.getContext(), list, new ArtworkSongAdapter.OnArtworkSelectedListener() {
            @Override
            public void onArtworkSelected(Song_Tab_Model mp3Model) {
                Intent intent = new Intent(Mp3SongsFragment.this.getContext(), ActivityMP3CutterCutSong.class);
                // Unlike LocalSongsFragment, only the file path is passed, since every row here
                // comes from a media file.
                intent.putExtra("PATH", mp3Model.getData());
                Mp3SongsFragment.this.getContext().startActivity(intent);
                // Finishing the host activity keeps the picker off the back stack once the cutter
                // opens.
                Mp3SongsFragment.this.getActivity().finish();
            }
        });
        this.binding.rvMp3Song.setAdapter(this.adapter);
        this.binding.rvMp3Song.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentMp3CutterAdapterBinding.inflate(layoutInflater, viewGroup, false);
        loadAllSongs();
        addSearchListener();
        return this.binding.getRoot();
    }
}
