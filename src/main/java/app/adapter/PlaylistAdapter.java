/*
 * Lists saved playlists by name. A row's menu icon opens a delete popup, and a tap on the row
 * opens that playlist's songs. The list, context and database handle are package-visible so the
 * delete listeners can remove rows and stored playlists through this adapter.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.PlaylistDb.PlayList;

import com.example.mp3cutter.Activity.ActivityAudioPlayer;
import com.example.mp3cutter.Activity.ActivityPlaylistSong;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;
import com.google.gson.Gson;

import app.ui.binding.PlaylistItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter  extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    ArrayList<PlayList> playlists;
    Context context;
    /**
     * Obtained once from PlayListDatabase.getInstance and used by DeletePlaylistMenuListener to
     * run deletes.
     */
    PlayListDatabase database;
    public PlaylistAdapter(ArrayList<PlayList> playlists, Context context) {
        this.playlists = playlists;
        this.context = context;
        database=PlayListDatabase.getInstance(context);
    }

    public void bindPlaylist(PlaylistViewHolder holder, int position){
        PlayList playlist=playlists.get(position);
        holder.binding.tvPlaylistName.setText(playlists.get(position).name);
        // Selecting the TextView lets a marquee-ellipsized label scroll; otherwise it has no
        // visible effect.
        holder.binding.tvPlaylistName.setSelected(true);
        // The listener captures position at bind time; a removal rebinds the rows below it, so
        // they get their new index.
        holder.binding.ivMenu.setOnClickListener(new DeletePlaylistClickListener(this,playlist,position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The playlist's songs go to the next screen as a Gson JSON string under the
                // "playlistid" key, together with the bind-time position.
                List list=playlists.get(position).songs;
                Gson gson=new Gson();
                String serializedlist=gson.toJson(list);
                Intent intent=new Intent(v.getContext(), ActivityPlaylistSong.class);
                intent.putExtra("playlistid",serializedlist);
                intent.putExtra("position",position);
                // After ActivityPlaylistSong starts, the row's context is cast to
                // ActivityAudioPlayer and finished. This adapter must therefore be hosted by that
                // activity, or the cast throws ClassCastException.
                v.getContext().startActivity(intent);
                ((ActivityAudioPlayer)v.getContext()).finish();
            }
        });

    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params; RecyclerView attaches the view itself.
        return new PlaylistViewHolder(PlaylistItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        bindPlaylist(holder,position);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        PlaylistItemBinding binding;
        public PlaylistViewHolder(PlaylistItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
