/*
 * Inflates a screen and fills its vertical list with a PlaceholderOneAdapter, which receives no
 * data from this fragment, so whatever rows appear come from the adapter itself.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.OnlineSongFragmentBinding;

import app.adapter.PlaceholderOneAdapter;

public class LinearListFragment extends Fragment {

    OnlineSongFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=OnlineSongFragmentBinding.inflate(inflater,container,false);
        // A new adapter is made on each view creation; nothing here keeps or updates it
        // afterwards.
        PlaceholderOneAdapter placeholderOneAdapter=new PlaceholderOneAdapter();
        binding.rvSong.setAdapter(placeholderOneAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvSong.setLayoutManager(layoutManager);

        return  binding.getRootView();

    }
}
