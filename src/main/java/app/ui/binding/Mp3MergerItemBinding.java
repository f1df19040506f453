/*
 * Holds typed references to the views of the item_mp3merger row layout. The inflate overloads
 * create the row without attaching, optionally add it to a parent, and pass it to bind. bind finds
 * six children by id in a fixed order and takes the root itself as itemLayout. It throws a
 * NullPointerException naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class Mp3MergerItemBinding {
    private final RelativeLayout rootView;

    public final ImageView ivCutSongs;

    public final ImageView ivDelete;

    public final ImageView ivMore;

    public final ImageView ivPlayPause;

    /**
     * Same object as rootView: bind assigns the root here instead of searching for a child.
     */
    public final RelativeLayout itemLayout;

    public final TextView tvSongName;

    public final TextView tvSongNumber;

    private Mp3MergerItemBinding(RelativeLayout rootView, ImageView ivCutSongs, ImageView ivDelete,
            ImageView ivMore, ImageView ivPlayPause, RelativeLayout itemLayout, TextView tvSongName,
            TextView tvSongNumber) {
        this.rootView = rootView;
        this.ivCutSongs = ivCutSongs;
        this.ivDelete = ivDelete;
        this.ivMore = ivMore;
        this.ivPlayPause = ivPlayPause;
        this.itemLayout = itemLayout;
        this.tvSongName = tvSongName;
        this.tvSongNumber = tvSongNumber;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * With no parent, the inflater does not apply the root's layout params. For a row that will
     * sit in a parent, the three-argument form with attachToParent false lets the parent's params
     * apply.
     */
    public static Mp3MergerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Mp3MergerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mp3merger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Mp3MergerItemBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ivCutSongs;
            ImageView ivCutSongs = ViewBindings.findChildViewById(rootView, id);
            if (ivCutSongs == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // The id is spelled ivPlayPuase, as in CutterSetBinding, while the field is
            // ivPlayPause.
            id = R.id.ivPlayPuase;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException only after the first four children were found; a missing earlier
            // child is reported first.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.tvSongname;
            TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
            if (tvSongName == null) {
                break missingId;
            }

            id = R.id.tvSongnumber;
            TextView tvSongNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSongNumber == null) {
                break missingId;
            }

            return new Mp3MergerItemBinding((RelativeLayout) rootView, ivCutSongs, ivDelete, ivMore,
                    ivPlayPause, itemLayout, tvSongName, tvSongNumber);
        }
        // Reached only via break, so id names the failed lookup; the itemLayout cast never sets id
        // or breaks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
