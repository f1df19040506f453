/*
 * Wraps a rec_albumdetail view tree, with a LinearLayout root and four required children: two
 * images and two text views found by id. inflate delegates to bind, which either returns a binding
 * with every field set or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RecAlbumDetailBinding {
  private final LinearLayout rootView;

  public final ImageView albumImage;

  public final ImageView menuIcon;

  public final TextView songName;

  public final TextView songTime;

  private RecAlbumDetailBinding(LinearLayout rootView, ImageView albumImage,
      ImageView menuIcon, TextView songName, TextView songTime) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.menuIcon = menuIcon;
    this.songName = songName;
    this.songTime = songTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecAlbumDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecAlbumDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation so root is the new view rather than the parent; the manual
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.rec_albumdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecAlbumDetailBinding bind(View rootView) {
    int id;
    // A null from any lookup breaks here with id still holding the id just tried.
    missingId: {
      id = R.id.ivAlbumdetail;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView songTime = ViewBindings.findChildViewById(rootView, id);
      if (songTime == null) {
        break missingId;
      }

      return new RecAlbumDetailBinding((LinearLayout) rootView, albumImage, menuIcon, songName,
          songTime);
    }
    // For example, a missing tvTime leaves id at R.id.tvTime, so the message ends in :id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
