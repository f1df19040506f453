/*
 * Shows one album per row, with its name and embedded cover art, and opens the album detail screen
 * when a row is tapped. onCreateViewHolder inflates a bound row and onBindViewHolder passes it to
 * bindAlbum. bindAlbum reads the MusicFiles entry at the position, pulls the cover bytes out of
 * the audio file through loadAlbumArt and loads them with Glide, or loads a bundled drawable when
 * there are none. The adapter holds the caller's list object itself, and bindAlbum rewrites that
 * list on every bind.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mp3cutter.Activity.ActivityAlbumDetail;
import com.example.mp3cutter.Model.MusicFiles;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.RecAlbumBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose entries are cast to MusicFiles. The constructor stores the caller's
     * reference, so changes made here are visible to the caller.
     */
    private ArrayList albums;

    private Activity activity;

    public AlbumAdapter(Activity activity, ArrayList albums) {
        this.activity = activity;
        this.albums = albums;
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        RecAlbumBinding binding;

        public AlbumViewHolder(RecAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Opens the file at path and returns its embedded picture bytes, or null when the file has
     * none. A checked IOException is rethrown unchecked, so a failure here ends the whole bind.
     */
    private byte[] loadAlbumArt(String path){
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            byte[] images = retriever.getEmbeddedPicture();
            retriever.release();
            return images;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public void bindAlbum(AlbumViewHolder holder, final int position){

        // Replaces the list contents with its distinct entries, as judged by MusicFiles equality,
        // before the entry at position is read. The set does not keep the list's previous order.
        Set<MusicFiles> hashSet = new HashSet<>();
        hashSet.addAll(albums);
        albums.clear();
        albums.addAll(hashSet);

        holder.binding.tvAlbumname.setText(((MusicFiles)albums.get(position)).getAlbum());

        byte[] image = loadAlbumArt(((MusicFiles)albums.get(position)).getPath());
        if (image != null){

            Glide.with(activity).asBitmap().load(image).into(holder.binding.ivAlbum);

        }

        else
        {

            Glide.with(activity).asBitmap().load(R.drawable.ic_audioplayerimage).into(holder.binding.ivAlbum);

        }

       // The position captured at bind time picks the album. The intent carries its name under
       // "albumname", and the host activity is finished once the detail screen starts.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(activity, ActivityAlbumDetail.class);
               intent.putExtra("albumname" , ((MusicFiles)albums.get(position)).getAlbum());
               activity.startActivity(intent);
               activity.finish();
           }
       });

    }


    @Override
    public AlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
       // attachToParent is false because RecyclerView attaches the row itself. The parent only
       // supplies layout params.
       return new AlbumViewHolder(RecAlbumBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
       return albums.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        bindAlbum((AlbumViewHolder) holder, position);
    }


}
