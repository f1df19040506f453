/*
 * Gives typed access to the two child views of the fragment_music_ layout, a TabLayout and a
 * ViewPager2, under a RelativeLayout root. Only the three-argument inflate is offered. It inflates
 * without attaching, adds the root to parent itself when asked, then calls bind. bind throws,
 * naming the id of whichever view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class MusicFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabAudioPlayer;

  @NonNull
  public final ViewPager2 viewPager;

  private MusicFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabAudioPlayer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabAudioPlayer = tabAudioPlayer;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tabAudioPlayer;
      TabLayout tabAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tabAudioPlayer == null) {
        break missingId;
      }

      // The ViewPager2 is read from R.id.viewpagerid into the field viewPager.
      id = R.id.viewpagerid;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires the root to be a RelativeLayout.
      return new MusicFragmentBinding((RelativeLayout) rootView, tabAudioPlayer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
