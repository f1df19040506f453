/*
 * Lists only MP3 files from MediaStore for picking a song to merge, with live title search.
 * onCreateView inflates the binding, and loadSongs runs queryMp3Songs. That query filters rows by
 * MIME type, drops zero-size rows and rows whose file is gone, and passes the result to showSongs.
 * showSongs stores the list in Songs for filterSongs and attaches a MergeMp3Adapter. Choosing a
 * row opens ActivityRingtoneMerger and finishes the host activity. Unlike the all-songs picker, no
 * ringtones are added.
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

import com.example.mp3cutter.Activity.ActivityRingtoneMergeOflineSong;
import com.example.mp3cutter.Activity.ActivityRingtoneMerger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.MergeMp3FragmentBinding;

import app.adapter.MergeMp3Adapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MergeMp3SongsFragment extends Fragment {

    MergeMp3FragmentBinding binding;
    /**
     * Null until showSongs sees a nonempty list, which is why filterSongs checks it.
     */
    MergeMp3Adapter adapter;
    /**
     * Full result of the last nonempty load, and the source every search filters from.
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

            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString();
                filterSongs(query);
            }
        });
    }

    private void  queryMp3Songs(){
        List<Song_Tab_Model> songList = new ArrayList<>();




        Uri external;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            external = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // The MIME type comes from the platform's extension map and is bound as the single
        // argument of the MIME_TYPE=? selection. The provider excludes rows of any other type.
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mp3 = mime.getMimeTypeFromExtension("mp3");


        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.SIZE
        };
        String selection = MediaStore.Audio.Media.MIME_TYPE + "=?";//only mp3 files
        String[] selectionArgs = {mp3};
        // The cursor is closed by try-with-resources only after showSongs returns, since that call
        // sits inside the block.
        try (Cursor cursor = requireContext().getContentResolver()
                .query(external, projection, selection, selectionArgs,null )) {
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

                // The song URI is always built on EXTERNAL_CONTENT_URI with the row id appended,
                // even on Q and later where the query used the volume URI.
                Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);

                // Rows with size 0, or whose DATA path no longer exists, are skipped, so only
                // files present on disk are listed.
                if (size != 0) {
                    File file = new File(path);
                    if (file.exists()) {
                        songList.add(new Song_Tab_Model(name, songUri,albumArtUri,duration,path));
                    }
                }
            }

            showSongs(songList);
        }
    }

    /**
     * Lowercases both title and query and keeps titles that contain the query. "Song" matches "my
     * song.mp3", and an empty query keeps every entry.
     */
    private void filterSongs(String query) {
        ArrayList<Song_Tab_Model> filteredlist = new ArrayList<>();


        for (Song_Tab_Model song : Songs) {
            if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredlist.add(song);
                binding.tvNo.setVisibility(View.GONE);
            }

        }
        // The message depends on the filtered list, so an empty Songs always shows it.
        if (filteredlist.isEmpty()) {
            binding.tvNo.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        // Without this guard, a search typed after an empty load would reach a null adapter.
        if (adapter != null) {
            adapter.setSongs(filteredlist);
        }

    }

    private void loadSongs() {

        queryMp3Songs();
    }

    /**
     * An empty list only shows a toast and the rlNoSong layout. Songs and adapter keep their
     * earlier values.
     */
    private void showSongs(List<Song_Tab_Model> songList) {


        if (songList.size() == 0) {
            Toast.makeText(requireContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            binding.rlNoSong.setVisibility(View.VISIBLE);

        } else {
            // Clearing before addAll keeps Songs equal to this load, with no rows left over from
            // an earlier call.
            Songs.clear();
            Songs.addAll(songList);

            adapter = new MergeMp3Adapter(requireContext(), songList, new MergeMp3Adapter.MergeMp3ClickListener() {
                @Override
                public void onSongSelected(Song_Tab_Model model) {
                    Intent intent=new Intent(requireContext(), ActivityRingtoneMerger.class);
                    // The "song" extra is the static ActivityRingtoneMergeOflineSong.filePath. The
                    // model passed to the listener is not read.
                    intent.putExtra("song", ActivityRingtoneMergeOflineSong.filePath);
                    requireContext().startActivity(intent);
                    // The host activity is finished after the merger launches, so back does not
                    // return to this list.
                    requireActivity().finish();

                }
            });
            binding.rvMP3Song.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            binding.rvMP3Song.setLayoutManager(layoutManager);


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MergeMp3FragmentBinding.inflate(inflater, container, false);
        // Must follow inflation because results are rendered through binding. The search listener
        // is added afterwards, once Songs holds the data.
        loadSongs();
        setupSearch();
        return binding.getRoot();
    }
}
