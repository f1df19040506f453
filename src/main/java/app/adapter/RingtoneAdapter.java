package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Activity.ActivityMP3Merger;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.AllSongItemBinding;

import java.util.List;

/**
 * Lists system tones for the MP3 merge; each tap notifies the listener and appends to the shared
 * ActivityMP3Merger.selectedSongs list.
 */
public class RingtoneAdapter extends RecyclerView.Adapter {

    List songs;
    private Context context;
    private RingtoneClickListener listener;

    public RingtoneAdapter(Context context, List songs, RingtoneClickListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    public void updateSongs(List<Song_Tab_Model> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public void bindSong(RingtoneViewHolder holder, int position) {
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        holder.binding.allSongText.setText(song.getTitle());
        holder.binding.allSongText.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRingtoneClick(song);
                ActivityMP3Merger.selectedSongs.add(song);
            }
        });

        int lastindex = songs.size() - 1;
        holder.binding.divider.setVisibility(position == lastindex ? View.GONE : View.VISIBLE);
    }

    public interface RingtoneClickListener {

        void onRingtoneClick(Song_Tab_Model song);
    }

    @NonNull
    @Override
    public RingtoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new RingtoneViewHolder(AllSongItemBinding.inflate(layoutInflater));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((RingtoneViewHolder) holder, position);
    }

    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        AllSongItemBinding binding;

        public RingtoneViewHolder(AllSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
