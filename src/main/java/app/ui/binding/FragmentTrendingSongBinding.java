/*
 * Binds the fragment_ringtone__trendig_song layout, a FrameLayout root holding one RecyclerView,
 * to a typed field. inflate passes the new root to bind, which throws if the rvSong child is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class FragmentTrendingSongBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSong;

  /**
   * Both references are final and stored as given.
   */
  private FragmentTrendingSongBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSong) {
    this.rootView = rootView;
    this.rvSong = rvSong;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind always receives the layout root. Attaching is then
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ringtone__trendig_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingSongBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // With a single lookup, the only error this block can report is a missing rvSong.
    missingId: {
      id = R.id.rvSong;
      RecyclerView rvSong = ViewBindings.findChildViewById(rootView, id);
      if (rvSong == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTrendingSongBinding((FrameLayout) rootView, rvSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
