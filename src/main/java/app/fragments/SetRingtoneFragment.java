/*
 * Lists all RingtoneManager sounds of TYPE_ALL with title search and passes the chosen one to
 * ActivityRingtoneSet. onCreateView inflates the binding, and loadRingtones fills models from the
 * manager's cursor and hands them to showSongs. showSongs copies them into Songs and builds a
 * RingtoneSelectAdapter. filterSongs narrows Songs on every text change.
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

import com.example.mp3cutter.Activity.ActivityRingtoneSet;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.RingtoneSongsBinding;

import app.adapter.RingtoneSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetRingtoneFragment extends Fragment {

    /**
     * Unfiltered list from the last load. Searches always start from it, not from the adapter's
     * current rows.
     */
    List<Song_Tab_Model> Songs = new ArrayList<>();
    RingtoneSongsBinding binding;
    /**
     * Set on every showSongs call, including for an empty list, so filterSongs uses it unchecked.
     */
    RingtoneSelectAdapter adapter;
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


    /**
     * Lowercases title and query before a substring test, so "ALARM" matches "Morning alarm". An
     * empty query keeps all.
     */
    private void filterSongs(String query) {
        ArrayList<Song_Tab_Model> filteredlist = new ArrayList<>();


        for (Song_Tab_Model song : Songs) {
            if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredlist.add(song);
                binding.tvNo.setVisibility(View.GONE);
            }

        }
        // tvNo ends visible only when no title matched, because each match hides it inside the
        // loop.
        if (filteredlist.isEmpty()) {
            binding.tvNo.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        adapter.updateSongs(filteredlist);

    }


    private void showSongs(List<Song_Tab_Model> songList) {



        // Cleared first, so reloading leaves no duplicates in the search source.
        Songs.clear();
        Songs.addAll(songList);

         adapter = new RingtoneSelectAdapter(requireContext(), songList, new RingtoneSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(Song_Tab_Model model) {
                Intent intent=new Intent(requireContext(),ActivityRingtoneSet.class);
                // The "filepath" extra joins getData and getId with a slash. If getData returns X
                // and getId returns "12", the extra is X/12.
                intent.putExtra("filepath", model.getData()+"/"+model.getId());
                Log.e("getdata", model.getData()+"/"+model.getId());
                requireContext().startActivity(intent);
                // The host activity is finished after ActivityRingtoneSet launches, so back does
                // not return to this list.
                requireActivity().finish();

            }
        });
        binding.rvRingtoneSongs.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.rvRingtoneSongs.setLayoutManager(layoutManager);


        Log.e("LOG", "workout list size HERE: " + songList.size());

    }


    /**
     * Columns are read from the RingtoneManager cursor as URI, title and id, in constructor order.
     */
    public void  loadRingtones(){
        List<Song_Tab_Model> songList = new ArrayList<>();

        RingtoneManager manager = new RingtoneManager(requireContext());
        // TYPE_ALL covers ringtone, notification and alarm sounds together.
        manager.setType(RingtoneManager.TYPE_ALL);

        Cursor cursor = manager.getCursor();


        // Each row becomes a model via the three-string constructor, with positions taken from
        // RingtoneManager's index constants.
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
        binding = RingtoneSongsBinding.inflate(inflater, container, false);

        // Loading comes before the search listener so that Songs is complete before any text
        // event.
        loadRingtones();
        setupSearch();
        return binding.getRoot();
    }
}
