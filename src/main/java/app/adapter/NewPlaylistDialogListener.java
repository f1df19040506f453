/*
 * Replaces the playlist chooser dialog with a name-entry dialog when "create new playlist" is
 * tapped. It dismisses the chooser and inflates add_playlist_dialog in a full-screen alert with a
 * transparent window. It stores the dialog's name field on the SongListAdapter. Then it wires the
 * add, cancel and close controls to listeners that receive this object, so they can reach the song
 * and the adapter.
 */
package app.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class NewPlaylistDialogListener implements View.OnClickListener {
    final SongOptionsItemListener menuListener;
    final AlertDialog dialog;

    NewPlaylistDialogListener(SongOptionsItemListener menuListener, AlertDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing the chooser first also fires its dismiss listener, which stops its playlist
        // observer.
        dialog.dismiss();

        // Looked up inside the tapped view. It serves only as the inflation parent with
        // attachToRoot false, so the dialog view is never added to it.
        ViewGroup viewGroup = view.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(menuListener.optionsListener.adapter.activity).inflate(R.layout.add_playlist_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(menuListener.optionsListener.adapter.activity, R.style.fullscreenalert);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        int marginInDp = 78;
        float scale = dialogView.getResources().getDisplayMetrics().density;
        // 78 dp becomes pixels by screen density, for example 78 × 2.0 = 156 px at density 2.0,
        // and the cast drops any fraction.
        int marginInPixels = (int) (marginInDp * scale);

        // Only the bottom gets spacing; the other three sides are zero.
        alertDialog.setView(dialogView, 0, 0, 0, marginInPixels); // Set the margins


        alertDialog.show();
        ImageView iccloseplaylist = dialogView.findViewById(R.id.icCloseplaylist);
        Button btnAdd = dialogView.findViewById(R.id.btnAdd);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        // Overwrites the adapter's field so NewPlaylistCreateListener reads this dialog's text.
        menuListener.optionsListener.adapter.playlistNameInput = dialogView.findViewById(R.id.etPlaylistname);


        btnAdd.setOnClickListener(new NewPlaylistCreateListener(this, alertDialog));
        btnCancel.setOnClickListener(new NewPlaylistDialogCancelListener(this, alertDialog));
        iccloseplaylist.setOnClickListener(new NewPlaylistDialogCloseListener(this, alertDialog));
    }
}
