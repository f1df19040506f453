/*
 * Gives typed access to the twenty-two required children of R.layout.activity_voice_receder_set,
 * under a RelativeLayout root. Both inflate methods build the layout and pass its top view to
 * bind. bind resolves each child by ID in a fixed order and turns the view under R.id.nativeAdView
 * into a NativeAdRateBinding. It then either returns a binding holding everything or throws a
 * NullPointerException naming the first ID it could not find. Fields are final and assigned once
 * in the private constructor.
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

public final class VoiceRecorderSetBinding {
  /**
   * The view bind was given, cast to RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout clOption;

  /**
   * Typed as Toolbar, so the view under R.id.ivBack must be a Toolbar or a subclass, or bind
   * throws ClassCastException.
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
   * This field holds a nested binding produced by NativeAdRateBinding.bind from the view under
   * R.id.nativeAdView, not that view itself.
   */
  @NonNull
  public final NativeAdRateBinding nativeAdView;

  @NonNull
  public final RelativeLayout rlVoiceRecorder;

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
  public final TextView tvSongs;

  /**
   * Only bind calls this private constructor, so an instance exists only after all twenty-two
   * children were found.
   */
  private VoiceRecorderSetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout clOption,
      @NonNull Toolbar ivBack, @NonNull ImageView ivCut, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivSaveAs, @NonNull ImageView ivSet,
      @NonNull ImageView ivShare, @NonNull ImageView ivSonicon, @NonNull ImageView ivTime,
      @NonNull NativeAdRateBinding nativeAdView, @NonNull RelativeLayout rlVoiceRecorder,
      @NonNull RelativeLayout rldetail, @NonNull TextView tvAudioIsReadyToSet,
      @NonNull TextView tvCut, @NonNull TextView tvSave, @NonNull TextView tvSet,
      @NonNull TextView tvShare, @NonNull TextView tvSongDuration, @NonNull TextView tvSongName,
      @NonNull TextView tvSongs) {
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
    this.nativeAdView = nativeAdView;
    this.rlVoiceRecorder = rlVoiceRecorder;
    this.rldetail = rldetail;
    this.tvAudioIsReadyToSet = tvAudioIsReadyToSet;
    this.tvCut = tvCut;
    this.tvSave = tvSave;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.tvSongDuration = tvSongDuration;
    this.tvSongName = tvSongName;
    this.tvSongs = tvSongs;
  }

  /**
   * Returns the view passed to bind, which after inflate is the inflated layout's own root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static VoiceRecorderSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecorderSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so it returns the new root rather than parent.
    // The manual addView below attaches it when requested, and bind always searches the inflated
    // tree.
    View root = inflater.inflate(R.layout.activity_voice_receder_set, parent, false);
    if (attachToParent) {
      // parent must be non-null here; calling addView on a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all required IDs, each with the type its cast
   * expects. A wrong type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static VoiceRecorderSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this block without constructing anything and falls through to the report,
    // with id set to the ID that failed.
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

      id = R.id.nativeAdView;
      // No cast is applied, since this view is only handed to NativeAdRateBinding.bind.
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow it. An exception from it propagates
      // out of bind directly rather than through the missing-ID message.
      NativeAdRateBinding binding_nativeAdView = NativeAdRateBinding.bind(nativeAdView);

      id = R.id.rlVoiceRecorder;
      RelativeLayout rlVoiceRecorder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceRecorder == null) {
        break missingId;
      }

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

      id = R.id.tvSongs;
      TextView tvSongs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Same-typed views placed in the
      // wrong slots would compile and silently land in the wrong fields.
      return new VoiceRecorderSetBinding((RelativeLayout) rootView, bannerContainer, clOption,
          ivBack, ivCut, ivDelete, ivPlayPause, ivSaveAs, ivSet, ivShare, ivSonicon, ivTime,
          binding_nativeAdView, rlVoiceRecorder, rldetail, tvAudioIsReadyToSet, tvCut, tvSave,
          tvSet, tvShare, tvSongDuration, tvSongName, tvSongs);
    }
    // Example: if every lookup through R.id.nativeAdView succeeds but R.id.rlVoiceRecorder is
    // absent, id equals R.id.rlVoiceRecorder and the message names that resource. The nested
    // binding already built is then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
