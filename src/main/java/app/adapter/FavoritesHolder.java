/*
 * Shows the favorite songs as RecyclerView rows, each with title, formatted duration, parent
 * folder name and artwork or a fallback image. The list is a static field shared with
 * FavoriteMenuItemListener, which removes entries from it, and getItemCount reads its size, so
 * every change to it must be followed by an adapter notify call. Binding a row whose file no
 * longer exists deletes its favorite from FavoriteFragment's database and removes the row in a
 * posted task. Tapping a row opens ActivityAudioPlaying with the row position and closes the
 * hosting ActivityAudioPlayer.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.FavoriteFragment;
import app.ui.binding.RecMusicBinding;

import com.example.mp3cutter.Activity.ActivityAudioPlayer;
import com.example.mp3cutter.Activity.ActivityAudioPlaying;
import com.example.mp3cutter.Model.MusicFiles;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FavoritesHolder extends RecyclerView.Adapter {

    /**
     * Static, so the list set by the most recent constructor call is the one every instance and
     * FavoriteMenuItemListener read and change; the raw type holds MusicFiles, cast on each read.
     */
    public static ArrayList favoriteSongs;
    Context context;


    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or construction throws
     * ClassCastException; it is stored by reference.
     */
    public FavoritesHolder(List songs, Context context) {
        FavoritesHolder.favoriteSongs = (ArrayList) songs;
        this.context = context;

    }

    public  class FavoriteViewHolder extends RecyclerView.ViewHolder {

        RecMusicBinding binding;

        public FavoriteViewHolder(RecMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Splits milliseconds into hours, minutes and seconds; hours appear only when above zero and
     * only seconds are zero-padded, so 3725000 gives "1:2:05" and 65000 gives "1:05".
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

    /**
     * Fills the row when the file still exists. Otherwise it removes the favorite from the
     * database and, once the layout is done, its row.
     */
    public void bindFavorite(FavoriteViewHolder holder, int position) {
        if (new File(((MusicFiles) favoriteSongs.get(position)).getPath()).exists()) {

            MusicFiles musicFiles = (MusicFiles) favoriteSongs.get(position);
            // Builds a MusicFiles carrying only the album id; this model, not the bound entry, is
            // what the menu listener later passes to the DAO delete.
            long songid = (int) ((MusicFiles) favoriteSongs.get(position)).getAlbumId();
            MusicFiles songModal=new MusicFiles();
            songModal.setAlbumId(songid);

            holder.binding.tvSongName.setText(musicFiles.getTitle());
            holder.binding.tvTime.setText(formatDuration((musicFiles.getDuration())));
            Log.e("duration", String.valueOf(musicFiles.getDuration()));
            // The folder label is the last segment of the parent directory, so a path ending in
            // "/Music/song.mp3" shows "Music".
            String filePath = new File(musicFiles.getPath()).getParent();
            String[] filePathArr = filePath.split("/");

            String name = filePathArr[filePathArr.length - 1];
            holder.binding.tvFolderName.setText(name);
            System.out.println(name);

            // Clearing the image first keeps a recycled row from showing the previous song's art
            // when this song gives no drawable; the null check below then sets the default icon.
            holder.binding.ivMusic.setImageDrawable(null);
            if (musicFiles.getArtWorkUri() != null) {
                Uri imageUri = Uri.parse(musicFiles.getArtWorkUri());
                if (imageUri != null) {
                    holder.binding.ivMusic.setImageURI(imageUri);
                }
            }

            if (holder.binding.ivMusic.getDrawable() == null) {
                holder.binding.ivMusic.setImageResource(R.drawable.ic_audioplayerimage);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The extras carry the sender tag and the bind-time position into the player;
                    // the context is then cast to ActivityAudioPlayer and finished, so this
                    // adapter must be hosted by that activity.
                    Intent intent = new Intent(context, ActivityAudioPlaying.class);
                    intent.putExtra("senderFavorite", "Favorite");
                    intent.putExtra("song", position);
                    context.startActivity(intent);
                    ((ActivityAudioPlayer) context).finish();

                }
            });

            // The listener keeps the bind-time position; rows after a removal are rebound by
            // notifyItemRangeChanged, which gives them a fresh listener with their new position.
            holder.binding.ivMenu.setOnClickListener(new FavoriteMenuClickListener(this,songid,songModal,position));


        } else {

            // The file is gone: drop its favorite entry from the database
            long songid = (int) ((MusicFiles) favoriteSongs.get(position)).getAlbumId();
            MusicFiles songModal=new MusicFiles();
            songModal.setAlbumId(songid);

            if (FavoriteFragment.database.favoriteDao().exists(songid)) {
                FavoriteFragment.database.favoriteDao().delete(songModal);
                // RecyclerView is laying the list out now, so the entry leaves it afterwards.
                MusicFiles gone = (MusicFiles) favoriteSongs.get(position);
                // By the time the task runs, earlier removals may have shifted the list, so
                // indexOf finds the entry again rather than trusting position; the range change
                // then rebinds every later row.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int index = favoriteSongs.indexOf(gone);
                    favoriteSongs.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, favoriteSongs.size() - index);
                });
            }
        }
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params.
        RecMusicBinding recMusicBinding = RecMusicBinding.inflate(inflater, parent, false);
        return new FavoriteViewHolder(recMusicBinding);
    }


    @Override
    public int getItemCount() {
        return favoriteSongs.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFavorite((FavoriteViewHolder) holder, position);
    }
}
