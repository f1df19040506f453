/*
 * Lists songs on the device to choose for merging, in three tabs over a pager fed by
 * ThreePageAdapter, with a banner ad below. The path of the file being merged arrives as the
 * "filepath" extra and is held in the static filePath. Both back routes return to
 * ActivityRingtoneMerger, handing that path back under the same key. The explore-online button
 * opens ActivityRingtoneMergeOnlineSong without the path, relying on the static field when this
 * screen is reopened from there.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.adapter.ThreePageAdapter;
import app.ui.binding.ActivityRingtoneMergeOflineSongBinding;
import app.util.PrefsHelper;
import ads.BannerAdLoader;

public class ActivityRingtoneMergeOflineSong extends AppCompatActivity {

    ActivityRingtoneMergeOflineSongBinding binding;
    ThreePageAdapter adapter;
    /**
     * Static and public, so all instances and other classes share one value, and it stays set
     * after this activity finishes.
     */
    public static String filePath;

    FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityRingtoneMergeOflineSongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readFilePath();
        setupListeners();
        loadBannerAd();
    }

    private void readFilePath() {
        Intent intent= getIntent();
        Bundle bundle= intent.getExtras();
        // Without extras the previously stored path is kept
        if (bundle != null) {
            // ActivityRingtoneMergeOnlineSong opens this screen with no extras, which is the case
            // that keeps the stored path. If extras exist but lack "filepath", getString returns
            // null and overwrites the stored path.
            filePath=bundle.getString("filepath");
        }
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v-> {
            Intent intent= new Intent(ActivityRingtoneMergeOflineSong.this,ActivityRingtoneMerger.class);
            // The merger screen gets the same path under the same "filepath" key this screen reads
            // it from.
            intent.putExtra("filepath",filePath);
            startActivity(intent);
            finish();
        });

        adapter= new ThreePageAdapter(getSupportFragmentManager(),getLifecycle());
        binding.vpSongs.setAdapter(adapter);

        // Added before the listener is attached, so the automatic selection of the first tab does
        // not move the pager, which starts on page 0 anyway.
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
                binding.vpSongs.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        binding.vpSongs.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // After a tab click this reselects the current tab, which TabLayout reports as a
                // reselect and the listener ignores, so there is no loop.
                binding.tlSongs.selectTab(binding.tlSongs.getTabAt(position));
            }
        });

        binding.btnExploreOnline.setOnClickListener(v -> {
            // Navigate to ActivityRingtoneMergeOnlineSong when the button is clicked
            Intent intent = new Intent(ActivityRingtoneMergeOflineSong.this, ActivityRingtoneMergeOnlineSong.class);
            startActivity(intent); // Start the new activity
            finish(); // Finish the current activity
        });
    }
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);

            // A missing preference yields "0", not "off", so the banner loads by default; only
            // "off" in any letter case skips it.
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
                // With no banner the container is hidden so it takes no space.
                bannerContainer.setVisibility(android.view.View.GONE);
            }

        } catch (Exception e) {
            // Any failure in lookup or loading is only logged, so the screen stays usable without
            // an ad.
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // Same as the back arrow, so the merger screen always gets the current path back.
        Intent intent= new Intent(ActivityRingtoneMergeOflineSong.this,ActivityRingtoneMerger.class);
        intent.putExtra("filepath",filePath);
        startActivity(intent);
        finish();
    }

}
