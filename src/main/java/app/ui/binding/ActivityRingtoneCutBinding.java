/*
 * Binds the activity_ringtone_cut layout: bind finds seventeen required child views by id,
 * including two MarkerView instances and a WaveformView, and stores them with the RelativeLayout
 * root in final fields. Either inflate overload creates the tree and then delegates to bind, so
 * both paths share the same checks. Lookups run in a fixed order. The first one that returns null
 * ends bind with a NullPointerException naming that id, so no partially filled binding is
 * returned.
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
import androidx.viewbinding.ViewBindings;

import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ActivityRingtoneCutBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  public final AppCompatButton trimButton;

  /**
   * startMarker and endMarker share the MarkerView type and differ only by the ids startmarker and
   * endmarker, so swapping those ids in the layout passes every check here and silently swaps the
   * fields.
   */
  public final MarkerView endMarker;

  public final Toolbar backButton;

  public final ImageButton playPauseButton;

  public final ImageView refreshIcon;

  /**
   * volumeDownIcon is read from ivVolumeDesc and volumeUpIcon from ivVolumeInsc; both are
   * ImageView, so the same holds for a swap of these two ids.
   */
  public final ImageView volumeDownIcon;

  public final ImageView volumeUpIcon;

  /**
   * Typed RelativeLayout although its id is llToolbar; the check in bind follows this declared
   * type, not the id's wording.
   */
  public final RelativeLayout toolbarLayout;

  public final LinearLayout waveformLayout;

  public final RelativeLayout mainLayout;

  public final SeekBar volumeSeekBar;

  public final MarkerView startMarker;

  public final TextView skipText;

  public final TextView songName;

  public final TextView galleryText;

  public final WaveformView waveform;

  /**
   * Private, so every instance comes from bind, which passes only non-null views.
   */
  private ActivityRingtoneCutBinding(RelativeLayout rootView,
      FrameLayout bannerContainer, AppCompatButton trimButton,
      MarkerView endMarker, Toolbar backButton,
      ImageButton playPauseButton, ImageView refreshIcon,
      ImageView volumeDownIcon, ImageView volumeUpIcon,
      RelativeLayout toolbarLayout, LinearLayout waveformLayout,
      RelativeLayout mainLayout, SeekBar volumeSeekBar,
      MarkerView startMarker, TextView skipText, TextView songName,
      TextView galleryText, WaveformView waveform) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.trimButton = trimButton;
    this.endMarker = endMarker;
    this.backButton = backButton;
    this.playPauseButton = playPauseButton;
    this.refreshIcon = refreshIcon;
    this.volumeDownIcon = volumeDownIcon;
    this.volumeUpIcon = volumeUpIcon;
    this.toolbarLayout = toolbarLayout;
    this.waveformLayout = waveformLayout;
    this.mainLayout = mainLayout;
    this.volumeSeekBar = volumeSeekBar;
    this.startMarker = startMarker;
    this.skipText = skipText;
    this.songName = songName;
    this.galleryText = galleryText;
    this.waveform = waveform;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityRingtoneCutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRingtoneCutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done by hand
    // below so that the inflater returns the new root rather than the parent, and that step
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ringtone_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRingtoneCutBinding bind(View rootView) {
    int id;
    // Each id is written to the shared id variable before its lookup, so breaking out of this
    // block leaves it pointing at the view that was absent.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnTrimSong;
      // findChildViewById returns whatever type the target variable declares, so a view of an
      // incompatible class under btnTrimSong fails with ClassCastException at this assignment
      // rather than producing null.
      AppCompatButton trimButton = ViewBindings.findChildViewById(rootView, id);
      if (trimButton == null) {
        break missingId;
      }

      id = R.id.endmarker;
      MarkerView endMarker = ViewBindings.findChildViewById(rootView, id);
      if (endMarker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.ivVolumeDesc;
      ImageView volumeDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownIcon == null) {
        break missingId;
      }

      id = R.id.ivVolumeInsc;
      ImageView volumeUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpIcon == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.llWaeform;
      LinearLayout waveformLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveformLayout == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.seekbarbluevolume;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startMarker = ViewBindings.findChildViewById(rootView, id);
      if (startMarker == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.tvVideotoAudioGallery;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root must be a RelativeLayout for
      // this cast to pass.
      return new ActivityRingtoneCutBinding((RelativeLayout) rootView, bannerContainer, trimButton,
          endMarker, backButton, playPauseButton, refreshIcon, volumeDownIcon, volumeUpIcon,
          toolbarLayout, waveformLayout, mainLayout, volumeSeekBar, startMarker, skipText, songName,
          galleryText, waveform);
    }
    // For example, if waveform is the absent view, id still holds R.id.waveform and the message
    // ends in :id/waveform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
