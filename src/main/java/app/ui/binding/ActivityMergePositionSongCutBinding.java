/*
 * Ties the views of the activity_merge_position_song_cut layout to typed fields, so the screen's
 * code can reach the trim button, the start and end markers, the waveform, the volume seek bar and
 * the text views without looking them up itself. Both inflate methods build the view tree and hand
 * its root to bind. bind finds every required child by id and only then calls the private
 * constructor. If any child is absent, bind throws instead of returning a partly filled object, so
 * every field of a returned instance refers to a view.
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

/**
 * Instances are created only through bind, so all eighteen fields are set once and never change.
 */
public final class ActivityMergePositionSongCutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatButton btnTrimSong;

  @NonNull
  public final MarkerView endMarker;

  /**
   * Holds the view whose id is ivBack, not an id named toolbar, so editing ivBack in the layout
   * changes what this field points at.
   */
  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Found through the id llWaeform, spelled that way in the resources.
   */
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
   * Only stores the references; all checking happens in bind before this is called.
   */
  private ActivityMergePositionSongCutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatButton btnTrimSong,
      @NonNull MarkerView endMarker, @NonNull Toolbar toolbar, @NonNull ImageButton ivPlayPause,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivVolumeDesc,
      @NonNull ImageView ivVolumeInsc, @NonNull RelativeLayout llToolbar,
      @NonNull LinearLayout llWaveform, @NonNull RelativeLayout rlMain,
      @NonNull SeekBar seekBarBlueVolume, @NonNull MarkerView startMarker, @NonNull TextView tvSkip,
      @NonNull TextView tvSongName, @NonNull TextView tvVideoToAudioGallery,
      @NonNull WaveformView waveform) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnTrimSong = btnTrimSong;
    this.endMarker = endMarker;
    this.toolbar = toolbar;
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
    // Returns the top view of the tree this binding covers; calling it does not inflate or look
    // anything up again.
    return rootView;
  }

  @NonNull
  public static ActivityMergePositionSongCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not computed against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergePositionSongCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so inflation returns the layout's own root rather than
    // the parent, and that root is what bind receives. When a parent is given, the root still
    // takes its layout parameters from it.
    View root = inflater.inflate(R.layout.activity_merge_position_song_cut, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergePositionSongCutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // A lookup that finds nothing breaks out of this block with id still set to that view's id, so
    // only the first missing view in this order is reported, even if several are absent.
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

      // The end marker's id is endmarker in lower case; the start marker below uses startmarker.
      id = R.id.endmarker;
      MarkerView endMarker = ViewBindings.findChildViewById(rootView, id);
      if (endMarker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.llWaeform;
      LinearLayout llWaveform = ViewBindings.findChildViewById(rootView, id);
      if (llWaveform == null) {
        break missingId;
      }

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

      // Reached only when all seventeen lookups succeed; the cast of rootView is not checked until
      // here.
      return new ActivityMergePositionSongCutBinding((RelativeLayout) rootView, bannerContainer,
          btnTrimSong, endMarker, toolbar, ivPlayPause, ivRefresh, ivVolumeDesc, ivVolumeInsc,
          llToolbar, llWaveform, rlMain, seekBarBlueVolume, startMarker, tvSkip, tvSongName,
          tvVideoToAudioGallery, waveform);
    }
    // Turns the numeric id into its resource name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate get either a fully
    // bound instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
