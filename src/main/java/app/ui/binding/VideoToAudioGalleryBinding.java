/*
 * Binds a RelativeLayout-rooted gallery layout to nine typed final fields: a list, an empty-state
 * group, a toolbar, text views and a container. inflate builds the tree and hands its root to
 * bind. bind checks each required id in a fixed order and throws for the first missing one. Only a
 * full set reaches the private constructor, so every field of a returned binding is non-null. Two
 * fields carry names that differ from their layout ids, which matters when renaming either side.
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
import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import androidx.viewbinding.ViewBindings;

public final class VideoToAudioGalleryBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id LlGallary and looked up first, so a layout lacking it fails before any other
   * view is checked.
   */
  @NonNull
  public final RelativeLayout llGallary;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivNomusic;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final RelativeLayout rlNosong;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNoaudioavailable;

  @NonNull
  public final TextView tvVideotoAudio;

  /**
   * Private; bind calls it only after all nine lookups have returned views.
   */
  private VideoToAudioGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llGallary, @NonNull FrameLayout bannerContainer,
      @NonNull Toolbar ivBack, @NonNull ImageView ivNomusic,
      @NonNull RecyclerView recyclerViewGallery, @NonNull RelativeLayout rlNosong,
      @NonNull TextView tvDone, @NonNull TextView tvNoaudioavailable,
      @NonNull TextView tvVideotoAudio) {
    this.rootView = rootView;
    this.llGallary = llGallary;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivNomusic = ivNomusic;
    this.recyclerViewGallery = recyclerViewGallery;
    this.rlNosong = rlNosong;
    this.tvDone = tvDone;
    this.tvNoaudioavailable = tvNoaudioavailable;
    this.tvVideotoAudio = tvVideotoAudio;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root lacks container layout params until it is added
   * elsewhere.
   */
  @NonNull
  public static VideoToAudioGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always passed as false so the inflater returns the layout root itself. A requested
   * attach is done afterwards through addView, and bind receives the inflated root in both cases.
   */
  @NonNull
  public static VideoToAudioGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_to_audio_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the block with id set to that view's id. For example, if LlGallary,
   * bannerContainer and ivBack exist but ivNomusic is missing, the exception names ivNomusic and
   * the remaining five are skipped.
   */
  @NonNull
  public static VideoToAudioGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.LlGallary;
      RelativeLayout llGallary = ViewBindings.findChildViewById(rootView, id);
      if (llGallary == null) {
        break missingId;
      }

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

      // The field recyclerViewGallery is bound from the id recycleviewGallaryid, and that id is
      // the one shown if this lookup fails.
      id = R.id.recycleviewGallaryid;
      RecyclerView recyclerViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout rlNosong = ViewBindings.findChildViewById(rootView, id);
      if (rlNosong == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoaudioavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoaudioavailable == null) {
        break missingId;
      }

      id = R.id.tvVideotoAudio;
      TextView tvVideotoAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvVideotoAudio == null) {
        break missingId;
      }

      // Built only when every lookup succeeds. A root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      return new VideoToAudioGalleryBinding((RelativeLayout) rootView, llGallary, bannerContainer,
          ivBack, ivNomusic, recyclerViewGallery, rlNosong, tvDone, tvNoaudioavailable,
          tvVideotoAudio);
    }
    // Only reached through a break. getResourceName turns the first missing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
