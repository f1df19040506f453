/*
 * Shows how many entries each creation folder under Music/<app name> holds, plus the titles of the
 * current default alarm and notification sounds, with cards that open each creation list. The
 * counting methods are static and write into the static binding. This lets the creation screens
 * call refreshCreations after a delete and update the counts here while this screen sits below
 * them. onCreate must inflate and store the binding before refreshFileCounts runs. Back and the
 * back icon both start ActivityHome and finish.
 */
package com.example.mp3cutter.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.MycreationHomeScreenBinding;

import java.io.File;

import app.util.PrefsHelper;

import ads.BannerAdLoader;

public class ActivityMycreationHomeScreen extends AppCompatActivity {
    /**
     * The Music folder on external storage. The count methods build their folder paths from
     * Environment directly.
     */
    public static final String musicDirectory = Environment.getExternalStorageDirectory().getPath() + "/Music";

    /**
     * Static so that the static count methods can reach the views. It holds whichever binding
     * onCreate inflated last, and a count that runs before any onCreate would find it null.
     */
    static MycreationHomeScreenBinding binding;
    FrameLayout bannerContainer;
    /**
     * Runs from onCreate; after a delete the creation screens recount through refreshCreations.
     */
    private void refreshFileCounts() {
        countVoiceRecordFiles(this);
        countMp3MergerFiles(this);
        countRingtoneFiles(this);
        setAlarmTitle();
        setNotificationTitle();
        countMp3CutterFiles(this);
        countVideoToMp3Files(this);
    }

    /**
     * The creation screens call this after a delete, while this screen waits below them.
     */
    public static void refreshCreations(Context context) {
        countVoiceRecordFiles(context);
        countMp3MergerFiles(context);
        countRingtoneFiles(context);
        countMp3CutterFiles(context);
        countVideoToMp3Files(context);
    }

    private void setupClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityHome.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
                ActivityMycreationHomeScreen.this.finish();
            }
        });
        binding.cardMp3Cutter.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityCreationMp3Cutter.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
            }
        });
        binding.cardMerger.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityCreationMerger.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
            }
        });
        binding.cardAlarm.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityCreationAlarm.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
            }
        });
        binding.cardRecording.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityCreationRecording.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
            }
        });
        binding.cardVideoToMp3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityCreationVideotoMp3.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
            }
        });
        binding.cardRingtone.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityCreationRingtone.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
            }
        });
        binding.cardNotification.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityCreationNotificationRingtone.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
            }
        });
        // A view keeps only one click listener, so this assignment replaces the ivBack listener
        // set above. Both open ActivityHome.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(ActivityMycreationHomeScreen.this, ActivityHome.class);
                ActivityMycreationHomeScreen.this.startActivity(intent);
                ActivityMycreationHomeScreen.this.finish();
            }
        });
    }
    /**
     * The folder is external storage + "/Music/" + app_name + "/MP3 Cutter". listFiles returns
     * null when the folder does not exist or cannot be listed, and the label then keeps its
     * previous text. Otherwise every entry counts, subfolders included, so 3 files and 1 folder
     * show "4".
     */
    public static void countMp3CutterFiles(Context context) {
        String appName = context.getString(R.string.app_name);

        File directory = new File(Environment.getExternalStorageDirectory() + "/Music/" + appName + "/MP3 Cutter");
        File[] files = directory.listFiles();
        if (files != null) {
            int numOfFiles = files.length;
            Log.e("number of files", String.valueOf(numOfFiles));
            binding.tvMp3CutterCount.setText(numOfFiles+"");
        }
    }

    /**
     * Same counting rule as countMp3CutterFiles, applied to the "MP3 Merger" folder.
     */
    public static void countMp3MergerFiles(Context context) {
        String appName = context.getString(R.string.app_name);

        File directory = new File(Environment.getExternalStorageDirectory() + "/Music/" + appName + "/MP3 Merger");
        File[] files = directory.listFiles();
        if (files != null) {
            int numOfFiles = files.length;
            Log.e("number of files", String.valueOf(numOfFiles));
            binding.tvMergerCount.setText(numOfFiles+"");
        }
    }

    /**
     * Same counting rule, applied to the "Ringtone" folder.
     */
    public static void countRingtoneFiles(Context context) {
        String appName = context.getString(R.string.app_name);

        File directory = new File(Environment.getExternalStorageDirectory() + "/Music/" + appName + "/Ringtone");
        File[] files = directory.listFiles();
        if (files != null) {
            int numOfFiles = files.length;
            Log.e("number of files", String.valueOf(numOfFiles));
            binding.tvRingtoneCount.setText(numOfFiles+"");
        }
    }

    /**
     * Same counting rule, applied to the "Video to MP3" folder.
     */
    public static void countVideoToMp3Files(Context context) {
        String appName = context.getString(R.string.app_name);

        File directory = new File(Environment.getExternalStorageDirectory() + "/Music/" + appName + "/Video to MP3");
        File[] files = directory.listFiles();
        if (files != null) {
            int numOfFiles = files.length;
            Log.e("number of files", String.valueOf(numOfFiles));
            binding.tvVideoToMp3Count.setText(numOfFiles+"");
        }
    }

    /**
     * Same counting rule, applied to the "Voice Record" folder.
     */
    public static void countVoiceRecordFiles(Context context) {
        String appName = context.getString(R.string.app_name);

        File directory = new File(Environment.getExternalStorageDirectory() + "/Music/" + appName + "/Voice Record");
        File[] files = directory.listFiles();
        if (files != null) {
            int numOfFiles = files.length;
            Log.e("number of files", String.valueOf(numOfFiles));
            binding.tvVoiceRecordCount.setText(numOfFiles+"");
        }
    }

    public void setAlarmTitle(){
        // getDefaultUri(TYPE_ALARM) points at the current default alarm setting, so the title
        // follows whatever alarm sound is set when this runs.
        String	title =  RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)).getTitle(this);
        binding.tvAlarmTitle.setText(title);
    }

    public void setNotificationTitle(){
        // Same lookup as setAlarmTitle, using the default notification sound.
        String	title =  RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).getTitle(this);
        binding.tvNotificationTitle.setText(title);
    }

    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            // A stored "off" in any letter case skips the ad. A null ad view collapses the
            // container, and any exception is only logged.
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
                View adView = bannerAdLoader.getBannerView();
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

    /**
     * Back always goes to ActivityHome rather than to the previous screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityHome.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MycreationHomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        refreshFileCounts();
        setupClickListeners();
        loadBannerAd();
    }
}
