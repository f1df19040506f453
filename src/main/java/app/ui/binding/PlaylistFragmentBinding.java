/*
 * Binds the fragment_playlist layout to four typed children under a RelativeLayout root: an
 * ImageView, a RelativeLayout, a RecyclerView and a TextView. Only the three-argument inflate
 * exists. It inflates the layout without attaching, adds the root to parent when asked, then calls
 * bind. bind resolves the four children in order and returns a binding only if all exist;
 * otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class PlaylistFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNomusic;

  @NonNull
  public final RelativeLayout rlNosong;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView tvNoAudioAvailable;

  private PlaylistFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNomusic,
      @NonNull RelativeLayout rlNosong, @NonNull RecyclerView rvPlaylist,
      @NonNull TextView tvNoAudioAvailable) {
    this.rootView = rootView;
    this.ivNomusic = ivNomusic;
    this.rlNosong = rlNosong;
    this.rvPlaylist = rvPlaylist;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null at any step jumps past the return. For example, if ivNomusic and rlNosong are found
    // but rvPlaylist is not, id is R.id.rvPlaylist and tvNoaudioavailable is never looked up.
    missingId: {
      id = R.id.ivNomusic;
      ImageView ivNomusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNomusic == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout rlNosong = ViewBindings.findChildViewById(rootView, id);
      if (rlNosong == null) {
        break missingId;
      }

      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      // The field tvNoAudioAvailable reads the id R.id.tvNoaudioavailable, the same id that
      // CreationNotificationRingtoneBinding uses for its field of that name.
      id = R.id.tvNoaudioavailable;
      TextView tvNoAudioAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioAvailable == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new PlaylistFragmentBinding((RelativeLayout) rootView, ivNomusic, rlNosong, rvPlaylist,
          tvNoAudioAvailable);
    }
    // Converts the failing id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
