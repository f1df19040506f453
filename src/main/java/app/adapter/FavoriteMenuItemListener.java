package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.fragments.FavoriteFragment;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Handles the popup's RemoveFavorite item. It edits both the database and FavoritesHolder's shared
 * static list.
 */
class FavoriteMenuItemListener implements PopupMenu.OnMenuItemClickListener{

    final FavoriteMenuClickListener clickListener;

    FavoriteMenuItemListener(FavoriteMenuClickListener clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.RemoveFavorite:
                if (FavoriteFragment.database.favoriteDao().exists(clickListener.albumId)) {
                    FavoriteFragment.database.favoriteDao().delete(clickListener.files);
                    // Removes by index (the int overload), using the bind-time position, which
                    // stays current because the rows below are rebound after each removal.
                    FavoritesHolder.favoriteSongs.remove(clickListener.position);
                    clickListener.adapter.notifyItemRemoved(clickListener.position);
                    // Rebinds every row from that position to the end so their positions stay current.
                    clickListener.adapter.notifyItemRangeChanged(clickListener.position, FavoritesHolder.favoriteSongs.size() - clickListener.position);
                    Toast.makeText(clickListener.adapter.context, "Song Removed From Favorite", Toast.LENGTH_SHORT).show();
                }
                // Returns false even when the item was handled.
                return false;

        }
        return false;
    }
}
