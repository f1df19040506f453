/*
 * Lists songs as rows with a scrolling title, the song's artwork or a default image, and a divider
 * on every row but the last. Tapping a row passes its song to the OnCutterSelectedListener
 * supplied at construction. updateSongs replaces the whole list and redraws all rows; each element
 * is cast to Song_Tab_Model when bound.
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

public class CutterSongAdapter extends RecyclerView.Adapter {
    /**
     * Untyped list indexed by adapter position; replaced wholesale by updateSongs.
     */
    List songs;
    private Context context;
    private OnCutterSelectedListener listener;

    public CutterSongAdapter(Context context, List songs, OnCutterSelectedListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * Every visible row is rebound, since no item-level change is reported.
     */
    public void updateSongs(ArrayList<Song_Tab_Model> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public void bindSong(CutterViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        holder.binding.allSongText.setText(song.getTitle());
        holder.binding.allSongText.setSelected(true);
        // Logs the song's data string with its id appended as a final path segment.
        Log.e("pathss", song.getData() + "/" + song.getId());
        // Re-set on each bind so a recycled row always reports its current song.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCutterSelected(song);

            }
        });

        // With no URI, the row's old image is cleared so the default art is shown.
        Uri albumArtUri = song.getArtWorkUri();
        if (albumArtUri != null) {
            holder.binding.allSongImage.setImageURI(albumArtUri);
        } else {
            holder.binding.allSongImage.setImageDrawable(null);
        }

        // Catches both the cleared case and a URI that produced no drawable.
        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }

        // For a 3-song list lastindex is 2, so rows 0 and 1 keep their divider and row 2 hides it.
        int lastindex = songs.size() - 1;
        holder.binding.divider.setVisibility
                (position == lastindex ? View.GONE : View.VISIBLE);

    }

    /**
     * Receives the song from a tapped row.
     */
    public interface OnCutterSelectedListener {

        void onCutterSelected(Song_Tab_Model song);
    }

    @NonNull
    @Override
    public CutterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new CutterViewHolder(AllSongItemBinding.inflate(layoutInflater));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe cast only because onCreateViewHolder returns CutterViewHolder for every view type.
        bindSong((CutterViewHolder) holder, position);
    }

    public class CutterViewHolder extends RecyclerView.ViewHolder {
        AllSongItemBinding binding;

        public CutterViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
