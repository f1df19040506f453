/*
 * Gives typed access to eight required children of the activity_audio_player_ofline_song layout,
 * whose root is a RelativeLayout. inflate creates the tree and passes its root to bind, the only
 * path to the private constructor. bind fills every final field or throws with the name of the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ActivityAudioPlayerOflineSongBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Bound from the id btnExploreOnline, though the constructor receives it under the parameter
   * name exploreOnlineLayout.
   */
  @NonNull
  public final AppCompatButton btnExploreOnline;

  /**
   * Typed as a Toolbar, so the layout must use a Toolbar or a subclass under the id ivBack, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final RelativeLayout rlExploreOnline;

  @NonNull
  public final RelativeLayout rlSongsToolbar;

  @NonNull
  public final TabLayout tlSongs;

  @NonNull
  public final TextView tvSongs;

  @NonNull
  public final ViewPager2 vpSongs;

  private ActivityAudioPlayerOflineSongBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatButton exploreOnlineLayout,
      @NonNull Toolbar ivBack, @NonNull RelativeLayout rlExploreOnline,
      @NonNull RelativeLayout rlSongsToolbar, @NonNull TabLayout tlSongs, @NonNull TextView tvSongs,
      @NonNull ViewPager2 vpSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExploreOnline = exploreOnlineLayout;
    this.ivBack = ivBack;
    this.rlExploreOnline = rlExploreOnline;
    this.rlSongsToolbar = rlSongsToolbar;
    this.tlSongs = tlSongs;
    this.tvSongs = tvSongs;
    this.vpSongs = vpSongs;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerOflineSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is given, so the root is neither attached nor given
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerOflineSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root, which bind expects, rather
    // than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_audio_player_ofline_song, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerOflineSongBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run top to bottom, so when several views are missing only the earliest in this order
    // appears in the exception message.
    missingId: {
      id = R.id.bannerContainer;
      // Also yields null when rootView is not a ViewGroup, so a leaf view passed to bind fails
      // here on bannerContainer.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnExploreOnline;
      AppCompatButton exploreOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreOnlineLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlExploreOnline;
      RelativeLayout rlExploreOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlExploreOnline == null) {
        break missingId;
      }

      id = R.id.rlSongsToolbar;
      RelativeLayout rlSongsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSongsToolbar == null) {
        break missingId;
      }

      id = R.id.tlSongs;
      TabLayout tlSongs = ViewBindings.findChildViewById(rootView, id);
      if (tlSongs == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      id = R.id.vpSongs;
      ViewPager2 vpSongs = ViewBindings.findChildViewById(rootView, id);
      if (vpSongs == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; casting the root throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAudioPlayerOflineSongBinding((RelativeLayout) rootView, bannerContainer,
          exploreOnlineLayout, ivBack, rlExploreOnline, rlSongsToolbar, tlSongs, tvSongs, vpSongs);
    }
    // Reached only through a break, never after the return above; an id unknown to these resources
    // makes getResourceName throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
