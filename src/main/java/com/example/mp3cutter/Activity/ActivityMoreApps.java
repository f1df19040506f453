/*
 * Lists other apps from a server feed and caches the raw JSON in a private file so the list can be
 * shown offline. onCreate records the current time, then initViews fills the list from the cache.
 * When the stored "last_check" time is old enough, initViews also calls loadMoreApps, which
 * chooses between the cached copy, a retry screen and a fresh server fetch. A successful fetch
 * rewrites the cache and "last_check", and both parse paths rebuild the same themes list and
 * adapter. The "source" extra decides whether leaving goes to ActivityHome or ActivityMenu.
 */
package com.example.mp3cutter.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.ThemeModel;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.MoreAppsBinding;

import api.ApiClient;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.ThemeAdapter;

import app.util.PrefsHelper;

public class ActivityMoreApps extends AppCompatActivity {
    private MoreAppsBinding binding;
    private ThemeAdapter themeAdapter;

    /**
     * Millisecond time of the last successful fetch, held as a string because that is the form
     * stored under "last_check".
     */
    private String lastCheckTime;
    /**
     * Set to the current time in onCreate and compared with "last_check". It is reset to 0 once a
     * reload starts.
     */
    private long lastBackgroundCheck;
    String source;

    /**
     * Shared by both parse paths. Each path clears it before refilling, and the adapter is built
     * over it.
     */
    private final ArrayList themes = new ArrayList();
    private Dialog loadingDialog;
    private ProgressDialog progressDialog;

    private final Context context = this;

    /**
     * Offline with a cache shows the cached entries, offline without one shows the retry button,
     * and online fetches from the server. Each branch hides the no-internet views it does not use.
     */
    private void loadMoreApps() {
        if (!MyApplication.isOnline()) {
            // Offline without a cached list: show the retry screen
            if (readCachedJson().equals("")) {
                PrefsHelper.getInstance(this.context).putBoolean("more_apps", true);
                this.binding.noInternetLayout.setVisibility(View.VISIBLE);
                this.binding.btnRetry.setVisibility(View.VISIBLE);
                this.binding.noInternetText.setVisibility(View.GONE);
                return;
            }
            this.binding.noInternetLayout.setVisibility(View.GONE);
            this.binding.btnRetry.setVisibility(View.GONE);
            this.binding.noInternetText.setVisibility(View.GONE);
            loadThemesFromCache();
            return;
        }
        this.binding.noInternetLayout.setVisibility(View.GONE);
        this.binding.btnRetry.setVisibility(View.GONE);
        this.binding.noInternetText.setVisibility(View.GONE);
        fetchThemesFromServer();
    }

