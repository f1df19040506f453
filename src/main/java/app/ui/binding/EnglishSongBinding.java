/*
 * Wraps the fragment_ringtone__english_song layout, whose FrameLayout root holds one RecyclerView
 * under rvSong. inflate builds the tree, and bind checks that the list is present before storing
 * it.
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

public final class EnglishSongBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView songList;

  private EnglishSongBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.songList = songList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnglishSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists, so callers must state a parent and whether to attach.
    // Attaching requires that parent be non-null.
    View root = inflater.inflate(R.layout.fragment_ringtone__english_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnglishSongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSong;
      RecyclerView songList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, or it throws ClassCastException.
      return new EnglishSongBinding((FrameLayout) rootView, songList);
    }
    // Reached only when rvSong is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
