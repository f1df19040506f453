/*
 * Shows the rows of the playlist database as a two-column grid and keeps that grid in step with
 * the database. onCreateView inflates the binding and then starts observing the DAO's getAll()
 * result. Every emission goes to showFavourites, which refills the favourites list, stores its
 * size in the application's rateCounter and builds a fresh adapter. A delete confirmed through
 * permissionLauncher removes one entry from that same list and refreshes the adapter, so both
 * paths work on that one list.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PlaylistAdapter;
import app.ui.binding.PlaylistFragmentBinding;

import com.example.mp3cutter.Activity.ActivityAudioPlaying;
import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment {


    PlaylistFragmentBinding binding;
    PlaylistAdapter adapter;
    private PlayListDatabase database;
    /**
     * Raw list that is refilled by showFavourites and shrunk by onDeleteResult.
     */
    public ArrayList favourites = new ArrayList<>();
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, as the result API requires; each result goes to onDeleteResult.
     */
    public ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::onDeleteResult);

    private void setupView() {
    }


    private void loadFavourites() {
        Log.d("hello", "df");
        database = PlayListDatabase.getInstance(requireContext());
        // Observed with the view lifecycle as owner, so updates stop when this view is gone.
        database.getPlaylistDao().getAll().observe(getViewLifecycleOwner(), this::showFavourites);
    }
    /**
     * Clears before adding, so each database emission replaces the list rather than appending to
     * it. An empty result only makes the no-song layout visible.
     */
    private void showFavourites(List loadedFavourites) {
        MyApplication.getInstance().rateCounter = loadedFavourites.size();
        favourites.clear();
        favourites.addAll(loadedFavourites);

        if (favourites.size() == 0) {
            binding.rlNosong.setVisibility(View.VISIBLE);
        } else {
            binding.rvPlaylist.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new PlaylistAdapter(favourites, getContext());
            binding.rvPlaylist.setAdapter(adapter);
        }

    }

    private void onDeleteResult(ActivityResult result) {

        // Only RESULT_OK changes anything; a cancelled or refused request leaves the list and grid
        // as they were.
        if (result.getResultCode() == Activity.RESULT_OK) {
        favourites.remove(ActivityAudioPlaying.currentIndex);
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext() ,"deleted", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlaylistFragmentBinding.inflate(inflater, container, false);
        loadFavourites();
        setupView();
        return binding.getRoot();
    }


}
