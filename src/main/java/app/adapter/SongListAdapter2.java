/*
 * Lists saved audio entries with title, duration, date and per-row play/pause and menu icons, and
 * plays one song at a time through a static MediaPlayer shared by every instance. The static
 * playingIndex marks the playing row and decides which icon each bind shows; togglePlayback
 * changes it, startPlayback replaces the player and stopPlayback stops it and resets the index.
 * stopPlayback and the completion listener change the icon in playingIcon and the holder field,
 * both set to the most recently bound row, so a row must have been bound before they run. The menu
 * icon forwards to the creation activity chosen by sourceType.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecMp3CutterListBinding;

import com.example.mp3cutter.Activity.ActivityCreationAlarm;
import com.example.mp3cutter.Activity.ActivityCreationMerger;
import com.example.mp3cutter.Activity.ActivityCreationMp3Cutter;
import com.example.mp3cutter.Activity.ActivityCreationNotificationRingtone;
import com.example.mp3cutter.Activity.ActivityCreationRecording;
import com.example.mp3cutter.Activity.ActivityCreationRingtone;
import com.example.mp3cutter.Activity.ActivityCreationVideotoMp3;
import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class SongListAdapter2 extends RecyclerView.Adapter {

    /**
     * Raw list of Song_Tab_Model; the constructor replaces this initial empty list with the
     * caller's list, which is also the list handed to the activity menus.
     */
    public List songs = new ArrayList<>();
    private Context context;
    /**
     * Position of the playing row, or -1 for none; static, so stopPlayback and every adapter
     * instance share it.
     */
    public static int playingIndex = -1;
    /**
     * Set to 1 when a song plays to its end; nothing in this adapter resets it.
     */
    public static int completedFlag = 0;
    /**
     * Chooses which creation activity receives menu clicks: values 1 to 7 map to the activities in
     * bindSong, and any other value makes the menu icon do nothing.
     */
    int sourceType = 0;

    /**
     * One player shared by all instances; startPlayback stops and releases the previous one before
     * creating the next.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Holder from the latest bindSong call; the completion listener sets the play icon on this
     * holder.
     */
    MediaViewHolder holder;

    /**
     * Play/pause icon of the most recently bound row, which stopPlayback resets to the play image.
     */
    public static ImageView playingIcon;

    public SongListAdapter2(Context context, List songs, int sourceType) {
        this.context = context;
        this.songs = songs;
        this.sourceType = sourceType;
    }


    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        RecMp3CutterListBinding binding;

        public MediaViewHolder(RecMp3CutterListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void togglePlayback(int position, SongListAdapter2.MediaViewHolder holder, Song_Tab_Model song, View view) {
        int previousIndex = playingIndex;
        if (previousIndex == position) {
            playingIndex = -1;
            notifyItemChanged(position);
            stopPlayback();
            notifyDataSetChanged();

        } else {
            playingIndex = position;
            notifyItemChanged(previousIndex);
            notifyItemChanged(position);
            holder.binding.playPauseIcon.setImageResource(R.drawable.merge_pause);
            try {
                String songId = song.getId();
                if (songId == null) {
                    startPlayback(Uri.parse(song.getData()));
                }
                if (songId != null) {
                    startPlayback(Uri.parse(song.getData() + "/" + song.getId()));
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static so other code can stop the shared player; it stops without releasing, does nothing
     * while no player exists, and needs playingIcon set by an earlier bind.
     */
    public static void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playingIcon.setImageResource(R.drawable.merge_play);
            playingIndex = -1;
        }
    }

    /**
     * Stops and releases any previous player first so only one song plays; prepare runs
     * synchronously, so this call blocks until the source is ready or throws.
     */
    private void startPlayback(Uri uri) throws IOException {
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


        // Registered after start on this player only; when the song ends it shows play on the last
        // bound holder, sets completedFlag, stops the player and refreshes all rows so none keeps
        // a pause icon.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    holder.binding.playPauseIcon.setImageResource(R.drawable.merge_play);
                    completedFlag = 1;
                    stopPlayback();
                    notifyDataSetChanged();

                }
            }
        });

    }


    /**
     * Takes seconds since the epoch and multiplies to milliseconds; the result uses the device
     * time zone, so 86400 reads "02/01/1970" in UTC.
     */
    public String formatDate(long seconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date(seconds * 1000);
        return formatter.format(date);
    }

    /**
     * Same layout as FavoritesHolder.formatDuration: 9000 gives "0:09" and 3600000 gives "1:0:00".
     */
    public String formatDuration(long durationInMillis) {
        int hours = (int) (durationInMillis / (1000 * 60 * 60));
        int minutes = (int) ((durationInMillis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((durationInMillis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(":");
        }
        sb.append(minutes).append(":");
        if (seconds < 10) {
            sb.append("0").append(seconds);
        } else {
            sb.append(seconds);
        }

        return sb.toString();
    }


    public void bindSong(MediaViewHolder holder, int position) {
        // Both fields now point at this row, so they follow whichever row RecyclerView bound last,
        // which is not always the playing one.
        playingIcon = holder.binding.playPauseIcon;
        Song_Tab_Model song = (Song_Tab_Model) songs.get(position);
        this.holder = holder;

        holder.binding.songName.setText(song.getTitle());
        holder.binding.songName.setSelected(true);
        holder.binding.durationText.setText(formatDuration(song.getDuration()));

        // On API 30 and above the date must be a numeric string of epoch seconds or parseLong
        // throws NumberFormatException; on older versions the stored text is shown as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            holder.binding.dateText.setText(formatDate(Long.parseLong(song.getDate())));
        } else {
            holder.binding.dateText.setText(song.getDate());
        }
        // The icon is derived from playingIndex on every bind, so a recycled row shows play unless
        // its position is the playing one.
        if (position == playingIndex) {
            holder.binding.playPauseIcon.setImageResource(R.drawable.merge_pause);
        } else {
            holder.binding.playPauseIcon.setImageResource(R.drawable.merge_play);
        }

        // The lambda keeps the bind-time position, which togglePlayback compares with
        // playingIndex.
        holder.binding.playPauseIcon.setOnClickListener(view -> {
            togglePlayback(position, holder, song, view);
        });

        holder.binding.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("--->", "podact" + sourceType);
                // Each branch casts the view's context to the activity for that sourceType, so the
                // adapter must be shown inside that activity or the cast throws; the activity
                // receives the position and the shared list.
                if (sourceType == 1) {
                    ((ActivityCreationMp3Cutter) view.getContext()).showSongMenu(view, position, songs);
                } else if (sourceType == 2) {

                    ((ActivityCreationRecording) view.getContext()).showPopupMenu(view, position, songs);
                } else if (sourceType == 3) {

                    ((ActivityCreationMerger) view.getContext()).showPopupMenu(view, position, songs);
                } else if (sourceType == 4) {
                    ((ActivityCreationVideotoMp3) view.getContext()).showSongMenu(view, position, songs);
                } else if (sourceType == 5) {
                    ((ActivityCreationRingtone) view.getContext()).showPopupMenu(view, position, songs);
                } else if (sourceType == 6) {
                    ((ActivityCreationNotificationRingtone) view.getContext()).showSongMenu(view, position, songs);
                } else if (sourceType == 7) {
                    ((ActivityCreationAlarm) view.getContext()).showPopupMenu(view, position, songs);
                }

            }
        });
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so each row keeps the parent's layout
        // params.
        RecMp3CutterListBinding recMp3CutterListBinding = RecMp3CutterListBinding.inflate(inflater, parent, false);
        return new MediaViewHolder(recMp3CutterListBinding);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSong((SongListAdapter2.MediaViewHolder) holder, position);
    }


}
