/*
 * Gives typed access to the seventeen child views of the song-cutting layout: toolbar parts, a
 * waveform with start and end markers, playback and volume controls, the trim button and a banner
 * container. inflate turns the layout resource into views and may add the root to a parent. bind
 * then resolves every child by id in a fixed order before the private constructor stores them.
 * Either all views are bound or a NullPointerException names the first id that failed, so a caller
 * never gets a partly filled holder.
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

public final class CutSongBinding {
  /**
   * The layout's top view. bind casts the given view to RelativeLayout, so any other root type
   * fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatButton trimSongButton;

  /**
   * Bound from id endmarker. Its pair startMarker comes from startmarker.
   */
  @NonNull
  public final MarkerView endMarker;

  /**
   * Bound from id ivBack, so the field name and the id name differ. A direct lookup of ivBack
   * returns this same Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ImageView volumeDescImage;

  @NonNull
  public final ImageView volumeInscImage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Bound from id llWaeform, spelled as in the layout.
   */
  @NonNull
  public final LinearLayout waveformLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Bound from id seekbarbluevolume.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final MarkerView startMarker;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView videoToAudioText;

  @NonNull
  public final WaveformView waveform;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private CutSongBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull AppCompatButton trimSongButton, @NonNull MarkerView endMarker, @NonNull Toolbar toolbar,
      @NonNull ImageButton playPauseButton, @NonNull ImageView refreshImage,
      @NonNull ImageView volumeDescImage, @NonNull ImageView volumeInscImage,
      @NonNull RelativeLayout toolbarLayout, @NonNull LinearLayout waveformLayout,
      @NonNull RelativeLayout mainLayout, @NonNull SeekBar volumeSeekBar,
      @NonNull MarkerView startMarker, @NonNull TextView skipText, @NonNull TextView songNameText,
      @NonNull TextView videoToAudioText, @NonNull WaveformView waveform) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.trimSongButton = trimSongButton;
    this.endMarker = endMarker;
    this.toolbar = toolbar;
    this.playPauseButton = playPauseButton;
    this.refreshImage = refreshImage;
    this.volumeDescImage = volumeDescImage;
    this.volumeInscImage = volumeInscImage;
    this.toolbarLayout = toolbarLayout;
    this.waveformLayout = waveformLayout;
    this.mainLayout = mainLayout;
    this.volumeSeekBar = volumeSeekBar;
    this.startMarker = startMarker;
    this.skipText = skipText;
    this.songNameText = songNameText;
    this.videoToAudioText = videoToAudioText;
    this.waveform = waveform;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root itself. With true it would
    // return the parent, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_mp3_cutter_cut_song, parent, false);
    // When true, parent must be non-null. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutSongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave with break, skipping the constructor call.
    // Only a run where all seventeen lookups return non-null reaches the return.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnTrimSong;
      AppCompatButton trimSongButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (trimSongButton == null) {
        break missingId;
      }

      id = R.id.endmarker;
      MarkerView endMarker = (MarkerView) ViewBindings.findChildViewById(rootView, id);
      if (endMarker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView refreshImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.ivVolumeDesc;
      ImageView volumeDescImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeDescImage == null) {
        break missingId;
      }

      id = R.id.ivVolumeInsc;
      ImageView volumeInscImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeInscImage == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.llWaeform;
      LinearLayout waveformLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (waveformLayout == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.seekbarbluevolume;
      SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startMarker = (MarkerView) ViewBindings.findChildViewById(rootView, id);
      if (startMarker == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView skipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView songNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songNameText == null) {
        break missingId;
      }

      id = R.id.tvVideotoAudioGallery;
      TextView videoToAudioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoToAudioText == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = (WaveformView) ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share a type (three
      // TextViews, two MarkerViews, two ImageViews), so a swap would still compile but put the
      // wrong view in a field.
      return new CutSongBinding((RelativeLayout) rootView, bannerContainer, trimSongButton,
          endMarker, toolbar, playPauseButton, refreshImage, volumeDescImage, volumeInscImage,
          toolbarLayout, waveformLayout, mainLayout, volumeSeekBar, startMarker, skipText,
          songNameText, videoToAudioText, waveform);
    }
    // Example: if ivVolumeInsc is missing, id was last set to R.id.ivVolumeInsc, so the message
    // names that id, and llToolbar and all later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
