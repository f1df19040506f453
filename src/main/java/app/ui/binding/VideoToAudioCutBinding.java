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
import views.ViewFinder;

/**
 * Holds the eighteen views of activity_videoto_audio_cut, including the custom MarkerView and
 * WaveformView, each found once in bind.
 */
public final class VideoToAudioCutBinding {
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

  @NonNull
  public static VideoToAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoToAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root manually, so the binding always wraps the
    // inflated layout.
    View root = inflater.inflate(R.layout.activity_videoto_audio_cut, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoToAudioCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming the missing view, so later views are not
    // searched.
    missingId: {
      id = R.ViewIds.bannerContainer;
      FrameLayout bannerContainer = ViewFinder.findChild(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btnTrimSong;
      AppCompatButton btnTrimSong = ViewFinder.findChild(rootView, id);
      if (btnTrimSong == null) {
        break missingId;
      }

      // The resource ids endmarker and startmarker are lowercase while the fields are camelCase;
      // layout changes must keep the ids.
      id = R.ViewIds.endmarker;
      MarkerView endMarker = ViewFinder.findChild(rootView, id);
      if (endMarker == null) {
        break missingId;
      }

      id = R.ViewIds.ivBack;
      Toolbar ivBack = ViewFinder.findChild(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ivPlayPause;
      ImageButton ivPlayPause = ViewFinder.findChild(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.ViewIds.ivRefresh;
      ImageView ivRefresh = ViewFinder.findChild(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.ivVolumeDesc;
      ImageView ivVolumeDesc = ViewFinder.findChild(rootView, id);
      if (ivVolumeDesc == null) {
        break missingId;
      }

      id = R.ViewIds.ivVolumeInsc;
      ImageView ivVolumeInsc = ViewFinder.findChild(rootView, id);
      if (ivVolumeInsc == null) {
        break missingId;
      }

      id = R.ViewIds.llToolbar;
      RelativeLayout llToolbar = ViewFinder.findChild(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // The id is llWaeform while the field is llWaveform; the id string must match the layout
      // exactly.
      id = R.ViewIds.llWaeform;
      LinearLayout llWaveform = ViewFinder.findChild(rootView, id);
      if (llWaveform == null) {
        break missingId;
      }

      // The ids rlmain and seekbarbluevolume differ in case from their fields; only the ids must
      // match the layout.
      id = R.ViewIds.rlmain;
      RelativeLayout rlMain = ViewFinder.findChild(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.ViewIds.seekbarbluevolume;
      SeekBar seekBarBlueVolume = ViewFinder.findChild(rootView, id);
      if (seekBarBlueVolume == null) {
        break missingId;
      }

      id = R.ViewIds.startmarker;
      MarkerView startMarker = ViewFinder.findChild(rootView, id);
      if (startMarker == null) {
        break missingId;
      }

      id = R.ViewIds.tvSkip;
      TextView tvSkip = ViewFinder.findChild(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.ViewIds.tvSongName;
      TextView tvSongName = ViewFinder.findChild(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.ViewIds.tvVideotoAudioGallery;
      TextView tvVideoToAudioGallery = ViewFinder.findChild(rootView, id);
      if (tvVideoToAudioGallery == null) {
        break missingId;
      }

      id = R.ViewIds.waveform;
      WaveformView waveform = ViewFinder.findChild(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, which backs the NonNull fields.
      return new VideoToAudioCutBinding((RelativeLayout) rootView, bannerContainer, btnTrimSong,
          endMarker, ivBack, ivPlayPause, ivRefresh, ivVolumeDesc, ivVolumeInsc, llToolbar,
          llWaveform, rlMain, seekBarBlueVolume, startMarker, tvSkip, tvSongName,
          tvVideoToAudioGallery, waveform);
    }
    // Names only the first missing view, following lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
