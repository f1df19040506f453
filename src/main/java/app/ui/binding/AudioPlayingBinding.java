/*
 * Binds the activity_audio_playing layout, whose ConstraintLayout root holds twenty-one required
 * children: a SeekBar, two ImageButtons, a CardView, several ImageViews and TextViews, a Toolbar,
 * layouts, a FrameLayout and a plain View. inflate builds the hierarchy and passes it to bind.
 * bind fetches the children one after another and stops at the first one that is absent. A
 * returned instance therefore has every field non-null, and all of them come from the same
 * inflated tree, reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class AudioPlayingBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root it receives to that class. getRoot
     * hands back this same object.
     */
    private final ConstraintLayout rootView;

    public final SeekBar Seekbar;

    public final FrameLayout bannerContainer;

    public final ImageButton btnRepeat;

    public final ImageButton btnShuffle;

    public final CardView cvSongimage;

    public final ImageView ivAddplaylist;

    /**
     * Despite the iv prefix, this field is a Toolbar bound from the id ivBack. Code that treats it
     * as an ImageView will not compile.
     */
    public final Toolbar ivBack;

    public final ImageView ivFavorite;

    public final ImageView ivNext;

    public final ImageView ivPlayPuase;

    public final ImageView ivPrevious;

    public final ImageView ivRepeatTrue;

    public final ImageView ivSongimage;

    public final LinearLayout llSongname;

    public final RelativeLayout relativeLayout;

    public final RelativeLayout rlSongsToolbar;

    public final TextView tvCurrentTime;

    public final TextView tvSongduration;

    public final TextView tvSongname;

    public final TextView tvSongs;

    /**
     * Filled from the id view3, not from an id with its own name; it is the last view bind checks.
     */
    public final View separatorView;

    /**
     * The parameter order must match the argument order of the new call in bind. Many neighbouring
     * parameters share a type (ImageView, TextView, RelativeLayout), so swapping two of them would
     * still compile and would bind the wrong view without any error.
     */
    private AudioPlayingBinding(ConstraintLayout rootView, SeekBar Seekbar,
            FrameLayout bannerContainer, ImageButton btnRepeat, ImageButton btnShuffle,
            CardView cvSongimage, ImageView ivAddplaylist, Toolbar ivBack, ImageView ivFavorite,
            ImageView ivNext, ImageView ivPlayPuase, ImageView ivPrevious, ImageView ivRepeatTrue,
            ImageView ivSongimage, LinearLayout llSongname, RelativeLayout relativeLayout,
            RelativeLayout rlSongsToolbar, TextView tvCurrentTime, TextView tvSongduration,
            TextView tvSongname, TextView tvSongs, View separatorView) {
        this.rootView = rootView;
        this.Seekbar = Seekbar;
        this.bannerContainer = bannerContainer;
        this.btnRepeat = btnRepeat;
        this.btnShuffle = btnShuffle;
        this.cvSongimage = cvSongimage;
        this.ivAddplaylist = ivAddplaylist;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.ivNext = ivNext;
        this.ivPlayPuase = ivPlayPuase;
        this.ivPrevious = ivPrevious;
        this.ivRepeatTrue = ivRepeatTrue;
        this.ivSongimage = ivSongimage;
        this.llSongname = llSongname;
        this.relativeLayout = relativeLayout;
        this.rlSongsToolbar = rlSongsToolbar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvSongduration = tvSongduration;
        this.tvSongname = tvSongname;
        this.tvSongs = tvSongs;
        this.separatorView = separatorView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static AudioPlayingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioPlayingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed here only so the root's layout parameters are generated for it. addView
        // runs before bind, so if bind then throws, the root is left attached to parent.
        View root = inflater.inflate(R.layout.activity_audio_playing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the resource id in id, then calls findChildViewById and breaks out of the
     * labeled block on null. The first missing view decides the message: if both tvSongs and view3
     * were absent, the exception would name tvSongs only.
     */
    public static AudioPlayingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.Seekbar;
            SeekBar Seekbar = ViewBindings.findChildViewById(rootView, id);
            if (Seekbar == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.btnRepeat;
            ImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnRepeat == null) {
                break missingId;
            }

            id = R.id.btnShuffle;
            ImageButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
            if (btnShuffle == null) {
                break missingId;
            }

            id = R.id.cvSongimage;
            CardView cvSongimage = ViewBindings.findChildViewById(rootView, id);
            if (cvSongimage == null) {
                break missingId;
            }

            id = R.id.ivAddplaylist;
            ImageView ivAddplaylist = ViewBindings.findChildViewById(rootView, id);
            if (ivAddplaylist == null) {
                break missingId;
            }

            // findChildViewById is generic, so the Toolbar type is checked only by this
            // assignment. A view of another class under ivBack raises ClassCastException here
            // instead of producing a null.
            id = R.id.ivBack;
            Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFavorite;
            ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivPlayPuase;
            ImageView ivPlayPuase = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPuase == null) {
                break missingId;
            }

            id = R.id.ivPrevious;
            ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.ivRepeatTrue;
            ImageView ivRepeatTrue = ViewBindings.findChildViewById(rootView, id);
            if (ivRepeatTrue == null) {
                break missingId;
            }

            id = R.id.ivSongimage;
            ImageView ivSongimage = ViewBindings.findChildViewById(rootView, id);
            if (ivSongimage == null) {
                break missingId;
            }

            id = R.id.llSongname;
            LinearLayout llSongname = ViewBindings.findChildViewById(rootView, id);
            if (llSongname == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.rlSongsToolbar;
            RelativeLayout rlSongsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlSongsToolbar == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tvSongduration;
            TextView tvSongduration = ViewBindings.findChildViewById(rootView, id);
            if (tvSongduration == null) {
                break missingId;
            }

            id = R.id.tvSongname;
            TextView tvSongname = ViewBindings.findChildViewById(rootView, id);
            if (tvSongname == null) {
                break missingId;
            }

            id = R.id.tvSongs;
            TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
            if (tvSongs == null) {
                break missingId;
            }

            id = R.id.view3;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The root is then cast to
            // ConstraintLayout, and a root of any other class raises ClassCastException.
            return new AudioPlayingBinding((ConstraintLayout) rootView, Seekbar, bannerContainer,
                    btnRepeat, btnShuffle, cvSongimage, ivAddplaylist, ivBack, ivFavorite, ivNext,
                    ivPlayPuase, ivPrevious, ivRepeatTrue, ivSongimage, llSongname, relativeLayout,
                    rlSongsToolbar, tvCurrentTime, tvSongduration, tvSongname, tvSongs, separatorView);
        }
        // Only reachable through a break, so id holds the single lookup that returned null. Its
        // full resource name is appended to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
