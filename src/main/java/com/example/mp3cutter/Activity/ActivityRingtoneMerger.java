/*
 * Shows the songs chosen for joining, lets the user drag them into order, and merges them into one
 * MP3 with mobile-ffmpeg. The static selectedSongs list holds Song_Tab_Model entries and outlives
 * this activity across the activities it starts and finishes; ExecutionCompleteCallback replaces
 * its contents after a successful merge. mergeSongs builds an ffmpeg concat command from that
 * list. StatisticsCallback then turns ffmpeg's reported time into progress using totalDuration,
 * while ExecutionCompleteCallback dismisses loadingDialog and opens the result. Each navigation
 * method here pauses the shared RingtonePlayerAdapter.mediaPlayer before starting the next
 * activity and finishing.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.RingtoneMergerBinding;
import app.adapter.RingtonePlayerAdapter;
import app.util.MediaUtils;
import app.util.PrefsHelper;
import ads.BannerAdLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ActivityRingtoneMerger extends AppCompatActivity {
    RingtoneMergerBinding binding;
    /**
     * Shared by every instance; entries are Song_Tab_Model objects cast on each read. Its size
     * decides which add-song buttons show and whether merging may start.
     */
    public static ArrayList selectedSongs = new ArrayList();
    /**
     * Path this session started from, sent as "filepath" or "Withoutcut" by each navigation method
     * here.
     */
    public static String selectedFilePath = null;
    /**
     * Shown while ffmpeg runs; ExecutionCompleteCallback dismisses it for every return code.
     */
    AlertDialog loadingDialog;

    TextView progressText;
    RingtonePlayerAdapter adapter;
    /**
     * Index of the entry to replace when a trimmed song comes back, from the "position" extra with
     * 0 as default.
     */
    int position;
    /**
     * Destination of the merged MP3, which ExecutionCompleteCallback reads to open the result.
     */
    String outputPath;
    File tempDir;
    /**
     * Sum of the selected songs' durations divided by 1000, used by StatisticsCallback as the
     * progress divisor.
     */
    float totalDuration = 0;
    /**
     * Written by StatisticsCallback and clamped to at most 100.
     */
    float progress;
    FrameLayout bannerContainer;

    // Lets the user reorder the selected songs by dragging them up or down
    ItemTouchHelper.SimpleCallback touchHelperCallback = new ItemTouchHelper.SimpleCallback(3, 0) {

        // The callback is built with drag flags 3 (UP | DOWN) and swipe flags 0, so swiping is
        // disabled and this is never called.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        // Swaps the two entries in selectedSongs so the merge order follows the order on screen,
        // then notifies the move and rebinds both rows.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            Collections.swap(selectedSongs, fromPosition, toPosition);
            Objects.requireNonNull(binding.rvMergerList.getAdapter()).notifyItemMoved(fromPosition, toPosition);
            binding.rvMergerList.getAdapter().notifyItemChanged(fromPosition);
            binding.rvMergerList.getAdapter().notifyItemChanged(toPosition);
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RingtoneMergerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList();
        setupClickListeners();
        loadBanner();
    }

    private void setupList() {

        // getExtras() must not be null. "filepath" wins, and "song" is the fallback when the
        // caller sent only that key.
        position = getIntent().getIntExtra("position", 0);
        selectedFilePath = getIntent().getExtras().getString("filepath");

        if (selectedFilePath == null) {
            selectedFilePath = getIntent().getExtras().getString("song");
        }

        Log.e("ss", selectedFilePath);

        // A pending replace swaps the entry at position for a new model holding only the trimmed
        // path. Its title is taken after the last "/", so "/Music/a.mp3" gives "a.mp3". The flag
        // is cleared first so the replace runs once. set() needs position to lie inside the list.
        // The new model has no id, so mergeSongs uses its data directly as a path.
        if (MediaUtils.replaceSongPending) {
            MediaUtils.replaceSongPending = false;
            Song_Tab_Model cutSong = new Song_Tab_Model();
            // The trimmed file comes under "song"; "filepath" keeps the merger's own file.
            String cutPath = getIntent().getExtras().getString("song");
            cutSong.setData(cutPath);
            cutSong.setTitle(cutPath.substring(cutPath.lastIndexOf("/") + 1));
            selectedSongs.set(this.position, cutSong);
            Log.e("Pos-->", String.valueOf(this.position));
            Log.e("array", ((Song_Tab_Model) selectedSongs.get(this.position)).getData() + "/" + cutSong.getId());
            adapter = new RingtonePlayerAdapter(this);
            binding.rvMergerList.setAdapter(adapter);
            adapter.notifyItemChanged(this.position);
            adapter.notifyDataSetChanged();
        }
        // With 0 songs, rlAddSong1 and rlAddSong2 both show. With 1 song, only rlAddSong2 shows.
        // With 2 or more, both hide and rlAddSong shows instead.
        if (selectedSongs.size() >= 1) {
            binding.rlAddSong1.setVisibility(View.GONE);
        } else {
            binding.rlAddSong1.setVisibility(View.VISIBLE);
        }
        if (selectedSongs.size() >= 2) {
            binding.rlAddSong2.setVisibility(View.GONE);
        } else {
            binding.rlAddSong2.setVisibility(View.VISIBLE);
        }
        if (selectedSongs.size() >= 2) {
            binding.rlAddSong.setVisibility(View.VISIBLE);
        } else {
            binding.rlAddSong.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMergerList.setLayoutManager(layoutManager);
        new ItemTouchHelper(touchHelperCallback).attachToRecyclerView(binding.rvMergerList);
        // The adapter is set after the layout manager and touch helper, replacing any adapter made
        // in the replace branch.
        adapter = new RingtonePlayerAdapter(this);
        binding.rvMergerList.setAdapter(adapter);
    }

    private void setupClickListeners() {
        // All three add buttons lead to the same picker screen.
        binding.rlAddSong1.setOnClickListener(this::openOfflineSongsFromBar);
        binding.rlAddSong2.setOnClickListener(this::openOfflineSongsFromList);
        binding.rlAddSong.setOnClickListener(this::openOfflineSongsFromTab);
        binding.ivBack.setOnClickListener(this::openRingtoneSetAfterClear);
        binding.btnMerge.setOnClickListener(this::mergeSongs);
    }

    /**
     * Pauses playback, opens ActivityRingtoneMergeOflineSong with selectedFilePath, and finishes;
     * openOfflineSongsFromList and openOfflineSongsFromTab do exactly the same.
     */
    private void openOfflineSongsFromBar(View view) {
        if (RingtonePlayerAdapter.mediaPlayer != null) {
            RingtonePlayerAdapter.mediaPlayer.pause();
        }
        Intent intent = new Intent(this, ActivityRingtoneMergeOflineSong.class);
        intent.putExtra("filepath", selectedFilePath);
        startActivity(intent);
        finish();
    }

    private void openOfflineSongsFromList(View view) {

        if (RingtonePlayerAdapter.mediaPlayer != null) {
            RingtonePlayerAdapter.mediaPlayer.pause();
        }

        Intent intent = new Intent(this, ActivityRingtoneMergeOflineSong.class);
        intent.putExtra("filepath", selectedFilePath);
        startActivity(intent);
        finish();
    }

    private void openOfflineSongsFromTab(View view) {

        if (RingtonePlayerAdapter.mediaPlayer != null) {
            RingtonePlayerAdapter.mediaPlayer.pause();
        }

        Intent intent = new Intent(this, ActivityRingtoneMergeOflineSong.class);
        intent.putExtra("filepath", selectedFilePath);
        startActivity(intent);
        finish();
    }

    /**
     * Resets the shared list to a single id-less entry for selectedFilePath before opening
     * ActivityRingtoneSet, so it again holds only the original file.
     */
    private void openRingtoneSetAfterClear(View view) {
        if (RingtonePlayerAdapter.mediaPlayer != null) {
            RingtonePlayerAdapter.mediaPlayer.pause();
        }

        selectedSongs.clear();

        Song_Tab_Model cutSong = new Song_Tab_Model();
        cutSong.setData(selectedFilePath);
        selectedSongs.add(cutSong);
        Intent intent = new Intent(this, ActivityRingtoneSet.class);
        intent.putExtra("Withoutcut", selectedFilePath);
        startActivity(intent);
        finish();
    }

    private void mergeSongs(View view) {

        // Fewer than two songs only shows a toast; the three size checks are independent, but only
        // one can match.
        if (selectedSongs.size() == 0) {
            Toast.makeText(this, "Select song", Toast.LENGTH_SHORT).show();

        }
        if (selectedSongs.size() == 1) {
            Toast.makeText(this, "Select Second Song", Toast.LENGTH_SHORT).show();
        }
        if (selectedSongs.size() >= 2) {


            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.fullscreenalert);
            View dialogView = getLayoutInflater().inflate(R.layout.loading_dailog, null);
            builder.setView(dialogView);
            loadingDialog = builder.create();
            loadingDialog.setCancelable(false);
            // Bottom padding of 78 dp converted to pixels; at a density of 2.0 that is 156 px. A
            // failure here is logged and the dialog still shows.
            float density = dialogView.getResources().getDisplayMetrics().density;
            try {
                loadingDialog.setView(dialogView, 0, 0, 0, (int) (78.0f * density));
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog.show();
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.progressText = dialogView.findViewById(R.id.tvProcessPerloading);
            // Current time in milliseconds becomes the output file name, so each merge writes a
            // new file.
            String Name = String.valueOf(System.currentTimeMillis());
            // On API 29 (Q) and below, the output goes to the app's Android/data folder, named
            // "temp" followed by the timestamp, such as temp123.mp3 beside the temp directory.
            // Newer versions write into Music/mpTemp, such as Music/mpTemp/123.mp3.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                this.tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                this.outputPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + Name + ".mp3";
            } else {
                this.tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                this.outputPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp/" + Name + ".mp3";
            }
            // Creates the directory and any missing parents.
            if (!this.tempDir.exists()) {
                this.tempDir.mkdirs();
            }
            // ffmpeg arguments: one "-i" input per song, then a concat filter over all inputs
            List<String> commandList = new ArrayList<>();
            StringBuilder filterBuilder = new StringBuilder();
            int i = 0;
            while (i < selectedSongs.size()) {
                commandList.add("-i");
                Log.d("arraylist", ((Song_Tab_Model) selectedSongs.get(i)).getData());
                // The duration is parsed through its string form, so a non-numeric value throws
                // NumberFormatException here. Both branches amount to adding, so durations of
                // 30000 and 60000 sum to 90000.
                Float temp = new Float(Float.parseFloat(String.valueOf(((Song_Tab_Model) selectedSongs.get(i)).getDuration())));
                if (this.totalDuration == 0) {
                    this.totalDuration = temp.floatValue();
                } else {
                    this.totalDuration += temp.floatValue();
                }
                Log.e("durationa", String.valueOf(temp));
                String songPath = null;
                // Entries with no id hold a file path directly, such as the original file, a
                // trimmed replacement or a previous merge result. Entries with an id are resolved
                // to a path from the Uri built as data + "/" + id.
                if (((Song_Tab_Model) selectedSongs.get(i)).getId() == null) {
                    songPath = ((Song_Tab_Model) selectedSongs.get(i)).getData();
                }
                if (((Song_Tab_Model) selectedSongs.get(i)).getId() != null) {
                    songPath = MediaUtils.getFilePath(this, Uri.parse(((Song_Tab_Model) selectedSongs.get(i)).getData() + "/" + ((Song_Tab_Model) selectedSongs.get(i)).getId()));
                }
                commandList.add(songPath);
                // Each input contributes its first stream, labelled [i:0].
                filterBuilder.append("[");
                filterBuilder.append(i);
                filterBuilder.append(":0]");
                i++;
            }
            // Scaled down by 1000, so 90000 becomes 90; StatisticsCallback divides ffmpeg's time
            // by this.
            this.totalDuration = this.totalDuration / 1000.0f;
            Log.e("durationb", String.valueOf(this.totalDuration));
            // For three songs the filter reads "[0:0][1:0][2:0] concat=n=3:v=0:a=1[out]". It joins
            // n inputs with no video and one audio output labelled out, which -map then selects.
            filterBuilder.append(" concat=n=");
            filterBuilder.append(selectedSongs.size());
            filterBuilder.append(":v=0:a=1[out]");
            commandList.add("-filter_complex");
            commandList.add(filterBuilder.toString());
            commandList.add("-map");
            commandList.add("[out]");
            commandList.add(this.outputPath);
            String[] commandArray = commandList.toArray(new String[commandList.size()]);
            // Statistics are hooked up and reset before the async start, and completion is handled
            // by ExecutionCompleteCallback.
            Config.enableStatisticsCallback(new StatisticsCallback(this));
            Config.resetStatistics();
            com.arthenica.mobileffmpeg.FFmpeg.executeAsync(commandArray, new ExecutionCompleteCallback(this));
        }
    }

    /**
     * Any setting other than "off", including the default "0", tries to show a banner. A null view
     * hides the container, "off" leaves it untouched, and exceptions are only logged.
     */
    public void loadBanner() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);

            String tag_Banner_Ad_Show = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");

            if (!tag_Banner_Ad_Show.equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
                View adaptiveBannerView = bannerAdLoader.getBannerView();

                if (adaptiveBannerView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adaptiveBannerView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses only when the shared player is actually playing.
        if (RingtonePlayerAdapter.mediaPlayer != null && RingtonePlayerAdapter.mediaPlayer.isPlaying()) {
            RingtonePlayerAdapter.mediaPlayer.pause();
        }
    }

    /**
     * Unlike the back arrow, this leaves selectedSongs as it is and does not call super, relying
     * on the explicit start and finish instead.
     */
    @Override
    public void onBackPressed() {

        if (RingtonePlayerAdapter.mediaPlayer != null) {
            RingtonePlayerAdapter.mediaPlayer.pause();
        }

        Intent intent = new Intent(this, ActivityRingtoneSet.class);
        intent.putExtra("Withoutcut", selectedFilePath);
        startActivity(intent);
        finish();
    }


}
