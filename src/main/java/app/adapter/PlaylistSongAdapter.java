/*
 * Shows the songs of one playlist in a RecyclerView, each row with its title and artist. The rows
 * come from a static list that the constructor replaces and that DeletePlaylistSongListener edits
 * when a song is removed. Tapping a row opens ActivityAudioPlaying at that index and finishes the
 * hosting activity. The menu icon opens a delete popup through PlaylistSongOptionsListener. The
 * context must be an ActivityPlaylistSong, because both the row click and the delete listener cast
 * it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecAlbumDetailBinding;

import com.example.mp3cutter.Activity.ActivityAudioPlaying;
import com.example.mp3cutter.Activity.ActivityPlaylistSong;
import com.example.mp3cutter.Model.MusicFiles;

import java.io.File;
import java.util.ArrayList;

public class PlaylistSongAdapter extends RecyclerView.Adapter<PlaylistSongAdapter.PlaylistSongViewHolder> {

    Context context;
    /**
     * Static, so all instances and the delete listener share one list. Creating a new adapter
     * replaces it for all of them.
     */
    public static ArrayList playlistSongs = new ArrayList();

    public PlaylistSongAdapter(Context context, ArrayList playlistSongs) {
        this.context = context;
        PlaylistSongAdapter.playlistSongs = playlistSongs;
    }

    public class PlaylistSongViewHolder extends RecyclerView.ViewHolder {
        RecAlbumDetailBinding binding;

        public PlaylistSongViewHolder(RecAlbumDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @NonNull
    @Override
    public PlaylistSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecAlbumDetailBinding binding = RecAlbumDetailBinding.inflate(inflater, parent, false);
        return new PlaylistSongViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(@NonNull PlaylistSongViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each element is cast to MusicFiles, so any other type in the list fails here.
        MusicFiles musicFile = (MusicFiles) playlistSongs.get(position);
        holder.binding.songName.setText(musicFile.getTitle());
        holder.binding.songTime.setText(musicFile.getArtist());

        // An empty artist is shown as "<unknown>".
        if (holder.binding.songTime.getText().toString().equals("")) {
            holder.binding.songTime.setText("<unknown>");
        }
        Log.d("songName", musicFile.getTitle());
        File file = new File(musicFile.getPath());
        String path = file.getParent();
        // The last folder name is computed only for printing. For a parent of "/sdcard/Music" it
        // is "Music".
        String[] pathsp = path.split("/");
        String last = pathsp[pathsp.length - 1];
        System.out.println(last);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityAudioPlaying.class);
                intent.putExtra("senderPlaylist", "PlaylistDetail");
                // The index is the row position captured at bind time. The "senderPlaylist" tag
                // marks that playback starts from a playlist.
                intent.putExtra("song", position);
                context.startActivity(intent);
                ((ActivityPlaylistSong) context).finish();


            }
        });

        // Each bind creates a new listener holding this row's position.
        holder.binding.menuIcon.setOnClickListener(new PlaylistSongOptionsListener(this, position));


    }


    @Override
    public int getItemCount() {
        return playlistSongs.size();
    }
}
