/*
 * Shows a vertical list backed by a PlaceholderOneAdapter built with no arguments, so any rows
 * come from the adapter itself; the fragment keeps only the binding and loads nothing.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PlaceholderOneAdapter;
import app.ui.binding.PunjabiSongBinding;

public class PlaceholderOneFragment extends Fragment {
    PunjabiSongBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PunjabiSongBinding.inflate(inflater, container, false);
        // Created anew on each onCreateView, so a recreated view gets a fresh adapter.
        PlaceholderOneAdapter placeholderOneAdapter = new PlaceholderOneAdapter();
        binding.songList.setAdapter(placeholderOneAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.songList.setLayoutManager(linearLayoutManager);
        return binding.getRoot();
    }
}
