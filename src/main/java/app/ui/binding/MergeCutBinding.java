/*
 * Holds typed references to the 17 required views of the merge-and-cut screen. These include two
 * MarkerView markers, a WaveformView, play and volume controls, and the trim button. inflate
 * builds the tree from its layout and passes the root to bind. bind looks up each view by id in a
 * fixed order and constructs the holder only after every lookup succeeds. The first view it cannot
 * find ends the search with a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class MergeCutBinding {
  /**
   * Private and returned by getRoot; bind casts the root to RelativeLayout, so the layout's top
   * element must be of that class.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  public final AppCompatButton btnTrimSong;

  /**
   * endmarker and startmarker share the type MarkerView, so only the position of each argument in
   * the constructor call keeps them apart.
   */
  public final MarkerView endmarker;

  public final Toolbar ivBack;

  public final ImageButton ivPlayPause;

  public final ImageView ivRefresh;

  public final ImageView ivVolumeDesc;

  public final ImageView ivVolumeInsc;

  /**
   * Typed RelativeLayout; the lookup in bind casts to this declared type whatever the field name
   * suggests, so a view of another class fails with ClassCastException.
   */
  public final RelativeLayout llToolbar;

  public final LinearLayout llWaeform;

  public final RelativeLayout rlmain;

  public final SeekBar seekbarbluevolume;

  public final MarkerView startmarker;

  public final TextView tvSkip;

  public final TextView tvSongName;

  public final TextView tvVideotoAudioGallery;

  public final WaveformView waveform;

  /**
   * Private, so every instance comes from bind with all 17 views found.
   */
  private MergeCutBinding(RelativeLayout rootView, FrameLayout bannerContainer,
      AppCompatButton btnTrimSong, MarkerView endmarker, Toolbar ivBack, ImageButton ivPlayPause,
      ImageView ivRefresh, ImageView ivVolumeDesc, ImageView ivVolumeInsc, RelativeLayout llToolbar,
      LinearLayout llWaeform, RelativeLayout rlmain, SeekBar seekbarbluevolume,
      MarkerView startmarker, TextView tvSkip, TextView tvSongName, TextView tvVideotoAudioGallery,
      WaveformView waveform) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnTrimSong = btnTrimSong;
    this.endmarker = endmarker;
    this.ivBack = ivBack;
    this.ivPlayPause = ivPlayPause;
    this.ivRefresh = ivRefresh;
    this.ivVolumeDesc = ivVolumeDesc;
    this.ivVolumeInsc = ivVolumeInsc;
    this.llToolbar = llToolbar;
    this.llWaeform = llWaeform;
    this.rlmain = rlmain;
    this.seekbarbluevolume = seekbarbluevolume;
    this.startmarker = startmarker;
    this.tvSkip = tvSkip;
    this.tvSongName = tvSongName;
    this.tvVideotoAudioGallery = tvVideotoAudioGallery;
    this.waveform = waveform;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MergeCutBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static MergeCutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merge_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MergeCutBinding bind(View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // A break from any check jumps past the return to the throw; only a full set of views reaches
    // the constructor.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnTrimSong;
      AppCompatButton btnTrimSong = ViewBindings.findChildViewById(rootView, id);
      if (btnTrimSong == null) {
        break missingId;
      }

      // Checked before startmarker because lookups run in the written order; if both markers are
      // absent, the error names endmarker.
      id = R.id.endmarker;
      MarkerView endmarker = ViewBindings.findChildViewById(rootView, id);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageButton ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivVolumeDesc;
      ImageView ivVolumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDesc == null) {
        break missingId;
      }

      id = R.id.ivVolumeInsc;
      ImageView ivVolumeInsc = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeInsc == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // The id here is llWaeform, spelled as written; the field takes the same name.
      id = R.id.llWaeform;
      LinearLayout llWaeform = ViewBindings.findChildViewById(rootView, id);
      if (llWaeform == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.seekbarbluevolume;
      SeekBar seekbarbluevolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarbluevolume == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startmarker = ViewBindings.findChildViewById(rootView, id);
      if (startmarker == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvVideotoAudioGallery;
      TextView tvVideotoAudioGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvVideotoAudioGallery == null) {
        break missingId;
      }

      id = R.id.waveform;
      // Last lookup: reaching the return below means all 17 checks have passed.
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Same-typed arguments, such as the two MarkerViews or
      // the ImageViews, must keep the constructor's order, or fields would point at the wrong
      // views without any compile error.
      return new MergeCutBinding((RelativeLayout) rootView, bannerContainer, btnTrimSong, endmarker,
          ivBack, ivPlayPause, ivRefresh, ivVolumeDesc, ivVolumeInsc, llToolbar, llWaeform, rlmain,
          seekbarbluevolume, startmarker, tvSkip, tvSongName, tvVideotoAudioGallery, waveform);
    }
    // id still holds the failed lookup's value, because it is reassigned before every lookup and
    // never after one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
