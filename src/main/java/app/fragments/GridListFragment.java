/*
 * Fills a two-column grid with the album entries held in ActivityAudioPlayer's static list. The
 * grid is built once per view creation and is not refreshed on resume.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.mp3cutter.Activity.ActivityAudioPlayer;

import app.ui.binding.FragmentLibraryBinding;

import app.adapter.AlbumAdapter;

public class GridListFragment extends Fragment {

    FragmentLibraryBinding binding;
    AlbumAdapter adapter;
    private void setupGrid() {
        // When the list is empty no adapter is set, so the grid shows nothing.
        if (ActivityAudioPlayer.albumSongs.size() >= 1) {
            adapter = new AlbumAdapter(this.getActivity(), ActivityAudioPlayer.albumSongs);
            binding.rvAlbum.setAdapter(adapter);
            // A span count of 2 puts albums two per row.
            binding.rvAlbum.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        setupGrid();
        return binding.getRoot();
    }
}
