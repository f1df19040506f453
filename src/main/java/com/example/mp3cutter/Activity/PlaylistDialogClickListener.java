/*
 * Handles the player screen's playlist button. MyApplication.rateCounter, kept in step by
 * ActivityAudioPlayer's observer and the save listeners, decides which dialog opens. At zero or
 * below, a name dialog creates the first playlist through SaveNewPlaylistClickListener. Otherwise
 * a picker lists the stored playlists: picking one goes to AddSongToPlaylistCallback, and its
 * create row goes to CreatePlaylistClickListener. The picker observes the playlist data only while
 * it is open.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Class.MyApplication;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.util.List;

import app.adapter.SongPickerAdapter;

class PlaylistDialogClickListener implements View.OnClickListener {
    PlaylistDialogClickListener(ActivityAudioPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A stale count picks the wrong dialog; for example, a count of 0 shows the name dialog
        // even when playlists exist.
        int rateCounter = MyApplication.getInstance().rateCounter;
        ViewGroup viewGroup = (ViewGroup) v.findViewById(android.R.id.content);
        // No playlists yet: ask for a name to create the first one
        if (rateCounter <= 0) {
            View createPlaylist = LayoutInflater.from(activity).inflate(R.layout.add_playlist_dialog, viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.fullscreenalert);
            builder.setView(createPlaylist);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The 78 dp bottom spacing is converted to pixels with the screen density.
            dialog.setView(createPlaylist, 0, 0, 0, (int) (78.0f * createPlaylist.getResources().getDisplayMetrics().density));
            dialog.show();
            ImageView close = (ImageView) createPlaylist.findViewById(R.id.icCloseplaylist);
            Button add = (Button) createPlaylist.findViewById(R.id.btnAdd);
            Button cancel = (Button) createPlaylist.findViewById(R.id.btnCancel);
            EditText editText = (EditText) createPlaylist.findViewById(R.id.etPlaylistname);
            add.setOnClickListener(new SaveNewPlaylistClickListener(this, editText, dialog));
            cancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
            close.setOnClickListener(new CloseDialogClickListener(this, dialog));
            return;
        }
        View createPlaylist = LayoutInflater.from(activity).inflate(R.layout.add_to_playlist_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.fullscreenalert);
        builder.setView(createPlaylist);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setView(createPlaylist, 0, 0, 0, (int) (78.0f * createPlaylist.getResources().getDisplayMetrics().density));
        dialog.show();

        RecyclerView rvPlaylist = (RecyclerView) createPlaylist.findViewById(R.id.rvPlaylist);
        LinearLayout createnewplay = (LinearLayout) createPlaylist.findViewById(R.id.CreatenewPlaylist);
        createnewplay.setOnClickListener(new CreatePlaylistClickListener(this, dialog));

        // Each open of the picker gets its own observer on the playlist list.
        LiveData playlistsData = activity.playlistDb.getPlaylistDao().getAll();
        Observer playlistsObserver = playlists -> bindPlaylists(rvPlaylist, dialog, (List) playlists);
        // The dismiss listener is set before observing, so every way the dialog closes (pick,
        // create row, back) removes the observer. observeForever delivers the current list at once
        // if one is loaded.
        dialog.setOnDismissListener(d -> playlistsData.removeObserver(playlistsObserver));
        playlistsData.observeForever(playlistsObserver);
    }

    /**
     * Runs on every change to the playlists while the picker is open, giving it a fresh layout
     * manager, adapter and pick callback each time.
     */
    private void bindPlaylists(RecyclerView rvPlaylist, AlertDialog dialog, List playlist) {
        // rateCounter takes the size of the list held before this update, and then that list is
        // replaced by the new one.
        int count = activity.playlistItems.size();
        MyApplication.getInstance().rateCounter = count;
        activity.playlistItems = playlist;
        rvPlaylist.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        activity.adapter = new SongPickerAdapter(
                activity.playlistItems,
                activity,
                new AddSongToPlaylistCallback(this, dialog));
        rvPlaylist.setAdapter(activity.adapter);
    }

    final ActivityAudioPlayer activity;
}
