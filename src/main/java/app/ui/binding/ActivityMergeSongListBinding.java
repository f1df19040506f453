/*
 * Binds the activity_merge_song_list layout to typed fields: a toolbar area, a banner frame, a tab
 * strip and a ViewPager2. inflate creates the tree and passes its root to bind. bind requires all
 * six child views and throws if one is missing, so a returned binding never holds a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Fields are final and are set only by the private constructor that bind calls.
 */
public final class ActivityMergeSongListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Bound to the view with id ivBack; the field name and the id differ.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout rlSongsToolbar;

  @NonNull
  public final TabLayout tlSongs;

  @NonNull
  public final TextView tvSongs;

  @NonNull
  public final ViewPager2 vpSongs;

  private ActivityMergeSongListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout rlSongsToolbar, @NonNull TabLayout tlSongs,
      @NonNull TextView tvSongs, @NonNull ViewPager2 vpSongs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.toolbar = toolbar;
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
  public static ActivityMergeSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_merge_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeSongListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // The first lookup that fails leaves its id in id and jumps past the return, so the lookup
    // order decides which missing view the error names.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMergeSongListBinding((RelativeLayout) rootView, bannerContainer, toolbar,
          rlSongsToolbar, tlSongs, tvSongs, vpSongs);
    }
    // For example, a layout lacking vpSongs fails only after the five earlier lookups pass, and
    // the message then carries the resource name of vpSongs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
