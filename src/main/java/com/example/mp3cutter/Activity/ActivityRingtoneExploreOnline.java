package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.adapter.HomePagerAdapter;
import app.ui.binding.AudioPlayerOnlineBinding;

/**
 * Online counterpart of the offline explore screen. Back always returns to ActivityHome and
 * finishes this screen.
 */
public class ActivityRingtoneExploreOnline extends AppCompatActivity {

    AudioPlayerOnlineBinding binding;
    HomePagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= AudioPlayerOnlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        setupTabs();
    }

    private void setupTabs() {
        adapter= new HomePagerAdapter(T(),B());
        binding.viewPager.setAdapter(adapter);

        // These four tabs must stay in the adapter's page order, since pager position and tab
        // index are used interchangeably below.
        binding.tabAudioPlayer.i(binding.tabAudioPlayer.D().n("Trending"));
        binding.tabAudioPlayer.i(binding.tabAudioPlayer.D().n("English"));
        binding.tabAudioPlayer.i(binding.tabAudioPlayer.D().n("Hindi"));
        binding.tabAudioPlayer.i(binding.tabAudioPlayer.D().n("punjabi"));

    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v->{
            Intent intent= new Intent(ActivityRingtoneExploreOnline.this,ActivityHome.class);
            startActivity(intent);
            finish();
        });

        // Keep the tabs and the pager in sync both ways
        binding.tabAudioPlayer.h(new TabLayout.c_2() {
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
                binding.tabAudioPlayer.J(binding.tabAudioPlayer.A(position));
            }
        });

        // Finishing means each switch replaces the current screen instead of stacking on it.
        binding.btnExploreFromStorage.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityRingtoneExploreOnline.this, ActivityRingtoneExploreOfline.class);
            startActivity(intent);
            finish();
        });
    }
    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back button, so both exits behave the same.
        Intent intent = new Intent(ActivityRingtoneExploreOnline.this,ActivityHome.class);
        startActivity(intent);
        finish();
    }
}
