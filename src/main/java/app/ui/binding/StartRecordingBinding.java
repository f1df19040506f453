/*
 * Binds the activity_start_recording layout, whose RelativeLayout root holds a seek bar, a banner
 * container, a toolbar, two icons, three nested layouts, four text views and a VisualizerView.
 * inflate builds the tree, and bind resolves thirteen children by id in a fixed order, passing
 * them to the private constructor only when all are present. A missing child yields a
 * NullPointerException naming its id, so callers never see a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.mp3cutter.Class.VisualizerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class StartRecordingBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView audioRecorderIcon;

  @NonNull
  public final Toolbar backButton;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView processSecondsText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView songsText;

  @NonNull
  public final TextView tapToRecordText;

  /**
   * A custom view type. The cast in bind requires the view under R.id.visualizer to be this class
   * or a subclass.
   */
  @NonNull
  public final VisualizerView visualizer;

  /**
   * Parameter order matches the field declaration order and bind's argument order, so all three
   * must stay aligned when a view is added.
   */
  private StartRecordingBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar seekBar,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView audioRecorderIcon,
      @NonNull Toolbar backButton, @NonNull ImageView playPauseIcon,
      @NonNull RelativeLayout headLayout, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout recordLayout, @NonNull TextView processSecondsText,
      @NonNull TextView secondText, @NonNull TextView songsText, @NonNull TextView tapToRecordText,
      @NonNull VisualizerView visualizer) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.bannerContainer = bannerContainer;
    this.audioRecorderIcon = audioRecorderIcon;
    this.backButton = backButton;
    this.playPauseIcon = playPauseIcon;
    this.headLayout = headLayout;
    this.mainLayout = mainLayout;
    this.recordLayout = recordLayout;
    this.processSecondsText = processSecondsText;
    this.secondText = secondText;
    this.songsText = songsText;
    this.tapToRecordText = tapToRecordText;
    this.visualizer = visualizer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is created detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The attach below happens only when asked, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_start_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartRecordingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the shared throw report whichever view was absent
      // first.
      id = R.id.Seekbar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivAudioRecorder;
      ImageView audioRecorderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar backButton = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivPlayPuase;
      ImageView playPauseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout headLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rlrecord;
      RelativeLayout recordLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.tvProcessSec;
      TextView processSecondsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (processSecondsText == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView songsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songsText == null) {
        break missingId;
      }

      id = R.id.tvtaptorecod;
      TextView tapToRecordText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tapToRecordText == null) {
        break missingId;
      }

      // Last lookup. A view found under an id but of another class fails at its cast with
      // ClassCastException, not at the null checks.
      id = R.id.visualizer;
      VisualizerView visualizer = (VisualizerView) ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // All thirteen children and the root go to the constructor in its parameter order.
      return new StartRecordingBinding((RelativeLayout) rootView, seekBar, bannerContainer,
          audioRecorderIcon, backButton, playPauseIcon, headLayout, mainLayout, recordLayout,
          processSecondsText, secondText, songsText, tapToRecordText, visualizer);
    }
    // Example: if ivAudioRecorder is missing, the seek bar and banner lookups pass and id is
    // R.id.ivAudioRecorder. The ten lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
