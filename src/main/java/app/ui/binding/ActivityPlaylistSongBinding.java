/*
 * Gives typed access to nine required views of the activity_playlist_song layout together with its
 * RelativeLayout root. The one-argument inflate forwards to the three-argument form with no
 * parent; that form inflates, attaches if asked, and passes the tree to bind, which can also take
 * a tree inflated elsewhere. bind checks each id in turn and stops at the first that resolves to
 * null, reporting it by resource name in a NullPointerException, so a returned binding holds no
 * null field.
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

public final class ActivityPlaylistSongBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  public final Toolbar ivBack;

  public final ImageView ivNomusic;

  public final RelativeLayout rlNosong;

  public final RelativeLayout rlSongsToolbar;

  public final RecyclerView rvPlaylistSong;

  public final TextView tvNoAudioAvailable;

  public final TextView tvSongs;

  /**
   * Held as a plain View because bind asks for no narrower type, so any view class carrying the
   * view3 id satisfies the lookup.
   */
  public final View separatorView;

  private ActivityPlaylistSongBinding(RelativeLayout rootView,
      FrameLayout bannerContainer, Toolbar ivBack, ImageView ivNomusic,
      RelativeLayout rlNosong, RelativeLayout rlSongsToolbar,
      RecyclerView rvPlaylistSong, TextView tvNoAudioAvailable,
      TextView tvSongs, View separatorView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivNomusic = ivNomusic;
    this.rlNosong = rlNosong;
    this.rlSongsToolbar = rlSongsToolbar;
    this.rvPlaylistSong = rvPlaylistSong;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
    this.tvSongs = tvSongs;
    this.separatorView = separatorView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPlaylistSongBinding inflate(LayoutInflater inflater) {
    // The literal false matters: with the null parent, attaching would call addView on null.
    return inflate(inflater, null, false);
  }

  public static ActivityPlaylistSongBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playlist_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlaylistSongBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path with id still set to the failing lookup.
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

      id = R.id.rlNosong;
      RelativeLayout rlNosong = ViewBindings.findChildViewById(rootView, id);
      if (rlNosong == null) {
        break missingId;
      }

      id = R.id.rlSongsToolbar;
      RelativeLayout rlSongsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSongsToolbar == null) {
        break missingId;
      }

      id = R.id.rvPlaylistSong;
      RecyclerView rvPlaylistSong = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylistSong == null) {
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

      id = R.id.view3;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed and requires the root passed in to be a
      // RelativeLayout; any other root class throws ClassCastException here.
      return new ActivityPlaylistSongBinding((RelativeLayout) rootView, bannerContainer, ivBack,
          ivNomusic, rlNosong, rlSongsToolbar, rvPlaylistSong, tvNoAudioAvailable, tvSongs,
          separatorView);
    }
    // getResourceName expands the int into a package:type/entry name; for example, if tvSongs is
    // absent the message ends in :id/tvSongs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
