/*
 * Inflates FragmentTrendingSongBinding, gives its rvSong view a new ItemListAdapter and a
 * LinearLayoutManager, and returns the binding's root as the fragment's view.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.FragmentTrendingSongBinding;

import app.adapter.ItemListAdapter;

public class BlankRecyclerFragment extends Fragment {

    FragmentTrendingSongBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root's layout params resolve.
        binding = FragmentTrendingSongBinding.inflate(inflater, container, false);

        ItemListAdapter itemAdapter = new ItemListAdapter();
        binding.rvSong.setAdapter(itemAdapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(requireContext());
        binding.rvSong.setLayoutManager(layoutManager);
        return binding.getRoot();
    }
}
