/*
 * First-run screen: if install_first_time is already set, it forwards straight to ActivityHome;
 * otherwise it waits for the start button. Accepting stores install_first_time, shows the loading
 * dialog and starts a 2-second timer. When the timer finishes, it shows the splash or default
 * interstitial. Closing or failing that ad, or having no ad, hides the dialog and opens
 * ActivityHome. The two text links open ActivityBrowser with the privacy or terms URL taken from
 * MediaUtils.
 */
package com.example.mp3cutter.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mp3cutter.Class.MyApplication;

import app.ui.binding.StartBinding;

import app.util.MediaUtils;
import app.util.PrefsHelper;

import ratedialog.LoadingDialog;

import ads.AdCallback;
import ads.InterstitialAdLoader;

public class ActivityStart extends AppCompatActivity {

    Context appContext = this;
    boolean isFirstTime;
    StartBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Only onFinish matters: it fires once after 2000 ms, and the 1000 ms ticks do nothing.
     */
    private final CountDownTimer splashTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millis) {
        }

        @Override
        public void onFinish() {
            showAdThenHome();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDialogAndCheckFirstRun();
        setupClickListeners();
    }

    private void initDialogAndCheckFirstRun() {
        loadingDialog = new LoadingDialog(this);

        // finish() does not stop onCreate, so setupClickListeners still runs on the finishing
        // activity.
        this.isFirstTime = PrefsHelper.getInstance(appContext).getBoolean("install_first_time", false);
        if (this.isFirstTime) {
            Intent homeIntent = new Intent(this, ActivityHome.class);
            startActivity(homeIntent);
            finish();
        }
    }

    private void setupClickListeners() {
        binding.startButton.setOnClickListener(this::onAcceptClick);
        binding.privacyPolicyText.setOnClickListener(this::openBrowserFirstLink);
        binding.termsText.setOnClickListener(this::openBrowserSecondLink);
    }

    private void onAcceptClick(View view) {

        // Once stored, later launches take the ad-then-home path in ActivitySplashScreen and are
        // forwarded home here.
        PrefsHelper.getInstance(appContext).putBoolean("install_first_time", true);

        showLoading();
        splashTimer.start();
    }

    private void openBrowserFirstLink(View view) {
        Intent browserIntent = new Intent(this, ActivityBrowser.class);
        browserIntent.putExtra("url_type", MediaUtils.privacyUrl);
        startActivity(browserIntent);
    }

    private void openBrowserSecondLink(View view) {
        Intent browserIntent = new Intent(this, ActivityBrowser.class);
        browserIntent.putExtra("url_type", MediaUtils.termsUrl);
        startActivity(browserIntent);
    }

    private void showLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike ActivitySplashScreen, this uses the splash ad whenever it is loaded, with no pause
     * check. "off" in Tag_Splash_Ad_Show only blocks the default ad.
     */
    private void showAdThenHome() {
        InterstitialAdLoader splashAd;
        String splashAdSetting = MyApplication.getInstance().preferences.getString("Tag_Splash_Ad_Show", "2");
        InterstitialAdLoader ad = MyApplication.getInstance().splashAd;
        if (ad != null && ad.isLoaded()) {
            MyApplication.getInstance().splashAd.callback = splashAdListener;
            splashAd = MyApplication.getInstance().splashAd;
        } else {
            InterstitialAdLoader defaultAd = MyApplication.getInstance().defaultAd;
            if (defaultAd == null || !defaultAd.isLoaded() || splashAdSetting.equalsIgnoreCase("off")) {
                openHome();
                return;
            } else {
                MyApplication.getInstance().defaultAd.callback = splashAdListener;
                splashAd = MyApplication.getInstance().defaultAd;
            }
        }
        splashAd.show(this);
    }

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

    /**
     * Hides the loading dialog shown by onAcceptClick before leaving.
     */
    private void openHome() {
        hideLoading();
        Intent intent = new Intent(this, ActivityHome.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity also finishes the activities below this one in the same task, so back
        // closes the app's whole stack.
        super.onBackPressed();
        finish();
        finishAffinity();
    }
}
