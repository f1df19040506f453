/*
 * Binds the activity_creation_merger layout to typed fields. inflate creates the view tree and
 * passes it to bind, which finds eight children by id and hands them, with the ConstraintLayout
 * root, to the private constructor. It follows the same sequence as the alarm screen's binding,
 * except that the list view is rvCreationMerger. A binding exists only if every child was found,
 * so its fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class CreationMergerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Toolbar backButton;

  @NonNull
  public final ImageView noMusicIcon;

  @NonNull
  public final RelativeLayout myCreationLayout;

  @NonNull
  public final RelativeLayout noSongLayout;

  @NonNull
  public final RecyclerView mergerList;

  @NonNull
  public final TextView noAudioText;

  @NonNull
  public final TextView songsText;

  private CreationMergerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Toolbar backButton,
      @NonNull ImageView noMusicIcon, @NonNull RelativeLayout myCreationLayout,
      @NonNull RelativeLayout noSongLayout, @NonNull RecyclerView mergerList,
      @NonNull TextView noAudioText, @NonNull TextView songsText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.backButton = backButton;
    this.noMusicIcon = noMusicIcon;
    this.myCreationLayout = myCreationLayout;
    this.noSongLayout = noSongLayout;
    this.mergerList = mergerList;
    this.noAudioText = noAudioText;
    this.songsText = songsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationMergerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationMergerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent is used only for layout params.
    // Attaching happens next if asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_creation_merger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationMergerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit. Any failed lookup breaks out with id still naming
    // that view, skips the constructor call and reaches the throw below.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar backButton = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivNomusic;
      ImageView noMusicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noMusicIcon == null) {
        break missingId;
      }

      id = R.id.rlMyCreation;
      RelativeLayout myCreationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (myCreationLayout == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout noSongLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noSongLayout == null) {
        break missingId;
      }

      // Only this lookup differs from the alarm binding's sequence. The other seven ids are the
      // same.
      id = R.id.rvCreationMerger;
      RecyclerView mergerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mergerList == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView noAudioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAudioText == null) {
        break missingId;
      }

      id = R.id.tvSongs;
      TextView songsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songsText == null) {
        break missingId;
      }

      return new CreationMergerBinding((ConstraintLayout) rootView, bannerContainer, backButton,
          noMusicIcon, myCreationLayout, noSongLayout, mergerList, noAudioText, songsText);
    }
    // Example: with everything present except tvSongs, seven lookups succeed and id ends at
    // R.id.tvSongs. The exception message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
