/*
 * Binds the fragment_m_p3_cutter__all_ layout, whose root is a FrameLayout, to typed fields for
 * its search field, song list and views shown when there are no songs. The three-argument inflate
 * creates the tree and passes its root to bind. bind looks up the seven required children in turn
 * and builds the object only when all are present. Otherwise it throws with the name of the first
 * missing ID.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class FragmentMP3CutterAllBinding {
    /**
     * Root of this layout; unlike most bindings here it is a FrameLayout, which getRoot returns
     * with that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText edtSearchView;

    @NonNull
    public final ImageView ivNomusic;

    @NonNull
    public final RelativeLayout rlNosong;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvAllSongs;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvNoaudioavailable;

    /**
     * Reached only from bind, which has already rejected a null for each argument.
     */
    private FragmentMP3CutterAllBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearchView,
            @NonNull ImageView ivNomusic, @NonNull RelativeLayout rlNosong, @NonNull RelativeLayout rlSearch,
            @NonNull RecyclerView rvAllSongs, @NonNull TextView tvNo, @NonNull TextView tvNoaudioavailable) {
        this.rootView = rootView;
        this.edtSearchView = edtSearchView;
        this.ivNomusic = ivNomusic;
        this.rlNosong = rlNosong;
        this.rlSearch = rlSearch;
        this.rvAllSongs = rvAllSongs;
        this.tvNo = tvNo;
        this.tvNoaudioavailable = tvNoaudioavailable;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent when attachToParent is true, so
     * parent must be non-null in that case.
     */
    @NonNull
    public static FragmentMP3CutterAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent lets the inflater apply the root element's layout attributes, while
        // attach false keeps the inflated view, not the parent, as the return value.
        View root = inflater.inflate(R.layout.fragment_m_p3_cutter__all_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the FrameLayout root of this layout, or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentMP3CutterAllBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Lookups run top to bottom and stop at the first null. If rlSearch were absent, id would
        // hold R.id.rlSearch when the break fires, and rvAllSongs, tvNo and tvNoaudioavailable
        // would not be searched.
        missingId: {
            id = R.id.edtSearchView;
            // The assignment fixes the expected type; a view with this ID that is not an EditText
            // throws ClassCastException here.
            EditText edtSearchView = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchView == null) {
                break missingId;
            }

            id = R.id.ivNomusic;
            ImageView ivNomusic = ViewBindings.findChildViewById(rootView, id);
            if (ivNomusic == null) {
                break missingId;
            }

            id = R.id.rlNosong;
            RelativeLayout rlNosong = ViewBindings.findChildViewById(rootView, id);
            if (rlNosong == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rvAllSongs;
            RecyclerView rvAllSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvAllSongs == null) {
                break missingId;
            }

            id = R.id.tvNo;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvNoaudioavailable;
            TextView tvNoaudioavailable = ViewBindings.findChildViewById(rootView, id);
            if (tvNoaudioavailable == null) {
                break missingId;
            }

            // Arguments are in the constructor's declared order; three of them are adjacent
            // RelativeLayout or TextView pairs, so a swap would still compile.
            return new FragmentMP3CutterAllBinding((FrameLayout) rootView, edtSearchView, ivNomusic, rlNosong,
                    rlSearch, rvAllSongs, tvNo, tvNoaudioavailable);
        }
        // id names the lookup that failed; getResourceName expands it to package:type/entry for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
