/*
 * Lets the user build an ordered list of songs, reorder them by dragging, and join them into one
 * MP3 with mobile-ffmpeg's concat filter. The chosen songs live in the static selectedSongs list,
 * which other screens fill and which is cleared whenever this screen hands off to home or to the
 * merge settings screen. Tapping merge builds the ffmpeg command, shows an uncancelable loading
 * dialog and runs the command asynchronously. ProgressCallback reads totalDuration and writes
 * progress, ProgressUpdater displays it, and ExecuteCallback dismisses the dialog. On success
 * ExecuteCallback calls showAdThenOpen, which opens the settings screen with outputPath either at
 * once or after an interstitial closes.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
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
import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.ActivityMp3MergerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.adapter.MergePlayerAdapter;

import app.util.PrefsHelper;
import app.util.MediaUtils;

public class ActivityMP3Merger extends AppCompatActivity {
    /**
     * Raw, static list of Song_Tab_Model entries shared across screens; its order is the order in
     * which the songs are joined, and the visibility of the add-song views depends on its size.
     */
    public static ArrayList selectedSongs = new ArrayList();
    MergePlayerAdapter adapter;

    ActivityMp3MergerBinding binding;
    /**
     * Percentage label inside the loading dialog; it is assigned in onMergeClick before the
     * command starts, so ProgressUpdater only finds it set once a merge has begun.
     */
    TextView progressText ;
    String songPath;
    FrameLayout bannerContainer;
    int position;
    /**
     * Read by ExecuteCallback, which dismisses it for every return code.
     */
    AlertDialog loadingDialog;
    /**
     * Set in onMergeClick and passed on as the "filepath" extra by openMergeSettings.
     */
    private String outputPath;
    /**
     * Written by ProgressCallback and read by ProgressUpdater on the UI thread; ProgressCallback
     * caps it at 100.
     */
    float progress;
    File tempDir;
    /**
     * Sum of the selected songs' durations, divided by 1000 once the command is built;
     * ProgressCallback divides the elapsed time by it.
     */
    float totalDuration = 0;

    /**
     * Stops and pauses playback before leaving, then clears the selection so the next merge starts
     * from an empty list.
     */
    private void onHomeClick(View v) {
        adapter.stopPlayback();
        if (MergePlayerAdapter.mediaPlayer != null) {
            MergePlayerAdapter.mediaPlayer.pause();
        }
        selectedSongs.clear();
        startActivity(new Intent(this, ActivityHome.class));
        finish();
    }

    /**
     * With fewer than two songs only a toast is shown; with two or more the method builds and
     * launches the merge.
     */
    private void onMergeClick(View view) {
        float songDuration;
        float duration;

        if (selectedSongs.size() == 0) {
            Toast.makeText(this, "Select song", Toast.LENGTH_SHORT).show();
        }
        if (selectedSongs.size() == 1) {
            Toast.makeText(this, "Select Second Song", Toast.LENGTH_SHORT).show();
        }
        if (selectedSongs.size() >= 2) {
            adapter.stopPlayback();
            AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.fullscreenalert);

            final View loadingView = getLayoutInflater().inflate(R.layout.loading_dailog, null);
            alert.setView(loadingView);
            loadingDialog = alert.create();
            loadingDialog.setCancelable(false);
            DisplayMetrics metrics = loadingView.getResources().getDisplayMetrics();
            // Sets the view again with a bottom inset of 78dp converted to pixels, e.g. a density
            // of 2.0 gives 156 px.
            loadingDialog.setView(loadingView, 0, 0, 0, (int) (metrics.density * 78));
            loadingDialog.show();
            // The dialog cannot be dismissed by the user, so it stays until the execute callback
            // dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressText = (TextView) loadingView.findViewById(R.id.tvProcessPerloading);
            String filename = String.valueOf(System.currentTimeMillis());
            // Android 10 and below write under the app's external data folder, later versions
            // under Music/mpTemp on shared storage. The file name is the current time in
            // milliseconds, so each merge gets a new name.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                outputPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + filename + ".mp3";
            }
            else {
                tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                   outputPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp" + "/" + filename + ".mp3";

            }
            // Creates the whole folder tree if it is absent; the result of mkdirs is not checked.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            List<String> command = new ArrayList<>();
            StringBuilder filter = new StringBuilder();
            // For each song this adds an "-i <path>" pair and a "[j:0]" label that selects that
            // input's first stream, and adds the song's duration to the total.
            for (int j = 0; j < selectedSongs.size(); j++) {
                command.add("-i");
                Log.d("arraylist", ((Song_Tab_Model) selectedSongs.get(j)).getData());
                songDuration = Float.parseFloat(String.valueOf(((Song_Tab_Model) selectedSongs.get(j)).getDuration()));
                duration = new Float(songDuration).floatValue();
                Log.d("duration", String.valueOf(duration));
                if (totalDuration == 0) {
                    totalDuration = duration;
                } else {
                    totalDuration += duration;
                }
                Log.e("durationa", String.valueOf(((Song_Tab_Model) selectedSongs.get(j)).getDuration()));

                // Entries without an id use getData directly as a file path (initViews creates
                // such entries). Entries with an id form a URI from data plus "/" plus id, which
                // MediaUtils.getFilePath resolves to a path.
                if ((((Song_Tab_Model) selectedSongs.get(j)).getId()) == null) {
                    command.add((((Song_Tab_Model) selectedSongs.get(j)).getData()));
                }
                if ((((Song_Tab_Model) selectedSongs.get(j)).getId()) != null) {
                    command.add(MediaUtils.getFilePath(this, Uri.parse(((Song_Tab_Model) selectedSongs.get(j)).getData() + "/" + ((Song_Tab_Model) selectedSongs.get(j)).getId())));
                }
                filter.append("[");
                filter.append(j);
                filter.append(":0]");
            }
            // The division happens inside the log call, so removing this line would leave
            // totalDuration unscaled and skew the progress. Example: durations of 120000 and 60000
            // sum to 180000 and become 180 here; a later elapsed time of 90000 gives 90000 / 180 /
            // 10 = 50%.
            Log.e("durationb", String.valueOf(totalDuration /= 1000));
            // For three songs the filter reads "[0:0][1:0][2:0] concat=n=3:v=0:a=1[out]": it joins
            // three audio-only inputs into one stream labelled out, which -map then picks as the
            // only output stream.
            filter.append(" concat=n=").append(selectedSongs.size()).append(":v=0:a=1[out]");
            command.add("-filter_complex");
            command.add(filter.toString());
            command.add("-map");
            command.add("[out]");
            command.add(outputPath);
            Log.d(outputPath, String.valueOf(command));

            // The last argument is the output file, so ffmpeg writes the joined audio to
            // outputPath.
            String[] str_command = command.toArray(new String[command.size()]);
            // The statistics callback is registered and earlier statistics are reset before the
            // run starts, so progress reflects only this merge.
            Config.enableStatisticsCallback(new ProgressCallback(this));
            Config.resetStatistics();

            // Runs off the UI thread; the dialog stays up until ExecuteCallback receives the
            // return code.
            com.arthenica.mobileffmpeg.FFmpeg.executeAsync(str_command, new ExecuteCallback(this));
        }
    }




    /**
     * Clears the selection after starting the settings screen and finishes, so going back does not
     * show this list again.
     */
    private void openMergeSettings() {
        Intent intent = new Intent(ActivityMP3Merger.this, ActivityMP3MergeSet.class);
        intent.putExtra("filepath", outputPath);
        startActivity(intent);
        selectedSongs.clear();
        finish();
    }

    /**
     * Shows the merger interstitial if loaded, otherwise the default one unless the
     * "Tag_Audio_Merger_Ad_Show" pref is "off". When an ad is shown, the next screen opens only
     * from onAdClosed; otherwise it opens at once.
     */
    final void showAdThenOpen() {
        // Ads are tried only when isAdLimitReached returns true; otherwise, or when neither ad is
        // loaded and allowed, the settings screen opens directly.
        if (MyApplication.getInstance().isAdLimitReached()) {
            String show_ads = MyApplication.getInstance().preferences.getString("Tag_Audio_Merger_Ad_Show", "2");

            if (MyApplication.getInstance().audioMergerAd != null) {
                if (MyApplication.getInstance().audioMergerAd.isLoaded()) {
                    MyApplication.getInstance().audioMergerAd.callback = adListener;
                    MyApplication.getInstance().audioMergerAd.show(this);
                    return;
                }
            }

            if (MyApplication.getInstance().defaultAd != null) {
                if (MyApplication.getInstance().defaultAd.isLoaded() && !show_ads.equalsIgnoreCase("off")) {
                    MyApplication.getInstance().defaultAd.callback = adListener;
                    MyApplication.getInstance().defaultAd.show(this);
                    return;
                }
            }
        }
        openMergeSettings();
    }

    /**
     * Allows vertical drags only; the swipe directions are 0, so swiping is disabled.
     */
    ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Swaps the two entries in selectedSongs so the merge order follows the visible order,
            // then reports the move to the adapter and refreshes both rows.
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();

            Collections.swap(selectedSongs, fromPos, toPos);


            RecyclerView.Adapter adapter = binding.rvMergerList.getAdapter();
            Objects.requireNonNull(adapter).notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            binding.rvMergerList.getAdapter().notifyItemChanged(fromPos);
            binding.rvMergerList.getAdapter().notifyItemChanged(toPos);

            return false;
        }
    };


    /**
     * The row to replace comes from the "position" extra and defaults to 0.
     */
    private void initViews() {
        position = getIntent().getIntExtra("position", 0);


        // When another screen has flagged a replacement, the flag is reset and the entry at
        // position is replaced by a new model built from the "song" path. Its title is the text
        // after the last slash, e.g. "/x/y/a.mp3" gives "a.mp3". The new model has no id, so the
        // merge uses its path directly. position must index an existing entry, or set throws.
        if (MediaUtils.replaceSongPending) {
            MediaUtils.replaceSongPending = false;
            songPath = getIntent().getExtras().getString("song");

            Log.e("ss", songPath);
            Song_Tab_Model song_model = new Song_Tab_Model();
            song_model.setData(songPath);
            song_model.setTitle(songPath.substring(songPath.lastIndexOf("/") + 1));

            selectedSongs.set(position, song_model);
            Log.e("Pos-->", String.valueOf(position));
            Log.e("array", ((Song_Tab_Model) selectedSongs.get(position)).getData()+"/"+song_model.getId());
            adapter = new MergePlayerAdapter(this);
            binding.rvMergerList.setAdapter(adapter);
            adapter.notifyItemChanged(position);
            adapter.notifyDataSetChanged();

        }
        // The first add view shows only when the list is empty, the second while fewer than two
        // songs are chosen, and the reorder view once there are two or more; onResume applies the
        // same rules.
        if (selectedSongs.size() >= 1) {
            binding.rlAddsong.setVisibility(View.GONE);
        } else {
            binding.rlAddsong.setVisibility(View.VISIBLE);

        }
        if (selectedSongs.size() >= 2) {
            binding.rlAddsong1.setVisibility(View.GONE);
        } else {
            binding.rlAddsong1.setVisibility(View.VISIBLE);

        }
        if (selectedSongs.size() >= 2) {
            binding.rlAddsong2.setVisibility(View.VISIBLE);
        } else {
            binding.rlAddsong2.setVisibility(View.GONE);

        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvMergerList.setLayoutManager(mLayoutManager);
        // Attaches the drag callback so rows can be reordered by long-press dragging.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvMergerList);


        // The adapter is set here in every case, replacing the one created in the replacement
        // branch above.
        adapter = new MergePlayerAdapter(this);
        binding.rvMergerList.setAdapter(adapter);

    }

    private void setClickListeners() {
        binding.rlAddsong.setOnClickListener(this::onPickSongClick);
        binding.rlAddsong1.setOnClickListener(this::onAddSongClick);
        binding.rlAddsong2.setOnClickListener(this::onReorderClick);
        binding.ivBack.setOnClickListener(this::onHomeClick);
        binding.btnMerge.setOnClickListener(this::onMergeClick);

    }

    /**
     * Pauses playback, opens the song list with the current song path and finishes this screen;
     * onAddSongClick and onReorderClick do the same.
     */
    private void onPickSongClick(View view) {
        adapter.stopPlayback();
        if (MergePlayerAdapter.mediaPlayer != null) {
            MergePlayerAdapter.mediaPlayer.pause();
        }
        Intent intent = new Intent(this, ActivityMergeSongList.class);
        intent.putExtra("song", songPath);
        startActivity(intent);
        finish();

    }

    private void onAddSongClick(View view) {
        adapter.stopPlayback();
        if (MergePlayerAdapter.mediaPlayer != null) {
            MergePlayerAdapter.mediaPlayer.pause();
        }
        Intent intent = new Intent(this, ActivityMergeSongList.class);
        intent.putExtra("song", songPath);
        startActivity(intent);
        finish();


    }

    private void onReorderClick(View view) {
        adapter.stopPlayback();
        if (MergePlayerAdapter.mediaPlayer != null) {
            MergePlayerAdapter.mediaPlayer.pause();
        }
        Intent intent = new Intent(this, ActivityMergeSongList.class);
        intent.putExtra("song", songPath);
        startActivity(intent);
        finish();

    }

    /**
     * Shows a banner unless the "Tag_Banner_Ad_Show" pref equals "off" in any letter case. A null
     * banner hides the container, and any exception is only printed.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String show_ads = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");

            if (!show_ads.equalsIgnoreCase("off")) {

                View view = new ads.BannerAdLoader(this).getBannerView();
                if (view != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(view);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed show drops the merger ad and opens the next screen, as onAdClosed does.
     */
    ads.AdCallback adListener = new ads.AdCallback() {
        // Opens the settings screen, then starts loading the default interstitial for later use.
        @Override
        public void onAdClosed() {
            openMergeSettings();
            MyApplication.getInstance().loadDefaultAd();
        }

        @Override
        public void onAdFailedToShow() {
            MyApplication.getInstance().audioMergerAd = null;
            openMergeSettings();
        }

        @Override
        public void onAdShown() {
            // After an impression the merger ad is dropped so it is not shown again.
            MyApplication.getInstance().audioMergerAd = null;
        }

        @Override
        public void onAdClicked() {
        }

    };

    /**
     * Behaves like the home button: stops playback, clears the selection and goes home.
     */
    @Override
    public void onBackPressed() {
        adapter.stopPlayback();

        if (MergePlayerAdapter.mediaPlayer != null) {
            MergePlayerAdapter.mediaPlayer.pause();
        }
        selectedSongs.clear();
        startActivity(new Intent(this, ActivityHome.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initViews and setClickListeners, which both use it. The
        // merger ad starts loading now so it may be ready when a merge completes.
        binding = ActivityMp3MergerBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        initViews();
        setClickListeners();
        loadBannerAd();
        MyApplication.getInstance().loadAudioMergerAd();
    }

    /**
     * Pauses the shared player only if it is playing, so sound stops when this screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (MergePlayerAdapter.mediaPlayer != null) {
            if (MergePlayerAdapter.mediaPlayer.isPlaying()) {
                MergePlayerAdapter.mediaPlayer.pause();
            }
        }
    }

    /**
     * Reapplies the add-view visibility rules, since selectedSongs may have changed while the
     * screen was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (selectedSongs.size() >= 1) {
            binding.rlAddsong.setVisibility(View.GONE);
        } else {
            binding.rlAddsong.setVisibility(View.VISIBLE);

        }
        if (selectedSongs.size() >= 2) {
            binding.rlAddsong1.setVisibility(View.GONE);
        } else {
            binding.rlAddsong1.setVisibility(View.VISIBLE);

        }
        if (selectedSongs.size() >= 2) {
            binding.rlAddsong2.setVisibility(View.VISIBLE);
        } else {
            binding.rlAddsong2.setVisibility(View.GONE);

        }
    }
}
