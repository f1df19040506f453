/*
 * Shows a three-tab pager of songs to pick from for merging, then returns to the merger screen
 * with the song path this screen was started with. onCreate inflates the binding, wires the
 * toolbar, pager and tabs, reads the "song" extra into songPath and then loads a banner. The
 * toolbar click and the back press both start ActivityMP3Merger with that same extra and finish
 * this screen, so the path is carried back.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.ActivityMergeSongListBinding;

import app.adapter.MainPagerAdapter2;

import app.util.PrefsHelper;

import ads.BannerAdLoader;

public class ActivityMergeSongList extends AppCompatActivity {

    ActivityMergeSongListBinding binding;
    String songPath;
    MainPagerAdapter2 pagerAdapter;
    FrameLayout bannerContainer;

    /**
     * songPath is null when the launching intent has no "song" extra, and that null is passed on
     * unchanged.
     */
    private void readSongFromIntent() {
        this.songPath = getIntent().getStringExtra("song");
    }

    private void setupViews() {
        // The listener reads songPath only at click time, so setting it after setupViews in
        // onCreate still sends the right value.
        this.binding.toolbar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ActivityMergeSongList.this, ActivityMP3Merger.class);
                intent.putExtra("song", ActivityMergeSongList.this.songPath);
                ActivityMergeSongList.this.startActivity(intent);
                ActivityMergeSongList.this.finish();
            }
        });

        // The tabs are added by hand below, so their order must match the adapter's pages:
        // position 0 is ALL, 1 is MP3 and 2 is RINGTONE.
        MainPagerAdapter2 mainPagerAdapter = new MainPagerAdapter2(this.getSupportFragmentManager(), this.getLifecycle());
        this.pagerAdapter = mainPagerAdapter;
        this.binding.vpSongs.setAdapter(mainPagerAdapter);
        TabLayout tabLayout = this.binding.tlSongs;
        tabLayout.addTab(tabLayout.newTab().setText("ALL"));
        tabLayout = this.binding.tlSongs;
        tabLayout.addTab(tabLayout.newTab().setText("MP3"));
        tabLayout = this.binding.tlSongs;
        tabLayout.addTab(tabLayout.newTab().setText("RINGTONE"));
        // Keep the pager and the tabs in step in both directions
        this.binding.tlSongs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Tapping tab 2 moves the pager to page 2. The pager callback then selects tab 2,
            // which is already selected, so TabLayout reports a reselect rather than a new
            // selection and the two listeners do not loop.
            public void onTabSelected(TabLayout.Tab tab) {
                ActivityMergeSongList.this.binding.vpSongs.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        this.binding.vpSongs.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageSelected(int position) {
                TabLayout tabs = ActivityMergeSongList.this.binding.tlSongs;
                tabs.selectTab(tabs.getTabAt(position));
            }
        });
    }

    public void loadBannerAd() {
        try {
            this.bannerContainer = (FrameLayout) this.findViewById(R.id.bannerContainer);
            // A stored "off" in any letter case skips loading and leaves the container as laid
            // out. The default "0" or any other value loads an ad.
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
                View adView = bannerAdLoader.getBannerView();
                if (adView != null) {
                    this.bannerContainer.removeAllViews();
                    this.bannerContainer.addView(adView);
                } else {
                    // With no ad view, the container is collapsed so that it takes no space.
                    this.bannerContainer.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            // Any failure here, such as a missing container view, is logged, and the screen
            // carries on without a banner.
            e.printStackTrace();
        }
    }

    /**
     * Uses the same navigation as the toolbar click: the merger screen is started again with
     * songPath, rather than popping back, and this screen finishes.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, ActivityMP3Merger.class);
        intent.putExtra("song", this.songPath);
        this.startActivity(intent);
        this.finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityMergeSongListBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.setupViews();
        this.readSongFromIntent();
        this.loadBannerAd();
    }
}
