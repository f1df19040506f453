/*
 * Shows one row per artist entry in a RecyclerView, each with the artist name and the cover art
 * embedded in that entry's audio file, or a bundled placeholder when the file has none. Binding
 * deduplicates the shared list in place, reads the cover from the file, and wires a tap that opens
 * the artist detail screen for that name and closes the hosting activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mp3cutter.Activity.ActivtyArtistDetail;
import com.example.mp3cutter.Model.MusicFiles;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.RecAlbumBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {
    private Activity activity;
    /**
     * Raw list whose elements are cast to MusicFiles when bound; bindArtist rewrites it in place,
     * so the caller's list object changes too.
     */
    private ArrayList artists;
    public ArtistAdapter(Activity activity, ArrayList artists) {
        this.activity = activity;
        this.artists = artists;
    }

    /**
     * Reads the picture stored in the file's metadata and returns null when the file carries none;
     * the checked IOException is rethrown unchecked.
     */
    private byte[] extractCover(String songPath) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(songPath);
            byte[] albumArt = retriever.getEmbeddedPicture();
            retriever.release();
            return albumArt;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void bindArtist(ArtistViewHolder holder, int position){
        // Drops duplicate entries from the list before binding
        Log.e("hasset", String.valueOf(artists.size()));
        // Equality here comes from MusicFiles equals and hashCode. Because the list is refilled
        // from the set on every bind, its order follows the set's iteration order rather than the
        // order it was given in.
        HashSet<MusicFiles> set = new HashSet<>();
        set.addAll(artists);
        Log.e("hasset", String.valueOf(set.size()));
        artists.clear();
        artists.addAll(set);
        holder.binding.tvAlbumname.setText(((MusicFiles) artists.get(position)).getArtist());
        byte[] image=extractCover(((MusicFiles)artists.get(position)).getPath());
        // A null result means no embedded picture, so the drawable placeholder is loaded instead.
        if (image!=null){
            Glide.with(activity)
                    .asBitmap()
                    .load(image)
                    .into(holder.binding.ivAlbum);
        }
        else{
            Glide.with(activity)
                    .asBitmap()
                    .load(R.drawable.ic_audioplayerimage)
                    .into(holder.binding.ivAlbum);
        }
        // The handler reads the list at the bind-time position only when tapped, passes that
        // artist name as the "artistname" extra, and finishes this activity after starting the
        // detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, ActivtyArtistDetail.class);
                intent.putExtra("artistname",((MusicFiles) artists.get(position)).getArtist());
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        return new ArtistViewHolder(RecAlbumBinding.inflate(layoutInflater));
    }

    @Override
    public int getItemCount() {
        return artists !=null? artists.size():0;
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        bindArtist(holder,position);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        RecAlbumBinding binding;
        public ArtistViewHolder(RecAlbumBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
