/*
 * Gives typed access to the views of R.layout.activity_creation_videoto_mp3. Both inflate methods
 * create that layout and pass its top view to bind. bind looks up eight required children by ID,
 * one after another, and then either returns a binding that holds them with the root or throws an
 * exception naming the first ID it could not find. Every reference is final and set once, so a
 * binding stays tied to the view tree it was built from.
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

public final class CreationVideoToMp3Binding {
  /**
   * This is the layout's top view, which bind casts to ConstraintLayout. Other code reaches it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivNoMusic;

  @NonNull
  public final RelativeLayout rlMyCreation;

  @NonNull
  public final RelativeLayout rlNoSong;

  @NonNull
  public final RecyclerView rvCreationVideoMp3;

  @NonNull
  public final TextView tvNoAudioAvailable;

  @NonNull
  public final TextView tvSongs;

  /**
   * The constructor is private, so an instance can only come from bind, and every instance has
   * passed all eight lookups.
   */
  private CreationVideoToMp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Toolbar ivBack, @NonNull ImageView ivNoMusic,
      @NonNull RelativeLayout rlMyCreation, @NonNull RelativeLayout rlNoSong,
      @NonNull RecyclerView rvCreationVideoMp3, @NonNull TextView tvNoAudioAvailable,
      @NonNull TextView tvSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivNoMusic = ivNoMusic;
    this.rlMyCreation = rlMyCreation;
    this.rlNoSong = rlNoSong;
    this.rvCreationVideoMp3 = rvCreationVideoMp3;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
    this.tvSongs = tvSongs;
  }

  /**
   * Returns the exact view that bind received. When the binding was built through inflate, that
   * view is the inflated layout's own root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root from, and
   * the root is left unattached.
   */
  @NonNull
  public static CreationVideoToMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationVideoToMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot set, it would return parent
    // instead of the new layout root, and bind would then search the wrong tree. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_creation_videoto_mp3, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationVideoToMp3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every break in this labeled block skips the constructor call and jumps to the report below.
    // At that point id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.bannerContainer;
      // Each cast assumes the view under that ID has the declared type. A view of another type
      // throws ClassCastException here instead of taking the missing-view path.
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNomusic;
      ImageView ivNoMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoMusic == null) {
        break missingId;
      }

      id = R.id.rlMyCreation;
      RelativeLayout rlMyCreation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMyCreation == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout rlNoSong = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoSong == null) {
        break missingId;
      }

      id = R.id.rvCreationVideomp3;
      RecyclerView rvCreationVideoMp3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCreationVideoMp3 == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoAudioAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioAvailable == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView tvSongs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast requires rootView itself to be
      // a ConstraintLayout.
      return new CreationVideoToMp3Binding((ConstraintLayout) rootView, bannerContainer, ivBack,
          ivNoMusic, rlMyCreation, rlNoSong, rvCreationVideoMp3, tvNoAudioAvailable, tvSongs);
    }
    // Example: if bannerContainer and ivBack are found but R.id.ivNomusic is not, id equals
    // R.id.ivNomusic, and that full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
