/*
 * Wraps a second ConstraintLayout-rooted screen layout whose view set matches the other creation
 * screens apart from its list, bound here as rvMp3cutterlist. The data path runs from inflate,
 * which creates the tree from the layout, to bind, which fetches eight child views by id in a
 * fixed order. bind then either builds the instance with all of them or throws for the first one
 * it cannot find, so no half-filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import androidx.viewbinding.ViewBindings;

public final class CreationRecordingBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before passing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivNomusic;

  @NonNull
  public final RelativeLayout rlMyCreation;

  @NonNull
  public final RelativeLayout rlNosong;

  @NonNull
  public final RecyclerView rvMp3cutterlist;

  @NonNull
  public final TextView tvNoaudioavailable;

  @NonNull
  public final TextView tvSongs;

  /**
   * Only bind calls this, and only after every argument has been found, which keeps all nine
   * fields non-null.
   */
  private CreationRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Toolbar ivBack, @NonNull ImageView ivNomusic,
      @NonNull RelativeLayout rlMyCreation, @NonNull RelativeLayout rlNosong,
      @NonNull RecyclerView rvMp3cutterlist, @NonNull TextView tvNoaudioavailable,
      @NonNull TextView tvSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivNomusic = ivNomusic;
    this.rlMyCreation = rlMyCreation;
    this.rlNosong = rlNosong;
    this.rvMp3cutterlist = rvMp3cutterlist;
    this.tvNoaudioavailable = tvNoaudioavailable;
    this.tvSongs = tvSongs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no container, so the root gets no container layout params and
   * stays unattached.
   */
  @NonNull
  public static CreationRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach off, so it returns the layout root and not the
   * parent. Attaching, when requested, happens afterwards through addView, and bind receives the
   * new root either way.
   */
  @NonNull
  public static CreationRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_creation_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. If everything up to rlNosong exists but rvMp3cutterlist does
   * not, id still holds the rvMp3cutterlist id, and tvNoaudioavailable and tvSongs are never
   * searched.
   */
  @NonNull
  public static CreationRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      id = R.id.ivNomusic;
      ImageView ivNomusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNomusic == null) {
        break missingId;
      }

      id = R.id.rlMyCreation;
      RelativeLayout rlMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCreation == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout rlNosong = ViewBindings.findChildViewById(rootView, id);
      if (rlNosong == null) {
        break missingId;
      }

      id = R.id.rvMp3cutterlist;
      RecyclerView rvMp3cutterlist = ViewBindings.findChildViewById(rootView, id);
      if (rvMp3cutterlist == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoaudioavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoaudioavailable == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      // Only reached after all eight finds succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new CreationRecordingBinding((ConstraintLayout) rootView, bannerContainer, ivBack,
          ivNomusic, rlMyCreation, rlNosong, rvMp3cutterlist, tvNoaudioavailable, tvSongs);
    }
    // Only reached through a break, so id names the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
