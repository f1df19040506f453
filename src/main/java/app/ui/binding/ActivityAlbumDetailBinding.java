/*
 * Wraps the activity_album_detail view tree in an object whose final fields point at six of its
 * child views, so callers reach them by name instead of by repeated id lookups. Control runs from
 * either inflate overload into bind, or straight into bind when the tree was inflated elsewhere.
 * bind resolves each id in a fixed order and builds the object only when every lookup succeeds.
 * The first absent view aborts it with a NullPointerException whose message carries that view's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ActivityAlbumDetailBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  public final ImageView albumImage;

  public final Toolbar backButton;

  public final RelativeLayout audioPlayerLayout;

  public final RecyclerView songList;

  public final TextView songCount;

  private ActivityAlbumDetailBinding(RelativeLayout rootView,
      FrameLayout bannerContainer, ImageView albumImage,
      Toolbar backButton, RelativeLayout audioPlayerLayout,
      RecyclerView songList, TextView songCount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.albumImage = albumImage;
    this.backButton = backButton;
    this.audioPlayerLayout = audioPlayerLayout;
    this.songList = songList;
    this.songCount = songCount;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAlbumDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlbumDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below because inflating with attach turned on returns the
    // parent instead of the new root, which bind needs; the parent still supplies layout params.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlbumDetailBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivAlbumimage;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rlAudioPlayer;
      RelativeLayout audioPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerLayout == null) {
        break missingId;
      }

      id = R.id.rvAlbumdetail;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView songCount = ViewBindings.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      // Reached only after all six lookups are non-null; the cast needs the root to be a
      // RelativeLayout.
      return new ActivityAlbumDetailBinding((RelativeLayout) rootView, bannerContainer, albumImage,
          backButton, audioPlayerLayout, songList, songCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
