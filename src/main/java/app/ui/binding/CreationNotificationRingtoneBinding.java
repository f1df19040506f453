/*
 * Binds the activity_cration_notification_ringtone layout to eight typed fields under a
 * ConstraintLayout root: a FrameLayout, a Toolbar, an ImageView, two RelativeLayouts, a
 * RecyclerView and two TextViews. Each inflate overload builds the tree from that layout and hands
 * its root to bind. bind resolves the children by id in a fixed order and returns a binding only
 * when all of them exist. Otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class CreationNotificationRingtoneBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Typed as Toolbar, so the view under R.id.ivBack in the layout must be a Toolbar or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivNomusic;

  @NonNull
  public final RelativeLayout rlMyCreation;

  @NonNull
  public final RelativeLayout rlNosong;

  /**
   * Filled from R.id.rvCreationNotificationRingtone, not from an id that matches this field's
   * name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoAudioAvailable;

  @NonNull
  public final TextView tvSongs;

  private CreationNotificationRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Toolbar ivBack, @NonNull ImageView ivNomusic,
      @NonNull RelativeLayout rlMyCreation, @NonNull RelativeLayout rlNosong,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoAudioAvailable,
      @NonNull TextView tvSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivNomusic = ivNomusic;
    this.rlMyCreation = rlMyCreation;
    this.rlNosong = rlNosong;
    this.recyclerView = recyclerView;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
    this.tvSongs = tvSongs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationNotificationRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent and no attach, so the caller must place getRoot() in the
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationNotificationRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params; if
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_cration_notification_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationNotificationRingtoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup jumps past the return; id then still holds the id that failed, e.g.
    // R.id.ivNomusic when only bannerContainer and ivBack were found.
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

      // The id and the field have different names here, so renaming the id in the layout means
      // changing this line, not the field.
      id = R.id.rvCreationNotificationRingtone;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoAudioAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioAvailable == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new CreationNotificationRingtoneBinding((ConstraintLayout) rootView, bannerContainer,
          ivBack, ivNomusic, rlMyCreation, rlNosong, recyclerView, tvNoAudioAvailable, tvSongs);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
