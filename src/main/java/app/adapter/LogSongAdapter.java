/*
 * Lists Song_Tab_Model entries with a scrolling title, artwork or a fallback icon, and a divider
 * under every row but the last. A tap hands the row's song to the SongSelectionListener given at
 * construction; setSongs swaps the whole list and rebinds all rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AllSongItemBinding;

import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class LogSongAdapter extends RecyclerView.Adapter {
    private Context context;
    private SongSelectionListener listener;
    /**
     * Raw list of Song_Tab_Model, read by position in bindSong and sized by getItemCount; held by
     * reference, so outside changes show only after a notify call.
     */
    List songs;

    public interface SongSelectionListener {
        void onSongSelected(Song_Tab_Model song);
    }


    public LogSongAdapter(Context context, List songs,SongSelectionListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * Replaces the list reference; notifyDataSetChanged rebinds every row because the old and new
     * lists are not compared.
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

        // Logs the song's data path joined to its id with a slash, the same form SongListAdapter2
        // builds as a playback URI.
        Log.e("pathss",song.getData()+"/"+song.getId());
        // Selecting the title TextView is what lets a marquee ellipsize scroll it.
        holder.binding.allSongText.setSelected(true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The song is captured at bind time; the log below reads the list again by the
                // captured position.
                listener.onSongSelected(song);
                Log.e("posion", String.valueOf(songs.get(position)));

            }
        });

        // Clearing first stops a recycled row from keeping old art; if the URI is null or yields
        // no drawable, the check below uses ic_album_art.
        holder.binding.allSongImage.setImageDrawable(null);
        Uri imageUri = song.getArtWorkUri();
        if(imageUri != null) {
            holder.binding.allSongImage.setImageURI(imageUri);
        }

        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }
        // Only the row at songs.size() - 1 hides its divider; with a single song that is position
        // 0.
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
