/*
 * Handles a tap on a playlist row's menu icon by showing a popup from the deleteplaylist menu,
 * anchored to that icon. It keeps the adapter, playlist and bind-time position so the menu
 * listener it installs can reach them.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.example.mp3cutter.PlaylistDb.PlayList;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class DeletePlaylistClickListener implements View.OnClickListener{
    final PlaylistAdapter adapter;
    final PlayList playlist;
    final int position;

    DeletePlaylistClickListener(PlaylistAdapter adapter, PlayList playlist, int position) {
        this.adapter = adapter;
        this.playlist = playlist;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.deleteplaylist, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new DeletePlaylistMenuListener(this));
    }
}
