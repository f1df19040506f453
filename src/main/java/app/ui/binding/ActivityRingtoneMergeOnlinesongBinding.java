/*
 * Binds the activity_ringtone_merge_onlinesong layout: a RelativeLayout root with six required
 * children held in final public fields. inflate creates the tree and hands the root to bind. bind
 * is the only caller of the private constructor; it resolves each id in turn and either returns a
 * complete binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ActivityRingtoneMergeOnlinesongBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnExploreFromStorage;

  /**
   * Typed as a plain ImageView, so the view under ivBack must be an ImageView or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSongsToolbar;

  @NonNull
  public final TabLayout tabAudioPlayer;

  @NonNull
  public final TextView tvSongs;

  /**
   * The ViewPager2 found under the id viewpagerid; tabAudioPlayer is a separate field, and nothing
   * here connects the two.
   */
  @NonNull
  public final ViewPager2 viewpagerid;

  private ActivityRingtoneMergeOnlinesongBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnExploreFromStorage, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlSongsToolbar, @NonNull TabLayout tabAudioPlayer,
      @NonNull TextView tvSongs, @NonNull ViewPager2 viewpagerid) {
    this.rootView = rootView;
    this.btnExploreFromStorage = btnExploreFromStorage;
    this.ivBack = ivBack;
    this.rlSongsToolbar = rlSongsToolbar;
    this.tabAudioPlayer = tabAudioPlayer;
    this.tvSongs = tvSongs;
    this.viewpagerid = viewpagerid;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneMergeOnlinesongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneMergeOnlinesongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the layout root that bind needs; attaching is
    // left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ringtone_merge_onlinesong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneMergeOnlinesongBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Example: if only tabAudioPlayer is missing, the first three lookups pass, the fourth breaks
    // out with id set to tabAudioPlayer, and the last two are never tried.
    missingId: {
      id = R.id.btnExploreFromStorage;
      AppCompatButton btnExploreFromStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreFromStorage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlSongsToolbar;
      RelativeLayout rlSongsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSongsToolbar == null) {
        break missingId;
      }

      id = R.id.tabAudioPlayer;
      TabLayout tabAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tabAudioPlayer == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      id = R.id.viewpagerid;
      ViewPager2 viewpagerid = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerid == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the RelativeLayout cast fails if the layout root
      // has another type.
      return new ActivityRingtoneMergeOnlinesongBinding((RelativeLayout) rootView,
          btnExploreFromStorage, ivBack, rlSongsToolbar, tabAudioPlayer, tvSongs, viewpagerid);
    }
    // Reached only by a break; getResourceName renders the failing id as a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
