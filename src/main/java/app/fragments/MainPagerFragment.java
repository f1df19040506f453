/*
 * Hosts a two-tab screen: a tab bar with SONGS and FAVOURITE tabs above a ViewPager2 whose pages
 * come from MainPagerAdapter. Two listeners keep the bar and the pager in step in both directions.
 * Choosing a tab moves the pager to the tab's position, and settling on a page selects the tab at
 * that position. The tabs are added in that order, so tab 0 drives page 0 and tab 1 drives page 1.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.MainPagerAdapter;
import app.ui.binding.MusicFragmentBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the songs and favourites tabs in a view pager kept in sync with the tab bar.
 */
public class MainPagerFragment extends Fragment {

    private MusicFragmentBinding binding;
    MainPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = MusicFragmentBinding.inflate(inflater, container, false);

        // The adapter uses this fragment's child fragment manager together with this fragment's
        // lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new MainPagerAdapter(fragmentManager, getLifecycle());
        binding.viewPager.setAdapter(adapter);

        // The order of these two calls fixes the tab positions, 0 then 1, that are passed to
        // setCurrentItem as page indexes.
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("SONGS"));
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("FAVOURITE"));

        binding.tabAudioPlayer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe arrives here first; selecting the tab then fires onTabSelected, which
                // asks the pager for the page it already shows.
                binding.tabAudioPlayer.selectTab(binding.tabAudioPlayer.getTabAt(position));
            }
        });

        // Return the root view of the fragment
        return binding.getRoot();
    }
}
