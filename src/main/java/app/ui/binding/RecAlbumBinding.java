/*
 * Binds the rec_album layout, a RelativeLayout root with a card, an image, an inner RelativeLayout
 * and two TextViews, to typed final fields. Each inflate overload passes the inflated root to
 * bind. bind checks the five IDs in order and either builds the binding or throws with the first
 * missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RecAlbumBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvPlaylist;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final RelativeLayout rlPlaylist;

    @NonNull
    public final TextView tvAlbumname;

    @NonNull
    public final TextView tvArtnum;

    /**
     * Private, so only bind creates instances, and only after each argument has passed its null
     * check.
     */
    private RecAlbumBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPlaylist,
            @NonNull ImageView ivAlbum, @NonNull RelativeLayout rlPlaylist, @NonNull TextView tvAlbumname,
            @NonNull TextView tvArtnum) {
        this.rootView = rootView;
        this.cvPlaylist = cvPlaylist;
        this.ivAlbum = ivAlbum;
        this.rlPlaylist = rlPlaylist;
        this.tvAlbumname = tvAlbumname;
        this.tvArtnum = tvArtnum;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached from any parent; use the three-argument form to get layout parameters from
     * a container.
     */
    @NonNull
    public static RecAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that the inflated view is returned; if attachToParent is true, parent
        // must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.rec_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's RelativeLayout root; another class fails the cast at the
     * return with ClassCastException.
     */
    @NonNull
    public static RecAlbumBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // A null lookup breaks to the throw after this block. For example, if ivAlbum is missing,
        // id holds R.id.ivAlbum, and rlPlaylist, tvAlbumname and tvArtnum are never searched.
        missingId: {
            id = R.id.cvPlaylist;
            // The type comes from the assignment, so a view with this ID that is not a CardView
            // throws ClassCastException rather than being reported as missing.
            CardView cvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (cvPlaylist == null) {
                break missingId;
            }

            id = R.id.ivAlbum;
            ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.rlPlaylist;
            RelativeLayout rlPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaylist == null) {
                break missingId;
            }

            id = R.id.tvAlbumname;
            TextView tvAlbumname = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumname == null) {
                break missingId;
            }

            id = R.id.tvArtnum;
            TextView tvArtnum = ViewBindings.findChildViewById(rootView, id);
            if (tvArtnum == null) {
                break missingId;
            }

            // Order must match the constructor, where tvAlbumname and tvArtnum are both TextViews
            // and would compile if swapped.
            return new RecAlbumBinding((RelativeLayout) rootView, cvPlaylist, ivAlbum, rlPlaylist, tvAlbumname,
                    tvArtnum);
        }
        // Reached only after a break, so id is the first ID not found, shown in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
