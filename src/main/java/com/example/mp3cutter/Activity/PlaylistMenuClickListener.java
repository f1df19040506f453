/*
 * Handles the add-to-playlist button on the now-playing screen. When MyApplication.rateCounter is
 * zero or less, it opens the name dialog for a first playlist. Otherwise it opens a picker that
 * lists saved playlists from the playlist DAO's LiveData and offers a row for creating another
 * one. showPlaylists sets the counter from the size of the previously held list, and
 * ConfirmPlaylistClickListener raises it after a save.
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

class PlaylistMenuClickListener implements View.OnClickListener {

    final ActivityAudioPlaying activity;

    PlaylistMenuClickListener(ActivityAudioPlaying activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Only the sign matters: zero or below chooses the name dialog, and anything above chooses
        // the picker.
        int getRateCount = MyApplication.getInstance().rateCounter;
        if (getRateCount <= 0) {

            ViewGroup viewGroup =
                    view.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.add_playlist_dialog, viewGroup, false);
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity, R.style.fullscreenalert);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 78 dp is converted to pixels by screen density and truncated, as in
            // NewPlaylistClickListener.
            int dpValue = 78;
            float density = dialogView.getResources().getDisplayMetrics().density;
            int margin = (int) (dpValue * density);

            // Set the dialog view with a 78dp spacing at the bottom
            dialog.setView(dialogView, 0, 0, 0, margin);

            dialog.show();

            ImageView playlistClose = dialogView.findViewById(R.id.icCloseplaylist);
            Button btnAdd = dialogView.findViewById(R.id.btnAdd);
            Button btnCancel = dialogView.findViewById(R.id.btnCancel);
            EditText playlistName = dialogView.findViewById(R.id.etPlaylistname);

            btnAdd.setOnClickListener(new SaveFirstPlaylistClickListener(this, playlistName, dialog));
            btnCancel.setOnClickListener(new CancelDialogClickListener(this, dialog));

            playlistClose.setOnClickListener(new CloseDialogClickListener(this, dialog));
        } else {
            ViewGroup viewGroup =
                    view.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.add_to_playlist_dialog, viewGroup, false);
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity, R.style.fullscreenalert);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int dpValue = 78;
            float density = dialogView.getResources().getDisplayMetrics().density;
            int margin = (int) (dpValue * density);

            // Set the dialog view with a 78dp spacing at the bottom
            dialog.setView(dialogView, 0, 0, 0, margin);

            dialog.show();

            // The list stays empty until the first DAO delivery reaches showPlaylists.
            RecyclerView rvPlaylist = dialogView.findViewById(R.id.rvPlaylist);
            LinearLayout createNewPlaylist = dialogView.findViewById(R.id.CreatenewPlaylist);

            createNewPlaylist.setOnClickListener(new NewPlaylistClickListener(this, dialog));

            // The picker list is filled when the DAO result arrives, after the dialog is already
            // showing, and stops following the DAO once the dialog is dismissed.
            LiveData<List> playlistData = (LiveData) activity.playListDatabase.getPlaylistDao().getAll();
            // observeForever is not bound to a lifecycle, which is why the dismiss listener below
            // must remove the observer.
            Observer<List> playlistObserver = playlists -> showPlaylists(rvPlaylist,
                    dialog, playlists);
            playlistData.observeForever(playlistObserver);
            dialog.setOnDismissListener(dialogInterface -> playlistData.removeObserver(playlistObserver));
        }
    }

    /**
     * Runs on every DAO delivery while the picker is open. It stores the new list, then rebuilds
     * the layout manager and adapter, so changes made while the dialog is showing are redrawn.
     */
    private void showPlaylists(RecyclerView rvPlaylist, AlertDialog dialog, List playlists) {
        // The counter takes the size of the list held before this delivery. For example, if the
        // old list was empty and the DAO delivers 2 playlists, the counter becomes 0 and the
        // stored list then has 2 entries.
        MyApplication.getInstance().rateCounter = ActivityAudioPlaying.playlists.size();
        // The DAO's list becomes the shared static list by reference.
        ActivityAudioPlaying.playlists = playlists;
        rvPlaylist.setLayoutManager(new LinearLayoutManager(activity,
                RecyclerView.VERTICAL, false));
        // PlaylistSelectListener gets the dialog so that picking a playlist can close it.
        activity.playlistAdapter = new SongPickerAdapter(ActivityAudioPlaying.playlists, activity,
                new PlaylistSelectListener(this, dialog));
        rvPlaylist.setAdapter(activity.playlistAdapter);
    }
}
