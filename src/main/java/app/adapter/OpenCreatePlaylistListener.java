/*
 * Handles the create-new row inside the playlist picker: it closes the picker, opens the
 * name-entry dialog and wires that dialog's save, cancel and close controls. It stores the
 * dialog's name field on the shared AlbumSongsHolder, which is where NewPlaylistSaveListener reads
 * the typed name.
 */
package app.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class OpenCreatePlaylistListener implements View.OnClickListener {
    final SongMenuItemListener songMenuItemListener;
    final AlertDialog dialog;

    OpenCreatePlaylistListener(SongMenuItemListener songMenuItemListener, AlertDialog dialog) {
        this.songMenuItemListener = songMenuItemListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing the picker also fires its dismiss listener, which stops observing the
        // playlist list.
        dialog.dismiss();
        // When this lookup finds nothing, the layout is inflated without a parent.
        ViewGroup container = view.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(songMenuItemListener.songMenuClickListener.holder.activity).inflate(R.layout.add_playlist_dialog, container, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(songMenuItemListener.songMenuClickListener.holder.activity, R.style.fullscreenalert);
        builder.setView(dialogView);
        // This local shadows the dialog field; the field still refers to the dismissed picker.
        final AlertDialog dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = dialogView.getResources().getDisplayMetrics();
        // Converts 78 dp to pixels for the bottom spacing; at density 2.0 that is 156 px.
        int marginInPixels = (int) (78 * dm.density);
        dialog.setView(dialogView, 0, 0, 0, marginInPixels);
        dialog.show();

        ImageView icClose = dialogView.findViewById(R.id.icCloseplaylist);
        Button btnAdd = dialogView.findViewById(R.id.btnAdd);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        // Set before the buttons are wired, because NewPlaylistSaveListener reads the name from
        // this holder field and not from the dialog view.
        songMenuItemListener.songMenuClickListener.holder.playlistNameInput = dialogView.findViewById(R.id.etPlaylistname);

        btnAdd.setOnClickListener(new NewPlaylistSaveListener(this, dialog));
        btnCancel.setOnClickListener(new NewPlaylistCancelListener(this, dialog));
        icClose.setOnClickListener(new NewPlaylistCloseListener(this, dialog));
    }
}
