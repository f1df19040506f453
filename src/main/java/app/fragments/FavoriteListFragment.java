/*
 * Reads every saved favorite through the database opened by FavoriteFragment and lists it, or
 * shows an empty-state panel when there are none. Loading happens at view creation and again on
 * each resume, so changes made elsewhere appear when the screen returns.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.FavouriteFragmentBinding;

import app.adapter.FavoritesHolder;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment extends Fragment {  
  
    public static ArrayList favorites = new ArrayList();  
    FavouriteFragmentBinding binding;  
    FavoritesHolder adapter;  
  
    private void setup() {  
    }  
  
    private void loadFavorites() {  
        // Runs synchronously on the main thread, which the database builder permits; a fresh
        // adapter is built from each result.
        List data = FavoriteFragment.database.favoriteDao().getAll();  
        // Returning early leaves the empty panel visible and skips adapter and layout setup.
        if (data.size() == 0) {  
            binding.rlNosong.setVisibility(View.VISIBLE);  
            return;  
        }  
        adapter = new FavoritesHolder(data, getContext());  
        binding.rvFavourite.setAdapter(adapter);  
        adapter.notifyDataSetChanged();  
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());  
        binding.rvFavourite.setLayoutManager(layoutManager);  
        binding.rlNosong.setVisibility(View.GONE);  
    }  
  
    @Override  
    public void onResume() {  
        loadFavorites();  
        super.onResume();  
    }  
  
  
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
        binding = FavouriteFragmentBinding.inflate(inflater, container, false);  
        loadFavorites();  
        setup();  
        return binding.getRootView();  
    }  
}
