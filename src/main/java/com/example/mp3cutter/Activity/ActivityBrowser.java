/*
 * Displays a web page in a WebView, taking the address from the intent extra keyed by
 * MediaUtils.urlTypeKey. The toolbar is titled as privacy policy or as terms of service depending
 * on whether the address contains "privacy". Pages load only while MyApplication.isOnline()
 * reports a connection; otherwise a retry panel is shown, whose button repeats the same check and
 * load. The WebViewClient shows a loader overlay while a page loads, keeps every other link inside
 * the view, and turns mailto: links into an email intent through sendEmail. The toolbar home
 * button and the back key both finish the screen.
 */
package com.example.mp3cutter.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mp3cutter.Class.MyApplication;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.BrowserActivityBinding;
import app.util.AppLog;
import app.util.MediaUtils;

import java.util.Objects;

public class ActivityBrowser extends AppCompatActivity {
    BrowserActivityBinding binding;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BrowserActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
       setupViews();
       setupClickListeners();
    }
    private void setupViews(){
        setSupportActionBar(this.binding.toolbar);
        // The title is shown in toolbarTitle, so the action bar's own title is turned off;
        // requireNonNull throws if no action bar was set.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        // The loader starts visible before the first load; onPageFinished hides it again.
        binding.llLoader.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra(MediaUtils.urlTypeKey);
        AppLog.logError("value" + url);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                binding.llLoader.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                super.onPageStarted(webView, pageUrl, bitmap);
                binding.llLoader.setVisibility(View.VISIBLE);
                // bringToFront keeps the loader drawn above the WebView while a page is loading.
                binding.llLoader.bringToFront();
            }

            // Returning true means the WebView never navigates on its own: mailto links go to
            // sendEmail, and every other address is loaded explicitly into the same view.
            public boolean shouldOverrideUrlLoading(WebView webView, String clickedUrl) {
                if (clickedUrl.startsWith("mailto:")) {
                    ActivityBrowser activityBrowser = ActivityBrowser.this;
                    // The subject label is chosen from the page address that opened the screen,
                    // not from the clicked link.
                    activityBrowser.sendEmail(url.contains("privacy") ? activityBrowser.getResources().getString(R.string.privacy_policy) : activityBrowser.getResources().getString(R.string.terms));
                } else {
                    webView.loadUrl(clickedUrl);
                }
                return true;
            }
        });
        if (url.contains("privacy")) {
            this.binding.toolbarTitle.setText(getResources().getString(R.string.privacy_policy));
        } else {
            this.binding.toolbarTitle.setText(getResources().getString(R.string.terms_of_service));
        }
        loadUrlIfConnected(url);

    }
    private void setupClickListeners() {
        this.binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityBrowser.this.onRetryClick(view);
            }
        });
    }
    private void onRetryClick(View view) {
        loadUrlIfConnected(this.url);
    }

    /**
     * When online, hides the retry panel and loads the page; otherwise it brings the retry panel
     * to the front and loads nothing, so the current content stays underneath.
     */
    private void loadUrlIfConnected(String pageUrl) {
        if (MyApplication.isOnline()) {
            this.binding.llRetry.setVisibility(View.GONE);
            this.binding.webView.loadUrl(pageUrl);
            return;
        }
        this.binding.llRetry.setVisibility(View.VISIBLE);
        this.binding.llRetry.bringToFront();
    }
    /**
     * Builds a mailto URI with an empty cc, a subject of the form "MP3 Editor - <label>- App
     * Version - <versionName>" and an empty body, then sends it with ACTION_SENDTO. For example,
     * the label "Privacy Policy" with version 1.2 gives "MP3 Editor - Privacy Policy- App Version
     * - 1.2" before encoding. If no app can take the intent, a toast is shown instead.
     */
    public void sendEmail(String label) {
        MyApplication.getInstance().incrementAdsShown();
        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        StringBuilder subject = new StringBuilder();
        subject.append("MP3 Editor - ");
        subject.append(label);
        subject.append("- App Version - ");
        subject.append(packageInfo.versionName);
        // Uri.encode percent-encodes spaces and reserved characters so the subject survives as a
        // single query parameter.
        String encodedSubject = Uri.encode(subject.toString());
        String encodedBody = Uri.encode("");
        StringBuilder mailto = new StringBuilder();
        mailto.append("mailto:");
        mailto.append("support@app.example");
        mailto.append("?cc=");
        mailto.append("&subject=");
        mailto.append(encodedSubject);
        mailto.append("&body=");
        mailto.append(encodedBody);
        // SENDTO with mailto: data limits the choice of handlers to email apps.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse(mailto.toString()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(getApplicationContext(), "Error to open email app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes through onBackPressed, so it closes the screen like the back key;
        // super is still called afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
