/*
 * Lists every sound RingtoneManager reports for TYPE_ALL so one can be chosen for merging.
 * onCreateView reads the ringtone cursor into Song_Tab_Model items, and showSongs stores them in
 * songs and builds a MergeSongAdapter2. setupSearch then filters songs by title on each edit. A
 * pick opens ActivityMP3Merger with the item's data and ID joined by a slash and finishes the
 * hosting activity.
 */
package app.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MergeSongAdapter2;
import app.ui.binding.MergeRingtoneSongBinding;

import com.example.mp3cutter.Activity.ActivityMP3Merger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import java.util.ArrayList;
import java.util.List;

public class RingtoneListFragment extends Fragment {
    
    
    MergeRingtoneSongBinding binding;
    MergeSongAdapter2 adapter;
    /**
     * Unfiltered list kept for searching; the adapter holds the list being shown, which may be
     * filtered.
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
     * Matches titles case-insensitively as substrings, and an empty query returns every item. The
     * adapter is set by the time this runs, because showSongs builds it during onCreateView before
     * setupSearch adds the listener.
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
        adapter.updateSongs((ArrayList<Song_Tab_Model>) filteredSongs);
    }


    /**
     * There is no empty branch here: an empty cursor still gets an adapter, just with no rows.
     */
    private void showSongs(List<Song_Tab_Model> ringtone_model) {
        songs.clear();
        songs.addAll(ringtone_model);
        adapter = new MergeSongAdapter2(getContext(), ringtone_model, new MergeSongAdapter2.OnMergeSelectedListener() {
            @Override
            public void onMergeSelected(Song_Tab_Model song) {
                Intent intent = new Intent(getContext(), ActivityMP3Merger.class);
                // getData() and getId() joined by a slash, so data "x" and ID "12" give "x/12".
                String songPath = song.getData() + "/" + song.getId();
                intent.putExtra("song",songPath);
                Log.e("getdata", song.getData() + "/" + song.getId());
                getContext().startActivity(intent);
                getActivity().finish();
            }
        });
        binding.rvMp3CutterRingtoneSongs.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvMp3CutterRingtoneSongs.setLayoutManager(layoutManager);
        Log.e("LOG", "workout list size HERE: "+ ringtone_model.size() );
    }


    public void loadRingtones()
    {
        List<Song_Tab_Model> ringtone_model = new ArrayList<Song_Tab_Model>();
        RingtoneManager manager = new RingtoneManager(getContext());
        // TYPE_ALL takes ringtone, notification and alarm sounds together.
        manager.setType(RingtoneManager.TYPE_ALL);
        // Columns are read by RingtoneManager's fixed column indexes rather than looked up by
        // name.
        Cursor ringtones = manager.getCursor();
        while (ringtones.moveToNext()) {
            String title = ringtones.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            String uri = ringtones.getString(RingtoneManager.URI_COLUMN_INDEX);
            String id = ringtones.getString(RingtoneManager.ID_COLUMN_INDEX);
            Log.e("Uri" , id);
            // This three-argument constructor takes the URI column first, then the title, then the
            // ID.
            Song_Tab_Model ringtone = new Song_Tab_Model(uri, title, id);
            ringtone_model.add(ringtone);

        }

        showSongs(ringtone_model);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MergeRingtoneSongBinding.inflate(inflater, container, false);
        // Loading comes first, so the adapter exists before the search listener can call it.
        loadRingtones();
        setupSearch();
        return binding.getRoot();
    }

}
