/*
 * Binds the fragment_ringtone_mp3_ layout, whose root is a FrameLayout, to seven typed fields: the
 * search box, the song list and the views shown when no song is found. inflate creates the tree
 * and calls bind. bind finds each child by ID, and it either returns a fully populated binding or
 * throws a NullPointerException naming the first absent ID.
 */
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
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RingtoneMp3Binding {
    public final EditText searchEditText;
    public final ImageView noMusicImage;
    public final RelativeLayout noSongLayout;
    public final RelativeLayout searchLayout;
    public final RecyclerView songList;
    public final TextView noText;
    public final TextView noAudioText;
    /**
     * The tree's top view; bind casts the passed view to FrameLayout, so a root of another type
     * throws ClassCastException.
     */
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

    /**
     * The only inflate overload here, so callers always choose a parent and whether to attach.
     * parent may be null only when attachToParent is false.
     */
    public static RingtoneMp3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout root, while a non-null parent
        // still supplies its layout parameters.
        View root = inflater.inflate(R.layout.fragment_ringtone_mp3_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the seven children in the order of their ID names and reaches the constructor only
     * when none is null.
     */
    public static RingtoneMp3Binding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = R.id.edtSearchView;
        EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtSearchView);
        if (searchEditText != null) {
            id = R.id.ivNomusic;
            ImageView noMusicImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNomusic);
            if (noMusicImage != null) {
                id = R.id.rlNosong;
                RelativeLayout noSongLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlNosong);
                if (noSongLayout != null) {
                    id = R.id.rlSearch;
                    RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSearch);
                    if (searchLayout != null) {
                        id = R.id.rvMP3Song;
                        RecyclerView songList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMP3Song);
                        if (songList != null) {
                            id = R.id.tvNo;
                            TextView noText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNo);
                            if (noText != null) {
                                id = R.id.tvNoaudioavailable;
                                TextView noAudioText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoaudioavailable);
                                if (noAudioText != null) {
                                    // All lookups have succeeded at this point, so every argument
                                    // passed here is non-null.
                                    return new RingtoneMp3Binding((FrameLayout) rootView, searchEditText, noMusicImage, noSongLayout, searchLayout, songList, noText, noAudioText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that came back null; for example, with rvMP3Song absent, the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
