/*
 * Binds the fragment_song layout to typed fields: a RecyclerView of songs and a group holding an
 * image and a text. inflate creates the tree and hands its root to bind. bind looks up four child
 * ids and throws, naming the first one that is missing.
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

/**
 * Fields are set once by the private constructor called from bind.
 */
public final class FragmentSongBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoMusic;

  /**
   * Bound through the id rlNosong; the image and text ids also have their own spellings, ivNomusic
   * and tvNoaudioavailable.
   */
  @NonNull
  public final RelativeLayout rlNoSong;

  @NonNull
  public final RecyclerView rvSong;

  @NonNull
  public final TextView tvNoAudioAvailable;

  private FragmentSongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoMusic,
      @NonNull RelativeLayout rlNoSong, @NonNull RecyclerView rvSong,
      @NonNull TextView tvNoAudioAvailable) {
    this.rootView = rootView;
    this.ivNoMusic = ivNoMusic;
    this.rlNoSong = rlNoSong;
    this.rvSong = rvSong;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // The first null lookup exits this block with id still naming that view, so later views are
    // not checked.
    missingId: {
      id = R.id.ivNomusic;
      ImageView ivNoMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMusic == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout rlNoSong = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSong == null) {
        break missingId;
      }

      id = R.id.rvSong;
      RecyclerView rvSong = ViewBindings.findChildViewById(rootView, id);
      if (rvSong == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoAudioAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioAvailable == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException once all four
      // lookups pass.
      return new FragmentSongBinding((RelativeLayout) rootView, ivNoMusic, rlNoSong, rvSong,
          tvNoAudioAvailable);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
