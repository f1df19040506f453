/*
 * Holds the views of the gallery layout: a background image, a photo image and a background
 * RelativeLayout. inflate creates the layout and may add it to a parent. bind finds the three
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class GalleryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id ivBackgroud, spelled as in the layout.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView galleryPhoto;

  /**
   * Bound from id llbg.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  private GalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView galleryPhoto, @NonNull RelativeLayout backgroundLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.galleryPhoto = galleryPhoto;
    this.backgroundLayout = backgroundLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; a given parent only provides
    // layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.gallarylayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ivGallaryPhoto is missing, id holds R.id.ivGallaryPhoto at the break and llbg is never
    // looked up.
    missingId: {
      id = R.id.ivBackgroud;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivGallaryPhoto;
      ImageView galleryPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (galleryPhoto == null) {
        break missingId;
      }

      id = R.id.llbg;
      RelativeLayout backgroundLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new GalleryBinding((RelativeLayout) rootView, backgroundImage, galleryPhoto,
          backgroundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
