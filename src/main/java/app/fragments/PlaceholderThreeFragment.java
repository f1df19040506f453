/*
 * Shows a vertical list whose rows come from an ItemListAdapter created with no data; the fragment
 * adds no loading, search or click handling of its own.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ItemListAdapter;
import app.ui.binding.HindiSongFragmentBinding;

public class PlaceholderThreeFragment extends Fragment {

    HindiSongFragmentBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HindiSongFragmentBinding.inflate(inflater, container, false);
        // Each new view gets its own adapter instance, made here with no arguments.
        ItemListAdapter itemListAdapter  = new ItemListAdapter();
        binding.rvSong.setAdapter(itemListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvSong.setLayoutManager(linearLayoutManager);
        return binding.getRoot();
    }
}
