/*
 * Shows the songs of one saved playlist, which arrives as JSON, and removes songs from the stored
 * copy on request. initData converts the "playlistid" extra into MusicFiles for the list and
 * starts observing all playlists in PlayListDatabase. Each emission replaces the playlist field
 * with the entry at the "position" extra. removeSong edits that stored entry and saves it on the
 * database executor, so it relies on at least one emission having arrived.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mp3cutter.PlaylistDb.PlaylistSong;
import com.example.mp3cutter.PlaylistDb.PlayList;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;
import com.google.gson.Gson;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import com.google.gson.reflect.TypeToken;

import app.ui.binding.ActivityPlaylistSongBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.adapter.PlaylistSongAdapter;

import app.util.PrefsHelper;

import ads.BannerAdLoader;

public class ActivityPlaylistSong extends AppCompatActivity {
    ActivityPlaylistSongBinding binding;
    ArrayList songs = new ArrayList();
    PlaylistSongAdapter songAdapter;
    HashSet uniqueSongs = new HashSet();
    /**
     * The database copy picked by position. It is null until the observer first delivers a list.
     */
    private PlayList playlist;
    private PlayListDatabase database;

    int position;
    FrameLayout bannerContainer;

    private void initData() {
        database = PlayListDatabase.getInstance(this);
        uniqueSongs.addAll(songs);
        songs.clear();
        songs.addAll(uniqueSongs);
        Bundle extras = getIntent().getExtras();
        // The extra holds a JSON array of PlaylistSong objects, which Gson turns into an ArrayList
        // through the TypeToken.
        String playlistJson = extras.getString("playlistid");
        position = extras.getInt("position");
        ArrayList arrayList = new Gson().fromJson(playlistJson, new TypeToken<ArrayList<PlaylistSong>>() {}.getType());
        for (int i = 0; i < arrayList.size(); i++) {
            PlaylistSong song = (PlaylistSong) arrayList.get(i);
            MusicFiles files = new MusicFiles();
            files.setAlbum(song.getAlbum());
            files.setArtist(song.getArtist());
            files.setPath(song.getPath());
            files.setDuration(song.getDuration());
            files.setAlbumId(song.getAlbumId());
            files.setTitle(song.getTitle());
            files.setArtWorkUri(song.getArtWorkUri());
            songs.add(files);
        }
        // An empty playlist shows the no-song layout and sets no adapter.
        if (songs.size() == 0) {
            binding.rlNosong.setVisibility(View.VISIBLE);
        } else {
            songAdapter = new PlaylistSongAdapter(this, songs);
            binding.rvPlaylistSong.setAdapter(songAdapter);
            binding.rvPlaylistSong.getAdapter().notifyDataSetChanged();
            songAdapter.notifyDataSetChanged();
            binding.rvPlaylistSong.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        }
        // Delivery is tied to this activity's lifecycle, and every new list replaces playlist.
        this.database.getPlaylistDao().getAll().observe(this, (list) -> onPlaylistLoaded(list));
    }

    private void setupClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(ActivityPlaylistSong.this, ActivityAudioPlayer.class);
                ActivityPlaylistSong.this.startActivity(intent);
                ActivityPlaylistSong.this.finish();
            }
        });
    }

    private void savePlaylist() {
        database.getPlaylistDao().update(playlist);
    }

    private void onPlaylistLoaded(List<PlayList> list) {
        // rateCounter is set to the number of playlists, not songs.
        MyApplication.getInstance().rateCounter = list.size();
        // position indexes the whole list of playlists, so it must still be that playlist's index
        // when each list is delivered.
        playlist = list.get(this.position);
    }

    /**
     * Removes index pos from the stored playlist only, not from songs, then saves it. Any
     * exception is logged and rethrown as a RuntimeException.
     */
    public void removeSong(int pos) {
        Log.d("TagSize", "Size->" + playlist.songs.size());
        try {
            playlist.songs.remove(pos);
            ActivityPlaylistSong activity = this;
            // Persist the changed playlist off the main thread
            PlayListDatabase.databaseExecutor.execute(() -> activity.savePlaylist());
            Log.d("TagSize", "After Size->" + playlist.songs.size());

        } catch (Exception e) {
            Log.d("TagSize", "Exception->" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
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
     * super.onBackPressed finishes this screen first, and then ActivityAudioPlayer is started, the
     * same target as the back icon.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ActivityAudioPlayer.class));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaylistSongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        setupClickListeners();
        loadBannerAd();
    }
}
