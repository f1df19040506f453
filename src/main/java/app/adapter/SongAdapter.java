/*
 * Lists Song_Tab_Model entries with title, artwork and a divider, and records each tapped song for
 * merging. bindSong fills a row and installs a click handler. That handler first notifies the
 * SongClickListener passed to the constructor, then gives the song a one-element path list and
 * appends it to the static ActivityMP3Merger.selectedSongs list. setSongs swaps in a new list and
 * redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Activity.ActivityMP3Merger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.AllSongItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Raw list; each item is cast to Song_Tab_Model when bound.
     */
    List songs;

    SongClickListener listener;

    public SongAdapter(Context context, List songs, SongClickListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * Keeps the passed list by reference and rebinds all rows. No item-level change events are
     * sent.
     */
    public void setSongs(ArrayList songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        AllSongItemBinding binding;

        public SongViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    public void bindSong(SongViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        holder.binding.allSongText.setText(song.getTitle());
        // Selecting the title lets a marquee-styled text view scroll text that is too long.
        holder.binding.allSongText.setSelected(true);
        Uri artWorkUri = song.getArtWorkUri();
        // Clearing first stops a recycled row from keeping the previous song's art. If the URI is
        // null or loads nothing, the drawable stays null and the check below sets the default
        // icon.
        holder.binding.allSongImage.setImageDrawable(null);
        if (artWorkUri != null) {
            holder.binding.allSongImage.setImageURI(artWorkUri);
        }
        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }
        // Only the last row, at index size minus one, hides its divider. Other rows must set it
        // visible again because holders are recycled.
        if (position == songs.size() - 1) {
            holder.binding.divider.setVisibility(View.GONE);

        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onSongClick(song);
                // The song's own data path becomes its one-item music list before it is queued for
                // merging.
                ArrayList<String> list = new ArrayList<>();
                list.add(song.getData());
                song.setAllMusicList(list);
                // Each tap appends again, so tapping the same row twice adds the song to
                // selectedSongs twice.
                ActivityMP3Merger.selectedSongs.add(song);
            }
        });
    }

    public SongAdapter.SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SongViewHolder(AllSongItemBinding.inflate(inflater));
    }

    public int getItemCount() {
        return songs.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSong((SongViewHolder) holder, position);
    }

    public interface SongClickListener {
        void onSongClick(Song_Tab_Model song_tab_model);
    }
}
