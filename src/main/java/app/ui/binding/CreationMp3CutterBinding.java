/*
 * Binds the views of one screen layout to typed final fields. inflate builds the view tree and
 * hands its root to bind. bind looks up eight required child views by id in a fixed order, stops
 * at the first one that is absent, and only then reaches the private constructor, so a returned
 * instance never holds a null field. Callers either use inflate or pass an already inflated root
 * to bind, and getRoot then returns that same root.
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

public final class CreationMp3CutterBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root it receives to that class.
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
  public final RecyclerView rvMp3cutterCreation;

  @NonNull
  public final TextView tvNoaudioavailable;

  @NonNull
  public final TextView tvSongs;

  /**
   * Private, so bind is the only place an instance is made, and it calls this only after every
   * lookup has returned a view.
   */
  private CreationMp3CutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Toolbar ivBack, @NonNull ImageView ivNomusic,
      @NonNull RelativeLayout rlMyCreation, @NonNull RelativeLayout rlNosong,
      @NonNull RecyclerView rvMp3cutterCreation, @NonNull TextView tvNoaudioavailable,
      @NonNull TextView tvSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivNomusic = ivNomusic;
    this.rlMyCreation = rlMyCreation;
    this.rlNosong = rlNosong;
    this.rvMp3cutterCreation = rvMp3cutterCreation;
    this.tvNoaudioavailable = tvNoaudioavailable;
    this.tvSongs = tvSongs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is created without layout params from any
   * container.
   */
  @NonNull
  public static CreationMp3CutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself rather than
   * the parent. When attachToParent is true the root is added to parent afterwards, which means
   * bind always receives the inflated root.
   */
  @NonNull
  public static CreationMp3CutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_creation_mp3_cutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if bannerContainer and ivBack are found but ivNomusic is not, the break leaves id
   * holding the ivNomusic id. The views after it are never looked up, and the exception names
   * ivNomusic.
   */
  @NonNull
  public static CreationMp3CutterBinding bind(@NonNull View rootView) {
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

      id = R.id.rvMp3cutterCreation;
      RecyclerView rvMp3cutterCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvMp3cutterCreation == null) {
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

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CreationMp3CutterBinding((ConstraintLayout) rootView, bannerContainer, ivBack,
          ivNomusic, rlMyCreation, rlNosong, rvMp3cutterCreation, tvNoaudioavailable, tvSongs);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the layout
    // id rather than the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
