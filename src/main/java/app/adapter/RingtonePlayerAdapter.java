/*
 * Shows the songs picked for a ringtone merge, held in the static
 * ActivityRingtoneMerger.selectedSongs list, as numbered rows that can be deleted, previewed or
 * opened for cutting. A single static MediaPlayer serves every instance; playingPosition marks the
 * row showing pause, and currentHolder tracks the last-bound row. togglePlayback moves the marker
 * and calls playUri, which replaces the player for each preview. The cut action launches
 * ActivityRingtonePositionCut with the song path, row index and
 * ActivityRingtoneMerger.selectedFilePath, then finishes the host, so the context must be an
 * ActivityRingtoneMerger.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Activity.ActivityRingtoneMerger;
import com.example.mp3cutter.Activity.ActivityRingtonePositionCut;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.Mp3MergerItemBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RingtonePlayerAdapter extends RecyclerView.Adapter {

    /**
     * Static, so the player outlives the adapter and is shared across instances; playUri releases
     * the old one before creating another.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * -1 means nothing is playing; otherwise it is the row whose button shows pause.
     */
    public int playingPosition = -1;
    Context context;
    int startPosition, songIndex;
    /**
     * Same list as ActivityRingtoneMerger.selectedSongs, so deleting here changes the activity's
     * selection and getItemCount.
     */
    ArrayList songs = ActivityRingtoneMerger.selectedSongs;
    /**
     * Points at whichever holder was bound most recently; the completion listener resets this
     * holder's icon.
     */
    PlayerViewHolder currentHolder;
    private boolean autoPlay = true;

    public RingtonePlayerAdapter(Context context) {
        this.context = context;

    }

    public void bindSong(PlayerViewHolder holder, int position) {

        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        currentHolder = holder;
        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null)
                    mediaPlayer.pause();
                songs.remove(position);
                notifyItemRemoved(position);
                // The rows from the removed index on are rebound with the new list size.
                notifyItemRangeChanged(position, songs.size());
            }
        });
        // Position 0 shows "Song 1" and position 4 shows "Song 5".
        startPosition = Integer.parseInt(Integer.toString(position));
        songIndex = startPosition;
        songIndex = songIndex + 1;
        holder.binding.tvSongNumber.setText("Song " + songIndex);
        songIndex++;
        holder.binding.tvSongName.setText(song.getTitle());
        // A null title falls back to the file name from the data path, so ".../tones/bell.mp3"
        // shows "bell.mp3".
        if (song.getTitle() == null) {
            File file = new File(song.getData());
            String fileName = file.getName();
            holder.binding.tvSongName.setText(fileName);

        }

        holder.itemView.setOnClickListener(RingtonePlayerAdapter::onItemClick);
        // Recomputed on each bind, so notifying the old and new playing rows moves the pause icon.
        holder.binding.ivPlayPause.setImageResource(position == playingPosition ? R.drawable.merge_pause : R.drawable.merge_play);
        // Lambdas capture the bind-time position and are replaced on the holder's next bind.
        holder.binding.ivPlayPause.setOnClickListener(v -> togglePlayback(position, holder, song, v));
        holder.binding.ivCutSongs.setOnClickListener(v -> openPositionCut(song, position, v));

    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        return new PlayerViewHolder(Mp3MergerItemBinding.inflate(layoutInflater));
    }

    /**
     * Stops but does not release the shared player, clears the marker and redraws all rows; a
     * no-op before any preview has started.
     */
    public void stopPlayback() {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playingPosition = -1;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return ActivityRingtoneMerger.selectedSongs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((PlayerViewHolder) holder, position);
    }

    private static void onItemClick(View view) {

    }

    /**
     * Tapping the playing row stops it; tapping another sets the marker to it, e.g. with row 1
     * playing a tap on row 3 rebinds rows 1 and 3 and plays song 3.
     */
    private void togglePlayback(int position, PlayerViewHolder holder, Song_Tab_Model song, View view) {
        if (playingPosition == position) {
            // Stop playback
            playingPosition = -1;
            notifyItemChanged(position);
            holder.binding.ivPlayPause.setImageResource(R.drawable.merge_play);
            stopPlayback();
        } else {
            // Start playback
            int previousPosition = playingPosition;
            playingPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(position);
            holder.binding.ivPlayPause.setImageResource(R.drawable.merge_pause);
            try {
                // Without an id the data string is the URI; with one, the id is appended as a
                // final path segment.
                if (song.getId() == null)
                    playUri(Uri.parse(song.getData()));

                if (song.getId() != null)
                    playUri(Uri.parse(song.getData() + "/" + song.getId()));


            } catch (IOException e) {
                // On failure the marker stays on the new row, so it still shows pause.
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses the shared player, keeping its position, before leaving for the cut screen.
     */
    private void openPositionCut(Song_Tab_Model song, int position, View view) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        Intent intent = new Intent(context, ActivityRingtonePositionCut.class);
        intent.putExtra("PATH", song.getData());
        intent.putExtra("position", position);

        // Carries the merger activity's static selectedFilePath along with PATH and position.
        intent.putExtra("filepath", ActivityRingtoneMerger.selectedFilePath);
        context.startActivity(intent);
        ((ActivityRingtoneMerger) context).finish();

    }

    /**
     * Builds a fresh player each time, stopping and releasing any earlier one so only one preview
     * plays; prepare blocks until the source is ready.
     */
    private void playUri(Uri uri) throws IOException {
        Log.d("MusicDatasFilter", "play: " + uri);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.pause();
        mediaPlayer.setDataSource(context, uri);
        mediaPlayer.prepare();
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only currentHolder's icon is reset; playingPosition keeps the finished row, so
                // tapping that row again takes the stop branch.
                if (!mp.isPlaying()) {
                    currentHolder.binding.ivPlayPause.setImageResource(R.drawable.merge_play);
                    mp.pause();
                }
            }
        });

    }

    /**
     * Static nested class, so it keeps no reference to the adapter.
     */
    public static class PlayerViewHolder extends RecyclerView.ViewHolder {

        Mp3MergerItemBinding binding;

        public PlayerViewHolder(Mp3MergerItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
