/*
 * Binds a RelativeLayout-rooted editing layout to seventeen typed final fields. These cover two
 * MarkerView and one WaveformView instances, playback and volume controls, and text views. inflate
 * creates the tree and passes its root to bind. bind looks up every required child by id in a
 * fixed order and throws at the first absent one. Several fields are named differently from the
 * layout ids they are bound from, so an error message shows the layout id's spelling, not the
 * field's. All fields are final and set once, so every instance is complete.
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

import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import androidx.viewbinding.ViewBindings;

public final class VideoToAudioCutBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatButton btnTrimSong;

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
   * Private and called only from bind, once all seventeen views have been found; the argument
   * order must match the lookup results passed in there.
   */
  private VideoToAudioCutBinding(@NonNull RelativeLayout rootView,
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

  /**
   * No parent and no attaching, so the root is built without container layout params.
   */
  @NonNull
  public static VideoToAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so it returns the layout root rather than the
   * parent. Attaching happens afterwards via addView only when requested, and bind always receives
   * the root.
   */
  @NonNull
  public static VideoToAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_videoto_audio_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from bannerContainer to waveform. The first null stops the block with id holding
   * that view's id, and the views after it are not searched.
   */
  @NonNull
  public static VideoToAudioCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // The layout id is endmarker while the field is endMarker; renaming either side means
      // changing this line.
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

      // The field llWaveform is bound from the id llWaeform, so a lookup failure here is reported
      // under llWaeform.
      id = R.id.llWaeform;
      LinearLayout llWaveform = ViewBindings.findChildViewById(rootView, id);
      if (llWaveform == null) {
        break missingId;
      }

      // Like rlmain here, the ids seekbarbluevolume, startmarker and tvVideotoAudioGallery below
      // are spelled differently from their fields.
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

      id = R.id.tvVideotoAudioGallery;
      TextView tvVideoToAudioGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoToAudioGallery == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new VideoToAudioCutBinding((RelativeLayout) rootView, bannerContainer, btnTrimSong,
          endMarker, ivBack, ivPlayPause, ivRefresh, ivVolumeDesc, ivVolumeInsc, llToolbar,
          llWaveform, rlMain, seekBarBlueVolume, startMarker, tvSkip, tvSongName,
          tvVideoToAudioGallery, waveform);
    }
    // Example: a layout lacking only the waveform passes sixteen checks, so id is the waveform id
    // and the message carries its package:id/waveform name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
