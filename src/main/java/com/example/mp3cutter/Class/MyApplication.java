/*
 * Keeps one process-wide application object that starts the ads SDK and Firebase, holds ad
 * settings read from preferences, and creates interstitial loaders for each screen. onCreate
 * publishes the static instance, loads ad ids and limits with loadAdConfig, and starts an
 * asynchronous Remote Config fetch. When that fetch activates new values, syncRemoteConfig copies
 * them into preferences and runs loadAdConfig again, so the fields can change while the app runs.
 * Each load*Ad method builds a loader only when none is already loaded, maxAdsPerSession is
 * nonzero and its preference flag is not "off". Their callbacks update the shared counters and
 * clear the loader fields.
 */
package com.example.mp3cutter.Class;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ads.InterstitialAdCallback;
import ads.InterstitialAdLoader;

import app.util.AppLog;
import app.util.PrefsHelper;

public class MyApplication extends Application {

    /**
     * Set once in onCreate and never cleared, so getInstance returns null before the application
     * object is created.
     */
    private static MyApplication instance;

    public final String algorithm = "Blowfish";

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Callable only after onCreate has run, because it goes through the static instance.
     */
    public static boolean isOnline() {
        return MyApplication.getInstance().isConnected();
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns true for a network that is still connecting, not only for one that is up; with
        // no active network it returns false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Null until initRemoteConfig succeeds; syncRemoteConfig reads it inside its try, so a null
     * here only leads to a printed stack trace.
     */
    public FirebaseRemoteConfig remoteConfig;

    public PrefsHelper preferences;
    public FirebaseDatabase database;

    /**
     * Static, so it is shared by every caller and returns to zero only when the process restarts.
     */
    public static int displayCount = 0;

    public String supportMailKey = "support_mail_id";
    public String showNativeAdKey = "show_native_ad_view";
    public String supportEmail = "support@mail.example";

    public String rateDurationKey = "rate_popup_duration";
    public String rateCountKey = "need_to_disp_nos_of_time_rate_popup";
    public int rateCounter = 0;

    /**
     * One loader per screen; null means nothing is pending for that screen, and the matching load
     * method builds a new loader on its next call.
     */
    public InterstitialAdLoader audioCutterAd, audioMergerAd, extractAudioAd, voiceRecorderAd, splashAd, defaultAd;
    public static boolean adsLoaded = false;

    public static String sessionFlag = "1";

    /**
     * Read by every load*Ad method: zero stops all new loaders, and each shown ad raises it by
     * one.
     */
    public int maxAdsPerSession;

    public int adsAfterClick;
    /**
     * loadAdConfig sets this to 5 on every call, so the initializer holds only until onCreate
     * runs.
     */
    public int adLimit = 3;

    public String bannerAdId = "";
    public String reserveAdId = "";
    public String splashAdId = "";
    public String audioCutterAdId = "";
    public String audioMergerAdId = "";
    public String extractAudioAdId = "";
    public String voiceRecorderAdId = "";
    public String defaultAdId = "";

    public int adsShownInSession = 0;

    private FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();

        // This must come before loadAdConfig and initRemoteConfig, which reach the application
        // through getInstance.
        if (instance == null) {
            instance = this;
        }

        // loadAdConfig and every load*Ad method read preferences, so it has to be assigned first.
        preferences = PrefsHelper.getInstance(this);

        // The listener is empty: the ads SDK starts in the background and nothing here waits for
        // it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applies the values stored by an earlier run right away; fresh remote values arrive later
        // through onConfigFetched.
        loadAdConfig();
        initRemoteConfig();
        database = FirebaseDatabase.getInstance();
        checkAppVersion();

        try {
            FirebaseApp.initializeApp(this);
            analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a zero-based position into a one-based count, e.g. position 0 stores 1.
     */
    public void setDisplayCount(int position) {

        displayCount = position + 1;
    }

    public int getDisplayCount() {

        return displayCount;
    }

    public void incrementAdsShown() {

        MyApplication.getInstance().adsShownInSession++;
    }

    // Method to check if the ad limit has been reached
    public boolean isAdLimitReached() {
        // With adsAfterClick at 3, this returns false after two incrementAdsShown calls, true
        // after the third, and stays true until resetAdsShown.
        return adsShownInSession >= adsAfterClick;
    }

    public void loadAudioCutterAd() {

        // A loaded ad is kept so repeated calls reuse it; any other loader, including one still
        // loading or one that failed, is dropped here.
        if (audioCutterAd != null && audioCutterAd.isLoaded()) {
            return;
        } else {
            audioCutterAd = null;
        }

        // When the session allows no ads, audioCutterAd stays null.
        if (maxAdsPerSession == 0) return;

        // The flag is compared without regard to case; a missing key defaults to "2", which does
        // not block loading.
        if (preferences.getString("Tag_Audio_Cutter_Ad_Show", "2").equalsIgnoreCase("off")) {
            return;
        }

        try {
            // If the constructor throws, the field keeps the null set above and the catch only
            // logs the error.
            audioCutterAd = new InterstitialAdLoader(this, getInstance().audioCutterAdId, "", false, new InterstitialAdCallback() {

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdShown() {

                    // Raises maxAdsPerSession once for each shown ad; the next loadAdConfig call
                    // overwrites it with the stored value.
                    maxAdsPerSession = maxAdsPerSession + 1;
                }

                @Override
                public void onAdClosed() {

                    // Clearing the field lets the next loadAudioCutterAd call build a new loader
                    // instead of holding on to the used one.
                    audioCutterAd = null;
                }

                @Override
                public void onAdFailedToLoad() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as loadAudioCutterAd, gated by Tag_Audio_Merger_Ad_Show and using
     * audioMergerAdId.
     */
    public void loadAudioMergerAd() {

        if (audioMergerAd != null && audioMergerAd.isLoaded()) {
            return;
        } else {
            audioMergerAd = null;
        }

        if (maxAdsPerSession == 0) return;

        if (preferences.getString("Tag_Audio_Merger_Ad_Show", "2").equalsIgnoreCase("off")) {
            return;
        }

        try {
            audioMergerAd = new InterstitialAdLoader(this, getInstance().audioMergerAdId, "", false, new InterstitialAdCallback() {

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdShown() {

                    maxAdsPerSession = maxAdsPerSession + 1;
                }

                @Override
                public void onAdClosed() {

                    audioMergerAd = null;
                }

                @Override
                public void onAdFailedToLoad() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as loadAudioCutterAd, gated by Tag_Extract_Audio_Ad_Show and using
     * extractAudioAdId.
     */
    public void loadExtractAudioAd() {

        if (extractAudioAd != null && extractAudioAd.isLoaded()) {
            return;
        } else {
            extractAudioAd = null;
        }

        if (maxAdsPerSession == 0) return;

        if (preferences.getString("Tag_Extract_Audio_Ad_Show", "2").equalsIgnoreCase("off")) {
            return;
        }

        try {
            extractAudioAd = new InterstitialAdLoader(this, getInstance().extractAudioAdId, "", false, new InterstitialAdCallback() {

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdShown() {

                    maxAdsPerSession = maxAdsPerSession + 1;
                }

                @Override
                public void onAdClosed() {

                    extractAudioAd = null;
                }

                @Override
                public void onAdFailedToLoad() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as loadAudioCutterAd, gated by Tag_Voice_Recorder_Ad_Show and using
     * voiceRecorderAdId.
     */
    public void loadVoiceRecorderAd() {

        if (voiceRecorderAd != null && voiceRecorderAd.isLoaded()) {
            return;
        } else {
            voiceRecorderAd = null;
        }

        if (maxAdsPerSession == 0) return;

        if (preferences.getString("Tag_Voice_Recorder_Ad_Show", "2").equalsIgnoreCase("off")) {

            return;
        }

        try {
            voiceRecorderAd = new InterstitialAdLoader(this, getInstance().voiceRecorderAdId, "", false, new InterstitialAdCallback() {

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdShown() {

                    maxAdsPerSession = maxAdsPerSession + 1;
                }

                @Override
                public void onAdClosed() {

                    voiceRecorderAd = null;
                }

                @Override
                public void onAdFailedToLoad() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as loadAudioCutterAd, gated by Tag_Splash_Ad_Show and using
     * splashAdId.
     */
    public void loadSplashAd() {

        if (splashAd != null && splashAd.isLoaded()) {
            return;
        } else {
            splashAd = null;
        }

        if (maxAdsPerSession == 0) return;

        if (preferences.getString("Tag_Splash_Ad_Show", "2").equalsIgnoreCase("off")) {
            return;
        }

        try {
            splashAd = new InterstitialAdLoader(this, getInstance().splashAdId, "", false, new InterstitialAdCallback() {

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdShown() {

                    maxAdsPerSession = maxAdsPerSession + 1;
                }

                @Override
                public void onAdClosed() {

                    splashAd = null;
                }

                @Override
                public void onAdFailedToLoad() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same checks as the other loaders, but passes defaultAdId as the second argument as
     * well and true as the fourth; what those do is up to InterstitialAdLoader.
     */
    public void loadDefaultAd() {

        if (defaultAd != null && defaultAd.isLoaded()) {
            return;
        } else {
            defaultAd = null;
        }

        if (maxAdsPerSession == 0) return;

        if (preferences.getString("Tag_Default_Ad_Show", "2").equalsIgnoreCase("off")) {
            return;
        }

        try {
            defaultAd = new InterstitialAdLoader(this, getInstance().defaultAdId, getInstance().defaultAdId, true, new InterstitialAdCallback() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdShown() {
                    maxAdsPerSession = maxAdsPerSession + 1;
                }

                @Override
                public void onAdClosed() {
                    defaultAd = null;
                }

                @Override
                public void onAdFailedToLoad() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void enableView(View view) {
        view.setEnabled(true);
    }

    public void disableViewTemporarily(View view) {
        view.setEnabled(false);
        // A disabled view takes no clicks, so repeated taps within the window do nothing; the
        // re-enable is queued on the view's UI thread.
        view.postDelayed(() -> enableView(view), 500); // Restore after 500ms
    }

    public void initRemoteConfig() {

        try {
            FirebaseApp.initializeApp(MyApplication.getInstance());
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // With a 2-second minimum fetch interval, almost every launch asks the server instead
            // of reusing cached values.
            FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(2).build();
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
            // The fetch runs asynchronously, so onConfigFetched runs on completion, after onCreate
            // has returned.
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onConfigFetched(task));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkAppVersion() {

        try {
            int verCode = MyApplication.this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            // A stored zero marks the first run, and both keys receive the installed version code.
            if (PrefsHelper.getInstance(this).getInt("app_version_old", 0) == 0) {
                AppLog.logInfo("TagVerCode-->MyApplication verCode : " + verCode);
                PrefsHelper.getInstance(this).putInt("app_version_old", verCode);
                PrefsHelper.getInstance(this).putInt("app_current_version", verCode);
            }

            AppLog.logInfo("TagVerCode--MyApplication old ver code APP_VERSION_OLD : " + PrefsHelper.getInstance(this).getInt("app_version_old", 0));
            AppLog.logInfo("TagVerCode--MyApplication old ver code APP_CURRENT_VERSION : " + PrefsHelper.getInstance(this).getInt("app_current_version", 0));

            AppLog.logInfo("TagVerCode--MyApplication cur ver code : " + verCode);

            // On later runs only app_current_version follows updates, while app_version_old keeps
            // the first recorded code; for example, a first run at 10 followed by an update to 12
            // leaves old at 10 and current at 12.
            if (PrefsHelper.getInstance(this).getInt("app_current_version", 0) != verCode) {
                AppLog.logInfo("TagVerCode--MyApplication ver code != ");
                PrefsHelper.getInstance(this).putInt("app_current_version", verCode);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void resetAdsShown() {

        // After this, isAdLimitReached returns false again as long as adsAfterClick is above zero.
        MyApplication.getInstance().adsShownInSession = 0;
    }

    private void loadAdConfig() {

        try {
            // A missing key yields 2, while a stored non-numeric value such as "abc" falls into
            // the catch and yields 5.
            maxAdsPerSession = Integer.parseInt(preferences.getString("display_no_of_ad_in_session", "2"));
        } catch (NumberFormatException e) {
            maxAdsPerSession = 5;
            e.printStackTrace();
        }

        try {
            // A missing key and a non-numeric value both yield 3.
            adsAfterClick = Integer.parseInt(preferences.getString("display_int_ads_after_click", "3"));
        } catch (NumberFormatException e) {
            adsAfterClick = 3;
            e.printStackTrace();
        }

        try {
            // These reads come from preferences, so after syncRemoteConfig stores new ids, the
            // next call here picks them up.
            bannerAdId = preferences.getString("Banner_Admob_Id", "");
            splashAdId = preferences.getString("Splash_Admob_Id", "");
            audioCutterAdId = preferences.getString("Audio_Cutter_Admob_Id", "");
            audioMergerAdId = preferences.getString("Audio_Merger_Admob_Id", "");
            extractAudioAdId = preferences.getString("Extract_Audio_Admob_Id", "");
            voiceRecorderAdId = preferences.getString("Voice_Recorder_Admob_Id", "");
            defaultAdId = preferences.getString("Default_Int_Ad_Id", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        adLimit = 5;

        // Fixed ad unit ids stand in only where no stored id exists
        if (bannerAdId.isEmpty()) bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
        if (splashAdId.isEmpty()) splashAdId = "YOUR_SPLASH_AD_UNIT_ID";
        if (audioCutterAdId.isEmpty()) audioCutterAdId = "YOUR_AUDIO_CUTTER_AD_UNIT_ID";
        if (audioMergerAdId.isEmpty()) audioMergerAdId = "YOUR_AUDIO_MERGER_AD_UNIT_ID";
        if (extractAudioAdId.isEmpty()) extractAudioAdId = "YOUR_EXTRACT_AUDIO_AD_UNIT_ID";
        if (voiceRecorderAdId.isEmpty()) voiceRecorderAdId = "YOUR_VOICE_RECORDER_AD_UNIT_ID";

        // This runs on every config load, so startup and each remote sync try to prepare the
        // default ad; one that is already loaded is kept.
        loadDefaultAd();

    }

    public void syncRemoteConfig() {

        try {
            // An exception in any getString or put skips the remaining copies, but loadAdConfig
            // below still runs with whatever was stored by then.
            String supportMailId = remoteConfig.getString(supportMailKey);

            String showNativeAd = remoteConfig.getString(showNativeAdKey);

            String rateCount = remoteConfig.getString(rateCountKey);
            String rateDuration = remoteConfig.getString(rateDurationKey);

            // The remote keys rate_popup_duration and need_to_disp_nos_of_time_rate_popup are
            // stored under the preference names ratting_duration and ratting_show, so readers must
            // use the preference names.
            PrefsHelper.getInstance(MyApplication.getInstance()).putStringChecked("ratting_duration", rateDuration);
            PrefsHelper.getInstance(MyApplication.getInstance()).putStringChecked("support_mail_id", supportMailId);
            PrefsHelper.getInstance(MyApplication.getInstance()).putStringChecked("ratting_show", rateCount);
            PrefsHelper.getInstance(MyApplication.getInstance()).putStringChecked("show_native_ad_view", showNativeAd);

            // All the app related values
            preferences.putStringChecked("Splash_Waiting_Time", remoteConfig.getString("Splash_Waiting_Time"));
            preferences.putStringChecked("display_no_of_ad_in_session", remoteConfig.getString("display_no_of_ad_in_session"));
            preferences.putStringChecked("display_int_ads_after_click", remoteConfig.getString("display_int_ads_after_click"));

            preferences.putStringChecked("Tag_Banner_Ad_Show", remoteConfig.getString("Tag_Banner_Ad_Show"));
            preferences.putStringChecked("Tag_Audio_Cutter_Ad_Show", remoteConfig.getString("Tag_Audio_Cutter_Ad_Show"));
            preferences.putStringChecked("Tag_Audio_Merger_Ad_Show", remoteConfig.getString("Tag_Audio_Merger_Ad_Show"));
            preferences.putStringChecked("Tag_Extract_Audio_Ad_Show", remoteConfig.getString("Tag_Extract_Audio_Ad_Show"));
            preferences.putStringChecked("Tag_Voice_Recorder_Ad_Show", remoteConfig.getString("Tag_Voice_Recorder_Ad_Show"));
            preferences.putStringChecked("Tag_Splash_Ad_Show", remoteConfig.getString("Tag_Splash_Ad_Show"));
            preferences.putStringChecked("Tag_Default_Ad_Show", remoteConfig.getString("Tag_Default_Ad_Show"));

            preferences.putStringChecked("Banner_Admob_Id", remoteConfig.getString("Banner_Admob_Id"));
            preferences.putStringChecked("Audio_Cutter_Admob_Id", remoteConfig.getString("Audio_Cutter_Admob_Id"));
            preferences.putStringChecked("Audio_Merger_Admob_Id", remoteConfig.getString("Audio_Merger_Admob_Id"));
            preferences.putStringChecked("Extract_Audio_Admob_Id", remoteConfig.getString("Extract_Audio_Admob_Id"));
            preferences.putStringChecked("Voice_Recorder_Admob_Id", remoteConfig.getString("Voice_Recorder_Admob_Id"));
            preferences.putStringChecked("Splash_Admob_Id", remoteConfig.getString("Splash_Admob_Id"));
            preferences.putStringChecked("Default_Int_Ad_Id", remoteConfig.getString("Default_Int_Ad_Id"));

        } catch (Exception e) {
            e.printStackTrace();

        }

        // Reloads the fields from preferences so new ids and limits apply without a restart;
        // loaders that are already loaded keep the ids they were built with.
        loadAdConfig();
    }

    private void onConfigFetched(Task<Boolean> task) {

        // A true result means newly fetched values were activated; on false, or on a failed task,
        // preferences are left as they were.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            if (updated) {
                syncRemoteConfig();
            }
        }
    }
}
