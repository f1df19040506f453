/*
 * Binds the rec_music layout, a LinearLayout root with five required children: two ImageViews and
 * three TextViews. inflate builds the tree and bind resolves the children by id, returning a
 * binding only when all five are found and otherwise throwing with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RecMusicBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private RecMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMusic, @NonNull TextView tvFolderName, @NonNull TextView tvSongName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivMusic = ivMusic;
    this.tvFolderName = tvFolderName;
    this.tvSongName = tvSongName;
    this.tvTime = tvTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; a true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.rec_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecMusicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run ivMenu, ivMusic, tvFolderName, tvSongName, tvTime; with both ivMusic and tvTime
    // missing, the message names ivMusic.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is some other type.
      return new RecMusicBinding((LinearLayout) rootView, ivMenu, ivMusic, tvFolderName, tvSongName,
          tvTime);
    }
    // Reached only after a break; getResourceName renders the failing id as a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
