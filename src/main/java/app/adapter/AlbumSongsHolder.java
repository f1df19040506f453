/*
 * Binds a shared static list of MusicFiles into album-detail rows that show title, formatted
 * duration and artwork. A row tap opens ActivityAudioPlaying with the row's position and finishes
 * the current activity, while the menu icon hands the song to SongMenuClickListener. The adapter
 * also holds state for the playlist dialogs: that listener chain writes the name input, playlist
 * RecyclerView, picker adapter and database into its fields and reads them back later.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Activity.ActivityAudioPlaying;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.RecAlbumDetailBinding;

import java.util.ArrayList;

public class AlbumSongsHolder extends RecyclerView.Adapter {
    /**
     * Null until a playlist-name dialog is shown; the save listeners read the typed name from
     * here.
     */
    EditText playlistNameInput;
    Activity activity;
    /**
     * Static, so each constructor call replaces the list for every instance; SongMenuClickListener
     * also indexes it by position.
     */
    public static ArrayList songs;
    public RecyclerView playlistRecycler;
    SongPickerAdapter playlistAdapter;
    /**
     * Set only when the add-to-playlist menu item is chosen; the save and pick listeners rely on
     * that having happened first.
     */
    PlayListDatabase playListDatabase;
    public AlbumSongsHolder(Activity activity, ArrayList songs) {
        this.activity = activity;
        AlbumSongsHolder.songs = songs;
    }
    /**
     * Splits milliseconds into hours, minutes and seconds; hours appear only when nonzero, minutes
     * are unpadded and seconds are padded to two digits. Example: 3725000 ms is 1 h, 2 m, 5 s and
     * gives 1:2:05, while 65000 ms gives 1:05.
     */
    public String formatDuration(long durationMillis) {
        int hours = (int) (durationMillis / (1000 * 60 * 60));
        int minutes = (int) ((durationMillis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((durationMillis % (1000 * 60)) / 1000);

        String durationFormatted = "";
        if (hours > 0) {
            durationFormatted += hours + ":";
        }
        durationFormatted += minutes + ":";
        if (seconds < 10) {
            durationFormatted += "0" + seconds;
        } else {
            durationFormatted += seconds;
        }

        return durationFormatted;
    }

    public void bindSong(SongViewHolder holder, int position) {
        MusicFiles musics = (MusicFiles) songs.get(position);
        holder.binding.songTime.setText(formatDuration(musics.getDuration()));
        holder.binding.songName.setText(musics.getTitle());

        String imageUrl = musics.getArtWorkUri();
        if (imageUrl != null) {
            holder.binding.albumImage.setImageURI(Uri.parse(imageUrl));
        } else {
            holder.binding.albumImage.setImageDrawable(null);
        }
        // Whichever branch ran, a missing drawable falls back to the placeholder image.
        if (holder.binding.albumImage.getDrawable() == null) {
            holder.binding.albumImage.setImageResource(R.drawable.ic_audioplayerimage);
        }
        holder.binding.menuIcon.setOnClickListener(new SongMenuClickListener(this, position,
                musics));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActivityAudioPlaying.class);
                // Sends the row position, not an id, under the song extra, then finishes this
                // activity so it is not left on the back stack.
                intent.putExtra("sender", "albumDetail");
                intent.putExtra("song", position);
                activity.startActivity(intent);
                activity.finish();
            }
        });

    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SongViewHolder(RecAlbumDetailBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so the count follows whichever list was last passed to any
        // instance.
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((SongViewHolder) holder, position);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {

        RecAlbumDetailBinding binding;
        public SongViewHolder(@NonNull RecAlbumDetailBinding itemView) {
            super(itemView.getRoot());
            binding= itemView;
        }
    }
}
