/*
 * Lists MP3 files from MediaStore with title search and hands the chosen file's data to
 * ActivityRingtoneSet. onCreateView inflates the binding, and loadSongs runs queryMp3Songs. That
 * query selects rows by MIME type and drops the last two characters of a display name whose
 * second-to-last character is a comma. It keeps rows with nonzero size and an existing file and
 * passes them to showSongs. showSongs stores them in Songs for filterSongs and builds a
 * SetRingtoneMp3Adapter unless the list is empty.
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

import com.example.mp3cutter.Activity.ActivityRingtoneSet;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.RingtoneMp3Binding;

import app.adapter.SetRingtoneMp3Adapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetRingtoneMp3Fragment extends Fragment {
    RingtoneMp3Binding binding;



    /**
     * Null until a nonempty load, which filterSongs guards against.
     */
    SetRingtoneMp3Adapter adapter;
    /**
     * Full list from the last nonempty load. Each search filters this, not the adapter's rows.
     */
    List<Song_Tab_Model> Songs = new ArrayList<>();
    private void setupSearch() {
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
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

        // From Q on, the VOLUME_EXTERNAL URI covers all external volumes. Earlier releases use the
        // single external content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            external = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Bound as the only selection argument, so the provider returns only rows whose MIME_TYPE
        // equals the platform's type for the mp3 extension.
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
        // Try-with-resources closes the cursor after showSongs returns, because that call is
        // inside the block.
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

                // Built on EXTERNAL_CONTENT_URI with the row id, whichever URI the query used.
                Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);



                    // When the second-to-last character is a comma, the last two characters are
                    // cut, so "Track,1" becomes "Track". Names without that comma are unchanged.
                    if (name != null && !name.isEmpty() && name.charAt(name.length() - 2) == ',') {
                        name = name.substring(0, name.length() - 2);
                    }

                    // Zero-size rows and rows whose DATA path no longer exists on disk are left
                    // out.
                    if (size != 0) {
                        File file = new File(path);
                        if (file.exists()) {
                            songList.add(new Song_Tab_Model(name, songUri, albumArtUri, duration, path));
                        }
                    }
                }


            showSongs(songList);
        }
    }

    /**
     * Case-insensitive substring test on titles. "rock" matches "Rock Anthem", and an empty query
     * keeps all.
     */
    private void filterSongs(String query) {
        ArrayList<Song_Tab_Model> filteredlist = new ArrayList<>();


        for (Song_Tab_Model song : Songs) {
            if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredlist.add(song);
                binding.noText.setVisibility(View.GONE);
            }

        }
        // Shown only when the loop found no match, since each match hides it.
        if (filteredlist.isEmpty()) {
            binding.noText.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        // The adapter from showSongs is not created when the list is empty, so it is skipped then.
        if (adapter != null) {
            adapter.setSongs(filteredlist);
        }

    }

    private void loadSongs() {

        queryMp3Songs();
    }

    /**
     * An empty list only shows a toast and noSongLayout. Songs and adapter keep their earlier
     * values.
     */
    private void showSongs(List<Song_Tab_Model> songList) {


        if (songList.size() == 0) {
            Toast.makeText(requireContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            binding.noSongLayout.setVisibility(View.VISIBLE);

        } else {
            Songs.clear();
            Songs.addAll(songList);

            adapter = new SetRingtoneMp3Adapter(requireContext(), songList, new SetRingtoneMp3Adapter.SetRingtoneMp3ClickListener() {
                @Override
                public void onSongSelected(Song_Tab_Model model) {
                    Intent intent=new Intent(requireContext(), ActivityRingtoneSet.class);
                    // The "filepath" extra is model.getData() alone, with no id appended, unlike
                    // the ringtone picker.
                    intent.putExtra("filepath", model.getData());
                    Log.e("getdata", model.getData());
                    requireContext().startActivity(intent);
                    // Finishing the host activity after the launch keeps back navigation from
                    // returning here.
                    requireActivity().finish();

                }
            });
            binding.songList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            binding.songList.setLayoutManager(layoutManager);


        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RingtoneMp3Binding.inflate(inflater, container, false);
        // Runs after inflation because results are rendered through binding, and before
        // setupSearch so that Songs is filled first.
        loadSongs();
        setupSearch();
        return binding.getRoot();
    }
}