    /**
     * While still offline, retry only shows a toast, so the retry screen stays up.
     */
    private void onRetryClick(View requireView) {
        if (MyApplication.isOnline()) {
            loadMoreApps();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the list first so a refetch does not add to the cached entries. The progress dialog
     * is dismissed on failure, on an unsuccessful response, or after the parse loop.
     */
    private void fetchThemesFromServer() {
        this.themes.clear();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading ...Please Wait");
        this.progressDialog.show();
        ApiClient.getService().getMoreApps().enqueue(new Callback() {
            public void onFailure(Call call, Throwable t) {
                ActivityMoreApps.this.loadingDialog.dismiss();
                ActivityMoreApps.this.progressDialog.dismiss();
            }

            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {

                    try {
                        // The body is parsed before it is cached, so text that is not a JSON
                        // object throws here and never replaces the cache.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ActivityMoreApps.this.writeCachedJson(response.body().toString());
                        // Expected shape: {"data":[{"themes":[{Theme_Name, Thumnail_Big,
                        // Thumnail_Small, Theme_Info}]}]}. A missing key throws JSONException,
                        // which ends the parse at the catch below.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            JSONArray themesArray = json.getJSONArray("themes");

                            for (int j = 0; j < themesArray.length(); j++) {
                                JSONObject theme = themesArray.getJSONObject(j);

                                // Entries with an empty Theme_Info are skipped, so a feed of 5
                                // themes with 2 blank infos lists 3.
                                if (!theme.getString("Theme_Info").isEmpty()) {
                                    ThemeModel themeModel = new ThemeModel();
                                    themeModel.setThemeName(theme.getString("Theme_Name"));
                                    themeModel.setThumnailBig(theme.getString("Thumnail_Big"));
                                    themeModel.setThumnailSmall(theme.getString("Thumnail_Small"));
                                    themeModel.setThemeInfo(theme.getString("Theme_Info"));
                                    ActivityMoreApps.this.themes.add(themeModel);
                                }

                            }
                            // This runs once per "data" entry. With two entries the adapter is
                            // built twice, the second time over the themes of both, and last_check
                            // is written each time.
                            ActivityMoreApps themeActivity = ActivityMoreApps.this;
                            themeActivity.themeAdapter = new ThemeAdapter(themeActivity.themes, ActivityMoreApps.this);
                            ActivityMoreApps.this.binding.moreAppsList.setAdapter(ActivityMoreApps.this.themeAdapter);
                            ActivityMoreApps.this.themeAdapter.notifyDataSetChanged();
                            ActivityMoreApps.this.lastCheckTime = String.valueOf(System.currentTimeMillis());
                            PrefsHelper.getInstance(ActivityMoreApps.this.getApplicationContext()).putStringChecked("last_check", ActivityMoreApps.this.lastCheckTime);
                        }
                        ActivityMoreApps.this.progressDialog.dismiss();

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } else {
                    // An unsuccessful or empty response shows the retry screen and leaves the
                    // cache untouched.
                    ActivityMoreApps.this.progressDialog.dismiss();
                    ActivityMoreApps.this.binding.noInternetLayout.setVisibility(View.VISIBLE);
                    ActivityMoreApps.this.binding.btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Parses the cached file the same way as the server path. With no cache, readCachedJson gives
     * an empty string, new JSONObject throws, and the catch leaves the list empty.
     */
    private void loadThemesFromCache() {

        try {
            this.themes.clear();
            String themes = readCachedJson();

            JSONArray jsonArray = new JSONObject(themes).getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                JSONArray themesArray = json.getJSONArray("themes");

                for (int j = 0; j < themesArray.length(); j++) {
                    JSONObject theme = themesArray.getJSONObject(j);

                    if (!theme.getString("Theme_Info").isEmpty()) {
                        ThemeModel themeModel = new ThemeModel();
                        themeModel.setThemeName(theme.getString("Theme_Name"));
                        themeModel.setThumnailBig(theme.getString("Thumnail_Big"));
                        themeModel.setThumnailSmall(theme.getString("Thumnail_Small"));
                        themeModel.setThemeInfo(theme.getString("Theme_Info"));
                        ActivityMoreApps.this.themes.add(themeModel);
                    }
                }
                ActivityMoreApps themeActivity = ActivityMoreApps.this;
                themeActivity.themeAdapter = new ThemeAdapter(themeActivity.themes, ActivityMoreApps.this);
                ActivityMoreApps.this.binding.moreAppsList.setAdapter(ActivityMoreApps.this.themeAdapter);
                ActivityMoreApps.this.themeAdapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // Returns the cached JSON, or an empty string when it is missing or unreadable
    private String readCachedJson() {
        String ret = "";
        try {
            // openFileInput reads from the app's private files directory and throws
            // FileNotFoundException until something has been cached, which the catch below
            // handles.
            InputStream inputStream = this.context.openFileInput("Mp3CutterMoreApp.json");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined with their line breaks dropped, and the joined text is what
                // both parse paths read.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    String receiveString = readLine;
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e);
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e);
        }
        return ret;
    }

    private void writeCachedJson(String jsonString) {

        try {
            // Mode 0 is Context.MODE_PRIVATE, so each write replaces the whole file rather than
            // appending to it.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput("Mp3CutterMoreApp.json", 0));
            outputStreamWriter.write(jsonString);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e);
        }
    }

    private void initViews() {
        this.source = getIntent().getStringExtra("moreapp");
        this.loadingDialog = new Dialog(this, 16973831);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.loadingDialog.setContentView(R.layout.loading_dailog);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        this.binding.moreAppsList.setLayoutManager(linearLayoutManager);

        // "more_apps_offline" defaults to true, so the cached list is tried first even before any
        // cache exists.
        PrefsHelper prefs = PrefsHelper.getInstance(this.context);
        if (prefs.getBoolean("more_apps_offline", true)) {
            this.binding.noInternetLayout.setVisibility(View.GONE);
            this.binding.btnRetry.setVisibility(View.GONE);
            this.binding.noInternetText.setVisibility(View.GONE);
            loadThemesFromCache();
        }

        // Defaults to 0 when nothing is stored, so the first launch always reloads. Example: with
        // last_check at 09:00, opening at 11:00 gives 7,200,000 ms and no reload, while opening at
        // 12:00 gives 10,800,000 ms and reloads.
        long lastCheck = Long.parseLong(PrefsHelper.getInstance(getApplicationContext()).getString("last_check", String.valueOf(0)));
        Date dateBack = new Date(this.lastBackgroundCheck);
        Date date = new Date(lastCheck);
        // Reload from the server once the last check is at least three hours old
        if (dateBack.getTime() - date.getTime() >= 10800000L) {
            // Resetting these flags makes later starts take the cache path in initViews again.
            this.lastBackgroundCheck = 0;
            PrefsHelper.getInstance(this.context).putBoolean("more_apps", false);
            PrefsHelper.getInstance(this.context).putBoolean("more_apps_offline", true);
            loadMoreApps();
        }
    }

    private void setupListeners() {
        this.binding.toolbar.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Only "HOME" and "MENU" navigate; any other source makes the click do nothing.
                if (ActivityMoreApps.this.source.equals("HOME")) {
                    Intent intent = new Intent(ActivityMoreApps.this, ActivityHome.class);
                    ActivityMoreApps.this.startActivity(intent);
                    ActivityMoreApps.this.finish();
                }
                if (ActivityMoreApps.this.source.equals("MENU")) {
                    Intent intent = new Intent(ActivityMoreApps.this, ActivityMenu.class);
                    ActivityMoreApps.this.startActivity(intent);
                    ActivityMoreApps.this.finish();
                }
            }
        });
        // A successful retry runs the whole loadMoreApps choice again, not just the fetch.
        this.binding.btnRetry.setOnClickListener(view -> onRetryClick(view));
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, and the screen chosen by source is then
        // started.
        super.onBackPressed();
        if (this.source.equals("HOME")) {
            startActivity(new Intent(this, ActivityHome.class));
            finish();
        }
        if (this.source.equals("MENU")) {
            startActivity(new Intent(this, ActivityMenu.class));
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = MoreAppsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        this.lastBackgroundCheck = System.currentTimeMillis();

        initViews();
        setupListeners();
    }
}
