/*
 * Shows a tabbed browser of songs on the device, with three labelled tabs over a pager whose pages
 * come from MergeTabAdapter, and a banner ad below. onCreate inflates the view binding, wires
 * navigation and tab/pager syncing in setupListeners, then loads the banner. The back arrow and
 * the system back button both open ActivityHome and finish this screen, and the explore-online
 * button swaps to ActivityRingtoneExploreOnline the same way.
 */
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
        // Starting home explicitly and finishing, rather than just popping, removes this screen
        // from the back stack.
        binding.ivBack.setOnClickListener(v->{
            Intent intent= new Intent(ActivityRingtoneExploreOfline.this,ActivityHome.class);
            startActivity(intent);
            finish();
        });

        adapter= new MergeTabAdapter(getSupportFragmentManager(),getLifecycle());
        binding.vpSongs.setAdapter(adapter);

        // These tabs are added before the selection listener exists, so the first tab's automatic
        // selection does not touch the pager, which already starts on page 0.
        binding.tlSongs.addTab(binding.tlSongs.newTab().setText("ALL"));
        binding.tlSongs.addTab(binding.tlSongs.newTab().setText("MP3"));
        binding.tlSongs.addTab(binding.tlSongs.newTab().setText("RINGTONE"));

        // Keep the tabs and the pager in sync both ways
        binding.tlSongs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is used directly as the page index, so the tab order here must
                // match the adapter's page order.
                binding.vpSongs.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        binding.vpSongs.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // After a tab click moves the pager, this selects the tab that is already
                // selected; TabLayout then reports a reselect, which is ignored, so the two
                // callbacks do not loop.
                binding.tlSongs.selectTab(binding.tlSongs.getTabAt(position));
            }
        });

        binding.btnExploreOnline.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityRingtoneExploreOfline.this, ActivityRingtoneExploreOnline.class);
            startActivity(intent);
            finish();
        });
    }


    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);

            // A missing preference yields "0", which is not "off", so the banner loads by default;
            // only "off" in any letter case skips it.
            String adVisibility = PrefsHelper.getInstance(this)
                    .getString("Tag_Banner_Ad_Show", "0");

            if (adVisibility.equalsIgnoreCase("off")) {
                // Ads are disabled — do nothing
                return;
            }

            // Only load banner ad if allowed
            BannerAdLoader bannerLoader = new BannerAdLoader(this);
            android.view.View bannerView = bannerLoader.getBannerView();

            if (bannerView != null) {
                bannerContainer.removeAllViews();
                bannerContainer.addView(bannerView);
            } else {
                // With no banner the container is hidden so it takes no space; when ads are turned
                // off it is left as laid out.
                bannerContainer.setVisibility(android.view.View.GONE);
            }

        } catch (Exception e) {
            // Any failure while finding the container or building the banner is only logged, so
            // the screen still opens without an ad.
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
