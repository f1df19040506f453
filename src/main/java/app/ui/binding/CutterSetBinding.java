/*
 * Holds typed references to the views of the activity_mp3_cutter_set layout, so callers can reach
 * each widget without repeated lookups. Both inflate overloads end in bind. bind finds every
 * required child by id in a fixed order, wraps the nativeAdView child in a NativeAdRateBinding,
 * and passes all results to the private constructor. A missing child stops the process with an
 * exception naming that id. The fields are final and set once, so an instance reflects the view
 * tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class CutterSetBinding {
    private final RelativeLayout rootView;

    public final FrameLayout bannerContainer;

    public final ConstraintLayout clOption;

    public final Toolbar ivBack;

    public final ImageView ivDelete;

    /**
     * Looked up under R.id.ivPlayPuase, so a rename of that id in the layout must be matched in
     * bind.
     */
    public final ImageView ivPlayPause;

    public final ImageView ivSaveAs;

    public final ImageView ivSet;

    public final ImageView ivShare;

    public final ImageView ivSonIcon;

    public final ImageView ivTime;

    public final RelativeLayout llVideoToAudio;

    /**
     * Not a raw view: bind wraps the view found under R.id.nativeAdView with
     * NativeAdRateBinding.bind and stores the returned object here instead of the view itself.
     */
    public final NativeAdRateBinding nativeAdView;

    public final RelativeLayout rlDetail;

    public final TextView toolbarTitle;

    public final TextView tvAudioIsReadyToSet;

    public final TextView tvSave;

    public final TextView tvSet;

    public final TextView tvShare;

    public final TextView tvSongDuration;

    public final TextView tvSongName;

    /**
     * Private, so instances come only from bind, where every view argument has already passed a
     * null check.
     */
    private CutterSetBinding(RelativeLayout rootView, FrameLayout bannerContainer,
            ConstraintLayout clOption, Toolbar ivBack, ImageView ivDelete, ImageView ivPlayPause,
            ImageView ivSaveAs, ImageView ivSet, ImageView ivShare, ImageView ivSonIcon,
            ImageView ivTime, RelativeLayout llVideoToAudio, NativeAdRateBinding nativeAdView,
            RelativeLayout rlDetail, TextView toolbarTitle, TextView tvAudioIsReadyToSet,
            TextView tvSave, TextView tvSet, TextView tvShare, TextView tvSongDuration,
            TextView tvSongName) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.clOption = clOption;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivPlayPause = ivPlayPause;
        this.ivSaveAs = ivSaveAs;
        this.ivSet = ivSet;
        this.ivShare = ivShare;
        this.ivSonIcon = ivSonIcon;
        this.ivTime = ivTime;
        this.llVideoToAudio = llVideoToAudio;
        this.nativeAdView = nativeAdView;
        this.rlDetail = rlDetail;
        this.toolbarTitle = toolbarTitle;
        this.tvAudioIsReadyToSet = tvAudioIsReadyToSet;
        this.tvSave = tvSave;
        this.tvSet = tvSet;
        this.tvShare = tvShare;
        this.tvSongDuration = tvSongDuration;
        this.tvSongName = tvSongName;
    }

    /**
     * Returns the same root that was passed to bind; placing it in a parent is left to the caller
     * unless inflate attached it.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent. The inflater resolves the root's layout params with
     * no parent and leaves the result detached, so the caller must place getRootView somewhere
     * itself.
     */
    public static CutterSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CutterSetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The attach flag passed to the inflater is always false, and any requested attach happens
        // in the next step through addView. The parent still supplies layout params to the root,
        // and the returned view stays the layout root rather than the parent. With attachToParent
        // true, parent must not be null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_mp3_cutter_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    public static CutterSetBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every failed check breaks out of this labelled block to the code below it, and only a
        // complete set of views reaches the return inside it. The lines after the block therefore
        // run only on failure.
        missingId: {
            id = R.id.bannerContainer;
            // Lookups run in this fixed order and stop at the first null, so when several views
            // are absent only the earliest one in this sequence is reported.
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

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivPlayPuase;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.ivSaveas;
            ImageView ivSaveAs = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveAs == null) {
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
            ImageView ivSonIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSonIcon == null) {
                break missingId;
            }

            id = R.id.ivtime;
            ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.llVideoToAudio;
            RelativeLayout llVideoToAudio = ViewBindings.findChildViewById(rootView, id);
            if (llVideoToAudio == null) {
                break missingId;
            }

            id = R.id.nativeAdView;
            // Fetched as a plain View because it is handed on to NativeAdRateBinding.bind rather
            // than stored directly.
            View nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            // Called only after the null check above, so this method never passes null to
            // NativeAdRateBinding.bind; anything that call throws propagates out of bind.
            NativeAdRateBinding binding_nativeAdView = NativeAdRateBinding.bind(nativeAdView);

            id = R.id.rldetail;
            RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlDetail == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvAudioisredytoset;
            TextView tvAudioIsReadyToSet = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioIsReadyToSet == null) {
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
            TextView tvSongDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvSongDuration == null) {
                break missingId;
            }

            id = R.id.tvSongname;
            TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
            if (tvSongName == null) {
                break missingId;
            }

            // The root is cast here, after every lookup, so a layout whose root is not a
            // RelativeLayout throws ClassCastException instead of the missing-view
            // NullPointerException.
            return new CutterSetBinding((RelativeLayout) rootView, bannerContainer, clOption, ivBack,
                    ivDelete, ivPlayPause, ivSaveAs, ivSet, ivShare, ivSonIcon, ivTime,
                    llVideoToAudio, binding_nativeAdView, rlDetail, toolbarTitle,
                    tvAudioIsReadyToSet, tvSave, tvSet, tvShare, tvSongDuration, tvSongName);
        }
        // Reached only through a break, with id still holding the failed lookup's value.
        // getResourceName turns it into the package:type/entry resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
