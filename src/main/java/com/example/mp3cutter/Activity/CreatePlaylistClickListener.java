/*
 * Handles the picker's create-new row. It closes the picker and opens a name dialog built from the
 * same layout and style as the first-playlist dialog. Add goes to
 * SaveCreatedPlaylistClickListener, which saves a new playlist holding the current song; Cancel
 * and the close icon only dismiss.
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

class CreatePlaylistClickListener implements View.OnClickListener {
    CreatePlaylistClickListener(PlaylistDialogClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing the picker first also runs its dismiss listener, which stops the picker from
        // observing playlists.
        dialog.dismiss();
        // The lookup searches only the clicked view's own subtree; a null result just means the
        // layout is inflated without parent layout params.
        ViewGroup viewGroup = (ViewGroup) v.findViewById(android.R.id.content);
        View createPlaylist = LayoutInflater.from(listener.activity).inflate(R.layout.add_playlist_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity, R.style.fullscreenalert);
        builder.setView(createPlaylist);
        AlertDialog nameDialog = builder.create();
        // A transparent window background means only the inflated layout's own drawing shows.
        nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Adds 78 dp of bottom spacing converted to pixels. For example, at density 2.0 that is
        // 156 px.
        nameDialog.setView(createPlaylist, 0, 0, 0, (int) (78.0f * createPlaylist.getResources().getDisplayMetrics().density));
        nameDialog.show();
        ImageView close = (ImageView) createPlaylist.findViewById(R.id.icCloseplaylist);
        Button add = (Button) createPlaylist.findViewById(R.id.btnAdd);
        Button cancel = (Button) createPlaylist.findViewById(R.id.btnCancel);
        EditText editText = (EditText) createPlaylist.findViewById(R.id.etPlaylistname);
        add.setOnClickListener(new SaveCreatedPlaylistClickListener(this, editText, nameDialog));
        cancel.setOnClickListener(new CancelCreatePlaylistClickListener(this, nameDialog));
        close.setOnClickListener(new CloseCreatePlaylistClickListener(this, nameDialog));
    }

    final AlertDialog dialog;
    final PlaylistDialogClickListener listener;
}
