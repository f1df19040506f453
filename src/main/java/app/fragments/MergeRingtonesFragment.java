/*
 * Lists every sound RingtoneManager returns for TYPE_ALL and lets the user search them before
 * opening the merger. onCreateView inflates the binding, and loadRingtones reads the manager's
 * cursor into models and calls showSongs. showSongs stores them in Songs and builds a
 * RingtoneSongAdapter2. filterSongs then narrows Songs by title as the search text changes.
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

import com.example.mp3cutter.Activity.ActivityRingtoneMergeOflineSong;
import com.example.mp3cutter.Activity.ActivityRingtoneMerger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.MergeRingtoneFragmentBinding;

import app.adapter.RingtoneSongAdapter2;

import java.util.ArrayList;
import java.util.List;

public class MergeRingtonesFragment extends Fragment {


    MergeRingtoneFragmentBinding binding;
    List<Song_Tab_Model> Songs = new ArrayList<>();
    /**
     * Always assigned by showSongs during onCreateView, which is why filterSongs calls it without
     * a null check.
     */
    RingtoneSongAdapter2 adapter;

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
                String query = s.toString();
                filterSongs(query);
            }
        });
    }

    /**
     * Case-insensitive substring match over Songs. Query "bell" keeps the title "Bells", and an
     * empty query keeps all.
     */
    private void filterSongs(String query) {
        ArrayList<Song_Tab_Model> filteredlist = new ArrayList<>();


        for (Song_Tab_Model song : Songs) {
            if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredlist.add(song);
                // Hidden on each match. The check after the loop shows it only when no title
                // matched.
                binding.tvNo.setVisibility(View.GONE);
            }

        }
        if (filteredlist.isEmpty()) {
            binding.tvNo.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        adapter.updateSongs(filteredlist);

    }

     /**
      * There is no empty-list branch here, so the adapter is built even for zero ringtones and
      * filterSongs always has one.
      */
     private void showSongs(List<Song_Tab_Model> songList) {


        // Replaced, not appended, so calling this twice leaves no duplicates in search.
        Songs.clear();
        Songs.addAll(songList);

        adapter = new RingtoneSongAdapter2(requireContext(), songList, new RingtoneSongAdapter2.OnSongSelectedListener() {
            @Override
            public void onSongSelected(Song_Tab_Model model) {
                Intent intent=new Intent(requireContext(), ActivityRingtoneMerger.class);
                // The extra is the static ActivityRingtoneMergeOflineSong.filePath. The model's
                // data and id are only logged.
                intent.putExtra("song", ActivityRingtoneMergeOflineSong.filePath);
                Log.e("getdata", model.getData()+"/"+model.getId());
                requireContext().startActivity(intent);
                // Finishing the host activity after starting the merger keeps back navigation from
                // returning here.
                requireActivity().finish();

            }
        });
        binding.rvRingtoneSongs.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.rvRingtoneSongs.setLayoutManager(layoutManager);


        Log.e("LOG", "workout list size HERE: " + songList.size());

    }

    /**
     * Passes each ringtone row's URI, title and id columns, in that order, to the model.
     */
    public void  loadRingtones(){
        List<Song_Tab_Model> songList = new ArrayList<>();

        RingtoneManager manager = new RingtoneManager(requireContext());
        // TYPE_ALL includes ringtone, notification and alarm sounds, not only ringtones.
        manager.setType(RingtoneManager.TYPE_ALL);

        Cursor cursor = manager.getCursor();


        // Values are read by RingtoneManager's fixed column index constants, one model per cursor
        // row.
        while (cursor.moveToNext()) {
            String uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            String id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);

            Log.e("Uri", id);

            songList.add(new Song_Tab_Model(uri,title,id));
        }

        showSongs(songList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MergeRingtoneFragmentBinding.inflate(inflater, container, false);

        // Ringtones load before the listener is attached, so the first search already sees the
        // full Songs.
        loadRingtones();
        setupSearch();
        return binding.getRoot();
    }

}
