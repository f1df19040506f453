package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ActivityRingtoneMergeOnlinesongBinding;

import app.adapter.HomeTabAdapter;

/**
 * Online song picker for merging. Unlike the offline picker, back goes to ActivityHome, not to the
 * merger.
 */
public class ActivityRingtoneMergeOnlineSong extends AppCompatActivity {

    ActivityRingtoneMergeOnlinesongBinding binding;
    HomeTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityRingtoneMergeOnlinesongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        setupTabs();
    }

    private void setupTabs() {
        adapter= new HomeTabAdapter(T(),B());
        binding.viewPager.setAdapter(adapter);

        // Keep these tabs in the adapter's page order, since tab index and pager position are
        // mapped directly.
        binding.audioPlayerTabLayout.i(binding.audioPlayerTabLayout.D().n("Trending"));
        binding.audioPlayerTabLayout.i(binding.audioPlayerTabLayout.D().n("English"));
        binding.audioPlayerTabLayout.i(binding.audioPlayerTabLayout.D().n("Hindi"));
        binding.audioPlayerTabLayout.i(binding.audioPlayerTabLayout.D().n("punjabi"));
    }

    private void setupListeners() {
        binding.backIcon.setOnClickListener(v->{
            Intent intent= new Intent(ActivityRingtoneMergeOnlineSong.this,ActivityHome.class);
            startActivity(intent);
            finish();
        });

        // Keep the tabs and the pager in sync both ways
        binding.audioPlayerTabLayout.h(new TabLayout.c_2() {
            @Override
            public void a(TabLayout.e_2 tab) {

            }

            @Override
            public void b(TabLayout.e_2 tab) {
                binding.viewPager.setCurrentItem(tab.g());
            }

            @Override
            public void c(TabLayout.e_2 tab) {

            }
        });

        binding.viewPager.g(new ViewPager2.i_2() {
            @Override
            public void c(int position) {
                binding.audioPlayerTabLayout.J(binding.audioPlayerTabLayout.A(position));
            }
        });

        binding.exploreFromStorageButton.setOnClickListener(v -> {
            // No extras are sent, so the offline screen keeps the file path it stored earlier.
            Intent intent = new Intent(ActivityRingtoneMergeOnlineSong.this, ActivityRingtoneMergeOflineSong.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon, so both exits lead to ActivityHome.
        Intent intent = new Intent(ActivityRingtoneMergeOnlineSong.this,ActivityHome.class);
        startActivity(intent);
        finish();
    }
}
