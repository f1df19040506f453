/*
 * Builds a vertical list on the TrendingSongBinding layout with a data-free PlaceholderOneAdapter,
 * the same setup as LinearListFragment and PlainListFragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.TrendingSongBinding;

import app.adapter.PlaceholderOneAdapter;

public class SimpleListFragment extends Fragment {



    TrendingSongBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding=TrendingSongBinding.inflate(inflater,container,false);
        // Created fresh on each view creation and kept only by the list view, so nothing here can
        // refresh it.
        PlaceholderOneAdapter placeholderOneAdapter=new PlaceholderOneAdapter();
        binding.songList.setAdapter(placeholderOneAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.songList.setLayoutManager(layoutManager);

        return  binding.getRoot();
    }
}
