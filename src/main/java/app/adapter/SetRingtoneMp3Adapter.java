/*
 * Lists Song_Tab_Model entries with a scrolling title, artwork or a fallback icon, and a divider
 * under every row but the last. A tap notifies the SetRingtoneMp3ClickListener and then appends
 * the song to the static ActivityRingtoneMerger.selectedSongs list shared with the other merger
 * adapters; setSongs replaces the list and rebinds all rows.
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
public class SetRingtoneMp3Adapter extends RecyclerView.Adapter {
    private Context context;
    private SetRingtoneMp3ClickListener listener;
    /**
     * Raw list of Song_Tab_Model, held by reference and read by position when binding.
     */
    List songs;

    public interface SetRingtoneMp3ClickListener {
        void onSongSelected(Song_Tab_Model song);
    }


    public SetRingtoneMp3Adapter(Context context, List songs,SetRingtoneMp3ClickListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * Points the adapter at the new list and rebinds every row, as no finer change notice is
     * given.
     */
    public void setSongs(ArrayList songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    /**
     * Row holder exposing the inflated binding; the row's click listener is set on itemView in
     * bindSong.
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

    public void bindSong(SongClickViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);

        holder.binding.allSongText.setText(song.getTitle());
        holder.binding.allSongText.setSelected(true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener gets the song captured at bind time, then the song is appended;
                // each tap appends, so duplicates are possible.
                listener.onSongSelected(song);
                ActivityRingtoneMerger.selectedSongs.add(song);
            }
        });

        // Here the image is cleared only when the URI is null; a non-null URI replaces it, and if
        // that yields no drawable the check below sets ic_album_art.
        Uri imageUri = song.getArtWorkUri();
        if(imageUri != null) {
            holder.binding.allSongImage.setImageURI(imageUri);
        } else {
            holder.binding.allSongImage.setImageDrawable(null);
        }

        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }
        // The divider is hidden only on the last position, so a two-song list hides it at position
        // 1.
        int lastItemIndex = songs.size() - 1;
        if (position == lastItemIndex) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public SongClickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AllSongItemBinding allSongItemBinding = AllSongItemBinding.inflate(inflater);
        return new SongClickViewHolder(allSongItemBinding);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((SongClickViewHolder) holder, position);
    }


}
