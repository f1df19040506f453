/*
 * Lists songs by title with a divider on every row but the last, without artwork. A tap notifies
 * the OnSongSelectedListener, stores a one-entry path list on the song, and appends it to the
 * static ActivityRingtoneMerger.selectedSongs list. updateSongs replaces the list and redraws
 * every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Activity.ActivityRingtoneMerger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.AllSongItemBinding;

import java.util.ArrayList;
import java.util.List;

public class RingtoneSongAdapter2 extends RecyclerView.Adapter {

    /**
     * Untyped list read by position; updateSongs replaces the reference.
     */
    List songs;
    OnSongSelectedListener listener;
    private Context context;

    public RingtoneSongAdapter2(Context context, List songs, OnSongSelectedListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    public void updateSongs(ArrayList<Song_Tab_Model> songs) {
        this.songs = songs;
        // Every row is rebound because no finer change is reported.
        notifyDataSetChanged();
    }

    public void bindSong(SongViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        holder.binding.allSongText.setText(song.getTitle());
        holder.binding.allSongText.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the song is changed or added, so it sees the song as it
                // was.
                listener.onSongSelected(song);
                // The entry is the data string with the id as last segment; a null id concatenates
                // as the text "null", giving ".../null".
                ArrayList<String> list = new ArrayList<>();
                list.add(song.getData() + "/" + song.getId());
                song.setAllMusicList(list);
                // Each tap appends, so tapping the same row twice adds the song twice.
                ActivityRingtoneMerger.selectedSongs.add(song);
            }
        });

        // With 2 songs lastindex is 1, so row 1 hides its divider and row 0 keeps it.
        int lastindex = songs.size() - 1;
        holder.binding.divider.setVisibility(position == lastindex ? View.GONE : View.VISIBLE);


    }

    /**
     * Callback receiving the tapped song before it is added to the selection.
     */
    public interface OnSongSelectedListener {

        void onSongSelected(Song_Tab_Model song);
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        return new SongViewHolder(AllSongItemBinding.inflate(layoutInflater));

    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SongViewHolder.
        bindSong((SongViewHolder) holder, position);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        AllSongItemBinding binding;

        public SongViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
