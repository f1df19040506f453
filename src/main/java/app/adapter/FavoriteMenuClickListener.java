/*
 * Opens a popup with the remove_favorite menu when a favorite row's menu icon is tapped, anchored
 * to that icon in the adapter's context. FavoriteMenuItemListener handles the chosen item and
 * reads the adapter, album id, model and bind-time position held here to delete the favorite and
 * its row.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.example.mp3cutter.Model.MusicFiles;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class FavoriteMenuClickListener implements View.OnClickListener{

    final FavoritesHolder adapter;
    final long albumId;
    final MusicFiles files;
    final int position;

    FavoriteMenuClickListener(FavoritesHolder adapter, long albumId, MusicFiles files, int position){
        this.adapter=adapter;
        this.albumId = albumId;
        this.files = files;
        this.position = position;
    }
    @Override
    public void onClick(View view) {

        PopupMenu popupMenu = new PopupMenu(adapter.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.remove_favorite,popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new FavoriteMenuItemListener(this));
    }
}
