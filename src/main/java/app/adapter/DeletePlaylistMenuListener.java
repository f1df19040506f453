/*
 * Deletes a playlist when the DeletePlaylist popup item is chosen. It reaches the adapter,
 * playlist and position through the click listener that created it.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.example.mp3cutter.PlaylistDb.PlayList;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

class DeletePlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {
    final DeletePlaylistClickListener clickListener;

    DeletePlaylistMenuListener(DeletePlaylistClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void deleteFromDatabase(PlayList playlist) {
        clickListener.adapter.database.getPlaylistDao().delete(playlist);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Other items, or a null playlist, do nothing; the method returns false in every case.
        if (menuItem.getItemId() == R.id.DeletePlaylist && clickListener.playlist != null) {
            MyApplication.getInstance().rateCounter = MyApplication.getInstance().rateCounter - 1;
            Toast.makeText(clickListener.adapter.context, "Playlist deleted successfully", Toast.LENGTH_SHORT).show();
            // The database delete is queued on the shared executor. The row therefore leaves the
            // list and the toast appears before the stored playlist is actually removed.
            PlayListDatabase.databaseExecutor.execute(() -> deleteFromDatabase(clickListener.playlist));
            // Rows from this one on are rebound so their positions stay current.
            clickListener.adapter.playlists.remove(clickListener.position);
            clickListener.adapter.notifyItemRemoved(clickListener.position);
            // With five playlists, removing position 1 leaves a size of 4, so rows 1 through 3 are
            // rebound.
            clickListener.adapter.notifyItemRangeChanged(clickListener.position,
                    clickListener.adapter.playlists.size() - clickListener.position);
        }
        return false;
    }
}
