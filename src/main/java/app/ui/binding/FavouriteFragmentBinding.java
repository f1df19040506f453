/*
 * Binds the root of the fragment_favourite layout and four of its children to typed final fields.
 * inflate turns the layout into views, optionally attaches them to a parent, then calls bind. bind
 * looks up each child in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class FavouriteFragmentBinding {
    private final RelativeLayout rootView;

    public final ImageView ivNomusic;

    public final RelativeLayout rlNosong;

    public final RecyclerView rvFavourite;

    public final TextView tvNoAudioAvailable;

    private FavouriteFragmentBinding(RelativeLayout rootView, ImageView ivNomusic,
            RelativeLayout rlNosong, RecyclerView rvFavourite, TextView tvNoAudioAvailable) {
        this.rootView = rootView;
        this.ivNomusic = ivNomusic;
        this.rlNosong = rlNosong;
        this.rvFavourite = rvFavourite;
        this.tvNoAudioAvailable = tvNoAudioAvailable;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here, so callers must pass a parent, or null with
     * attachToParent false; a null parent with true makes addView throw.
     */
    public static FavouriteFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so that the inflater returns the layout root itself; parent, when
        // given, only supplies layout params until the addView below.
        View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavouriteFragmentBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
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

            id = R.id.rvFavourite;
            RecyclerView rvFavourite = ViewBindings.findChildViewById(rootView, id);
            if (rvFavourite == null) {
                break missingId;
            }

            // The id is R.id.tvNoaudioavailable while the field is tvNoAudioAvailable, so renaming
            // the id in the layout means updating this line.
            id = R.id.tvNoaudioavailable;
            TextView tvNoAudioAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAudioAvailable == null) {
                break missingId;
            }

            // The root cast assumes a RelativeLayout root; any other root type gives a
            // ClassCastException even when all four children were found.
            return new FavouriteFragmentBinding((RelativeLayout) rootView, ivNomusic, rlNosong,
                    rvFavourite, tvNoAudioAvailable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
