/*
 * Shows online ringtone categories as four tabs over a pager fed by HomePagerAdapter, with no
 * banner. setupListeners runs before setupTabs, so the tab listener is already attached when the
 * tabs are added. The back arrow and the system back button open ActivityHome, and the storage
 * button swaps to ActivityRingtoneExploreOfline; each of these finishes this screen.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.adapter.HomePagerAdapter;
import app.ui.binding.AudioPlayerOnlineBinding;

public class ActivityRingtoneExploreOnline extends AppCompatActivity {

    AudioPlayerOnlineBinding binding;
    HomePagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= AudioPlayerOnlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        // Adding the first tab selects it, and since the listener from setupListeners is already
        // attached, that selection calls setCurrentItem(0) on the pager, whose adapter setupTabs
        // sets just before.
        setupTabs();
    }

    private void setupTabs() {
        adapter= new HomePagerAdapter(getSupportFragmentManager(),getLifecycle());
        binding.viewPager.setAdapter(adapter);

        // Positions map one to one in both sync callbacks, so this order must match the page order
        // of HomePagerAdapter.
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("Trending"));
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("English"));
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("Hindi"));
        binding.tabAudioPlayer.addTab(binding.tabAudioPlayer.newTab().setText("punjabi"));

    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v->{
            Intent intent= new Intent(ActivityRingtoneExploreOnline.this,ActivityHome.class);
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
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the already-selected tab after a tab click counts as a reselect, which
                // is ignored, so tab and pager do not bounce.
                binding.tabAudioPlayer.selectTab(binding.tabAudioPlayer.getTabAt(position));
            }
        });

        binding.btnExploreFromStorage.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityRingtoneExploreOnline.this, ActivityRingtoneExploreOfline.class);
            startActivity(intent);
            finish();
        });
    }
    @Override
    public void onBackPressed() {
        // Same route as the back arrow: home is started fresh and this screen is removed.
        Intent intent = new Intent(ActivityRingtoneExploreOnline.this,ActivityHome.class);
        startActivity(intent);
        finish();
    }
}
