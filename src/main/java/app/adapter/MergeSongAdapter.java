/*
 * Lists Song_Tab_Model entries with a scrolling title, artwork or a fallback icon, and a divider
 * between rows. A row tap calls the MergeSongClickListener and then adds the song to the static
 * ActivityRingtoneMerger.selectedSongs list, which other adapters also fill; setSongs replaces the
 * list and redraws all rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AllSongItemBinding;

import com.example.mp3cutter.Activity.ActivityRingtoneMerger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class MergeSongAdapter extends RecyclerView.Adapter {
    private Context context;
    private MergeSongClickListener listener;
    /**
     * Raw list of Song_Tab_Model held by reference; getItemCount and bindSong both read it.
     */
    List songs;

    public interface MergeSongClickListener {
        void onSongSelected(Song_Tab_Model song);
    }


    public MergeSongAdapter(Context context, List songs,MergeSongClickListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * The new list replaces the old reference and every row is rebound, as no per-item changes are
     * reported.
     */
    public void setSongs(ArrayList songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public  class SongViewHolder extends RecyclerView.ViewHolder {

        AllSongItemBinding binding;

        public SongViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void bindSong(SongViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);

        holder.binding.allSongText.setText(song.getTitle());
        holder.binding.allSongText.setSelected(true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs first, then the song is appended; repeated taps append the
                // same song again.
                listener.onSongSelected(song);
                ActivityRingtoneMerger.selectedSongs.add(song);
            }
        });

        // Clearing after reading the URI stops recycled rows from keeping another song's art; a
        // null URI or an empty result leaves the drawable null, so ic_album_art is set below.
        Uri imageUri = song.getArtWorkUri();
        holder.binding.allSongImage.setImageDrawable(null);
        if(imageUri != null) {
            holder.binding.allSongImage.setImageURI(imageUri);
        }

        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }
        // The divider is hidden only on the final position, so a one-song list shows none.
        int lastItemIndex = songs.size() - 1;
        if (position == lastItemIndex) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AllSongItemBinding allSongItemBinding = AllSongItemBinding.inflate(inflater);
        return new SongViewHolder(allSongItemBinding);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((SongViewHolder) holder, position);
    }


}
