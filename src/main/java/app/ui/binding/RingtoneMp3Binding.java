package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.ViewIds;

public final class RingtoneMp3Binding {
    public final EditText searchEditText;
    public final ImageView noMusicImage;
    public final RelativeLayout noSongLayout;
    public final RelativeLayout searchLayout;
    public final RecyclerView songList;
    public final TextView noText;
    public final TextView noAudioText;
    private final FrameLayout root;

    private RingtoneMp3Binding(FrameLayout root, EditText searchEditText, ImageView noMusicImage, RelativeLayout noSongLayout, RelativeLayout searchLayout, RecyclerView songList, TextView noText, TextView noAudioText) {
        this.root = root;
        this.searchEditText = searchEditText;
        this.noMusicImage = noMusicImage;
        this.noSongLayout = noSongLayout;
        this.searchLayout = searchLayout;
        this.songList = songList;
        this.noText = noText;
        this.noAudioText = noAudioText;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static RingtoneMp3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ringtone_mp3_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RingtoneMp3Binding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = ViewIds.edtSearchView;
        EditText searchEditText = (EditText) q1.a_2.a(rootView, ViewIds.edtSearchView);
        if (searchEditText != null) {
            id = ViewIds.ivNomusic;
            ImageView noMusicImage = (ImageView) q1.a_2.a(rootView, ViewIds.ivNomusic);
            if (noMusicImage != null) {
                id = ViewIds.rlNosong;
                RelativeLayout noSongLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlNosong);
                if (noSongLayout != null) {
                    id = ViewIds.rlSearch;
                    RelativeLayout searchLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlSearch);
                    if (searchLayout != null) {
                        id = ViewIds.rvMP3Song;
                        RecyclerView songList = (RecyclerView) q1.a_2.a(rootView, ViewIds.rvMP3Song);
                        if (songList != null) {
                            id = ViewIds.tvNo;
                            TextView noText = (TextView) q1.a_2.a(rootView, ViewIds.tvNo);
                            if (noText != null) {
                                id = ViewIds.tvNoaudioavailable;
                                TextView noAudioText = (TextView) q1.a_2.a(rootView, ViewIds.tvNoaudioavailable);
                                if (noAudioText != null) {
                                    return new RingtoneMp3Binding((FrameLayout) rootView, searchEditText, noMusicImage, noSongLayout, searchLayout, songList, noText, noAudioText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
