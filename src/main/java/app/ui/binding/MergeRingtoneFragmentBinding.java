/*
 * Gives typed access to the seven child views of R.layout.fragment_ringtone__merge__ringtone_,
 * under a FrameLayout root. inflate builds the layout and passes its root to bind. bind resolves
 * the children by ID in a fixed order and either returns a binding holding them or throws a
 * NullPointerException naming the first ID it could not resolve. Only the three-argument inflate
 * is offered, so callers always supply a parent and an attach choice.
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

public final class MergeRingtoneFragmentBinding {
  /**
   * Holds the view bind was given, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearchView;

  @NonNull
  public final ImageView ivNoMusic;

  @NonNull
  public final RelativeLayout rlNoSong;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvRingtoneSongs;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoAudioAvailable;

  /**
   * A private constructor leaves bind as the only way in, so no instance exists unless all seven
   * children were found.
   */
  private MergeRingtoneFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtSearchView, @NonNull ImageView ivNoMusic,
      @NonNull RelativeLayout rlNoSong, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvRingtoneSongs, @NonNull TextView tvNo,
      @NonNull TextView tvNoAudioAvailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNoMusic = ivNoMusic;
    this.rlNoSong = rlNoSong;
    this.rlSearch = rlSearch;
    this.rvRingtoneSongs = rvRingtoneSongs;
    this.tvNo = tvNo;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method then calls
   * parent.addView on it.
   */
  @NonNull
  public static MergeRingtoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the new layout root
    // instead of parent. Attaching is then done separately, and bind searches the inflated tree.
    View root = inflater.inflate(R.layout.fragment_ringtone__merge__ringtone_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeRingtoneFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break exits this block early, skips construction, and leaves id naming the lookup that
    // came back null.
    missingId: {
      id = R.id.edtSearchView;
      // The cast expects an EditText under this ID. A view of another type throws
      // ClassCastException rather than being reported as missing.
      EditText edtSearchView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearchView == null) {
        break missingId;
      }

      id = R.id.ivNomusic;
      ImageView ivNoMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoMusic == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout rlNoSong = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoSong == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvRingtoneSongs;
      RecyclerView rvRingtoneSongs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRingtoneSongs == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView tvNoAudioAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudioAvailable == null) {
        break missingId;
      }

      // Runs only when every lookup found a view. rootView must be a FrameLayout for this cast to
      // succeed.
      return new MergeRingtoneFragmentBinding((FrameLayout) rootView, edtSearchView, ivNoMusic,
          rlNoSong, rlSearch, rvRingtoneSongs, tvNo, tvNoAudioAvailable);
    }
    // Example: if R.id.edtSearchView through R.id.rlSearch are found but R.id.rvRingtoneSongs is
    // not, id equals R.id.rvRingtoneSongs, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
