/*
 * Binds the activity_ringtone_set layout: twenty children under a RelativeLayout root. They are a
 * FrameLayout, a ConstraintLayout, a Toolbar, seven ImageViews, two further RelativeLayouts, seven
 * TextViews and one subtree that is wrapped in its own NativeAdRateBinding. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves each child by id in order and
 * passes the view found under R.id.nativeAdView to NativeAdRateBinding.bind. It returns only when
 * every lookup succeeded; otherwise it throws, naming the first missing id.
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

public final class RingtoneSetBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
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
  public final ImageView ivMerge;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivSonicon;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout llHead;

  /**
   * Unlike the other fields, this is a nested binding rather than a View; callers reach the
   * included views through its fields. It is built from the view found under R.id.nativeAdView.
   */
  @NonNull
  public final NativeAdRateBinding nativeAdView;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvAudioIsReadyToSet;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSongDuration;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvVideoToAudio;

  /**
   * Private; bind is the only caller, and it passes the nested binding in place of the raw
   * nativeAdView view.
   */
  private RingtoneSetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout clOption,
      @NonNull Toolbar ivBack, @NonNull ImageView ivCut, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMerge, @NonNull ImageView ivPlayPause, @NonNull ImageView ivSet,
      @NonNull ImageView ivSonicon, @NonNull ImageView ivTime, @NonNull RelativeLayout llHead,
      @NonNull NativeAdRateBinding nativeAdView, @NonNull RelativeLayout rlDetail,
      @NonNull TextView tvAudioIsReadyToSet, @NonNull TextView tvCut, @NonNull TextView tvMerge,
      @NonNull TextView tvSet, @NonNull TextView tvSongDuration, @NonNull TextView tvSongName,
      @NonNull TextView tvVideoToAudio) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.clOption = clOption;
    this.ivBack = ivBack;
    this.ivCut = ivCut;
    this.ivDelete = ivDelete;
    this.ivMerge = ivMerge;
    this.ivPlayPause = ivPlayPause;
    this.ivSet = ivSet;
    this.ivSonicon = ivSonicon;
    this.ivTime = ivTime;
    this.llHead = llHead;
    this.nativeAdView = nativeAdView;
    this.rlDetail = rlDetail;
    this.tvAudioIsReadyToSet = tvAudioIsReadyToSet;
    this.tvCut = tvCut;
    this.tvMerge = tvMerge;
    this.tvSet = tvSet;
    this.tvSongDuration = tvSongDuration;
    this.tvSongName = tvSongName;
    this.tvVideoToAudio = tvVideoToAudio;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller must add getRoot() to the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation and done by hand below; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ringtone_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out. For example, if everything up to ivMerge is found but
    // ivPlayPuase is missing, id holds R.id.ivPlayPuase and the nested binding is never created.
    missingId: {
      id = R.id.bannerContainer;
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

      id = R.id.ivMerge;
      ImageView ivMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivMerge == null) {
        break missingId;
      }

      // Here ivPlayPause is an ImageView read from R.id.ivPlayPuase, while
      // RingtonePositionCutBinding reads an ImageButton from R.id.ivPlayPause; these are two
      // different ids.
      id = R.id.ivPlayPuase;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      // The ids ivsonicon and ivtime are all lowercase, unlike the fields ivSonicon and ivTime
      // they fill.
      id = R.id.ivsonicon;
      ImageView ivSonicon = ViewBindings.findChildViewById(rootView, id);
      if (ivSonicon == null) {
        break missingId;
      }

      id = R.id.ivtime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llHead;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      // Looked up as a plain View because only the null check happens here; the whole subtree is
      // then handed to NativeAdRateBinding.bind.
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // This runs in the middle of the sequence, so any exception from NativeAdRateBinding.bind
      // propagates from here before rlDetail and the text views are looked up, and it bypasses the
      // message built below the block.
      NativeAdRateBinding binding_nativeAdView = NativeAdRateBinding.bind(nativeAdView);

      id = R.id.rldetail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      // The id tvAudioisredytoset feeds the field tvAudioIsReadyToSet.
      id = R.id.tvAudioisredytoset;
      TextView tvAudioIsReadyToSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioIsReadyToSet == null) {
        break missingId;
      }

      id = R.id.tvCut;
      TextView tvCut = ViewBindings.findChildViewById(rootView, id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tvMerge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The ids tvSongduration and tvSongname differ in case from the fields. tvSongname is also a
      // different id from the R.id.tvSongName used by RingtonePositionCutBinding.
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

      id = R.id.tvVideotoAudio;
      TextView tvVideoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoToAudio == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded and the nested bind returned; the nested
      // binding, not the raw View, is stored in nativeAdView.
      return new RingtoneSetBinding((RelativeLayout) rootView, bannerContainer, clOption, ivBack,
          ivCut, ivDelete, ivMerge, ivPlayPause, ivSet, ivSonicon, ivTime, llHead,
          binding_nativeAdView, rlDetail, tvAudioIsReadyToSet, tvCut, tvMerge, tvSet, tvSongDuration,
          tvSongName, tvVideoToAudio);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
