/*
 * Binds a FrameLayout-rooted layout that has a search field, a list and an empty-state group to
 * typed final fields. inflate creates the tree and passes its root to bind. bind looks up seven
 * required views by id in a fixed order and throws for the first one it cannot find. Only a
 * complete set reaches the private constructor, so callers never see a null field.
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

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import androidx.viewbinding.ViewBindings;

public final class MergeAllFragmentBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearchView;

  @NonNull
  public final ImageView ivNomusic;

  @NonNull
  public final RelativeLayout rlNosong;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvAllSongs;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoaudioavailable;

  /**
   * Private; bind is the sole caller, and it passes only views it has already found.
   */
  private MergeAllFragmentBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearchView,
      @NonNull ImageView ivNomusic, @NonNull RelativeLayout rlNosong,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvAllSongs, @NonNull TextView tvNo,
      @NonNull TextView tvNoaudioavailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNomusic = ivNomusic;
    this.rlNosong = rlNosong;
    this.rlSearch = rlSearch;
    this.rvAllSongs = rvAllSongs;
    this.tvNo = tvNo;
    this.tvNoaudioavailable = tvNoaudioavailable;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach always off so the inflater returns the layout root itself. When
   * attachToParent is true the root is added to parent here, and bind always works on the inflated
   * root.
   */
  @NonNull
  public static MergeAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ringtone__merge__all_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if edtSearchView and ivNomusic exist but rlNosong does not, the break leaves id as
   * the rlNosong id. rlSearch, rvAllSongs, tvNo and tvNoaudioavailable are then never looked up.
   */
  @NonNull
  public static MergeAllFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      RelativeLayout rlNosong = ViewBindings.findChildViewById(rootView, id);
      if (rlNosong == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvAllSongs;
      RecyclerView rvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSongs == null) {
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

      // Reached only when all seven lookups succeed. A root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new MergeAllFragmentBinding((FrameLayout) rootView, edtSearchView, ivNomusic,
          rlNosong, rlSearch, rvAllSongs, tvNo, tvNoaudioavailable);
    }
    // getResourceName yields the package:type/entry name of the first missing id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
