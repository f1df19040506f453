/*
 * Binds a no-argument ItemListAdapter to a vertical RecyclerView; whatever rows appear are
 * supplied by that adapter, since the fragment itself queries nothing.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ItemListAdapter;
import app.ui.binding.EnglishSongBinding;

public class PlaceholderTwoFragment extends Fragment {
    EnglishSongBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EnglishSongBinding.inflate(inflater, container, false);
        // A new adapter is built each time the view is created.
        ItemListAdapter itemListAdapter  = new ItemListAdapter();
        binding.songList.setAdapter(itemListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.songList.setLayoutManager(linearLayoutManager);
        return binding.getRoot();
    }

}
