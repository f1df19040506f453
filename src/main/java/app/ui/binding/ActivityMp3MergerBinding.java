/*
 * Wraps the inflated activity_mp3_merger layout in an object with one final, typed field per
 * required child view. Both inflate overloads create the view tree and hand its root to bind. bind
 * checks the IDs one after another and builds the object through the private constructor only when
 * every view exists. If a view is absent, bind throws an exception that names the missing
 * resource, so no partially filled binding can exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ActivityMp3MergerBinding {
    /**
     * The layout root, reachable from outside only through getRoot; the cast in bind fixes its
     * type as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final AppCompatButton btnMerge;

    @NonNull
    public final ImageView ivAddSong;

    @NonNull
    public final ImageView ivAddSong1;

    @NonNull
    public final ImageView ivAddSong2;

    @NonNull
    public final Toolbar ivBack;

    @NonNull
    public final RelativeLayout rlAddsong;

    @NonNull
    public final RelativeLayout rlAddsong1;

    @NonNull
    public final RelativeLayout rlAddsong2;

    @NonNull
    public final RelativeLayout rlAudioMergerToolBar1;

    @NonNull
    public final RecyclerView rvMergerList;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvAddSong;

    @NonNull
    public final TextView tvAddSong1;

    @NonNull
    public final TextView tvAddSong2;

    @NonNull
    public final TextView tvMergeText1;

    @NonNull
    public final View viewblack;

    /**
     * Only bind calls this, after checking each argument for null, so every public field is
     * guaranteed to be set.
     */
    private ActivityMp3MergerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
            @NonNull AppCompatButton btnMerge, @NonNull ImageView ivAddSong, @NonNull ImageView ivAddSong1,
            @NonNull ImageView ivAddSong2, @NonNull Toolbar ivBack, @NonNull RelativeLayout rlAddsong,
            @NonNull RelativeLayout rlAddsong1, @NonNull RelativeLayout rlAddsong2,
            @NonNull RelativeLayout rlAudioMergerToolBar1, @NonNull RecyclerView rvMergerList,
            @NonNull TextView toolbarTitle, @NonNull TextView tvAddSong, @NonNull TextView tvAddSong1,
            @NonNull TextView tvAddSong2, @NonNull TextView tvMergeText1, @NonNull View viewblack) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.btnMerge = btnMerge;
        this.ivAddSong = ivAddSong;
        this.ivAddSong1 = ivAddSong1;
        this.ivAddSong2 = ivAddSong2;
        this.ivBack = ivBack;
        this.rlAddsong = rlAddsong;
        this.rlAddsong1 = rlAddsong1;
        this.rlAddsong2 = rlAddsong2;
        this.rlAudioMergerToolBar1 = rlAudioMergerToolBar1;
        this.rvMergerList = rvMergerList;
        this.toolbarTitle = toolbarTitle;
        this.tvAddSong = tvAddSong;
        this.tvAddSong1 = tvAddSong1;
        this.tvAddSong2 = tvAddSong2;
        this.tvMergeText1 = tvMergeText1;
        this.viewblack = viewblack;
    }

    /**
     * Gives back the same root view that bind received, for use as the screen's content or for
     * adding to a container.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach; root-level layout attributes take
     * effect only once the view is placed in a container.
     */
    @NonNull
    public static ActivityMp3MergerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the method calls addView on it
     * directly.
     */
    @NonNull
    public static ActivityMp3MergerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater create matching layout
        // parameters while still returning the inflated view, which bind needs as its root.
        View root = inflater.inflate(R.layout.activity_mp3_merger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all required children of rootView and returns them as one binding; a root that is
     * not a RelativeLayout fails the final cast with ClassCastException.
     */
    @NonNull
    public static ActivityMp3MergerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // The label gives one exit for all failed lookups: a null result breaks to the code after
        // the block, and the return inside runs only if nothing was null. For example, if
        // rlAddsong1 is missing, id equals R.id.rlAddsong1 at the break and the lookups for
        // rlAddsong2 onward are skipped.
        missingId: {
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.btnMerge;
            // The generic lookup casts to the declared type on assignment, so a view with this ID
            // of another class throws ClassCastException instead of counting as missing.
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

            id = R.id.rlAddsong;
            RelativeLayout rlAddsong = ViewBindings.findChildViewById(rootView, id);
            if (rlAddsong == null) {
                break missingId;
            }

            id = R.id.rlAddsong1;
            RelativeLayout rlAddsong1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAddsong1 == null) {
                break missingId;
            }

            id = R.id.rlAddsong2;
            RelativeLayout rlAddsong2 = ViewBindings.findChildViewById(rootView, id);
            if (rlAddsong2 == null) {
                break missingId;
            }

            id = R.id.rlAudioMergerToolBar1;
            RelativeLayout rlAudioMergerToolBar1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAudioMergerToolBar1 == null) {
                break missingId;
            }

            id = R.id.rvMergerList;
            RecyclerView rvMergerList = ViewBindings.findChildViewById(rootView, id);
            if (rvMergerList == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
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

            id = R.id.tvMergeText1;
            TextView tvMergeText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMergeText1 == null) {
                break missingId;
            }

            id = R.id.viewblack;
            // Typed as plain View, so a view of any class with this ID passes; only its presence
            // is checked.
            View viewblack = ViewBindings.findChildViewById(rootView, id);
            if (viewblack == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, since several
            // neighbouring parameters share a type and a swap would still compile.
            return new ActivityMp3MergerBinding((RelativeLayout) rootView, bannerContainer, btnMerge, ivAddSong,
                    ivAddSong1, ivAddSong2, ivBack, rlAddsong, rlAddsong1, rlAddsong2, rlAudioMergerToolBar1,
                    rvMergerList, toolbarTitle, tvAddSong, tvAddSong1, tvAddSong2, tvMergeText1, viewblack);
        }
        // id still holds the ID whose lookup came back null; getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reaches callers of bind and of both inflate overloads, which end in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
