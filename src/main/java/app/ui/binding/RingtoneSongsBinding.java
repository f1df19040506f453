/*
 * Holds typed references to the seven required views of the ringtone song list: a search field,
 * the list, and an empty-state group with its image and texts. inflate builds the tree from its
 * layout and passes the root to bind. bind looks up each view by id in a fixed order and
 * constructs the holder only when all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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

import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class RingtoneSongsBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; a root of another class fails
   * with ClassCastException.
   */
  private final FrameLayout rootView;

  public final EditText edtSearchView;

  public final ImageView ivNomusic;

  public final RelativeLayout rlNosong;

  public final RelativeLayout rlSearch;

  public final RecyclerView rvRingtoneSongs;

  public final TextView tvNo;

  public final TextView tvNoaudioavailable;

  /**
   * Private, so every instance comes from bind with all seven views found.
   */
  private RingtoneSongsBinding(FrameLayout rootView, EditText edtSearchView, ImageView ivNomusic,
      RelativeLayout rlNosong, RelativeLayout rlSearch, RecyclerView rvRingtoneSongs, TextView tvNo,
      TextView tvNoaudioavailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNomusic = ivNomusic;
    this.rlNosong = rlNosong;
    this.rlSearch = rlSearch;
    this.rvRingtoneSongs = rvRingtoneSongs;
    this.tvNo = tvNo;
    this.tvNoaudioavailable = tvNoaudioavailable;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RingtoneSongsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here and is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ringtone__ringtone_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RingtoneSongsBinding bind(View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // A break from any failed check skips the return and lands on the throw after this block.
    missingId: {
      // Lookups run in the order written; if edtSearchView and tvNo are both absent, only
      // edtSearchView is named, because the search stops there.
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

      id = R.id.rvRingtoneSongs;
      RecyclerView rvRingtoneSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtoneSongs == null) {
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

      // The two RelativeLayouts, and likewise the two TextViews, share a type, so their argument
      // order must match the constructor or fields point at the wrong views.
      return new RingtoneSongsBinding((FrameLayout) rootView, edtSearchView, ivNomusic, rlNosong,
          rlSearch, rvRingtoneSongs, tvNo, tvNoaudioavailable);
    }
    // id holds the failed lookup's value; getResourceName throws Resources.NotFoundException if
    // that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
