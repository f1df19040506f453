/*
 * Shows a list of playlists by name and reports the tapped one to an OnSongPickListener supplied
 * by the caller, which decides what picking it means.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.PlaylistDb.PlayList;

import app.ui.binding.RecAddToPlaylistBinding;

import java.util.List;

public class SongPickerAdapter extends RecyclerView.Adapter<SongPickerAdapter.SongPickerViewHolder> {
    /**
     * Raw list whose elements are cast to PlayList when bound or tapped, so it must hold only
     * PlayList objects.
     */
    List songs;
    Context context;
    OnSongPickListener listener;

    public SongPickerAdapter(List songs, Context context, OnSongPickListener listener) {
        this.songs = songs;
        this.context = context;
        this.listener = listener;
    }

    public void bindSong(SongPickerViewHolder holder, int position){
        holder.binding.tvPlaylistname.setText(((PlayList)songs.get(position)).name);
        holder.binding.tvPlaylistname.setSelected(true);
        // The handler fetches the element at the bind-time position only when tapped, so it sees
        // the list's contents at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSongPicked((PlayList) songs.get(position));
            }
        });
    }

    @Override
    public SongPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        return new SongPickerViewHolder(RecAddToPlaylistBinding.inflate(layoutInflater));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(SongPickerViewHolder holder, int position) {
        bindSong(holder,position);
    }

    public class SongPickerViewHolder extends RecyclerView.ViewHolder {
        RecAddToPlaylistBinding binding;
        public SongPickerViewHolder(RecAddToPlaylistBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Callback for a tapped row; it receives the PlayList shown in that row.
     */
    public interface OnSongPickListener {
        void onSongPicked(PlayList playlist);
    }

}
