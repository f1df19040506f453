/*
 * Home screen that shows a banner ad and sends taps on the menu button and seven feature tiles to
 * their screens. On back press it shows a rating sheet or a more-apps exit sheet. Each tile
 * handler checks access through PermissionHelper, then runs requestStoragePermission, which uses
 * the permissionStatus preferences to choose between a system request and a settings dialog,
 * before starting the target and finishing this activity. onStart resets rating counters when the
 * stored version changes and may show RateUsDialog2. Both rating flows keep their state in
 * PrefsHelper keys and both write dialog_cancel_day_number_last_time.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Dialog.RateUsDialog;
import com.example.mp3cutter.Dialog.RateUsDialog2;

import ads.BannerAdLoader;
import callback.HomeCallbackImpl;
import app.ui.binding.HomeBinding;
import listener.HomeCallback;
import permission.PermissionHelper;
import app.util.PrefsHelper;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public class ActivityHome extends AppCompatActivity {

    // View Binding
    HomeBinding binding;
    /**
     * Filled from PackageInfo.versionCode in checkAppVersionAndRate; stays 0 if the package lookup
     * fails before any successful read.
     */
    private  int appVersionCode;
    /**
     * Set to true only when a Grant button opens the app's system settings page, so onPostResume
     * knows to re-check the permission once the user comes back.
     */
    private boolean returnedFromSettings = false;
    /**
     * Null until a feature click handler assigns it, so requestStoragePermission can only run
     * after one of those handlers has loaded it.
     */
    private SharedPreferences permissionPrefs;
    /**
     * Shared by showRatingDialogIfNeeded and showWaitEnjoyDialogIfNeeded, but each one reloads it
     * from a different preference key before reading it.
     */
    private boolean shouldShowRatingPrompt;
    HomeCallback homeCallback = new HomeCallbackImpl(this);

    /**
     * Captures the activity itself so the PrefsHelper calls can reuse one Context reference.
     */
    private final Context context = this;

    // Helper Classes
    PermissionHelper permissionHelper = new PermissionHelper();
    /**
     * Becomes true only through markPermissionGranted, once either storage path finds its
     * permission granted.
     */
    private boolean permissionGranted = false;
    FrameLayout bannerContainer;

    // ========================================================================
    // LIFECYCLE METHODS
    // ========================================================================

    /**
     * Activity Entry Point
     *
     * @param savedInstanceState - saved instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content view before loadBannerAd, because
        // loadBannerAd looks up bannerContainer with findViewById.
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Placeholder
        setupPlaceholder();

        // Init
        loadBannerAd();

        // Listener
        setupClickListeners();
        // Remote config loading is handed to the application singleton, so this screen only
        // triggers it and reads no result here.
        MyApplication.getInstance().initRemoteConfig();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs only after a Grant button has sent the user to system settings. The permission
        // checked depends on the API level and matches the one requestStoragePermission asked for.
        if (returnedFromSettings) {
            // After returning from settings, check permission
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_MEDIA_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    markPermissionGranted();
                }
            } else { // below android 13
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    markPermissionGranted();
                }
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Both versions are read from preferences, not from PackageManager, with 0 as the default
        // when a key is absent.
        int oldAppversion = PrefsHelper.getInstance(context)
                .getInt("app_version_old", 0);

        int currentVersion = PrefsHelper.getInstance(context)
                .getInt("app_current_version", 0);
        // Copies the current version under pass_version_cod on every start, whether or not it
        // changed.
        PrefsHelper.getInstance(getApplicationContext()).putInt("pass_version_cod",currentVersion);

        // A new version resets the rating state: the prompt flag goes back to true and the show
        // counter to 0. For example, an old value of 0 and a current value of 5 triggers the
        // reset, then stores 5 so the next start skips it.
        if (currentVersion != oldAppversion) {

            PrefsHelper.getInstance(context)
                    .putBoolean("rating_submit_dialog", false);

            PrefsHelper.getInstance(context)
                    .putBoolean("dialog_cancel_day_number_subcategory", true);

            PrefsHelper.getInstance(context)
                    .putInt("dialog_cancel_day_number_second_time", 0);

            PrefsHelper.getInstance(context)
                    .putInt("app_version_old", currentVersion);
        }
        // Runs on every onStart after the version reset, so a reset flag can show the prompt on
        // this same start.
        showRatingDialogIfNeeded();

    }

    /**
     * Shows RateUsDialog2 only when the user has not rated, the application display count is
     * exactly 2, the cooldown has passed or the flag is already set, and the per-version show
     * counter is below the remote limit.
     */
    private void showRatingDialogIfNeeded() {
        boolean alreadyRated = PrefsHelper.getInstance(context)
                .getBoolean("rating_submit_dialog", false);

        if (!alreadyRated) {
            // Only the exact value 2 passes this check; the setter then writes the same value
            // back.
            if ( MyApplication.getInstance().getDisplayCount() == 2) {
                    MyApplication.getInstance().setDisplayCount(2);

                    String cancelTimeStr = PrefsHelper.getInstance(context)
                            .getString("dialog_cancel_day_number_last_time", "900000000");

                    String rattingDuration = PrefsHelper.getInstance(context)
                            .getString("ratting_duration", "7");

                    // Elapsed time since the last prompt. Both strings come from preferences, so a
                    // non-numeric stored value makes parseLong or parseInt throw here.
                    long elapsed = System.currentTimeMillis() - Long.parseLong(cancelTimeStr);
                    // Days to milliseconds. With the default "7" this is 7 × 24 × 60 × 60 × 1000 =
                    // 604,800,000 ms. The 24L makes the product long before it can overflow int.
                    long durationInMillis = Integer.parseInt(rattingDuration) * 24L * 60 * 60 * 1000;

                    // Once the cooldown has passed, the flag is turned back on. If it has not
                    // passed, the flag keeps whatever value the last show or the version reset
                    // left.
                    if (elapsed >= durationInMillis) {
                        PrefsHelper.getInstance(context)
                                .putBoolean("dialog_cancel_day_number_subcategory", true);
                    }

                    shouldShowRatingPrompt = PrefsHelper.getInstance(context)
                            .getBoolean("dialog_cancel_day_number_subcategory", true);

                    if (shouldShowRatingPrompt) {
                        String rattingShow = PrefsHelper.getInstance(context)
                                .getString("ratting_show", "2");

                        int currentShowCount = PrefsHelper.getInstance(context)
                                .getInt("dialog_cancel_day_number_second_time", 0);

                        // With the default limit "2", counts 0 and 1 show the dialog and count 2
                        // stops it until onStart sees a new version and resets the counter.
                        if (currentShowCount < Integer.parseInt(rattingShow)) {

                            PrefsHelper.getInstance(context).putBoolean("is_like_dislike", true);
                            PrefsHelper.getInstance(getApplicationContext()).putStringChecked("ratingpopup", "Null");

                            // The dialog has no title, a transparent background and no dim, and it
                            // cannot be cancelled, so it closes only through its own controls.
                            Dialog waitEnjoyDialog = new RateUsDialog2(this, "RatingPopUp", R.style.DialogTheme);
                            waitEnjoyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            waitEnjoyDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                            waitEnjoyDialog.setCancelable(false);

                            waitEnjoyDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                            waitEnjoyDialog.getWindow().setDimAmount(0f);
                            waitEnjoyDialog.show();

                            // After showing, the flag is cleared, the time is stored as the start
                            // of the next cooldown, and the counter is incremented. Together these
                            // keep the prompt off until the cooldown has passed and the limit is
                            // not yet reached.
                            PrefsHelper.getInstance(context)
                                    .putBoolean("dialog_cancel_day_number_subcategory", false);

                            PrefsHelper.getInstance(context)
                                    .putStringChecked("dialog_cancel_day_number_last_time", String.valueOf(System.currentTimeMillis()));

                            PrefsHelper.getInstance(context)
                                    .putInt("dialog_cancel_day_number_second_time", currentShowCount + 1);
                        }
                    }
                }

        }
    }



    /**
     * Asks for the audio or storage permission that fits the API level. The first refusal gets a
     * direct system request. Later refusals, with no rationale expected, get a dialog that opens
     * app settings. Request code 100 is used, which onRequestPermissionsResult does not handle.
     */
    private void requestStoragePermission() {

        SharedPreferences.Editor editor;
        // Despite its name, this holds the audio or storage permission string that is passed to
        // the rationale check.
        String accessVideoPermission = "";
        // From Android 13, audio access uses READ_MEDIA_AUDIO instead of the storage permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            accessVideoPermission = Manifest.permission.READ_MEDIA_AUDIO;

            // check for audio permision
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                // When Android advises a rationale, an explanation dialog comes first and its
                // Grant button sends the system request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, accessVideoPermission)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Storage Permission");
                    builder.setMessage("This app needs storage permission.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Asks for video and notification access along with audio in the same
                            // request.
                            ActivityCompat.requestPermissions(ActivityHome.this,
                                    new String[]{
                                            Manifest.permission.READ_MEDIA_AUDIO,
                                            Manifest.permission.READ_MEDIA_VIDEO,
                                            Manifest.permission.POST_NOTIFICATIONS,}, 100);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();

                } else {
                    // The permissionStatus flag records whether this permission was asked for
                    // before. If it is false, the system dialog is requested directly. If it is
                    // true and no rationale is advised, the system dialog will no longer appear,
                    // so the user is sent to settings instead.
                    if (!permissionPrefs.getBoolean(Manifest.permission.READ_MEDIA_AUDIO, false)) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{
                                        Manifest.permission.READ_MEDIA_AUDIO,
                                        Manifest.permission.READ_MEDIA_VIDEO,
                                        Manifest.permission.POST_NOTIFICATIONS}, 100);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Need Storage Permission");
                        builder.setMessage("This app needs storage permission.");
                        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                returnedFromSettings = true; // Mark flag
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 101);
                                Toast.makeText(getBaseContext(), "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                    }
                }
                // Recorded after every ask on this path, including when the rationale dialog was
                // shown, so the next refusal without rationale goes to the settings route.
                editor = permissionPrefs.edit();
                editor.putBoolean(Manifest.permission.READ_MEDIA_AUDIO, true);
                editor.commit();
            }
            else
            { markPermissionGranted(); }
        } else {
            // Before Android 13 the same flow runs with WRITE_EXTERNAL_STORAGE, requested on its
            // own.
            accessVideoPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, accessVideoPermission)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Storage Permission");
                    builder.setMessage("This app needs storage permission.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(ActivityHome.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();

                } else {
                    // Same first-ask versus settings choice as the Android 13 branch, keyed by the
                    // WRITE_EXTERNAL_STORAGE preference.
                    if (!permissionPrefs.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Need Storage Permission");
                        builder.setMessage("This app needs storage permission.");
                        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                returnedFromSettings = true; // Mark flag
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 101);
                                Toast.makeText(getBaseContext(), "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                    }
                }


                editor = permissionPrefs.edit();
                editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                editor.commit();

            } else {
                markPermissionGranted();
            }
        }
    }

    private void markPermissionGranted() {
        permissionGranted = true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes this screen directly. Leaving happens through
        // the buttons of the dialogs shown by checkAppVersionAndRate.
        checkAppVersionAndRate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onStopCleanup();
    }

    // ========================================================================
    // INITIALIZATION METHODS
    // ========================================================================

    private void setupPlaceholder() {
    }

    // ========================================================================
    // UI SETUP METHODS
    // ========================================================================

    /**
     * Setup all click listeners
     */
    private void setupClickListeners() {
        // Each tile has its own handler. All except the menu follow the same
        // permission-check-then-navigate pattern.
        binding.menuButton.setOnClickListener(this::openMenu);

        binding.audioCutterLayout.setOnClickListener(this::openSongList);
        binding.audioMergerLayout.setOnClickListener(this::openMp3Merger);
        binding.videoToAudioLayout.setOnClickListener(this::openVideoToAudio);
        binding.audioPlayerLayout.setOnClickListener(this::openAudioPlayer);
        binding.voiceRecorderLayout.setOnClickListener(this::openRecording);
        binding.ringtoneLayout.setOnClickListener(this::openRingtoneExplore);
        binding.myCreationLayout.setOnClickListener(this::openMyCreations);

    }

    private void onStopCleanup() {

    }

    // ========================================================================
    // CLICK HANDLERS
    // ========================================================================

    /**
     * Handle menu option click
     */
    private void openMenu(View view) {
        // Opens the menu and finishes this screen without any permission check, then pauses the
        // shared static player if it is playing.
        Intent repo_list = new Intent(ActivityHome.this, ActivityMenu.class);
        startActivity(repo_list);
        finish();
        MediaPlayer mp = ActivityAudioPlaying.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }

    }

    /**
     * Every tile handler follows this sequence. It counts an ad impression and loads
     * permissionPrefs, which requestStoragePermission needs. If PermissionHelper reports missing
     * permissions, it only asks for them. Otherwise it runs requestStoragePermission and starts
     * the target screen right away, without waiting for any permission result, then finishes this
     * screen.
     */
    private void openSongList(View view) {
        MyApplication.getInstance().incrementAdsShown();
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermissions(this)) {
            permissionHelper.requestPermissions(this);
        }else{
            requestStoragePermission();
            Intent intent = new Intent(ActivityHome.this, ActivityMP3CutterSongList.class);
            startActivity(intent);
            finish();
        }
        // Playback in ActivityAudioPlaying's static MediaPlayer is paused whether or not
        // navigation happened; the null check covers the case where nothing has played yet.
        MediaPlayer mp = ActivityAudioPlaying.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    private void openMp3Merger(View view) {
        MyApplication.getInstance().incrementAdsShown();
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermissions(this)) {
            permissionHelper.requestPermissions(this);
        }else{
            requestStoragePermission();
            Intent intent = new Intent(ActivityHome.this, ActivityMP3Merger.class);
            startActivity(intent);
            finish();
        }
        MediaPlayer mp = ActivityAudioPlaying.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    private void openVideoToAudio(View view) {
        MyApplication.getInstance().incrementAdsShown();
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermissions(this)) {
            permissionHelper.requestPermissions(this);
        }else{
            requestStoragePermission();
            Intent repo_list = new Intent(ActivityHome.this, ActivityVideoToAudioGallery.class);
            startActivity(repo_list);
            finish();
        }
        MediaPlayer mp = ActivityAudioPlaying.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    /**
     * Follows the same sequence as the other tiles, but does not pause the shared player.
     */
    private void openAudioPlayer(View view) {
        MyApplication.getInstance().incrementAdsShown();
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermissions(this)) {
            permissionHelper.requestPermissions(this);
        }else{
            requestStoragePermission();
            Intent intent = new Intent(ActivityHome.this, ActivityAudioPlayer.class);
            startActivity(intent);
            finish();
        }
    }

    private void openRecording(View view) {
        MyApplication.getInstance().incrementAdsShown();
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermissions(this)){
            permissionHelper.requestPermissions(this);
        }else {
            Log.d("ConditionCheck", "Else: ");
            requestStoragePermission();
            Intent intent = new Intent(ActivityHome.this, ActivityStartRecording.class);
            startActivity(intent);
            finish();
        }
        MediaPlayer mp = ActivityAudioPlaying.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    private void openRingtoneExplore(View view) {
        MyApplication.getInstance().incrementAdsShown();
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermissions(this)) {
            permissionHelper.requestPermissions(this);
        }else {
            requestStoragePermission();
            Intent repo_list = new Intent(ActivityHome.this, ActivityRingtoneExploreOfline.class);
            startActivity(repo_list);
            finish();
        }
        MediaPlayer mp = ActivityAudioPlaying.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    private void openMyCreations(View view) {
        MyApplication.getInstance().incrementAdsShown();
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermissions(this)) {
            permissionHelper.requestPermissions(this);
        }else {
            requestStoragePermission();
            Intent repo_list = new Intent(ActivityHome.this, ActivityMycreationHomeScreen.class);
            startActivity(repo_list);
            finish();
        }
        MediaPlayer mp = ActivityAudioPlaying.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
        }
    }

    /**
     * Exit flow. An unrated user whose dialog_cancel_day_number flag is still true sees
     * RateUsDialog once, and that flag is then cleared. An unrated user with the flag cleared, and
     * any user who has already rated, sees the more-apps sheet.
     */
    public void showWaitEnjoyDialogIfNeeded() {

            // Check if the dialog was already shown
            shouldShowRatingPrompt = PrefsHelper.getInstance(getApplicationContext())
                    .getBoolean("dialog_cancel_day_number", true);

            // These keys (rating_submit, dialog_cancel_day_number) are separate from the
            // rating_submit_dialog and _subcategory keys used by the onStart prompt.
            boolean alreadyRated = PrefsHelper.getInstance(getApplicationContext())
                    .getBoolean("rating_submit", false);

            if (!alreadyRated) {
                if (shouldShowRatingPrompt) {
                    // First time: Show RateUs dialog
                    new RateUsDialog(this, "activityname").show(getSupportFragmentManager(), "waitEnjoyBottomSheetDialog");

                    // Mark the dialog as shown so it won't appear again

                    PrefsHelper.getInstance(getApplicationContext())
                            .putBoolean("dialog_cancel_day_number", false);
                    // Store the current time as the time the dialog was last shown
                    long currentTime = System.currentTimeMillis();
                    PrefsHelper.getInstance(getApplicationContext())
                            .putStringChecked("dialog_cancel_day_number_last_time", String.valueOf(currentTime));

                }

                // Uses the value read at the top, so a call that just showed RateUsDialog does not
                // also open the more-apps sheet.
                if (!shouldShowRatingPrompt) {
                    showMoreAppsDialog(); // Fallback
                }
            }

            if (alreadyRated) {
                // Already rated: Show More Apps dialog directly
                showMoreAppsDialog();
            }




    }

    // Method to show the More Apps dialog directly
    private void showMoreAppsDialog() {
        int btnYesId = R.id.btnYes;
        int btnMoreAppId = R.id.btnMoreapp;
        int ivExitId = R.id.ivExitClose;

        // A bottom sheet with three actions. Yes closes every activity in the task through
        // finishAffinity. More apps opens ActivityMoreApps with moreapp=HOME and finishes this
        // screen. The close icon only dismisses the sheet.
        final Dialog financial_dialog = new Dialog(this);
        financial_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        financial_dialog.setContentView(R.layout.more_app_bottomshit);
        (financial_dialog.findViewById(btnYesId)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                financial_dialog.dismiss();
                finishAffinity();
            }
        });
        (financial_dialog.findViewById(btnMoreAppId)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                financial_dialog.dismiss();
                Intent myintent = new Intent(ActivityHome.this, ActivityMoreApps.class);
                myintent.putExtra("moreapp","HOME");
                startActivity(myintent);
                finish();
            }
        });
        (financial_dialog.findViewById(ivExitId)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                financial_dialog.dismiss();
            }
        });
        financial_dialog.show();
        // The window is sized, made transparent and moved to the bottom after show(), giving a
        // full-width sheet anchored at the bottom.
        financial_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        financial_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        financial_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // ================== Banner Ad Logic ==================
    public void loadBannerAd() {
        // Any exception while loading the banner is printed and ignored, so a failure here cannot
        // stop onCreate.
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String showBanner = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");

            // Only the value "off", in any letter case, skips the banner. The default "0" and any
            // other value show it. When skipped, the container is left as the layout defines it.
            if (!showBanner.equalsIgnoreCase("off")) {
                BannerAdLoader bannerUtils = new BannerAdLoader(this);
                View adView = bannerUtils.getBannerView();

                // With no ad view the container is hidden, so it takes no space. Otherwise it is
                // cleared first so only one banner is attached.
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

    // ================== App Rate Logic ==================
    public void checkAppVersionAndRate() {

        // A missing stored value reads as 0. When it differs from the installed versionCode,
        // rating_submit is reset to false, so an earlier rating no longer skips RateUsDialog. This
        // method only reads this key.
        int storedVersion = PrefsHelper.getInstance(getApplicationContext()).getInt("app_version_bottom_dialog", 0);

        try {
            // Reads versionCode through the application's PackageManager. If the lookup throws,
            // appVersionCode keeps its previous value.
            appVersionCode = MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (storedVersion != appVersionCode) {

            PrefsHelper.getInstance(getApplicationContext()).putBoolean("rating_submit", false);

        }

        // Show the rating or more-apps dialog on exit
        showWaitEnjoyDialogIfNeeded();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10001, offer the settings dialog again if permissions are still missing
        // on return. permissionHelper is created with the activity and replaced in the feature
        // click handlers.
        if(requestCode == 10001 && !permissionHelper.hasPermissions(this)){
            permissionHelper.showSettingsDialog(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 10000. The permission checked matches the API level. If a
        // rationale is advised, PermissionHelper's rationale dialog is shown; otherwise the user
        // is pointed to the settings dialog.
        if (requestCode == 10000) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                if (!permissionHelper.hasPermissions(this)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_AUDIO)) {
                        permissionHelper.showRationaleDialog(this);
                    }else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_AUDIO)) {
                        }else {
                            permissionHelper.showSettingsDialog(this);
                        }
                    }
                }
            } else {
                if (!permissionHelper.hasPermissions(this)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionHelper.showRationaleDialog(this);
                    }else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        }else {
                            permissionHelper.showSettingsDialog(this);
                        }
                    }
                }
            }
        }
    }

}
