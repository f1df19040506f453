/*
 * Shows the songs of one album, together with the album cover and a banner slot. The album name
 * comes from the "albumname" intent extra, and its songs are picked from the shared list
 * ActivityAudioPlayer.allSongs. onCreate inflates the binding, collects the matching songs and
 * loads the cover, wires the back button, and fills the banner slot. onResume builds the list
 * adapter from the collected songs only when at least one song matched. Leaving by the back button
 * or by the system back key starts ActivityAudioPlayer and finishes this screen.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mp3cutter.Model.MusicFiles;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.ActivityAlbumDetailBinding;
import app.adapter.AlbumSongsHolder;
import app.util.PrefsHelper;

import ads.BannerAdLoader;

import java.io.IOException;
import java.util.ArrayList;

public class ActivityAlbumDetail extends AppCompatActivity {
    ActivityAlbumDetailBinding binding;
    /**
     * Raw list of MusicFiles entries, filled once in loadAlbumDetails and handed to a new adapter
     * on each resume.
     */
    ArrayList albumSongs = new ArrayList<>();

    String albumName;
    AlbumSongsHolder adapter;
    FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlbumDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
       loadAlbumDetails();
    setupClickListeners();
        loadBannerAd();
    }
    private void loadAlbumDetails() {
        albumName = getIntent().getStringExtra("albumname");
        // j counts the matches so far, so inserting at index j appends and the album keeps the
        // order of allSongs; for example, matches at allSongs indices 3 and 7 land at indices 0
        // and 1.
        int j = 0;
        for (int i = 0; i < ActivityAudioPlayer.allSongs.size(); i++) {
            // The match is an exact, case-sensitive comparison of the album name.
            if (albumName.equals(ActivityAudioPlayer.allSongs.get(i).getAlbum())) {
                albumSongs.add(j, ActivityAudioPlayer.allSongs.get(i));
                j++;
            }
        }

        // The first song's embedded picture stands for the whole album; with no matching song the
        // default image is shown.
        byte[] art = albumSongs.isEmpty() ? null : getEmbeddedPicture(((MusicFiles) albumSongs.get(0)).getPath());
        if (art != null) {
            Glide.with(this)
                    .load(art)
                    .into(binding.albumImage);
        } else {
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.ic_audioplayerimage))
                    .into(binding.albumImage);
        }
    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityAlbumDetail.this, ActivityAudioPlayer.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Opens the file at path with MediaMetadataRetriever and returns the embedded picture bytes,
     * or null when the file has none; the retriever is released before returning. The checked
     * IOException is wrapped in a RuntimeException, so a failure here ends loadAlbumDetails with
     * an unchecked exception.
     */
    private byte[] getEmbeddedPicture(String path) {
        {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                byte[] art = retriever.getEmbeddedPicture();
                retriever.release();
                return art;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reads the "Tag_Banner_Ad_Show" preference, which defaults to "0"; any value other than "off"
     * (in any case) tries to place a banner view. A null view hides the container, while "off"
     * leaves the container as laid out. Any exception is printed and swallowed, so the screen
     * still opens.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String tag_Banner_Ad_Show = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");

            if (!(tag_Banner_Ad_Show.equalsIgnoreCase("off"))) {
                View adView = new BannerAdLoader(this).getBannerView();
                if (adView != null) {
                    // Clears any earlier banner so only one is shown.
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
        // super.onBackPressed already closes this screen; ActivityAudioPlayer is then started
        // explicitly so that the player list is what appears next.
        super.onBackPressed();
        startActivity(new Intent(ActivityAlbumDetail.this, ActivityAudioPlayer.class));
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The adapter and layout manager are recreated on every resume; with no matching songs,
        // the list is left without an adapter.
        if (albumSongs.size() >= 1)
        {
            adapter = new AlbumSongsHolder(ActivityAlbumDetail.this, albumSongs);
            binding.songList.setAdapter(adapter);
            binding.songList.setLayoutManager(new LinearLayoutManager(ActivityAlbumDetail.this, RecyclerView.VERTICAL, false));
        }
       }

}
