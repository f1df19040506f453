/*
 * Binds the rec_online_song layout: a RelativeLayout root holding an ImageView, a
 * ShapeableImageView and a TextView. inflate creates the tree and bind fills the three fields. If
 * any child is absent, bind throws a NullPointerException with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RecOnlineSongBinding {
    private final RelativeLayout rootView;

    public final ImageView ivDownload;

    /**
     * Typed as ShapeableImageView from the Material library. bind's assignment fails with
     * ClassCastException if the layout puts a plain ImageView under this id.
     */
    public final ShapeableImageView ivOnlinesong;

    public final TextView tvSongname;

    private RecOnlineSongBinding(RelativeLayout rootView, ImageView ivDownload,
            ShapeableImageView ivOnlinesong, TextView tvSongname) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivOnlinesong = ivOnlinesong;
        this.tvSongname = tvSongname;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RecOnlineSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching. When attachToParent is true, addView runs before bind, so a
     * failed bind still leaves the root inside parent.
     */
    public static RecOnlineSongBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rec_online_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three lookups run in field order. id is overwritten before each one, so after a break it
     * names the view that returned null.
     */
    public static RecOnlineSongBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ivOnlinesong;
            ShapeableImageView ivOnlinesong = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlinesong == null) {
                break missingId;
            }

            id = R.id.tvSongname;
            TextView tvSongname = ViewBindings.findChildViewById(rootView, id);
            if (tvSongname == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new RecOnlineSongBinding((RelativeLayout) rootView, ivDownload, ivOnlinesong,
                    tvSongname);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
