/*
 * Wraps the inflated activity_mp3_merge_set2 layout in an object whose final fields hold typed
 * references to its child views, so callers need no lookups of their own. Either inflate overload
 * builds the view tree and passes its root to bind. bind resolves each required ID in a fixed
 * order and calls the private constructor only once all of them are found. The native ad section
 * is wrapped in a second binding class, and a missing view stops the process with an exception
 * that names its resource.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ActivityMp3MergeSet2Binding {
    /**
     * Root of the layout as given to bind; it stays private and is handed out only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final ConstraintLayout clOption;

    @NonNull
    public final Toolbar ivBack;

    @NonNull
    public final ImageView ivCut;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivPlayPuase;

    @NonNull
    public final ImageView ivSaveas;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivsonicon;

    @NonNull
    public final ImageView ivtime;

    @NonNull
    public final RelativeLayout llVideoToAudio;

    @NonNull
    public final NativeAdRateBinding nativeAdView;

    @NonNull
    public final RelativeLayout rldetail;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvAudioisredytoset;

    @NonNull
    public final TextView tvCut;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSet;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSongduration;

    @NonNull
    public final TextView tvSongname;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter;
     * that is what backs the NonNull annotation on each public field.
     */
    private ActivityMp3MergeSet2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
            @NonNull ConstraintLayout clOption, @NonNull Toolbar ivBack, @NonNull ImageView ivCut,
            @NonNull ImageView ivDelete, @NonNull ImageView ivPlayPuase, @NonNull ImageView ivSaveas,
            @NonNull ImageView ivSet, @NonNull ImageView ivShare, @NonNull ImageView ivsonicon,
            @NonNull ImageView ivtime, @NonNull RelativeLayout llVideoToAudio,
            @NonNull NativeAdRateBinding nativeAdView, @NonNull RelativeLayout rldetail,
            @NonNull TextView toolbarTitle, @NonNull TextView tvAudioisredytoset, @NonNull TextView tvCut,
            @NonNull TextView tvSave, @NonNull TextView tvSet, @NonNull TextView tvShare,
            @NonNull TextView tvSongduration, @NonNull TextView tvSongname) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.clOption = clOption;
        this.ivBack = ivBack;
        this.ivCut = ivCut;
        this.ivDelete = ivDelete;
        this.ivPlayPuase = ivPlayPuase;
        this.ivSaveas = ivSaveas;
        this.ivSet = ivSet;
        this.ivShare = ivShare;
        this.ivsonicon = ivsonicon;
        this.ivtime = ivtime;
        this.llVideoToAudio = llVideoToAudio;
        this.nativeAdView = nativeAdView;
        this.rldetail = rldetail;
        this.toolbarTitle = toolbarTitle;
        this.tvAudioisredytoset = tvAudioisredytoset;
        this.tvCut = tvCut;
        this.tvSave = tvSave;
        this.tvSet = tvSet;
        this.tvShare = tvShare;
        this.tvSongduration = tvSongduration;
        this.tvSongname = tvSongname;
    }

    /**
     * Returns the root given to bind; the cast in bind guarantees it is a RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the root element are not applied
     * until the view is added to some container.
     */
    @NonNull
    public static ActivityMp3MergeSet2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; bind
     * runs after attaching either way.
     */
    @NonNull
    public static ActivityMp3MergeSet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the inflater uses the parent only to build layout
        // parameters of the right type and returns the inflated view itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_mp3_merge_set2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child by ID and returns a filled binding; rootView must be this
     * layout's root, because a view of another class fails the RelativeLayout cast with
     * ClassCastException.
     */
    @NonNull
    public static ActivityMp3MergeSet2Binding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Each null check breaks out of this labeled block to the single throw below, and the
        // return at its end runs only when every lookup succeeded. If ivCut is absent, id still
        // holds R.id.ivCut at the break, and views later in the order are never looked up.
        missingId: {
            id = R.id.bannerContainer;
            // The result type is inferred from the assignment, so a view with this ID but of
            // another class fails with ClassCastException here instead of being reported as
            // missing.
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.clOption;
            ConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
            if (clOption == null) {
                break missingId;
            }

            id = R.id.ivBack;
            Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCut;
            ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
            if (ivCut == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivPlayPuase;
            ImageView ivPlayPuase = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPuase == null) {
                break missingId;
            }

            id = R.id.ivSaveas;
            ImageView ivSaveas = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveas == null) {
                break missingId;
            }

            id = R.id.ivSet;
            ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivsonicon;
            ImageView ivsonicon = ViewBindings.findChildViewById(rootView, id);
            if (ivsonicon == null) {
                break missingId;
            }

            id = R.id.ivtime;
            ImageView ivtime = ViewBindings.findChildViewById(rootView, id);
            if (ivtime == null) {
                break missingId;
            }

            id = R.id.llVideoToAudio;
            RelativeLayout llVideoToAudio = ViewBindings.findChildViewById(rootView, id);
            if (llVideoToAudio == null) {
                break missingId;
            }

            id = R.id.nativeAdView;
            // Looked up as a plain View because it only serves as the anchor for the nested
            // binding created next.
            View nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            // Any exception raised by the nested bind is not caught here, so it leaves this method
            // unchanged and never reaches the message built below.
            NativeAdRateBinding binding_nativeAdView = NativeAdRateBinding.bind(nativeAdView);

            id = R.id.rldetail;
            RelativeLayout rldetail = ViewBindings.findChildViewById(rootView, id);
            if (rldetail == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvAudioisredytoset;
            TextView tvAudioisredytoset = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioisredytoset == null) {
                break missingId;
            }

            id = R.id.tvCut;
            TextView tvCut = ViewBindings.findChildViewById(rootView, id);
            if (tvCut == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvSet;
            TextView tvSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSet == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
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

            // Arguments follow the constructor's parameter order; the ad section is passed as its
            // binding object, not the raw view found above.
            return new ActivityMp3MergeSet2Binding((RelativeLayout) rootView, bannerContainer, clOption, ivBack,
                    ivCut, ivDelete, ivPlayPuase, ivSaveas, ivSet, ivShare, ivsonicon, ivtime, llVideoToAudio,
                    binding_nativeAdView, rldetail, toolbarTitle, tvAudioisredytoset, tvCut, tvSave, tvSet,
                    tvShare, tvSongduration, tvSongname);
        }
        // Reached only through a break, so id names the first view not found; getResourceName
        // turns it into the package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces to callers of bind and of both inflate overloads, since each of them ends in
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
