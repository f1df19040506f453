/*
 * Holds typed references to the views of the fragment_merge_ringtone_song layout: an EditText, a
 * RecyclerView, an ImageView, two RelativeLayouts and two TextViews, all inside a FrameLayout
 * root. inflate creates the tree and passes it to bind. bind accepts it only if all seven children
 * are found and otherwise throws with the missing id. Unlike the other bindings in this package,
 * it offers only the three-argument inflate.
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

public final class MergeRingtoneSongBinding {
    /**
     * Returned as-is by getRoot; it is the same object that bind received and cast to FrameLayout.
     */
    private final FrameLayout rootView;

    public final EditText edtSearchView;

    public final ImageView ivNoMusic;

    public final RelativeLayout rlNoSong;

    public final RelativeLayout rlSearch;

    public final RecyclerView rvMp3CutterRingtoneSongs;

    public final TextView tvNo;

    public final TextView tvNoAudioAvailable;

    private MergeRingtoneSongBinding(FrameLayout rootView, EditText edtSearchView,
            ImageView ivNoMusic, RelativeLayout rlNoSong, RelativeLayout rlSearch,
            RecyclerView rvMp3CutterRingtoneSongs, TextView tvNo, TextView tvNoAudioAvailable) {
        this.rootView = rootView;
        this.edtSearchView = edtSearchView;
        this.ivNoMusic = ivNoMusic;
        this.rlNoSong = rlNoSong;
        this.rlSearch = rlSearch;
        this.rvMp3CutterRingtoneSongs = rvMp3CutterRingtoneSongs;
        this.tvNo = tvNo;
        this.tvNoAudioAvailable = tvNoAudioAvailable;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Because this is the only inflate overload, callers must always give a parent and an attach
     * flag. A null parent is accepted only when the flag is false.
     */
    public static MergeRingtoneSongBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_merge_ringtone_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven sequential lookups. The labeled block gives all of them one shared exit that builds
     * the error for whichever lookup failed first.
     */
    public static MergeRingtoneSongBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.edtSearchView;
            EditText edtSearchView = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchView == null) {
                break missingId;
            }

            // From here on, several layout ids (ivNomusic, rlNosong, rvMP3CutterRingtoneSongs,
            // tvNoaudioavailable) are spelled differently from their fields. A rename in the
            // layout must follow the id spelling used in these lines, not the field name.
            id = R.id.ivNomusic;
            ImageView ivNoMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivNoMusic == null) {
                break missingId;
            }

            id = R.id.rlNosong;
            RelativeLayout rlNoSong = ViewBindings.findChildViewById(rootView, id);
            if (rlNoSong == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rvMP3CutterRingtoneSongs;
            RecyclerView rvMp3CutterRingtoneSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvMp3CutterRingtoneSongs == null) {
                break missingId;
            }

            id = R.id.tvNo;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvNoaudioavailable;
            TextView tvNoAudioAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAudioAvailable == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child is found. A root of another
            // class fails here with ClassCastException.
            return new MergeRingtoneSongBinding((FrameLayout) rootView, edtSearchView, ivNoMusic,
                    rlNoSong, rlSearch, rvMp3CutterRingtoneSongs, tvNo, tvNoAudioAvailable);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
