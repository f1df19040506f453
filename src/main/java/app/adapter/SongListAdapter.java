/*
 * Lists songs as rows showing duration, title and album art. The rows come from a static list that
 * the constructor replaces and that SongOptionsClickListener reads by position. Tapping a row
 * opens ActivityAudioPlaying at that index and finishes the activity. The menu icon starts the
 * options flow. The adapter also holds that flow's shared state (the playlist database, the
 * chooser RecyclerView and its adapter, and the open name dialog's field), which the listeners
 * set.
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

import app.ui.binding.RecAlbumDetailBinding;

import com.example.mp3cutter.Activity.ActivityAudioPlaying;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.util.ArrayList;

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongViewHolder> {
    Activity activity;
    /**
     * Static so the option listeners can read the song at a row's position. A new adapter replaces
     * it for all of them.
     */
    public static ArrayList songList;
    public RecyclerView playlistRecyclerView;
    PlayListDatabase playlistDb;
    EditText playlistNameInput;
    SongPickerAdapter playlistChooserAdapter;

    public SongListAdapter(Activity activity, ArrayList songList) {
        this.activity = activity;
        SongListAdapter.songList = songList;
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {

        RecAlbumDetailBinding binding;
        public SongViewHolder(RecAlbumDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecAlbumDetailBinding binding = RecAlbumDetailBinding.inflate(inflater, parent, false);
        return new SongViewHolder(binding);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Hours appear only when non-zero, and
     * only seconds are zero-padded: 3,725,000 ms gives "1:2:05" and 65,000 ms gives "1:05".
     */
    public String formatDuration(long duration) {

        int hrs = (int) (duration / (1000 * 60 * 60));
        duration %= (1000 * 60 * 60);

        // The cast applies to duration before the division. It fits an int because the remainder
        // is now under one hour.
        int min = (int) duration / (1000 * 60);

        duration %= (1000 * 60);

        int sec = (int) duration / 1000;

        return (hrs > 0 ? hrs + ":" : "") + min + ":" + ((sec < 10) ? "0" + sec : sec + "");
    }


    @Override
    public void onBindViewHolder(@NonNull SongViewHolder holder,  int position) {
        MusicFiles songData = (MusicFiles) songList.get(position);
        holder.binding.songTime.setText(formatDuration(songData.getDuration()));
        holder.binding.songName.setText(songData.getTitle());
        final String artWorkUri = songData.getArtWorkUri();
        // Clearing first stops a recycled row from keeping the previous song's art.
        holder.binding.albumImage.setImageDrawable(null);
        if (artWorkUri != null) {
            holder.binding.albumImage.setImageURI(Uri.parse(artWorkUri));
        }
        // The default image is used when there is no URI or when setImageURI left no drawable.
        if (holder.binding.albumImage.getDrawable() == null) {
            holder.binding.albumImage.setImageResource(R.drawable.ic_audioplayerimage);
        }

        holder.binding.menuIcon.setOnClickListener(new SongOptionsClickListener(this, position, songData));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ActivityAudioPlaying.class);
                // The "senderArtist" tag and the row index tell the player which list and song to
                // start from.
                intent.putExtra("senderArtist", "artistDetail");
                intent.putExtra("song", position);
                activity.startActivity(intent);
                activity.finish();
            }
        });


    }



    @Override
    public int getItemCount() {
        return songList.size();
    }




}
