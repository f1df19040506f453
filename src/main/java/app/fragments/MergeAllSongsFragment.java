/*
 * Builds a searchable list of device audio for picking a song to merge. onCreateView inflates the
 * binding, then loadSongs queries MediaStore for every audio row whose size is nonzero and whose
 * file exists, appends the device ringtones from RingtoneManager, and hands the combined list to
 * showSongs. showSongs copies the list into the Songs field and builds the MergeSongAdapter.
 * filterSongs searches Songs whenever the search box text changes. Picking a row starts
 * ActivityRingtoneMerger and finishes the host activity.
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

import com.example.mp3cutter.Activity.ActivityRingtoneMergeOflineSong;
import com.example.mp3cutter.Activity.ActivityRingtoneMerger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.MergeAllFragmentBinding;

import app.adapter.MergeSongAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MergeAllSongsFragment extends Fragment {

    /**
     * Set in onCreateView before anything else runs, since both loading and the search listener
     * reach views through it.
     */
    MergeAllFragmentBinding binding;
    /**
     * Stays null until showSongs receives a nonempty list.
     */
    MergeSongAdapter adapter;



    /**
     * Unfiltered copy of the last nonempty list shown. filterSongs reads from it, so it must hold
     * every row, not the current filtered view.
     */
    List<Song_Tab_Model> Songs = new ArrayList<>();


    private void setupSearch() {
        binding.edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Only afterTextChanged acts, so each edit refilters once against the whole current
            // text.
            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString();
                filterSongs(query);
            }
        });
    }



    private void queryDeviceSongs() {
        List<Song_Tab_Model> songList = new ArrayList<>();




        Uri external;

        // The VOLUME_EXTERNAL form of getContentUri is used only from Q on, where it spans every
        // external volume. Older releases use the single external content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            external = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        // DATA supplies the file path for the existence check, and SIZE lets empty entries be
        // dropped.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.SIZE,
        };
        String selection = null;//for all songs
        String[] selectionArgs = null;
        // Try-with-resources closes the cursor even if a lookup throws, and getColumnIndexOrThrow
        // fails at once if a projected column is absent.
        try (Cursor cursor = requireContext().getContentResolver()
                .query(external, projection, selection, selectionArgs, null)) {
            // Cache column indices.
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            int durationColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            int albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);


            while (cursor.moveToNext()) {
                // Get values of columns for a given Songs.
                long id = cursor.getLong(idColumn);
                String name = cursor.getString(nameColumn);
                int duration = cursor.getInt(durationColumn);
                Long albumId = cursor.getLong(albumIdColumn);
                String path = cursor.getString(pathColumn);
                int size = cursor.getInt(sizeColumn);

                // The song URI is always built on EXTERNAL_CONTENT_URI plus the row id, whichever
                // URI was queried. For id 42 it ends in /42.
                Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                Log.e("Song", path);

                // A row is kept only if the provider reports a nonzero size and its DATA path
                // exists on disk. Stale index entries and empty files never reach the list.
                if (size != 0) {
                    File file = new File(path);
                    if (file.exists()) {
                        songList.add(new Song_Tab_Model(name, songUri, albumArtUri, duration, path));
                    }
                }
            }
        }

        // Ringtones of TYPE_RINGTONE are added after the songs, built through the three-string
        // model constructor instead of the five-argument one.
        RingtoneManager manager = new RingtoneManager(requireContext());
        manager.setType(RingtoneManager.TYPE_RINGTONE);

        // Column positions in this cursor come from RingtoneManager's index constants, not from
        // column names.
        Cursor ringtoneCursor = manager.getCursor();

        while (ringtoneCursor.moveToNext()) {
            String uri = ringtoneCursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            String title = ringtoneCursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            String id = ringtoneCursor.getString(RingtoneManager.ID_COLUMN_INDEX);

            Log.e("Uri", id);

            songList.add(new Song_Tab_Model(uri, title, id));
        }

        // Called once, after both sources are read, so an empty list here means neither songs nor
        // ringtones were found.
        showSongs(songList);
    }

    /**
     * Matches case-insensitively by substring on each title. For query "rain", the title "Purple
     * Rain.mp3" matches because both sides are lowercased. An empty query matches every song,
     * restoring the full list.
     */
    private void filterSongs(String query) {
        ArrayList<Song_Tab_Model> filteredlist = new ArrayList<>();


        for (Song_Tab_Model song : Songs) {
            if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredlist.add(song);
                // Hidden on each match. The check after the loop shows it again only when nothing
                // matched.
                binding.tvNo.setVisibility(View.GONE);
            }

        }
        if (filteredlist.isEmpty()) {
            binding.tvNo.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        // Skipped when showSongs has created no adapter, as happens with an empty song list.
        if (adapter != null) {
            adapter.setSongs(filteredlist);
        }

    }

    private void loadSongs() {

        queryDeviceSongs();
    }

    /**
     * An empty list only shows a toast and the rlNosong layout. Songs and adapter keep whatever an
     * earlier call stored, and search works on those.
     */
    private void showSongs(List<Song_Tab_Model> songList) {


        if (songList.size() == 0) {
            Toast.makeText(requireContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            binding.rlNosong.setVisibility(View.VISIBLE);

        } else {
            // Replaces the previous contents, so a second call leaves no duplicates in the search
            // source.
            Songs.clear();
            Songs.addAll(songList);

            // The "song" extra comes from the static ActivityRingtoneMergeOflineSong.filePath. The
            // model passed to the listener is not read.
            adapter = new MergeSongAdapter(requireContext(), songList, new MergeSongAdapter.MergeSongClickListener() {
                @Override
                public void onSongSelected(Song_Tab_Model model) {
                    Intent intent=new Intent(requireContext(), ActivityRingtoneMerger.class);
                    intent.putExtra("song", ActivityRingtoneMergeOflineSong.filePath);
                    requireContext().startActivity(intent);
                    // The host activity is finished after the merger starts, so back navigation
                    // does not return to this picker.
                    requireActivity().finish();

                }
            });
            binding.rvAllSongs.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            binding.rvAllSongs.setLayoutManager(layoutManager);

            Log.e("LOG", "workout list size HERE: " + songList.size());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MergeAllFragmentBinding.inflate(inflater, container, false);
        // Loading runs synchronously before the search listener is attached, so Songs is already
        // filled by the first text event.
        loadSongs();
        setupSearch();
        return binding.getRoot();
    }
}
