/*
 * Holds the seven required child views of the fragment_m_p3_cutter__m_p3__adapter layout along
 * with its FrameLayout root. Only a three-argument inflate is defined. It inflates without
 * attaching, attaches by hand when asked, and hands the tree to bind; bind can also wrap a tree
 * inflated elsewhere. bind looks each id up in order and throws a NullPointerException naming the
 * first one that is absent.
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
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class FragmentMp3CutterAdapterBinding {
  private final FrameLayout rootView;

  public final EditText edtSearchView;

  public final ImageView ivNomusic;

  public final RelativeLayout rlNosong;

  public final RelativeLayout rlSearch;

  public final RecyclerView rvMp3Song;

  public final TextView tvNo;

  public final TextView tvNoAudioAvailable;

  private FragmentMp3CutterAdapterBinding(FrameLayout rootView,
      EditText edtSearchView, ImageView ivNomusic,
      RelativeLayout rlNosong, RelativeLayout rlSearch,
      RecyclerView rvMp3Song, TextView tvNo,
      TextView tvNoAudioAvailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNomusic = ivNomusic;
    this.rlNosong = rlNosong;
    this.rlSearch = rlSearch;
    this.rvMp3Song = rvMp3Song;
    this.tvNo = tvNo;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMp3CutterAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater attaches nothing, so root is the
    // inflated view itself; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_m_p3_cutter__m_p3__adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMp3CutterAdapterBinding bind(View rootView) {
    int id;
    // Breaking out of this block at any failed lookup skips construction and leaves id set to the
    // view that was not found.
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

      // Resource names are case-sensitive: the field is rvMp3Song, but the id looked up is
      // rvMP3Song.
      id = R.id.rvMP3Song;
      RecyclerView rvMp3Song = ViewBindings.findChildViewById(rootView, id);
      if (rvMp3Song == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoAudioAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioAvailable == null) {
        break missingId;
      }

      // Only reachable when all seven views were found; the root must be a FrameLayout or the cast
      // throws.
      return new FragmentMp3CutterAdapterBinding((FrameLayout) rootView, edtSearchView, ivNomusic,
          rlNosong, rlSearch, rvMp3Song, tvNo, tvNoAudioAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
