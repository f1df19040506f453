/*
 * Binds the activity_ringtone_merge_ofline_song layout, a RelativeLayout root with eight required
 * children that bind looks up by id and stores in final public fields. Callers get an instance
 * only through inflate or bind, since the constructor is private. bind throws instead of returning
 * when any child is absent, naming the first absent id in lookup order.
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

public final class ActivityRingtoneMergeOflineSongBinding {
  /**
   * The inflated root itself, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatButton btnExploreOnline;

  /**
   * Must be a Toolbar in the layout; a different class under ivBack fails the typed assignment in
   * bind with a ClassCastException.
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

  /**
   * Private: bind calls it only after every view has passed its null check.
   */
  private ActivityRingtoneMergeOflineSongBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatButton btnExploreOnline,
      @NonNull Toolbar ivBack, @NonNull RelativeLayout rlExploreOnline,
      @NonNull RelativeLayout rlSongsToolbar, @NonNull TabLayout tlSongs, @NonNull TextView tvSongs,
      @NonNull ViewPager2 vpSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExploreOnline = btnExploreOnline;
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
  public static ActivityRingtoneMergeOflineSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps no container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneMergeOflineSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_ringtone_merge_ofline_song, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneMergeOflineSongBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // A lookup that finds nothing breaks out of this block, skipping the constructor call.
    missingId: {
      id = R.id.bannerContainer;
      // Searches the root's children and their descendants, not the root itself; if an id repeats,
      // the first match in child order is returned.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnExploreOnline;
      AppCompatButton btnExploreOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreOnline == null) {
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

      // Only reached when all eight views exist; the cast assumes the root is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ActivityRingtoneMergeOflineSongBinding((RelativeLayout) rootView, bannerContainer,
          btnExploreOnline, ivBack, rlExploreOnline, rlSongsToolbar, tlSongs, tvSongs, vpSongs);
    }
    // Converts the failing id into its full resource name, a value of the form package:id/vpSongs
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
