/*
 * Holds the views of the artist layout: a song list, plus a no-song layout with an image and text.
 * inflate builds the layout and may add it to a parent, then bind looks up the four children in a
 * fixed order and builds the holder. The first id that is not found stops the lookups and becomes
 * the name in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class ArtistBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noMusicImage;

  @NonNull
  public final RelativeLayout noSongLayout;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final TextView noAudioText;

  private ArtistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noMusicImage,
      @NonNull RelativeLayout noSongLayout, @NonNull RecyclerView songList,
      @NonNull TextView noAudioText) {
    this.rootView = rootView;
    this.noMusicImage = noMusicImage;
    this.noSongLayout = noSongLayout;
    this.songList = songList;
    this.noAudioText = noAudioText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is the layout root, not the parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if rvSong is absent, id still holds R.id.rvSong when the break jumps past the
    // return, so the message ends in a resource name such as package:id/rvSong. tvNoaudioavailable
    // is then never looked up.
    missingId: {
      id = R.id.ivNomusic;
      ImageView noMusicImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noMusicImage == null) {
        break missingId;
      }

      id = R.id.rlNosong;
      RelativeLayout noSongLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noSongLayout == null) {
        break missingId;
      }

      id = R.id.rvSong;
      RecyclerView songList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.tvNoaudioavailable;
      TextView noAudioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAudioText == null) {
        break missingId;
      }

      // The cast means the layout's top view must be a RelativeLayout.
      return new ArtistBinding((RelativeLayout) rootView, noMusicImage, noSongLayout, songList,
          noAudioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
