/*
 * Wraps one inflated song-row layout and exposes its image, text and divider views as final
 * fields, so callers avoid repeated id lookups. The inflate overloads build the row and may add it
 * to a parent, then hand it to bind. bind resolves each child by id and fails with a
 * NullPointerException naming the first id it cannot find. Instances are only made through bind
 * and do not change once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class AllSongItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView allSongImage;

  @NonNull
  public final TextView allSongText;

  /**
   * Bound from id viewLine.
   */
  @NonNull
  public final View divider;

  private AllSongItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView allSongImage, @NonNull TextView allSongText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.allSongImage = allSongImage;
    this.allSongText = allSongText;
    this.divider = divider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so the parent only supplies layout params and
    // inflate returns the row itself rather than the parent. The row is attached by hand below, so
    // bind gets the same root either way.
    View root = inflater.inflate(R.layout.item_all_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSongItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivImageAllSong;
      ShapeableImageView allSongImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (allSongImage == null) {
        break missingId;
      }

      id = R.id.tvTextAllSong;
      TextView allSongText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allSongText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new AllSongItemBinding((RelativeLayout) rootView, allSongImage, allSongText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
