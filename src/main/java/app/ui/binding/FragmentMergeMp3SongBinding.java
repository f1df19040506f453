/*
 * Binds the fragment_merge_mp3_song layout, a FrameLayout root with seven required children stored
 * in final public fields. inflate, which has only the three-argument form, passes the new root to
 * bind. bind looks each id up in turn and returns a filled binding or throws naming the first one
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class FragmentMergeMp3SongBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearchView;

  @NonNull
  public final ImageView ivNomusic;

  /**
   * Bound from the id rlNosong; the field name does not match the id.
   */
  @NonNull
  public final RelativeLayout noSongLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * The RecyclerView bound from rvMP3Song; it is the fifth lookup in bind, after rlSearch.
   */
  @NonNull
  public final RecyclerView rvMP3Song;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoaudioavailable;

  /**
   * Private, so instances only come from bind once each view is known to be non-null.
   */
  private FragmentMergeMp3SongBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtSearchView, @NonNull ImageView ivNomusic,
      @NonNull RelativeLayout noSongLayout, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvMP3Song, @NonNull TextView tvNo,
      @NonNull TextView tvNoaudioavailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNomusic = ivNomusic;
    this.noSongLayout = noSongLayout;
    this.rlSearch = rlSearch;
    this.rvMP3Song = rvMP3Song;
    this.tvNo = tvNo;
    this.tvNoaudioavailable = tvNoaudioavailable;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeMp3SongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for LayoutParams but never attaches; passing true would return
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_merge_mp3_song, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergeMp3SongBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edtSearchView;
      // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails
      // here on the first id.
      EditText edtSearchView = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchView == null) {
        break missingId;
      }

      id = R.id.ivNomusic;
      ImageView ivNomusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNomusic == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout noSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSongLayout == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvMP3Song;
      RecyclerView rvMP3Song = ViewBindings.findChildViewById(rootView, id);
      if (rvMP3Song == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoaudioavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoaudioavailable == null) {
        break missingId;
      }

      // All seven views exist at this point; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new FragmentMergeMp3SongBinding((FrameLayout) rootView, edtSearchView, ivNomusic,
          noSongLayout, rlSearch, rvMP3Song, tvNo, tvNoaudioavailable);
    }
    // An id these resources do not know makes getResourceName throw Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
