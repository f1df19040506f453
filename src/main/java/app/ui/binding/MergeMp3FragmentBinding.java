/*
 * Gives typed access to the seven child views of R.layout.fragment_ringtone__merge__m_p3_, which
 * has a FrameLayout root. inflate creates the layout and hands its top view to bind. bind finds
 * each child by ID in a fixed order and either builds the binding or throws naming the first
 * absent ID. Only the three-argument inflate exists, so every caller chooses a parent and an
 * attach flag explicitly.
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

public final class MergeMp3FragmentBinding {
  /**
   * This is the top view that bind received, cast to FrameLayout. It is returned unchanged by
   * getRoot.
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
  public final RecyclerView rvMP3Song;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoAudioAvailable;

  /**
   * Because the constructor is private, bind is the sole factory, and each instance holds seven
   * non-null children.
   */
  private MergeMp3FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtSearchView, @NonNull ImageView ivNoMusic,
      @NonNull RelativeLayout rlNoSong, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvMP3Song, @NonNull TextView tvNo,
      @NonNull TextView tvNoAudioAvailable) {
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.ivNoMusic = ivNoMusic;
    this.rlNoSong = rlNoSong;
    this.rlSearch = rlSearch;
    this.rvMP3Song = rvMP3Song;
    this.tvNo = tvNo;
    this.tvNoAudioAvailable = tvNoAudioAvailable;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static MergeMp3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, so the
    // explicit addView below and bind both work on the new tree.
    View root = inflater.inflate(R.layout.fragment_ringtone__merge__m_p3_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeMp3FragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this block with id still set to the ID that failed, and control falls through
    // to the exception below.
    missingId: {
      id = R.id.edtSearchView;
      // The cast throws ClassCastException if the view under R.id.edtSearchView is not an
      // EditText; only a null result goes to the missing-view report.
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

      id = R.id.rvMP3Song;
      RecyclerView rvMP3Song = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMP3Song == null) {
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

      // Reached only when all seven lookups succeed. rootView must be a FrameLayout, or the cast
      // throws.
      return new MergeMp3FragmentBinding((FrameLayout) rootView, edtSearchView, ivNoMusic, rlNoSong,
          rlSearch, rvMP3Song, tvNo, tvNoAudioAvailable);
    }
    // Example: if the first four lookups succeed and R.id.rvMP3Song is absent, id equals
    // R.id.rvMP3Song, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
