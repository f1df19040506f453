/*
 * Opens the create-playlist dialog from the picker's "create new" row. It closes the picker,
 * inflates add_playlist_dialog in a transparent full-screen alert with bottom spacing, and wires
 * its add, cancel and close controls. It passes itself to those listeners so
 * ConfirmPlaylistClickListener can reach the activity through menuListener.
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

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class NewPlaylistClickListener implements View.OnClickListener {

    final PlaylistMenuClickListener menuListener;
    final AlertDialog dialog;

    NewPlaylistClickListener(PlaylistMenuClickListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing the picker also triggers its dismiss listener, which stops it from following
        // the playlist DAO.
        dialog.dismiss();
        // Because attachToRoot is false, this parent only supplies layout parameters; the dialog
        // hosts the inflated view.
        ViewGroup viewGroup =
                view.findViewById(android.R.id.content);
        View newDialogView = LayoutInflater.from(menuListener.activity)
                .inflate(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.layout.add_playlist_dialog,
                        viewGroup, false);
        AlertDialog.Builder newBuilder =
                new AlertDialog.Builder(menuListener.activity,
                        free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.style.fullscreenalert);
        newBuilder.setView(newDialogView);
        AlertDialog newDialog = newBuilder.create();
        newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dp value is converted to pixels and truncated. For example, at density 2.75, 78
        // becomes 214.5 and then 214 px.
        int dpValue = 78;
        float d = newDialogView.getResources().getDisplayMetrics().density;
        int margin = (int) (dpValue * d);

        // Set the dialog view with a 78dp spacing at the bottom
        newDialog.setView(newDialogView, 0, 0, 0, margin);


        newDialog.show();

        ImageView playlistClose = newDialogView.findViewById(R.id.icCloseplaylist);
        Button btnAdd = newDialogView.findViewById(R.id.btnAdd);
        Button btnCancel = newDialogView.findViewById(R.id.btnCancel);
        EditText playlistName = newDialogView.findViewById(R.id.etPlaylistname);

        // The new dialog is passed to each listener so that it can dismiss the dialog.
        btnAdd.setOnClickListener(new ConfirmPlaylistClickListener(this, playlistName,
                newDialog));
        btnCancel.setOnClickListener(new CancelNewPlaylistClickListener(this, newDialog));
        playlistClose.setOnClickListener(new CloseNewPlaylistClickListener(this, newDialog));
    }
}
