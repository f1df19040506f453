/*
 * Same setup as LinearListFragment on a different layout: a vertical list backed by a
 * PlaceholderOneAdapter that gets no data, built once per view creation.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.EnglishSongBinding2;

import app.adapter.PlaceholderOneAdapter;

public class PlainListFragment extends Fragment {

    EnglishSongBinding2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding=EnglishSongBinding2.inflate(inflater,container,false);
        // The adapter is held only by the list view, not by a field, so nothing else here can
        // reach it later.
        PlaceholderOneAdapter placeholderOneAdapter=new PlaceholderOneAdapter();
        binding.songList.setAdapter(placeholderOneAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.songList.setLayoutManager(layoutManager);

        return  binding.getRoot();
    }
}
