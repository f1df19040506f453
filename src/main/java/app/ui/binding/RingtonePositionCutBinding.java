/*
 * Binds the activity_ringtone_position_cut layout: seventeen children under a RelativeLayout root,
 * including a WaveformView, two MarkerViews, an ImageButton, a SeekBar, an AppCompatButton, a
 * Toolbar and several image and text views. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves each child by id in the order listed and returns only when every one
 * exists; otherwise it throws, naming the first id it could not find. MarkerView and WaveformView
 * come from the com.example.mp3cutter.SongClass package, so the views under those ids must be of
 * those classes or subclasses.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RingtonePositionCutBinding {
  /**
   * Held as RelativeLayout because bind casts the given root to that type; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatButton btnTrimSong;

  /**
   * endMarker and startMarker share the type MarkerView and are told apart only by the ids
   * endmarker and startmarker. Swapping those ids in the layout would silently swap the two
   * fields, with no exception.
   */
  @NonNull
  public final MarkerView endMarker;

  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageButton ivPlayPause;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivVolumeDesc;

  @NonNull
  public final ImageView ivVolumeInsc;

  /**
   * llToolbar is typed RelativeLayout while llWaveform is a LinearLayout; each view in the layout
   * must match its field's type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llToolbar;

  @NonNull
  public final LinearLayout llWaveform;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SeekBar seekBarBlueVolume;

  @NonNull
  public final MarkerView startMarker;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvVideoToAudioGallery;

  @NonNull
  public final WaveformView waveform;

  /**
   * Private; instances come only from bind, after every lookup has returned non-null.
   */
  private RingtonePositionCutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatButton btnTrimSong,
      @NonNull MarkerView endMarker, @NonNull Toolbar ivBack, @NonNull ImageButton ivPlayPause,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivVolumeDesc,
      @NonNull ImageView ivVolumeInsc, @NonNull RelativeLayout llToolbar,
      @NonNull LinearLayout llWaveform, @NonNull RelativeLayout rlMain,
      @NonNull SeekBar seekBarBlueVolume, @NonNull MarkerView startMarker,
      @NonNull TextView tvSkip, @NonNull TextView tvSongName,
      @NonNull TextView tvVideoToAudioGallery, @NonNull WaveformView waveform) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnTrimSong = btnTrimSong;
    this.endMarker = endMarker;
    this.ivBack = ivBack;
    this.ivPlayPause = ivPlayPause;
    this.ivRefresh = ivRefresh;
    this.ivVolumeDesc = ivVolumeDesc;
    this.ivVolumeInsc = ivVolumeInsc;
    this.llToolbar = llToolbar;
    this.llWaveform = llWaveform;
    this.rlMain = rlMain;
    this.seekBarBlueVolume = seekBarBlueVolume;
    this.startMarker = startMarker;
    this.tvSkip = tvSkip;
    this.tvSongName = tvSongName;
    this.tvVideoToAudioGallery = tvVideoToAudioGallery;
    this.waveform = waveform;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtonePositionCutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to the hierarchy, and the root's own
    // layout_ attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtonePositionCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is added by hand below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_ringtone_position_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtonePositionCutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, with bannerContainer and
    // btnTrimSong present but endmarker absent, id holds R.id.endmarker, ivBack and everything
    // after it are not looked up, and the message names endmarker.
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

      // The field endMarker is read from the all-lowercase id endmarker; startMarker is read the
      // same way from startmarker further down.
      id = R.id.endmarker;
      MarkerView endMarker = ViewBindings.findChildViewById(rootView, id);
      if (endMarker == null) {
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

      // The field llWaveform is filled from R.id.llWaeform; when searching the layout, search by
      // the id, not the field name.
      id = R.id.llWaeform;
      LinearLayout llWaveform = ViewBindings.findChildViewById(rootView, id);
      if (llWaveform == null) {
        break missingId;
      }

      // Here too the id spelling, rlmain and seekbarbluevolume, differs from the field names
      // rlMain and seekBarBlueVolume.
      id = R.id.rlmain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.seekbarbluevolume;
      SeekBar seekBarBlueVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlueVolume == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startMarker = ViewBindings.findChildViewById(rootView, id);
      if (startMarker == null) {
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

      // The id tvVideotoAudioGallery feeds the field tvVideoToAudioGallery.
      id = R.id.tvVideotoAudioGallery;
      TextView tvVideoToAudioGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoToAudioGallery == null) {
        break missingId;
      }

      // The waveform is the last required view; a layout without it fails only after all sixteen
      // earlier lookups have run.
      id = R.id.waveform;
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast requires the root passed to
      // bind to be a RelativeLayout.
      return new RingtonePositionCutBinding((RelativeLayout) rootView, bannerContainer,
          btnTrimSong, endMarker, ivBack, ivPlayPause, ivRefresh, ivVolumeDesc, ivVolumeInsc,
          llToolbar, llWaveform, rlMain, seekBarBlueVolume, startMarker, tvSkip, tvSongName,
          tvVideoToAudioGallery, waveform);
    }
    // The message uses the full resource name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
