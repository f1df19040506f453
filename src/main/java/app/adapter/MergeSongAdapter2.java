/*
 * Lists songs by title and artwork, falling back to a default image, with a divider on every row
 * but the last. A tap notifies the OnMergeSelectedListener and then appends the song to the static
 * ActivityMP3Merger.selectedSongs list, the list MergePlayerAdapter shows. updateSongs swaps in a
 * whole new list and redraws all rows. Elements are cast to Song_Tab_Model when bound.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Activity.ActivityMP3Merger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.AllSongItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MergeSongAdapter2 extends RecyclerView.Adapter {
    /**
     * Untyped list read by position; updateSongs replaces the reference.
     */
    List songs;
    private Context context;
    private OnMergeSelectedListener listener;

    public MergeSongAdapter2(Context context, List songs, OnMergeSelectedListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * Rebinds every row, since no finer change is reported.
     */
    public void updateSongs(ArrayList<Song_Tab_Model> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public void bindSong(MergeSongViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        holder.binding.allSongText.setText(song.getTitle());
        // Selected state lets a marquee-ellipsized title scroll.
        holder.binding.allSongText.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the song is appended, so it sees the selection without
                // this song; nothing here stops a second tap from adding the same song again.
                listener.onMergeSelected(song);
                ActivityMP3Merger.selectedSongs.add(song);

            }
        });

        // The default artwork is shown when this URI is null or cannot be loaded.
        Uri albumArtUri = song.getArtWorkUri();
        if (albumArtUri != null) {
            holder.binding.allSongImage.setImageURI(albumArtUri);
        } else {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }

        // Catches a URI that left the view without a drawable.
        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }

        // With 4 songs lastindex is 3, so only the fourth row hides its divider.
        int lastindex = songs.size() - 1;
        holder.binding.divider.setVisibility
                (position == lastindex ? View.GONE : View.VISIBLE);

    }

    /**
     * Notified with the tapped song before it joins the merge selection.
     */
    public interface OnMergeSelectedListener {

        void onMergeSelected(Song_Tab_Model song);
    }

    @NonNull
    @Override
    public MergeSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new MergeSongViewHolder(AllSongItemBinding.inflate(layoutInflater));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes MergeSongViewHolder instances.
        bindSong((MergeSongViewHolder) holder, position);
    }

    /**
     * Taps are handled by the listener bindSong sets on itemView, not by this onClick.
     */
    public class MergeSongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AllSongItemBinding binding;

        public MergeSongViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
