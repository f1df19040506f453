/*
 * Holds typed references to the six views of the artist-detail screen so callers can reach them
 * without repeated lookups. inflate builds the view tree from its layout and hands the root to
 * bind. bind looks up each child by id in a fixed order and creates the holder only once all six
 * are found. The first id that cannot be found ends the search with a NullPointerException naming
 * that id's resource. All fields are final, so a binding stays tied to the tree it was built from.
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

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class ArtistDetailBinding {
  /**
   * Kept private and returned by getRoot; typed RelativeLayout because bind casts the root to that
   * type, so a root of any other class fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  public final ImageView ivArtist;

  /**
   * Typed Toolbar; bind's generic lookup casts to this type, so a view of another class under this
   * id throws ClassCastException rather than the missing-view error.
   */
  public final Toolbar ivBack;

  public final RelativeLayout rlAudioPlayer;

  public final RecyclerView rvArtistDetail;

  public final TextView tvSongs;

  private ArtistDetailBinding(RelativeLayout rootView, FrameLayout bannerContainer,
      ImageView ivArtist, Toolbar ivBack, RelativeLayout rlAudioPlayer,
      RecyclerView rvArtistDetail, TextView tvSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivArtist = ivArtist;
    this.ivBack = ivBack;
    this.rlAudioPlayer = rlAudioPlayer;
    this.rvArtistDetail = rvArtistDetail;
    this.tvSongs = tvSongs;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ArtistDetailBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false gives a detached root; with no parent, the inflater has no
    // container to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  public static ArtistDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activty_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArtistDetailBinding bind(View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivArtist;
      ImageView ivArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlAudioPlayer;
      RelativeLayout rlAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPlayer == null) {
        break missingId;
      }

      id = R.id.rvArtistDetail;
      RecyclerView rvArtistDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvArtistDetail == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      return new ArtistDetailBinding((RelativeLayout) rootView, bannerContainer, ivArtist, ivBack,
          rlAudioPlayer, rvArtistDetail, tvSongs);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
