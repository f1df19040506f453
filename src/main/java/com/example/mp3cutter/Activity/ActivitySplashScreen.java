/*
 * Decides where a launch goes and shows a splash interstitial on the way. Every launch sets
 * dialog_cancel_day_number and asks MyApplication to load the splash ad. If install_first_time is
 * not yet set, the user is sent to ActivityStart after 6 seconds. Otherwise the activity waits a
 * configurable time, then shows the splash ad, the default ad or neither before opening
 * ActivityHome. Both delayed runnables go through splashHandler, which is cleared in onDestroy.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mp3cutter.Class.MyApplication;

import app.ui.binding.SplashScreenBinding;
import app.util.PrefsHelper;
import ads.AdCallback;
import ads.InterstitialAdLoader;

public class ActivitySplashScreen extends AppCompatActivity {

    /**
     * True between onPause and onResume; while it is true, the splash ad is skipped.
     */
    private boolean isPaused = false;
    SplashScreenBinding binding;
    private final Handler splashHandler = new Handler();
    /**
     * Closing the ad moves on after reloading the default ad; an ad that fails to show moves on
     * too. The other events do nothing.
     */
    AdCallback splashAdListener = new AdCallback() {
        @Override
        public void onAdClosed() {
            MyApplication.getInstance().loadDefaultAd();
            openHome();
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdFailedToShow() {
            openHome();
        }

        @Override
        public void onAdClicked() {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PrefsHelper.getInstance(getApplicationContext()).putBoolean("dialog_cancel_day_number", true);
        MyApplication.getInstance().loadSplashAd();

        if (!PrefsHelper.getInstance(this).getBoolean("install_first_time", false)) {

            openStartAfterDelay();
        } else {

            startSplashDelay();
        }
    }

    private void startSplashDelay() {
        int waitingTime;
        try {
            // Splash_Waiting_Time is stored as text; a non-numeric value falls back to 10000 ms,
            // the same as the default.
            waitingTime = Integer.parseInt(PrefsHelper.getInstance(this).getString("Splash_Waiting_Time", "10000"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            waitingTime = 10000;
        }

        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSplashAd();
            }
        }, waitingTime);
    }

    /**
     * Prefers the splash ad when it is loaded and the screen is in the foreground. Otherwise it
     * uses the default ad if that is loaded and Tag_Splash_Ad_Show is not "off"; with neither, it
     * goes straight home. The "off" setting is checked only on the default-ad path. The listener
     * is attached before show(), so closing or failing the ad leads home.
     */
    private void showSplashAd() {
        InterstitialAdLoader selectedAd;
        String splashAdSetting = MyApplication.getInstance().preferences.getString("Tag_Splash_Ad_Show", "2");
        InterstitialAdLoader ad = MyApplication.getInstance().splashAd;
        if (ad == null || !ad.isLoaded() || isPaused) {
            InterstitialAdLoader defaultad = MyApplication.getInstance().defaultAd;
            if (defaultad == null || !defaultad.isLoaded() || splashAdSetting.equalsIgnoreCase("off")) {
                openHome();
                return;
            } else {
                MyApplication.getInstance().defaultAd.callback = splashAdListener;
                selectedAd = MyApplication.getInstance().defaultAd;
            }
        } else {
            MyApplication.getInstance().splashAd.callback = splashAdListener;
            selectedAd = MyApplication.getInstance().splashAd;
        }
        selectedAd.show(this);

    }

    private void openStartAfterDelay() {
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ActivitySplashScreen.this, ActivityStart.class);
                startActivity(intent);
                finish();
            }
        }, 6000);
    }

    private void openHome() {


        Intent intent = new Intent(ActivitySplashScreen.this, ActivityHome.class);
        ActivitySplashScreen.this.startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    @Override
    protected void onDestroy() {
        // Drops pending runnables so a delayed ad or navigation cannot fire after the activity is
        // destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
