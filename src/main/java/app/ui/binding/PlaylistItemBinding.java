/*
 * Binds one entry of the rec_playlist layout: a RelativeLayout root holding a CardView, two
 * ImageViews, an inner RelativeLayout and a TextView. Both inflate overloads lead to bind, which
 * requires all five children and otherwise throws a NullPointerException naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class PlaylistItemBinding {
    private final RelativeLayout rootView;

    public final CardView cvPlaylist;

    public final ImageView ivDashboardCutter;

    public final ImageView ivMenu;

    public final RelativeLayout rlPlaylist;

    public final TextView tvPlaylistName;

    private PlaylistItemBinding(RelativeLayout rootView, CardView cvPlaylist,
            ImageView ivDashboardCutter, ImageView ivMenu, RelativeLayout rlPlaylist,
            TextView tvPlaylistName) {
        this.rootView = rootView;
        this.cvPlaylist = cvPlaylist;
        this.ivDashboardCutter = ivDashboardCutter;
        this.ivMenu = ivMenu;
        this.rlPlaylist = rlPlaylist;
        this.tvPlaylistName = tvPlaylistName;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root keeps only the layout parameters from its own XML and is not
     * attached.
     */
    public static PlaylistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching it. The view is added only when
     * attachToParent is true, which then requires parent to be non-null.
     */
    public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rec_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The check order is cvPlaylist, ivDashboardCutter, ivMenu, rlPlaylist, tvPlaylistname. The
     * first missing one ends the search, so only that id is reported.
     */
    public static PlaylistItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cvPlaylist;
            CardView cvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (cvPlaylist == null) {
                break missingId;
            }

            id = R.id.ivDashboardCutter;
            ImageView ivDashboardCutter = ViewBindings.findChildViewById(rootView, id);
            if (ivDashboardCutter == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.rlPlaylist;
            RelativeLayout rlPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaylist == null) {
                break missingId;
            }

            // The field tvPlaylistName is read from the id tvPlaylistname; the two names differ in
            // case.
            id = R.id.tvPlaylistname;
            TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylistName == null) {
                break missingId;
            }

            // The cast requires bind to be given a RelativeLayout root; any other class throws
            // ClassCastException.
            return new PlaylistItemBinding((RelativeLayout) rootView, cvPlaylist,
                    ivDashboardCutter, ivMenu, rlPlaylist, tvPlaylistName);
        }
        // Reached only after a break, with id left at the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
