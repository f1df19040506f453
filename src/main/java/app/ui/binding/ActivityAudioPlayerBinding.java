/*
 * Gives typed access to the sixteen required child views of the activity_audio_player layout,
 * whose root is a RelativeLayout. Both inflate overloads build the view tree and hand its root to
 * bind. bind is the only caller of the private constructor, so every instance comes from a full
 * lookup pass. bind either resolves all children into final fields or throws naming the first id
 * it could not find, so a returned binding never holds a null view. The fields are set once and do
 * not follow later changes to the view tree.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ActivityAudioPlayerBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView Bottomnavigatio;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout framlayout;

  /**
   * Declared as a Toolbar, so the view with this id must be a Toolbar or a subclass; any other
   * widget there fails with a ClassCastException at the typed assignment inside bind, before the
   * null check.
   */
  @NonNull
  public final Toolbar ivBack;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final ImageView ivPlaypause;

  @NonNull
  public final RelativeLayout rlAudioPlayer;

  @NonNull
  public final RelativeLayout rlAudioPlayermain;

  @NonNull
  public final RelativeLayout rlBottomAudioPlayer;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideotoAudio;

  private ActivityAudioPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView Bottomnavigatio, @NonNull FrameLayout bannerContainer,
      @NonNull FrameLayout framlayout, @NonNull Toolbar ivBack, @NonNull ImageView ivMusic,
      @NonNull ImageView ivPlaylist, @NonNull ImageView ivPlaypause,
      @NonNull RelativeLayout rlAudioPlayer, @NonNull RelativeLayout rlAudioPlayermain,
      @NonNull RelativeLayout rlBottomAudioPlayer, @NonNull RelativeLayout rlMain,
      @NonNull SeekBar seekbar, @NonNull TextView tvFolderName, @NonNull TextView tvSongName,
      @NonNull TextView tvTime, @NonNull TextView tvVideotoAudio) {
    this.rootView = rootView;
    this.Bottomnavigatio = Bottomnavigatio;
    this.bannerContainer = bannerContainer;
    this.framlayout = framlayout;
    this.ivBack = ivBack;
    this.ivMusic = ivMusic;
    this.ivPlaylist = ivPlaylist;
    this.ivPlaypause = ivPlaypause;
    this.rlAudioPlayer = rlAudioPlayer;
    this.rlAudioPlayermain = rlAudioPlayermain;
    this.rlBottomAudioPlayer = rlBottomAudioPlayer;
    this.rlMain = rlMain;
    this.seekbar = seekbar;
    this.tvFolderName = tvFolderName;
    this.tvSongName = tvSongName;
    this.tvTime = tvTime;
    this.tvVideotoAudio = tvVideotoAudio;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build LayoutParams
    // that fit it, while the explicit addView decides attachment, and the inflater returns the
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; lookups run in field order and the first null result ends
   * the search.
   */
  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // A break leaves the block, skipping the return and reaching the error path below.
    missingId: {
      // Example: with ivBack and seekbar both absent, ivBack is checked first, so the message
      // names ivBack and seekbar is never looked up.
      id = R.id.Bottomnavigatio;
      // findChildViewById searches only below rootView, never rootView itself, and returns null at
      // once if rootView is not a ViewGroup, so such a root fails on this first lookup.
      BottomNavigationView Bottomnavigatio = ViewBindings.findChildViewById(rootView, id);
      if (Bottomnavigatio == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.framlayout;
      FrameLayout framlayout = ViewBindings.findChildViewById(rootView, id);
      if (framlayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivPlaylist;
      ImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      id = R.id.ivPlaypause;
      ImageView ivPlaypause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaypause == null) {
        break missingId;
      }

      id = R.id.rlAudioPlayer;
      RelativeLayout rlAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPlayer == null) {
        break missingId;
      }

      id = R.id.rlAudioPlayermain;
      RelativeLayout rlAudioPlayermain = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPlayermain == null) {
        break missingId;
      }

      id = R.id.rlBottomAudioPlayer;
      RelativeLayout rlBottomAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomAudioPlayer == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideotoAudio;
      TextView tvVideotoAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvVideotoAudio == null) {
        break missingId;
      }

      // Runs only once all sixteen lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityAudioPlayerBinding((RelativeLayout) rootView, Bottomnavigatio,
          bannerContainer, framlayout, ivBack, ivMusic, ivPlaylist, ivPlaypause, rlAudioPlayer,
          rlAudioPlayermain, rlBottomAudioPlayer, rlMain, seekbar, tvFolderName, tvSongName, tvTime,
          tvVideotoAudio);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources, so that exception can replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
