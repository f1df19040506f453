/*
 * Binds a FrameLayout-rooted layout that holds a single required RecyclerView. inflate creates the
 * tree and passes its root to bind, which either returns the binding or throws if rvSong is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import androidx.viewbinding.ViewBindings;

public final class HindiSongFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSong;

  private HindiSongFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSong) {
    this.rootView = rootView;
    this.rvSong = rvSong;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attach off so the inflater returns the layout root. addView then attaches
   * it when asked, so bind gets the root either way.
   */
  @NonNull
  public static HindiSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ringtone__hindi_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HindiSongFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvSong;
      RecyclerView rvSong = ViewBindings.findChildViewById(rootView, id);
      if (rvSong == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new HindiSongFragmentBinding((FrameLayout) rootView, rvSong);
    }
    // Only reached through the break, so id is the rvSong id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
