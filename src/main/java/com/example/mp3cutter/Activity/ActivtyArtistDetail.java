/*
 * Lists the songs of one artist, whose name arrives in the "artistname" intent extra. The songs
 * are picked from the shared ActivityAudioPlayer.allSongs list by exact artist match. The header
 * image is the embedded picture of the first match, or a default drawable when there is none. The
 * match list is built once in onCreate, while the adapter is rebuilt on every onResume. Back, from
 * either the button or the system key, reopens ActivityAudioPlayer.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.mp3cutter.Model.MusicFiles;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.ArtistDetailBinding;

import java.io.IOException;
import java.util.ArrayList;

import app.adapter.SongListAdapter;

import ads.BannerAdLoader;

import app.util.PrefsHelper;

public class ActivtyArtistDetail extends AppCompatActivity {
    ArtistDetailBinding binding;
    FrameLayout bannerContainer;
    String artistName;
    SongListAdapter artistSongAdapter;
    ArrayList<MusicFiles> artistSongs = new ArrayList<>();

    private void loadArtistSongs() {
        // The match is exact and case-sensitive through String.equals, so "Adele" does not match
        // "adele".
        artistName = getIntent().getStringExtra("artistname");
        int count = 0;
        for (int i = 0; i < ActivityAudioPlayer.allSongs.size(); i++) {
            if (artistName.equals(ActivityAudioPlayer.allSongs.get(i).getArtist())) {
                // count always equals artistSongs.size(), so add(count, …) appends and keeps the
                // order of allSongs.
                artistSongs.add(count, ActivityAudioPlayer.allSongs.get(i));
                count++;
            }
        }

        // Artwork is taken from the first matching song; with no matching song the default image
        // is shown.
        byte[] imgArt = artistSongs.isEmpty() ? null : loadEmbeddedArt(artistSongs.get(0).getPath());
        if (imgArt != null) {
            Glide.with(ActivtyArtistDetail.this).load(imgArt).into(binding.ivArtist);
        } else {
            Glide.with(ActivtyArtistDetail.this).load(R.drawable.ic_audioplayerimage).into(binding.ivArtist);
        }
    }

    private void setupBackButton() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivtyArtistDetail.this, ActivityAudioPlayer.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Returns the file's embedded picture bytes, or null when it has none. The checked IOException
     * is rethrown as a RuntimeException, which ends the caller with an uncaught exception.
     */
    private byte[] loadEmbeddedArt(String uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(uri);
            byte[] art = retriever.getEmbeddedPicture();
            retriever.release();
            return art;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String showAd = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!showAd.equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(ActivtyArtistDetail.this);
                View bannerView = bannerAdLoader.getBannerView();
                if (bannerView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerView);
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
        // super.onBackPressed() already finishes this activity by default. The intent then reopens
        // ActivityAudioPlayer.
        super.onBackPressed();
        Intent intent = new Intent(ActivtyArtistDetail.this, ActivityAudioPlayer.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ArtistDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadArtistSongs();
        setupBackButton();
        loadBannerAd();
    }

    /**
     * Builds a new adapter on every resume from the same list. With no matching songs, the
     * RecyclerView gets no adapter or layout manager and stays empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (artistSongs.size() >= 1) {
            artistSongAdapter = new SongListAdapter(ActivtyArtistDetail.this, artistSongs);
            binding.rvArtistDetail.setAdapter(artistSongAdapter);
            binding.rvArtistDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
    }
}
