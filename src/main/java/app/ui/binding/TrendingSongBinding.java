/*
 * Holds the single song RecyclerView of the fragment_trending__onlie__song layout; it has the same
 * shape as EnglishSongBinding2 but uses a different layout resource. inflate builds the layout and
 * may attach it, then bind finds rvSong or throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class TrendingSongBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView songList;

  private TrendingSongBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.songList = songList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not the parent, is returned. A true attachToParent then
    // adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trending__onlie__song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingSongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvSong;
      RecyclerView songList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new TrendingSongBinding((RelativeLayout) rootView, songList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
