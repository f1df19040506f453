/*
 * Binds the rec_add_to_playlist layout, a LinearLayout root holding one TextView, tvPlaylistname.
 * Both inflate overloads end in bind, which throws if that TextView is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RecAddToPlaylistBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPlaylistname;

    private RecAddToPlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlaylistname) {
        this.rootView = rootView;
        this.tvPlaylistname = tvPlaylistname;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout attributes on the root element are not applied until it
     * is added to a container.
     */
    @NonNull
    public static RecAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false, the inflated view itself is returned; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.rec_add_to_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the single required child and wraps it with the root; rootView must be a LinearLayout
     * because of the cast below.
     */
    @NonNull
    public static RecAddToPlaylistBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tvPlaylistname;
            TextView tvPlaylistname = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylistname == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is any other view class.
            return new RecAddToPlaylistBinding((LinearLayout) rootView, tvPlaylistname);
        }
        // Only tvPlaylistname can be missing here, so the message always carries its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
