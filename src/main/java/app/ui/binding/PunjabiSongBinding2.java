/*
 * Wraps a layout with a FrameLayout root and one required RecyclerView of songs. inflate builds
 * the tree and bind looks up the list, throwing a NullPointerException with the id's resource name
 * if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class PunjabiSongBinding2 {
  private final FrameLayout rootView;

  /**
   * Read from the id rvSong, not from an id named songList.
   */
  public final RecyclerView songList;

  private PunjabiSongBinding2(FrameLayout rootView, RecyclerView songList) {
    this.rootView = rootView;
    this.songList = songList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static PunjabiSongBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ringtone__punjabi_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PunjabiSongBinding2 bind(View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.rvSong;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, or it throws ClassCastException.
      return new PunjabiSongBinding2((FrameLayout) rootView, songList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
