/*
 * Binds the activity_ringtone_merger layout, whose RelativeLayout root holds seventeen required
 * children. They include three parallel sets of add-song views (an ImageView, RelativeLayout and
 * TextView each, suffixed none, 1 and 2), a button, a RecyclerView, a Toolbar, a FrameLayout,
 * further text and layout views, and a plain View. Both inflate overloads end in bind. bind checks
 * each child in turn and returns an instance only when none is missing, so every public field is
 * non-null for the object's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RingtoneMergerBinding {
    /**
     * Exposed through getRoot; bind casts it to RelativeLayout before it is stored.
     */
    private final RelativeLayout rootView;

    public final FrameLayout bannerContainer;

    public final AppCompatButton btnMerge;

    public final ImageView ivAddSong;

    public final ImageView ivAddSong1;

    public final ImageView ivAddSong2;

    /**
     * A Toolbar, not an ImageView, even though it is named like the image fields. It is bound from
     * the id ivBack.
     */
    public final Toolbar ivBack;

    public final RelativeLayout rlAddSong;

    public final RelativeLayout rlAddSong1;

    public final RelativeLayout rlAddSong2;

    public final RelativeLayout rlAudioMergerToolBar;

    public final RecyclerView rvMergerList;

    public final TextView tvAddSong;

    public final TextView tvAddSong1;

    public final TextView tvAddSong2;

    public final TextView tvMergeText;

    public final TextView tvVideotoAudio;

    /**
     * A plain View bound from the id viewblack; it is the last child checked in bind.
     */
    public final View viewblack;

    /**
     * Eighteen parameters, many of the same type: three ImageViews, four RelativeLayouts and five
     * TextViews. Their order must match the new call in bind exactly, because swapping two of the
     * same type compiles and binds the wrong views, for example ivAddSong1 and ivAddSong2.
     */
    private RingtoneMergerBinding(RelativeLayout rootView, FrameLayout bannerContainer,
            AppCompatButton btnMerge, ImageView ivAddSong, ImageView ivAddSong1,
            ImageView ivAddSong2, Toolbar ivBack, RelativeLayout rlAddSong, RelativeLayout rlAddSong1,
            RelativeLayout rlAddSong2, RelativeLayout rlAudioMergerToolBar, RecyclerView rvMergerList,
            TextView tvAddSong, TextView tvAddSong1, TextView tvAddSong2, TextView tvMergeText,
            TextView tvVideotoAudio, View viewblack) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.btnMerge = btnMerge;
        this.ivAddSong = ivAddSong;
        this.ivAddSong1 = ivAddSong1;
        this.ivAddSong2 = ivAddSong2;
        this.ivBack = ivBack;
        this.rlAddSong = rlAddSong;
        this.rlAddSong1 = rlAddSong1;
        this.rlAddSong2 = rlAddSong2;
        this.rlAudioMergerToolBar = rlAudioMergerToolBar;
        this.rvMergerList = rvMergerList;
        this.tvAddSong = tvAddSong;
        this.tvAddSong1 = tvAddSong1;
        this.tvAddSong2 = tvAddSong2;
        this.tvMergeText = tvMergeText;
        this.tvVideotoAudio = tvVideotoAudio;
        this.viewblack = viewblack;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root is neither given container layout parameters nor attached.
     */
    public static RingtoneMergerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call. Attaching is done explicitly, and only
     * when attachToParent is true, in which case parent must be non-null.
     */
    public static RingtoneMergerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ringtone_merger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seventeen lookups run one after another. Each sets id first, so breaking out of the labeled
     * block on a null leaves id at the missing view. Example: if rlAddsong1 and tvAddSong were
     * both absent, the check for rlAddsong1 comes first and only it is reported.
     */
    public static RingtoneMergerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // The btnMerge field is read from the id btnMergre, so a rename must follow the id
            // spelling used here.
            id = R.id.btnMergre;
            AppCompatButton btnMerge = ViewBindings.findChildViewById(rootView, id);
            if (btnMerge == null) {
                break missingId;
            }

            id = R.id.ivAddSong;
            ImageView ivAddSong = ViewBindings.findChildViewById(rootView, id);
            if (ivAddSong == null) {
                break missingId;
            }

            id = R.id.ivAddSong1;
            ImageView ivAddSong1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAddSong1 == null) {
                break missingId;
            }

            id = R.id.ivAddSong2;
            ImageView ivAddSong2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAddSong2 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The three layout ids rlAddsong, rlAddsong1 and rlAddsong2 use a lower-case s, unlike
            // their fields rlAddSong, rlAddSong1 and rlAddSong2.
            id = R.id.rlAddsong;
            RelativeLayout rlAddSong = ViewBindings.findChildViewById(rootView, id);
            if (rlAddSong == null) {
                break missingId;
            }

            id = R.id.rlAddsong1;
            RelativeLayout rlAddSong1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAddSong1 == null) {
                break missingId;
            }

            id = R.id.rlAddsong2;
            RelativeLayout rlAddSong2 = ViewBindings.findChildViewById(rootView, id);
            if (rlAddSong2 == null) {
                break missingId;
            }

            id = R.id.rlAudioMergerToolBar;
            RelativeLayout rlAudioMergerToolBar = ViewBindings.findChildViewById(rootView, id);
            if (rlAudioMergerToolBar == null) {
                break missingId;
            }

            id = R.id.rvMergerList;
            RecyclerView rvMergerList = ViewBindings.findChildViewById(rootView, id);
            if (rvMergerList == null) {
                break missingId;
            }

            id = R.id.tvAddSong;
            TextView tvAddSong = ViewBindings.findChildViewById(rootView, id);
            if (tvAddSong == null) {
                break missingId;
            }

            id = R.id.tvAddSong1;
            TextView tvAddSong1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddSong1 == null) {
                break missingId;
            }

            id = R.id.tvAddSong2;
            TextView tvAddSong2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddSong2 == null) {
                break missingId;
            }

            id = R.id.tvMergeText;
            TextView tvMergeText = ViewBindings.findChildViewById(rootView, id);
            if (tvMergeText == null) {
                break missingId;
            }

            id = R.id.tvVideotoAudio;
            TextView tvVideotoAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvVideotoAudio == null) {
                break missingId;
            }

            id = R.id.viewblack;
            View viewblack = ViewBindings.findChildViewById(rootView, id);
            if (viewblack == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point. The cast then requires a RelativeLayout
            // root, and any other class raises ClassCastException.
            return new RingtoneMergerBinding((RelativeLayout) rootView, bannerContainer, btnMerge,
                    ivAddSong, ivAddSong1, ivAddSong2, ivBack, rlAddSong, rlAddSong1, rlAddSong2,
                    rlAudioMergerToolBar, rvMergerList, tvAddSong, tvAddSong1, tvAddSong2, tvMergeText,
                    tvVideotoAudio, viewblack);
        }
        // Only reachable through a break. The failing id's resource name becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
