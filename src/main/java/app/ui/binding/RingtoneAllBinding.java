/*
 * Binds the fragment_ringtone__all_ layout, which pairs a search field and the song list with a
 * separate no-song panel. inflate produces the FrameLayout-rooted tree, and bind resolves seven
 * children by id in a fixed order, stopping at the first one missing. The caller receives either a
 * binding with all seven fields set or a NullPointerException naming the absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class RingtoneAllBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView allSongsList;

  @NonNull
  public final ImageView noMusicIcon;

  @NonNull
  public final RelativeLayout noSongLayout;

  @NonNull
  public final TextView noText;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView noAudioText;

  /**
   * Parameter order differs from the field declaration order. bind passes arguments in this
   * parameter order, so any change here must be matched there.
   */
  private RingtoneAllBinding(@NonNull FrameLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView noMusicIcon, @NonNull RelativeLayout noSongLayout,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView allSongsList,
      @NonNull TextView noText, @NonNull TextView noAudioText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.noMusicIcon = noMusicIcon;
    this.noSongLayout = noSongLayout;
    this.searchLayout = searchLayout;
    this.allSongsList = allSongsList;
    this.noText = noText;
    this.noAudioText = noAudioText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only. Attaching is done by hand below when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ringtone__all_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the failed id.
      id = R.id.edtSearchView;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivNomusic;
      ImageView noMusicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noMusicIcon == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout noSongLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noSongLayout == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rvAllSongs;
      RecyclerView allSongsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (allSongsList == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView noText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView noAudioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAudioText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order in which the fields are
      // declared.
      return new RingtoneAllBinding((FrameLayout) rootView, searchInput, noMusicIcon, noSongLayout,
          searchLayout, allSongsList, noText, noAudioText);
    }
    // Example: if only tvNo is missing, five lookups pass, id is R.id.tvNo and the message names
    // it. tvNoaudioavailable is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
