/*
 * Binds the fragment_m_p3_cutter__ringtone_ layout: a FrameLayout root and seven required children
 * found by id. The three-argument inflate creates the tree, attaches it only when asked and passes
 * it to bind. bind returns a filled binding or throws a NullPointerException naming the first id
 * it could not find. The search and no-song views use the same ids as
 * FragmentMp3CutterAdapterBinding, which works because each lookup is confined to the tree passed
 * to bind.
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

public final class FragmentMp3CutterRingtoneBinding {
  private final FrameLayout rootView;

  public final EditText edtSearchView;

  public final ImageView ivNomusic;

  public final RelativeLayout rlNosong;

  public final RelativeLayout rlSearch;

  /**
   * Bound from the rvMP3CutterRingtoneSongs id, not an id matching the field name.
   */
  public final RecyclerView rvRingtoneSongs;

  public final TextView tvNo;

  public final TextView tvNoAudioAvailable;

  private FragmentMp3CutterRingtoneBinding(FrameLayout rootView,
      EditText edtSearchView, ImageView ivNomusic,
      RelativeLayout rlNosong, RelativeLayout rlSearch,
      RecyclerView rvRingtoneSongs, TextView tvNo,
      TextView tvNoAudioAvailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNomusic = ivNomusic;
    this.rlNosong = rlNosong;
    this.rlSearch = rlSearch;
    this.rvRingtoneSongs = rvRingtoneSongs;
    this.tvNo = tvNo;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMp3CutterRingtoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attaching off so root is the new view, not the parent;
    // attachToParent true therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_m_p3_cutter__ringtone_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMp3CutterRingtoneBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so when any lookup yields null the break leaves the
    // name of that view in id.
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

      id = R.id.rvMP3CutterRingtoneSongs;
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
      TextView tvNoAudioAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioAvailable == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup passed and throws ClassCastException for
      // a root of another class.
      return new FragmentMp3CutterRingtoneBinding((FrameLayout) rootView, edtSearchView, ivNomusic,
          rlNosong, rlSearch, rvRingtoneSongs, tvNo, tvNoAudioAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
