/*
 * Shows ActivityAudioPlayer's static artist list as a two-column grid. The grid is set up at view
 * creation and again on every resume, each time with a new adapter, so entries added to the list
 * while away show on return.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.mp3cutter.Activity.ActivityAudioPlayer;

import app.ui.binding.ArtistBinding;

import app.adapter.ArtistAdapter;

public class GridPlaylistFragment extends Fragment {


    ArtistBinding binding;
    ArtistAdapter adapter;

    private void setupGrid() {
        // An empty list leaves any earlier adapter in place; on first creation nothing is
        // attached.
        if (ActivityAudioPlayer.artistSongs.size() >= 1){
            adapter= new ArtistAdapter(this.getActivity(), ActivityAudioPlayer.artistSongs);
            binding.songList.setAdapter(adapter);
            binding.songList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupGrid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding=ArtistBinding.inflate(inflater,container,false);
        setupGrid();
        return binding.getRoot();
    }
}
