package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.adapter.MergeTabAdapter;
import app.ui.binding.ActivityAudioPlayerOflineSongBinding;
import app.util.PrefsHelper;
import ads.BannerAdLoader;

/**
 * Lists local songs under three tabs. Both back paths open ActivityHome and finish this screen, so
 * repeated switching between screens does not pile up activities.
 */
public class ActivityRingtoneExploreOfline extends AppCompatActivity {

    ActivityAudioPlayerOflineSongBinding binding;
    MergeTabAdapter adapter;
    FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityAudioPlayerOflineSongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        loadBannerAd();
    }

    private void setupListeners() {
        binding.backToolbar.setOnClickListener(v->{
            Intent intent= new Intent(ActivityRingtoneExploreOfline.this,ActivityHome.class);
            startActivity(intent);
            finish();
        });

        adapter= new MergeTabAdapter(T(),B());
        binding.songsViewPager.setAdapter(adapter);

        // Tab order must match the adapter's page order, because the two listeners below map
        // between tabs and pages by index.
        binding.songsTabLayout.i(binding.songsTabLayout.D().n("ALL"));
        binding.songsTabLayout.i(binding.songsTabLayout.D().n("MP3"));
        binding.songsTabLayout.i(binding.songsTabLayout.D().n("RINGTONE"));

        // Keep the tabs and the pager in sync both ways
        binding.songsTabLayout.h(new TabLayout.c_2() {
            @Override
            public void a(TabLayout.e_2 tab) {

            }

            @Override
            public void b(TabLayout.e_2 tab) {
                binding.songsViewPager.setCurrentItem(tab.g());
            }

            @Override
            public void c(TabLayout.e_2 tab) {

            }
        });

        binding.songsViewPager.g(new ViewPager2.i_2() {
            @Override
            public void c(int position) {
                binding.songsTabLayout.J(binding.songsTabLayout.A(position));
            }
        });

        // Finishing here keeps the offline and online screens from stacking on each other.
        binding.exploreOnlineButton.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityRingtoneExploreOfline.this, ActivityRingtoneExploreOnline.class);
            startActivity(intent);
            finish();
        });
    }


    public void loadBannerAd() {
        // Any failure in the ad setup is only logged, so the screen still opens.
        try {
            bannerContainer = findViewById(R.id.bannerContainer);

            // The default "0" is not "off", so a missing preference still loads the banner. Only
            // "off", in any letter case, disables it.
            String adVisibility = PrefsHelper.getInstance(this)
                    .getString("Tag_Banner_Ad_Show", "0");

            if (adVisibility.equalsIgnoreCase("off")) {
                // Ads are disabled — do nothing
                return;
            }

            // Only load banner ad if allowed
            BannerAdLoader bannerLoader = new BannerAdLoader(this);
            android.view.View bannerView = bannerLoader.createBannerView();

            if (bannerView != null) {
                bannerContainer.removeAllViews();
                bannerContainer.addView(bannerView);
            } else {
                // Hiding the container means it takes no layout space when no banner is produced.
                bannerContainer.setVisibility(android.view.View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ActivityRingtoneExploreOfline.this,ActivityHome.class);
        startActivity(intent);
        finish();
    }
}
