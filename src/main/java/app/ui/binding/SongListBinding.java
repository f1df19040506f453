/*
 * Exposes typed, final references to the views of the activity_mp3_cutter_song_list layout,
 * including a TabLayout and a ViewPager2. The inflate overloads create the tree without attaching,
 * add it to a parent only on request, and hand it to bind. bind checks six children in a fixed
 * order and throws a NullPointerException naming the first missing id before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class SongListBinding {
    private final RelativeLayout rootView;

    public final FrameLayout bannerContainer;

    public final Toolbar ivBack;

    public final RelativeLayout rlSongsToolbar;

    public final TabLayout tlSongs;

    public final TextView tvSongs;

    public final ViewPager2 vpSongs;

    private SongListBinding(RelativeLayout rootView, FrameLayout bannerContainer, Toolbar ivBack,
            RelativeLayout rlSongsToolbar, TabLayout tlSongs, TextView tvSongs, ViewPager2 vpSongs) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.ivBack = ivBack;
        this.rlSongsToolbar = rlSongsToolbar;
        this.tlSongs = tlSongs;
        this.tvSongs = tvSongs;
        this.vpSongs = vpSongs;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Leaves the tree detached, with no parent to supply layout params, so the caller must attach
     * getRootView itself.
     */
    public static SongListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SongListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is fixed at false so that the inflater returns the layout root for bind; with
        // attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_mp3_cutter_song_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SongListBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rlSongsToolbar;
            RelativeLayout rlSongsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlSongsToolbar == null) {
                break missingId;
            }

            // tlSongs and vpSongs are found independently; nothing here links the tabs to the
            // pager, so that wiring is left to the caller.
            id = R.id.tlSongs;
            TabLayout tlSongs = ViewBindings.findChildViewById(rootView, id);
            if (tlSongs == null) {
                break missingId;
            }

            id = R.id.tvSongs;
            TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
            if (tvSongs == null) {
                break missingId;
            }

            id = R.id.vpSongs;
            ViewPager2 vpSongs = ViewBindings.findChildViewById(rootView, id);
            if (vpSongs == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups pass, so a wrong root type surfaces as
            // ClassCastException rather than the missing-view message.
            return new SongListBinding((RelativeLayout) rootView, bannerContainer, ivBack,
                    rlSongsToolbar, tlSongs, tvSongs, vpSongs);
        }
        // Reached only by a break, with id left at the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
