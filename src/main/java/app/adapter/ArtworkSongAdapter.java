/*
 * Shows a list of Song_Tab_Model rows, each with a scrolling title, the song's artwork or a
 * default image, and a divider on every row but the last. A tap on a row hands that song to the
 * OnArtworkSelectedListener given at construction. updateSongs swaps in a whole new list and
 * redraws every row. Binding casts each element to Song_Tab_Model, so the list must hold only that
 * type.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.AllSongItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ArtworkSongAdapter extends RecyclerView.Adapter {
    /**
     * Untyped list read by position on each bind; updateSongs replaces this reference with the
     * list it is given.
     */
    List songs;
    private Context context;
    private OnArtworkSelectedListener listener;

    public ArtworkSongAdapter(Context context, List songs, OnArtworkSelectedListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * No per-item diff is computed, so every visible row is rebound after the swap.
     */
    public void updateSongs(ArrayList<Song_Tab_Model> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public void bindSong(ArtworkViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        holder.binding.allSongText.setText(song.getTitle());
        // Marking the title selected lets it scroll when its layout uses marquee ellipsizing.
        holder.binding.allSongText.setSelected(true);
        Log.e("TITILE", " " + song.getTitle());
        // The listener is set again on every bind, so a recycled row reports the song now at its
        // position and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onArtworkSelected(song);
            }
        });

        // A recycled row's previous image is cleared when this song has no artwork URI, so the
        // fallback below applies.
        Uri albumArtUri = song.getArtWorkUri();
        if (albumArtUri != null) {
            holder.binding.allSongImage.setImageURI(albumArtUri);
        } else {
            holder.binding.allSongImage.setImageDrawable(null);
        }

        // Also covers a URI that setImageURI could not turn into a drawable, which leaves the view
        // empty.
        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }

        // With 5 songs lastindex is 4, so only the row at position 4 hides its divider; an empty
        // list binds no rows, so -1 is never compared.
        int lastindex = songs.size() - 1;
        holder.binding.divider.setVisibility
                (position == lastindex ? View.GONE : View.VISIBLE);

    }

    /**
     * Callback through which a tapped row passes its song to whoever owns the adapter.
     */
    public interface OnArtworkSelectedListener {

        void onArtworkSelected(Song_Tab_Model song);
    }

    @NonNull
    @Override
    public ArtworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ArtworkViewHolder(AllSongItemBinding.inflate(layoutInflater));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ArtworkViewHolder instances.
        bindSong((ArtworkViewHolder) holder, position);
    }

    /**
     * Wraps the inflated row binding; row taps are handled by the listener bindSong sets on
     * itemView, not by this onClick.
     */
    public class ArtworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AllSongItemBinding binding;

        public ArtworkViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
