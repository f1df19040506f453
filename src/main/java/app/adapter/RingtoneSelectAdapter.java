/*
 * Lists songs by title with a divider on every row but the last, binding no artwork. A tap calls
 * the OnSelectListener and then appends the song to the static
 * ActivityRingtoneMerger.selectedSongs list, the list RingtonePlayerAdapter displays. updateSongs
 * replaces the list wholesale and redraws all rows.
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

public class RingtoneSelectAdapter extends RecyclerView.Adapter {


    /**
     * Untyped list of Song_Tab_Model read by position; updateSongs swaps the reference.
     */
    List songs;
    private Context context;
    private OnSelectListener listener;

    public RingtoneSelectAdapter(Context context, List songs, OnSelectListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }


    /**
     * All rows are rebound, since no item-level change is reported.
     */
    public void updateSongs(ArrayList<Song_Tab_Model> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public void bindSong(SelectViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        holder.binding.allSongText.setText(song.getTitle());
        // Selected state lets a marquee-ellipsized title scroll.
        holder.binding.allSongText.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the song joins the selection; repeated taps append
                // the same song again.
                listener.onSelect(song);
                ActivityRingtoneMerger.selectedSongs.add(song);
            }
        });

        // With 6 songs lastindex is 5, so only the sixth row hides its divider.
        int lastindex = songs.size() - 1;
        holder.binding.divider.setVisibility(position == lastindex ? View.GONE : View.VISIBLE);


    }

    /**
     * Receives the song from a tapped row.
     */
    public interface OnSelectListener {

        void onSelect(Song_Tab_Model song);
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        return new SelectViewHolder(AllSongItemBinding.inflate(layoutInflater));

    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SelectViewHolder.
        bindSong((SelectViewHolder) holder, position);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        AllSongItemBinding binding;

        public SelectViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
