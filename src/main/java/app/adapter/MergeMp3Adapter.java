/*
 * Lists Song_Tab_Model entries as rows with a title, artwork or a fallback icon and a divider
 * under all rows but the last. A tap both notifies the MergeMp3ClickListener and appends the song
 * to the static ActivityRingtoneMerger.selectedSongs list, so the selection is shared with that
 * activity and with the other adapters that add to the same list.
 */
package app.adapter;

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

public class MergeMp3Adapter extends RecyclerView.Adapter {
    private Context context;
    private MergeMp3Adapter.MergeMp3ClickListener listener;
    /**
     * Raw list of Song_Tab_Model, read by position when binding; setSongs replaces it as a whole.
     */
    List songs;

    public interface MergeMp3ClickListener {
        void onSongSelected(Song_Tab_Model song);
    }


    public MergeMp3Adapter(Context context, List songs, MergeMp3Adapter.MergeMp3ClickListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * Swaps in a new list and rebinds every row through notifyDataSetChanged.
     */
    public void setSongs(ArrayList songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    /**
     * Row holder exposing the inflated binding; bindSong sets the click listener on itemView
     * directly.
     */
    public  class SongClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AllSongItemBinding binding;
        public SongClickViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        @Override
        public void onClick(View v) {
        }

    }

    public void bindSong(MergeMp3Adapter.SongClickViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);

        holder.binding.allSongText.setText(song.getTitle());
        holder.binding.allSongText.setSelected(true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap appends after notifying, with no check for an existing entry, so
                // tapping the same row twice adds the song twice.
                listener.onSongSelected(song);
                ActivityRingtoneMerger.selectedSongs.add(song);
            }
        });

        // The URI is read before the image is cleared; clearing keeps recycled rows from showing
        // old art, and the null check below falls back to ic_album_art.
        Uri imageUri = song.getArtWorkUri();
        holder.binding.allSongImage.setImageDrawable(null);
        if(imageUri != null) {
            holder.binding.allSongImage.setImageURI(imageUri);
        }

        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }
        // For a list of three songs, only position 2 hides its divider.
        int lastItemIndex = songs.size() - 1;
        if (position == lastItemIndex) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public MergeMp3Adapter.SongClickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AllSongItemBinding allSongItemBinding = AllSongItemBinding.inflate(inflater);
        return new MergeMp3Adapter.SongClickViewHolder(allSongItemBinding);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((MergeMp3Adapter.SongClickViewHolder) holder, position);
    }


}
