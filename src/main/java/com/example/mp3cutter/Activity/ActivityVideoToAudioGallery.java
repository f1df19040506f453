/*
 * Shows the device's video files in a 4-column grid and hands the single chosen path to
 * ActivityExtractAudio. Paths come from one synchronous MediaStore query when the screen is
 * created. The adapter's listener writes the selection into the static selectedVideoPath, and the
 * Done button reads it from there. Back returns to ActivityHome and closes the task's activities
 * with finishAffinity.
 */
package com.example.mp3cutter.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.mp3cutter.Class.MyApplication;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.VideoToAudioGalleryBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VideoSelectionAdapter;

import ads.BannerAdLoader;

import app.util.PrefsHelper;

public class ActivityVideoToAudioGallery extends AppCompatActivity {

    VideoToAudioGalleryBinding binding;
    FrameLayout bannerContainer;
    VideoSelectionAdapter videoAdapter;
    /**
     * Static, so it outlives this activity instance. It is cleared on each creation before the
     * list loads, so a stale pick never carries over.
     */
    public static String selectedVideoPath = null;
    List<String> videoList;

    private void resetSelectionAndLoad() {
        selectedVideoPath = null;
        setupRecyclerView();
    }

    private void setupButtons() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().incrementAdsShown();
                Intent i = new Intent(ActivityVideoToAudioGallery.this, ActivityHome.class);
                startActivity(i);
                // finishAffinity closes this activity and the ones below it with the same
                // affinity, so Home is reopened fresh.
                finishAffinity();
            }
        });

        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the screen stays open and only a toast is shown.
                if (selectedVideoPath != null) {
                    MyApplication.getInstance().incrementAdsShown();
                    Intent i = new Intent(ActivityVideoToAudioGallery.this, ActivityExtractAudio.class);
                    i.putExtra("video", selectedVideoPath);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(ActivityVideoToAudioGallery.this, "SELECT VIDEO", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupRecyclerView() {
        binding.recyclerViewGallery.setHasFixedSize(false);
        binding.recyclerViewGallery.setLayoutManager(new GridLayoutManager(this, 4));
        // Runs the MediaStore query on the main thread. The cast to ArrayList holds because
        // queryVideoPaths builds an ArrayList.
        videoList = VideoQuery.queryVideoPaths(this);
        videoAdapter = new VideoSelectionAdapter(this, (ArrayList<String>) videoList, new VideoSelectionAdapter.VideoSelectionListener() {
            @Override
            public void onItemDeselected() {
                // Deselection sets the shared path to null, so Done refuses to continue.
                selectedVideoPath = null;
            }

            @Override
            public void onItemSelected(String videoPath) {
                selectedVideoPath = videoPath;
            }
        });
        binding.recyclerViewGallery.setAdapter(videoAdapter);
    }

    /**
     * Reads the DATA file path of each external video in the provider's default order, since no
     * sort order is given. BUCKET_DISPLAY_NAME is requested and its presence checked with
     * getColumnIndexOrThrow, but its value is not read. The finally block closes the cursor even
     * when reading a row throws.
     */
    private static abstract class VideoQuery {
        private static ArrayList<String> queryVideoPaths(Activity activity) {
            ArrayList<String> videoPaths = new ArrayList<>();
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
            Cursor c = activity.getContentResolver().query(videoUri, projection, null, null, null);
            try {
                int videoPathIdx = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                while (c.moveToNext()) {
                    String videoPath = c.getString(videoPathIdx);
                    videoPaths.add(videoPath);
                }
            } finally {
                c.close();
            }
            return videoPaths;
        }
    }

    /**
     * Shows a banner unless "Tag_Banner_Ad_Show" is "off". A null banner view hides the container,
     * and exceptions are printed without stopping the screen.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String showAd = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!showAd.equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(ActivityVideoToAudioGallery.this);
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
        MyApplication.getInstance().incrementAdsShown();
        Intent i = new Intent(ActivityVideoToAudioGallery.this, ActivityHome.class);
        startActivity(i);
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_to_audio_gallery);
        binding = VideoToAudioGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The selection is cleared before setupRecyclerView attaches the adapter and its listener.
        resetSelectionAndLoad();
        setupButtons();
        loadBannerAd();
    }
}
