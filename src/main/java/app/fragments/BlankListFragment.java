/*
 * Shows a list by inflating PunjabiSongBinding2, giving its songList view a new ItemListAdapter
 * and a LinearLayoutManager, and returning the binding's root as the fragment's view.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.PunjabiSongBinding2;

import app.adapter.ItemListAdapter;

public class BlankListFragment extends Fragment {

    PunjabiSongBinding2 binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PunjabiSongBinding2.inflate(inflater, container, false);

        ItemListAdapter itemAdapter = new ItemListAdapter();
        binding.songList.setAdapter(itemAdapter);
        // A RecyclerView lays out no items without a layout manager, and this one stacks rows
        // vertically by default.
        LinearLayoutManager layoutManager=new LinearLayoutManager(requireContext());
        binding.songList.setLayoutManager(layoutManager);
        return binding.getRoot();
    }
}
