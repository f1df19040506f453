/*
 * Gives typed access to the six required views of the rec_mp3cutterlist layout and its
 * RelativeLayout root. Both inflate overloads end in bind, which looks the ids up in a fixed order
 * and either builds the binding from all six or throws a NullPointerException naming the first
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class RecMp3CutterListBinding {
  private final RelativeLayout rootView;

  public final ImageView menuIcon;

  public final ImageView playPauseIcon;

  public final ImageView watchIcon;

  public final TextView dateText;

  public final TextView durationText;

  public final TextView songName;

  private RecMp3CutterListBinding(RelativeLayout rootView, ImageView menuIcon,
      ImageView playPauseIcon, ImageView watchIcon, TextView dateText,
      TextView durationText, TextView songName) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.playPauseIcon = playPauseIcon;
    this.watchIcon = watchIcon;
    this.dateText = dateText;
    this.durationText = durationText;
    this.songName = songName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecMp3CutterListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecMp3CutterListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below so that root is the
    // inflated view, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.rec_mp3cutterlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecMp3CutterListBinding bind(View rootView) {
    int id;
    // Each lookup writes its id first, so a break out of this block tells the error path which
    // view was absent.
    missingId: {
      id = R.id.ivMenu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The id is ivPlaupause as declared in the layout.
      id = R.id.ivPlaupause;
      ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }

      id = R.id.ivWatch;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      id = R.id.tvDatemp3cutter;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvSongname;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // Runs once all six lookups succeed; the root passed to bind must be a RelativeLayout or
      // this cast throws.
      return new RecMp3CutterListBinding((RelativeLayout) rootView, menuIcon, playPauseIcon,
          watchIcon, dateText, durationText, songName);
    }
    // For example, a missing tvDuration leaves id at R.id.tvDuration, so the message reads Missing
    // required view with ID: followed by a name ending in :id/tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
