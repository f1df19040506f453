/*
 * Gives typed access to the twenty-two required children of R.layout.activity_videoto_audio_set,
 * under a RelativeLayout root. Both inflate methods create the layout and hand its top view to
 * bind. bind looks up each child by ID in a fixed order; for R.id.nativeAdView it wraps the found
 * view in a NativeAdRateBinding rather than storing the view. bind either returns a binding
 * holding all of these or throws naming the first ID whose lookup returned null. All fields are
 * final and set once, so a binding reflects only the tree it was built from.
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

public final class VideoToAudioSetBinding {
  /**
   * The top view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout clOption;

  /**
   * Declared as a Toolbar, so the view under R.id.ivBack must be a Toolbar or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSaveAs;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSonicon;

  @NonNull
  public final ImageView ivTime;

  /**
   * Typed as RelativeLayout. Changing this view's type in the layout requires changing this field
   * and its cast in bind together.
   */
  @NonNull
  public final RelativeLayout llVideoToAudio;

  /**
   * This field is not a view but a nested binding, built by NativeAdRateBinding.bind from the view
   * found under R.id.nativeAdView.
   */
  @NonNull
  public final NativeAdRateBinding nativeAdView;

  @NonNull
  public final RelativeLayout rldetail;

  @NonNull
  public final TextView tvAudioIsReadyToSet;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSongDuration;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvVideoToAudio;

  /**
   * The constructor is private and called only from bind, so every instance has passed all
   * twenty-two lookups.
   */
  private VideoToAudioSetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout clOption,
      @NonNull Toolbar ivBack, @NonNull ImageView ivCut, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivSaveAs, @NonNull ImageView ivSet,
      @NonNull ImageView ivShare, @NonNull ImageView ivSonicon, @NonNull ImageView ivTime,
      @NonNull RelativeLayout llVideoToAudio, @NonNull NativeAdRateBinding nativeAdView,
      @NonNull RelativeLayout rldetail, @NonNull TextView tvAudioIsReadyToSet,
      @NonNull TextView tvCut, @NonNull TextView tvSave, @NonNull TextView tvSet,
      @NonNull TextView tvShare, @NonNull TextView tvSongDuration, @NonNull TextView tvSongName,
      @NonNull TextView tvVideoToAudio) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.clOption = clOption;
    this.ivBack = ivBack;
    this.ivCut = ivCut;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.ivSaveAs = ivSaveAs;
    this.ivSet = ivSet;
    this.ivShare = ivShare;
    this.ivSonicon = ivSonicon;
    this.ivTime = ivTime;
    this.llVideoToAudio = llVideoToAudio;
    this.nativeAdView = nativeAdView;
    this.rldetail = rldetail;
    this.tvAudioIsReadyToSet = tvAudioIsReadyToSet;
    this.tvCut = tvCut;
    this.tvSave = tvSave;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.tvSongDuration = tvSongDuration;
    this.tvSongName = tvSongName;
    this.tvVideoToAudio = tvVideoToAudio;
  }

  /**
   * Returns the same view bind was given. After inflate, that is the root of the inflated layout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a container, so no parent layout params are applied to it and it
   * is not attached.
   */
  @NonNull
  public static VideoToAudioSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoToAudioSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout root, and bind would search the wrong tree. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_videoto_audio_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose tree contains every required ID. A view under a
   * required ID that has an unexpected type throws ClassCastException from its cast.
   */
  @NonNull
  public static VideoToAudioSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every break jumps past the return to the report below, with id still holding the ID that was
    // just tried.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.clOption;
      ConstraintLayout clOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCut;
      ImageView ivCut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlayPuase;
      ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSaveas;
      ImageView ivSaveAs = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSaveAs == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivsonicon;
      ImageView ivSonicon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSonicon == null) {
        break missingId;
      }

      id = R.id.ivtime;
      ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llVideoToAudio;
      RelativeLayout llVideoToAudio = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVideoToAudio == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      // Fetched as a plain View with no cast, because it is only passed to
      // NativeAdRateBinding.bind.
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // This nested bind runs as soon as the view is found, before the remaining lookups. Any
      // exception it throws leaves this method directly, without the missing-ID report.
      NativeAdRateBinding binding_nativeAdView = NativeAdRateBinding.bind(nativeAdView);

      id = R.id.rldetail;
      RelativeLayout rldetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rldetail == null) {
        break missingId;
      }

      id = R.id.tvAudioisredytoset;
      TextView tvAudioIsReadyToSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioIsReadyToSet == null) {
        break missingId;
      }

      id = R.id.tvCut;
      TextView tvCut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSongduration;
      TextView tvSongDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongDuration == null) {
        break missingId;
      }

      id = R.id.tvSongname;
      TextView tvSongName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvVideotoAudio;
      TextView tvVideoToAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoToAudio == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two same-typed
      // arguments, such as the ImageViews or TextViews, would still compile but would store views
      // in the wrong fields.
      return new VideoToAudioSetBinding((RelativeLayout) rootView, bannerContainer, clOption,
          ivBack, ivCut, ivDelete, ivPlayPause, ivSaveAs, ivSet, ivShare, ivSonicon, ivTime,
          llVideoToAudio, binding_nativeAdView, rldetail, tvAudioIsReadyToSet, tvCut, tvSave, tvSet,
          tvShare, tvSongDuration, tvSongName, tvVideoToAudio);
    }
    // Example: if the first twelve lookups succeed and R.id.nativeAdView is absent, id equals
    // R.id.nativeAdView, NativeAdRateBinding.bind is never called, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
