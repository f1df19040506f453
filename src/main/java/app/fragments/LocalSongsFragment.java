/*
 * Builds a searchable picker of device audio for the cutting screen. loadSongs queries MediaStore
 * for audio files, appends the system ringtones, and hands the combined list to showSongs, which
 * keeps a copy in songs and installs the adapter. Typing in the search box calls filterSongs,
 * which matches against that copy and pushes the result into the adapter. Choosing a row starts
 * ActivityMP3CutterCutSong with a PATH extra and finishes the host activity.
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

import com.example.mp3cutter.Activity.ActivityMP3CutterCutSong;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.FragmentMP3CutterAllBinding;

import app.adapter.LogSongAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalSongsFragment extends Fragment {

    LogSongAdapter adapter;
    /**
     * Master copy used for filtering; the adapter only receives filtered subsets, so this must
     * hold the full list for a cleared query to bring everything back.
     */
    List songs = new ArrayList();
    FragmentMP3CutterAllBinding binding;

    private void addSearchListener() {
        // Filtering runs after each edit, deletions included, so emptying the box makes every
        // title match again.
        this.binding.edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LocalSongsFragment.this.filterSongs(editable.toString());
            }
        });
    }


    private void loadSongs() {
        List songList = new ArrayList();
        Uri uri;
        // From Android 10 (API 29) the volume-named form of the external audio URI is used; older
        // releases use the fixed constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Audio.Media.getContentUri("external");
        } else {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // No selection or sort order is given, so every audio row under the URI is returned in the
        // provider's default order.
        try (Cursor cursor = this.getContext().getContentResolver().query(uri, new String[]{"_id", "_display_name", "duration", "_data", "album_id", "_size"}, null, null, null)) {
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
                // Album art is addressed by album id under the albumart path, so tracks from the
                // same album share one art URI.
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId.longValue());
                // Rows with zero size, or whose file path no longer exists on disk, are dropped so
                // stale index entries do not appear.
                if (size != 0 && new File(path).exists()) {
                    songList.add(new Song_Tab_Model(name, songUri, albumArtUri, duration, path));
                }
            }
        }
        RingtoneManager ringtoneManager = new RingtoneManager(this.getContext());
        // Only ringtones are added here, unlike RingtoneFragment which lists all types.
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
        // Ringtone rows go into the same list after the media files, using the model's
        // three-argument form that carries an id.
        Cursor cursor = ringtoneManager.getCursor();
        while (cursor.moveToNext()) {
            songList.add(new Song_Tab_Model(cursor.getString(RingtoneManager.URI_COLUMN_INDEX),
                    cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX),
                    cursor.getString(RingtoneManager.ID_COLUMN_INDEX)));
        }
        showSongs(songList);
    }


    private void filterSongs(String query) {
        ArrayList filteredSongs = new ArrayList();
        for (Song_Tab_Model mp3Model : (List<Song_Tab_Model>) songs) {
            // Matching is a case-insensitive substring test; an empty query matches every title,
            // and "rock" matches "Hard Rock.mp3".
            if (mp3Model.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredSongs.add(mp3Model);
                this.binding.tvNo.setVisibility(View.GONE);
            }
        }
        if (filteredSongs.isEmpty()) {
            this.binding.tvNo.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        // adapter is null if showSongs found no songs, so there is nothing to update then.
        if (this.adapter != null) {
            this.adapter.setSongs(filteredSongs);
        }
    }

    private void loadAllSongs() {
        loadSongs();
    }

    private void showSongs(List list) {
        // An empty list shows a toast and the empty panel and stops here, so songs stays unfilled
        // and every later search reports no results.
        if (list.size() == 0) {
            Toast.makeText(this.getContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            this.binding.rlNosong.setVisibility(View.VISIBLE);
            return;
        }
        // Songs are cleared and refilled, so calling this twice leaves no duplicates in search
        // results.
        this.songs.clear();
        this.songs.addAll(list);
        this.adapter = new LogSongAdapter(this.getContext(), list, new LogSongAdapter.SongSelectionListener() {
            @Override
            public void onSongSelected(Song_Tab_Model mp3Model) {
                Intent intent = new Intent(LocalSongsFragment.this.getContext(), ActivityMP3CutterCutSong.class);
                // System ringtones carry an id; media files are passed by path alone
                intent.putExtra("PATH", mp3Model.getId() == null ? mp3Model.getData() : mp3Model.getData() + "/" + mp3Model.getId());
                Log.e("pathhh", String.valueOf(mp3Model.getData()));
                LocalSongsFragment.this.getContext().startActivity(intent);
                // Finishing the host activity takes the picker off the back stack, so leaving the
                // cutter does not land here.
                LocalSongsFragment.this.getActivity().finish();
            }
        });
        this.binding.rvAllSongs.setAdapter(this.adapter);
        this.binding.rvAllSongs.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentMP3CutterAllBinding.inflate(layoutInflater, viewGroup, false);
        // Both queries run synchronously on the main thread, so the view is returned only after
        // loading finishes.
        loadAllSongs();
        addSearchListener();
        return this.binding.getRoot();
    }
}
