/*
 * Lists Song_Tab_Model entries with a scrolling title, artwork or a fallback icon, and a divider
 * under each row except the last. A tap passes the song to the RingtoneSongClickListener and
 * appends it to the static ActivityRingtoneMerger.selectedSongs list, the same list the other
 * merger adapters add to; setSongs swaps the list and rebinds every row.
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
public class RingtoneSongAdapter extends RecyclerView.Adapter {
    private Context context;
    private RingtoneSongClickListener listener;
    /**
     * Raw list of Song_Tab_Model kept by reference and read by position while binding.
     */
    List songs;

    public interface RingtoneSongClickListener {
        void onSongSelected(Song_Tab_Model song);
    }



    public RingtoneSongAdapter(Context context, List songs,RingtoneSongClickListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    /**
     * Replaces the list reference; every row is redrawn since the change is not described item by
     * item.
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
        holder.binding.allSongText.setSelected(true);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback receives the song captured at bind time, and the song is then
                // appended without a duplicate check, so two taps add it twice.
                listener.onSongSelected(song);
                ActivityRingtoneMerger.selectedSongs.add(song);

            }
        });



        // The image is cleared after the URI is read, so a recycled row never keeps earlier art;
        // when nothing loads, the null check below applies ic_album_art.
        Uri imageUri = song.getArtWorkUri();
        holder.binding.allSongImage.setImageDrawable(null);
        if(imageUri != null) {
            holder.binding.allSongImage.setImageURI(imageUri);
        }

        if (holder.binding.allSongImage.getDrawable() == null) {
            holder.binding.allSongImage.setImageResource(R.drawable.ic_album_art);
        }
        // Only the last position hides its divider; for five songs that is position 4.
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
