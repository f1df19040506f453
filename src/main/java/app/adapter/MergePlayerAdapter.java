/*
 * Shows the songs chosen for merging, held in the static ActivityMP3Merger.selectedSongs list, as
 * numbered rows that can be deleted, previewed or opened for cutting. One static MediaPlayer
 * serves every instance, and playingPosition marks the row whose button shows pause.
 * togglePlayback flips that marker and calls playUri, which replaces the player for each new
 * preview. Delete and cut pause playback first; cut starts ActivityMergePositionSongCut with the
 * song path and row index and finishes the host, so the context must be an ActivityMP3Merger.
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

import com.example.mp3cutter.Activity.ActivityMP3Merger;
import com.example.mp3cutter.Activity.ActivityMergePositionSongCut;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.Mp3MergerItemBinding;

import java.io.IOException;
import java.util.ArrayList;

public class MergePlayerAdapter extends RecyclerView.Adapter {

    /**
     * Static, so the player outlives the adapter and is shared by every instance; playUri releases
     * the previous one before making another.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * -1 means no row is playing; any other value is the position whose button shows the pause
     * icon.
     */
    public int playingPosition = -1;
    Context context;
    int startPosition, songIndex;
    /**
     * Same list object as ActivityMP3Merger.selectedSongs, so removals here change the activity's
     * selection, and getItemCount reads that static field directly.
     */
    ArrayList songs = ActivityMP3Merger.selectedSongs;
    private boolean autoPlay = true;

    public MergePlayerAdapter(Context context) {
        this.context = context;

    }

    public void bindSong(MergeViewHolder holder, int position) {

        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        Log.e("position--> data-->", ((Song_Tab_Model) songs.get(position)).getData());
        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null)
                    mediaPlayer.pause();
                // The position comes from bind time, so the rows from it on are rebound with the
                // remaining size.
                songs.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, songs.size());

            }
        });

        // Position 0 shows "Song 1" and position 2 shows "Song 3".
        startPosition = Integer.parseInt(Integer.toString(position));
        songIndex = startPosition;
        songIndex = songIndex + 1;
        holder.binding.tvSongNumber.setText("Song " + songIndex);
        songIndex++;
        holder.binding.tvSongName.setText(song.getTitle());

        holder.itemView.setOnClickListener(MergePlayerAdapter::onItemClick);
        // Recomputed on every bind, so notifying the old and new playing rows is enough to move
        // the pause icon.
        holder.binding.ivPlayPause.setImageResource(position == playingPosition ? R.drawable.merge_pause : R.drawable.merge_play);
        // These lambdas capture the position at bind time; the next bind of this holder replaces
        // them.
        holder.binding.ivPlayPause.setOnClickListener(v -> togglePlayback(position, holder, song, v));
        holder.binding.ivCutSongs.setOnClickListener(v -> openPositionCut(song, position, v));

    }

    @NonNull
    @Override
    public MergeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        return new MergeViewHolder(Mp3MergerItemBinding.inflate(layoutInflater));
    }

    /**
     * Stops the shared player without releasing it, clears the marker and redraws all rows so no
     * pause icon remains; does nothing if no player exists yet.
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
        return ActivityMP3Merger.selectedSongs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((MergeViewHolder) holder, position);
    }

    private static void onItemClick(View view) {

    }

    /**
     * Tapping the playing row stops it; tapping any other row makes it the playing one. For
     * example, with row 2 playing, tapping row 5 sets playingPosition to 5, rebinds rows 2 and 5,
     * then plays song 5.
     */
    private void togglePlayback(int position, MergeViewHolder holder, Song_Tab_Model song, View view) {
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
                // Without an id the data string is parsed as the URI; with one, the id is appended
                // as a last path segment, so data ".../media" and id 7 give ".../media/7".
                if (song.getId() == null)
                    playUri(Uri.parse(song.getData()));

                if (song.getId() != null)
                    playUri(Uri.parse(song.getData() + "/" + song.getId()));


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses rather than stops the shared player, then passes the song path as PATH and its row as
     * position to the cut screen.
     */
    private void openPositionCut(Song_Tab_Model song, int position, View view) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        Intent intent = new Intent(context, ActivityMergePositionSongCut.class);

        intent.putExtra("PATH", song.getData());
        intent.putExtra("position", position);
        context.startActivity(intent);
        ((ActivityMP3Merger) context).finish();

    }

    /**
     * Always builds a new player, stopping and releasing any previous one first, so only one
     * preview sounds at a time; prepare runs synchronously, so it blocks until the source is
     * ready.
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
        // When a song ends, the marker is cleared and every row redrawn, so the finished row
        // returns to the play icon.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    playingPosition = -1;
                    notifyDataSetChanged();
                    mp.pause();
                }
            }
        });

    }

    /**
     * Static nested class, so it keeps no reference to the adapter.
     */
    public static class MergeViewHolder extends RecyclerView.ViewHolder {

        Mp3MergerItemBinding binding;

        public MergeViewHolder(Mp3MergerItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
