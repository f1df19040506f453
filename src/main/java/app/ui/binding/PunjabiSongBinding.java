/*
 * Wraps the fragment_punjabi__onlie__song layout. inflate builds the tree, and bind finds its
 * single RecyclerView under rvSong and pairs it with the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class PunjabiSongBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView songList;

  private PunjabiSongBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.songList = songList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunjabiSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_punjabi__onlie__song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunjabiSongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same id as the English song binding. The two bindings differ in layout and in
      // root type: RelativeLayout here, FrameLayout there.
      id = R.id.rvSong;
      RecyclerView songList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new PunjabiSongBinding((RelativeLayout) rootView, songList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
