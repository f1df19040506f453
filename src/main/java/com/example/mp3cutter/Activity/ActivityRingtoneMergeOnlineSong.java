/*
 * Shows online categories for merging as four tabs over a pager fed by HomeTabAdapter, with no
 * banner. setupListeners runs before setupTabs, so the tab listener is in place when the tabs are
 * added. The back arrow and the system back button open ActivityHome, not the merger screen, and
 * the storage button opens ActivityRingtoneMergeOflineSong.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ActivityRingtoneMergeOnlinesongBinding;

import app.adapter.HomeTabAdapter;

public class ActivityRingtoneMergeOnlineSong extends AppCompatActivity {

    ActivityRingtoneMergeOnlinesongBinding binding;
    HomeTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityRingtoneMergeOnlinesongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        // Adding the first tab selects it, and the already attached listener turns that into
        // setCurrentItem(0) on the pager, whose adapter is set just before the tabs.
        setupTabs();
    }

    private void setupTabs() {
        adapter= new HomeTabAdapter(getSupportFragmentManager(),getLifecycle());
        binding.viewpagerid.setAdapter(adapter);

        // The tab index is used as the page index in both directions, so this order must match
        // HomeTabAdapter's pages.
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("Trending"));
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("English"));
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("Hindi"));
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("punjabi"));
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v->{
            Intent intent= new Intent(ActivityRingtoneMergeOnlineSong.this,ActivityHome.class);
            startActivity(intent);
            finish();
        });

        // Keep the tabs and the pager in sync both ways
        binding.tabAudioPlayer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpagerid.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        binding.viewpagerid.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // After a tab click this reselects the current tab, which is reported as a
                // reselect and ignored, so the callbacks do not loop.
                binding.tabAudioPlayer.selectTab(binding.tabAudioPlayer.getTabAt(position));
            }
        });

        binding.btnExploreFromStorage.setOnClickListener(v -> {
            // No extras are sent, so ActivityRingtoneMergeOflineSong keeps the path already held
            // in its static filePath.
            Intent intent = new Intent(ActivityRingtoneMergeOnlineSong.this, ActivityRingtoneMergeOflineSong.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves for home and finishes, removing this screen from the back stack.
        Intent intent = new Intent(ActivityRingtoneMergeOnlineSong.this,ActivityHome.class);
        startActivity(intent);
        finish();
    }
}
