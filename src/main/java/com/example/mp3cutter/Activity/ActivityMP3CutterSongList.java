/*
 * Song picker for the cutter that shows three tabs, ALL, MP3 and RINGTONE, over a ViewPager2 fed
 * by RingtoneTabAdapter, with a banner ad below. Tab selection and page swipes are kept in step by
 * two listeners. Leaving, through the back icon or the back button, counts an ad impression and
 * starts a new ActivityHome, because the home screen finishes itself when it opens this one.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mp3cutter.Class.MyApplication;
import com.google.android.material.tabs.TabLayout;

import app.adapter.RingtoneTabAdapter;
import ads.BannerAdLoader;
import app.ui.binding.SongListBinding;
import app.util.PrefsHelper;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public class ActivityMP3CutterSongList extends AppCompatActivity {

    // View Binding
    SongListBinding  binding;

    // Banner Ad
    FrameLayout bannerContainer;


    // Adapter
    RingtoneTabAdapter pagerAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SongListBinding.inflate(getLayoutInflater());
        // setContentView must run before loadBannerAd, which finds bannerContainer by ID.
        setContentView(binding.getRootView());

        setupTabs();
        // Initialize
        loadBannerAd();

    }

    /**
     * Setup Tab and ViewPager
     */
    private void setupTabs() {

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as onBackPressed: count the impression, restart the home screen
                // and finish this one.
                MyApplication.getInstance().incrementAdsShown();
                Intent intent = new Intent(ActivityMP3CutterSongList.this, ActivityHome.class);
                startActivity(intent);
                finish();
            }
        });

        // Initialize adapter
        pagerAdapter = new RingtoneTabAdapter(getSupportFragmentManager(), getLifecycle());

        // Set adapter in view pager
        binding.vpSongs.setAdapter(pagerAdapter);

        // Setup tab layout with view pager
        binding.tlSongs.addTab(binding.tlSongs.newTab().setText("ALL"));
        // Tabs are added by hand and linked by position, so tab index i shows adapter page i. The
        // adapter's pages must line up with these three tabs for getTabAt in the page callback to
        // find a tab.
        binding.tlSongs.addTab(binding.tlSongs.newTab().setText("MP3"));
        binding.tlSongs.addTab(binding.tlSongs.newTab().setText("RINGTONE"));

        binding.tlSongs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Selecting a tab moves the pager. That fires onPageSelected, which selects the
                // same tab again, and a tab that is already selected only triggers the empty
                // onTabReselected, so the two listeners do not loop.
                binding.vpSongs.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }
        });

        binding.vpSongs.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                // Swiping the pager highlights the matching tab so the tab strip follows page
                // changes.
                binding.tlSongs.selectTab(binding.tlSongs.getTabAt(position));
            }
        });
    }

    // ================== Banner Ad Logic ==================

    public void loadBannerAd() {
        // Same banner logic as the home screen: "off" in any case skips the banner, a null view
        // hides the container, and exceptions are printed and ignored.
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String showBanner = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");

            if (!showBanner.equalsIgnoreCase("off")) {
                BannerAdLoader bannerUtils = new BannerAdLoader(this);
                View adView = bannerUtils.getBannerView();

                if (adView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Back always goes to a new ActivityHome and finishes this screen.
        MyApplication.getInstance().incrementAdsShown();
        Intent intent = new Intent(ActivityMP3CutterSongList.this, ActivityHome.class);
        startActivity(intent);
        finish();
    }
}
