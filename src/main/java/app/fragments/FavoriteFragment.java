/*
 * Shows the player's shared song list in a vertical list and opens the Room database named
 * "myfavdb", keeping it in a static field that FavoriteListFragment reads. Setup runs when the
 * view is created and again on every resume, so the adapter and the database handle are rebuilt
 * each time the screen comes back.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.example.mp3cutter.Activity.ActivityAudioPlayer;
import com.example.mp3cutter.DBHeleper.FavoriteDatabase;

import app.ui.binding.FragmentSongBinding;

import app.adapter.SongListAdapter3;

import app.util.PrefsHelper;

public class FavoriteFragment extends Fragment {

    /**
     * Static so other fragments can reach it; FavoriteListFragment dereferences it directly, so
     * this fragment's setup must have run before that one loads.
     */
    public static FavoriteDatabase database;
    public PrefsHelper helper;
    public SongListAdapter3 adapter;
    FragmentSongBinding binding;

    private void setupList() {

        // Queries run on the main thread elsewhere, so the builder allows it
        FavoriteFragment.database = Room.databaseBuilder(getContext(),
                FavoriteDatabase.class,
                "myfavdb").allowMainThreadQueries().build();
        // With an empty song list no adapter or layout manager is attached and the list stays
        // blank.
        if (ActivityAudioPlayer.allSongs.size() >= 1) {
            adapter = new SongListAdapter3(getContext(), ActivityAudioPlayer.allSongs);
            binding.rvSong.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.rvSong.setAdapter(adapter);
        }
        helper = PrefsHelper.getInstance(this.getContext());
    }

    @Override
    public void onResume() {

        super.onResume();
        setupList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSongBinding.inflate(inflater, container, false);
        setupList();
        return binding.getRoot();
    }
}
