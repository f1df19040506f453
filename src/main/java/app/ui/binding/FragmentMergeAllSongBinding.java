/*
 * Binds the fragment_merge_all_song layout, whose root is a FrameLayout, to seven required child
 * views kept in final public fields. The only inflate overload takes a parent and a flag, then
 * passes the inflated root to bind. bind resolves each id in turn and either builds the binding
 * through the private constructor or throws naming the first missing id. Some field names differ
 * from the ids they are bound to, so the lookups in bind show which view each field holds.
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

public final class FragmentMergeAllSongBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the RecyclerView with id rvMergeAllSongs; it is declared first but is the fifth
   * constructor argument and the fifth lookup.
   */
  @NonNull
  public final RecyclerView allSongsRecyclerView;

  @NonNull
  public final EditText edtSearchView;

  @NonNull
  public final ImageView ivNomusic;

  /**
   * Holds the view with id rlNosong; no id named noSongLayout is looked up.
   */
  @NonNull
  public final RelativeLayout noSongLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoaudioavailable;

  private FragmentMergeAllSongBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtSearchView, @NonNull ImageView ivNomusic,
      @NonNull RelativeLayout noSongLayout, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView allSongsRecyclerView, @NonNull TextView tvNo,
      @NonNull TextView tvNoaudioavailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNomusic = ivNomusic;
    this.noSongLayout = noSongLayout;
    this.rlSearch = rlSearch;
    this.allSongsRecyclerView = allSongsRecyclerView;
    this.tvNo = tvNo;
    this.tvNoaudioavailable = tvNoaudioavailable;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers always state parent and attachToParent;
   * parent must be non-null when the flag is true.
   */
  @NonNull
  public static FragmentMergeAllSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, as bind expects.
    View root = inflater.inflate(R.layout.fragment_merge_all_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergeAllSongBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups follow the constructor's parameter order, not the field order, and this sequence
    // decides which missing id is reported.
    missingId: {
      id = R.id.edtSearchView;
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

      id = R.id.rvMergeAllSongs;
      RecyclerView allSongsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allSongsRecyclerView == null) {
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

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentMergeAllSongBinding((FrameLayout) rootView, edtSearchView, ivNomusic,
          noSongLayout, rlSearch, allSongsRecyclerView, tvNo, tvNoaudioavailable);
    }
    // Only a break reaches this; when the list alone is absent, the name ends in
    // id/rvMergeAllSongs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
