/*
 * Binds the fragment_library layout, whose RelativeLayout root must contain a RecyclerView under
 * rvAlbum. Inflation passes the root to bind, which returns a binding or throws if that view is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class FragmentLibraryBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvAlbum;

    /**
     * Private, so the only instances come from bind after rvAlbum has been checked for null.
     */
    private FragmentLibraryBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvAlbum) {
        this.rootView = rootView;
        this.rvAlbum = rvAlbum;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here, so callers always supply parent and attach flag; attaching
     * with a null parent is not possible, because addView is called on it.
     */
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, a failure always reports rvAlbum's resource name in the exception
     * below.
     */
    @NonNull
    public static FragmentLibraryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rvAlbum;
            RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbum == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other class throws
            // ClassCastException.
            return new FragmentLibraryBinding((RelativeLayout) rootView, rvAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
