/*
 * Plays one song from a shared list in a MediaPlayer and drives the now-playing screen, which
 * shows the title, duration, artwork, seek bar and favorite heart and has play/pause, previous and
 * next controls. onCreate runs initPlayer, which picks the song list by which intent extra names
 * the calling screen and starts the song at the "song" index. onResume then attaches the
 * play/pause, next and previous click handlers. The player, index, list, shuffle/repeat flags and
 * playlists are static, so the playlist dialog listeners read and write them directly. playNext
 * and playPrevious release the old player, choose a new index, create a fresh player and set the
 * completion listener again, so a finished song always moves on through playNext.
 */
package com.example.mp3cutter.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.AlbumSongsHolder;
import app.adapter.FavoritesHolder;
import app.adapter.PlaylistSongAdapter;
import app.adapter.SongListAdapter;
import app.adapter.SongPickerAdapter;
import app.fragments.FavoriteFragment;
import app.ui.binding.AudioPlayingBinding;
import app.util.PrefsHelper;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.MusicFiles;
import com.example.mp3cutter.PlaylistDb.PlayListDatabase;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivityAudioPlaying extends AppCompatActivity {
  /**
   * Static and replaced by a new instance on every track change, so any reference to it must be
   * read again after playNext or playPrevious instead of being kept.
   */
  public static MediaPlayer mediaPlayer;
  /**
   * Position of the playing song in songs. Every lookup uses it directly with songs.get, so it
   * must be a valid index into the current list whenever those run.
   */
  public static int currentIndex = -1;
  /**
   * Raw list of MusicFiles, reassigned in initPlayer to the list object owned by the calling
   * screen. Changes made through either reference are seen by both.
   */
  public static ArrayList songs = new ArrayList<>();

  /**
   * Intent extras naming the caller. initPlayer and both back paths test them in the same order:
   * album, artist, playlist, favorite.
   */
  String sender;
  String senderArtist;
  String senderPlaylist;
  String senderFavorite;

  /**
   * Created with the activity, so the progress runnables it reposts run on the main thread.
   * onDestroy clears everything queued on it.
   */
  Handler handler = new Handler();
  /**
   * Each thread only registers one click listener and then ends. The clicks themselves are
   * delivered on the main thread.
   */
  private Thread playPauseThread, nextThread, previousThread;

  static Uri currentUri;

  /**
   * Last playlist list delivered by the playlist DAO, stored here by
   * PlaylistMenuClickListener.showPlaylists.
   */
  public static List playlists = new ArrayList<>();
  SongPickerAdapter playlistAdapter;

  PlayListDatabase playListDatabase;
  AudioPlayingBinding binding;
  /**
   * Static, so the choices outlive this activity instance. Repeat keeps currentIndex unchanged on
   * a track change, and shuffle only applies while repeat is off.
   */
  static boolean isShuffle = false, isRepeat = false;

  FrameLayout bannerContainer;

  /**
   * Registers the play/pause click handler from a short-lived thread; each tap calls
   * togglePlayPause.
   */
  private void setPlayPauseListener() {
    playPauseThread =
        new Thread() {
          @Override
          public void run() {
            super.run();
            binding.ivPlayPuase.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    togglePlayPause();
                  }
                });
          }
        };
    playPauseThread.start();
  }

  /**
   * Picks the song list from the intent, makes sure a player exists for the chosen song and starts
   * it, then fills the title, duration and artwork views, wires the seek bar and starts the
   * one-second progress loop. It writes to binding views, so it must run after the binding is set
   * as content.
   */
  private void initPlayer() {

    playListDatabase = PlayListDatabase.getInstance(this);
    // The "song" extra defaults to -1 when missing, and the value is used directly with songs.get
    // below.
    currentIndex = getIntent().getIntExtra("song", -1);
    sender = getIntent().getStringExtra("sender");
    senderArtist = getIntent().getStringExtra("senderArtist");
    senderPlaylist = getIntent().getStringExtra("senderPlaylist");
    senderFavorite = getIntent().getStringExtra("senderFavorite");

    // The first matching extra wins. Each check guards against null, so missing extras fall
    // through to the full list in ActivityAudioPlayer.allSongs.
    if (sender != null && sender.equals("albumDetail")) {
      songs = AlbumSongsHolder.songs;
    } else {
      if (senderArtist != null && senderArtist.equals("artistDetail")) {
        songs = SongListAdapter.songList;
      } else {
        if (senderPlaylist != null && senderPlaylist.equals("PlaylistDetail")) {
          songs = PlaylistSongAdapter.playlistSongs;
        } else {
          if (senderFavorite != null && senderFavorite.equals("Favorite")) {
            songs = FavoritesHolder.favoriteSongs;
          } else {
            songs = ActivityAudioPlayer.allSongs;
          }
        }
      }
    }

    // When no list was found, currentUri keeps the value left by the previous song.
    if (songs != null) {
      binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small);
      currentUri = Uri.parse(((MusicFiles) songs.get(currentIndex)).getPath());
    }

    // An existing player is stopped, released and rebuilt only when MyApplication.adsLoaded is
    // true. Both back paths set that flag. Otherwise the old player is kept and start() below
    // continues it.
    if (mediaPlayer != null) {
      if (MyApplication.adsLoaded) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
      }
    } else {
      mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);
    }
    mediaPlayer.start();

    // The seek bar counts whole seconds: for a duration of 215400 ms the maximum is 215.
    binding.Seekbar.setMax(mediaPlayer.getDuration() / 1000);
    binding.tvSongname.setText(((MusicFiles) songs.get(currentIndex)).getTitle());

    // getDuration is in milliseconds and formatTime takes seconds. Math.toIntExact throws
    // ArithmeticException if the value exceeds int range.
    Long duration = ((MusicFiles) songs.get(currentIndex)).getDuration() / 1000;
    binding.tvSongduration.setText(formatTime(Math.toIntExact(duration)));

    // When the artwork URI gives no drawable, the default image is shown. When the song has no
    // artwork URI, the view keeps its current image.
    if (((MusicFiles) songs.get(currentIndex)).getArtWorkUri() != null) {
      binding.ivSongimage.setImageURI(
          Uri.parse(((MusicFiles) songs.get(currentIndex)).getArtWorkUri()));

      if (binding.ivSongimage.getDrawable() == null) {
        binding.ivSongimage.setImageResource(R.drawable.ic_audioplayerimage);
      }
    }

    binding.Seekbar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // Only drags by the user (fromUser true) seek, so the loop's own setProgress calls do
            // not feed back into the player. For example, progress 42 seeks to 42000 ms.
            if (seekBar != null && b) mediaPlayer.seekTo(progress * 1000);
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    // Called from the main thread, so the runnable runs at once and then reposts itself every 1000
    // ms until onDestroy clears the handler. togglePlayPause, playNext and playPrevious each start
    // another such loop.
    ActivityAudioPlaying.this.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            if (mediaPlayer != null) {
              int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
              binding.Seekbar.setProgress(mCurrentPosition);
              binding.tvCurrentTime.setText(formatTime(mCurrentPosition));
            }
            handler.postDelayed(this, 1000);
          }
        });

    updateFavoriteIcon(currentIndex);
  }

  /**
   * Registers the previous-button handler from a short-lived thread. A tap first sets the heart
   * for the song that is about to play and then calls playPrevious.
   */
  private void setPreviousListener() {
    previousThread =
        new Thread() {
          @Override
          public void run() {
            super.run();
            binding.ivPrevious.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // The icon shows the song that plays; playPrevious wraps index 0 to the last
                    // song. With one song the icon stays on index 0.
                    if (songs.size() == 1) {
                      currentIndex = songs.size() - 1;
                      updateFavoriteIcon(currentIndex);
                    } else {
                      // For example, with 5 songs at index 0 the heart is taken from index 4, and
                      // at index 3 from index 2.
                      updateFavoriteIcon(currentIndex == 0 ? songs.size() - 1 : currentIndex - 1);
                    }
                    playPrevious();
                  }
                });
          }
        };
    previousThread.start();
  }

  /**
   * Wires the add-to-playlist, back, shuffle, favorite and repeat controls. None of them depends
   * on the player, so they can be attached once in onCreate.
   */
  private void setClickListeners() {

    // The listener keeps this activity so that its dialogs can reach playListDatabase and
    // playlistAdapter.
    binding.ivAddplaylist.setOnClickListener(new PlaylistMenuClickListener(this));

    binding.ivBack.setOnClickListener(
        view -> {
          // Setting adsLoaded makes the next initPlayer replace any existing player instead of
          // reusing it.
          MyApplication.adsLoaded = true;
          Intent intent = new Intent(ActivityAudioPlaying.this, ActivityAudioPlayer.class);
          // Uses the same priority as initPlayer. The extra put here tells ActivityAudioPlayer
          // which source list was open.
          if (sender != null && sender.equals("albumDetail")) {
            intent.putExtra("senderalbumDetail", "albumDetail");
          } else {
            if (senderArtist != null && senderArtist.equals("artistDetail")) {
              intent.putExtra("senderartistDetail", "artistDetail");
            } else {
              if (senderPlaylist != null && senderPlaylist.equals("PlaylistDetail")) {
                intent.putExtra("senderPlaylistDetail", "PlaylistDetail");
              } else {
                if (senderFavorite != null && senderFavorite.equals("Favorite")) {
                  intent.putExtra("senderFavorite", "Favorite");
                } else {
                  intent.putExtra("sendermusicFiles", "musicFiles");
                }
              }
            }
          }

          startActivity(intent);
          finish();
        });
    binding.btnShuffle.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Only the flag and the icon change. The new mode takes effect at the next playNext or
            // playPrevious.
            if (isShuffle) {
              isShuffle = false;
              binding.btnShuffle.setImageResource(R.drawable.ic_controls_shuffle);
            } else {
              isShuffle = true;
              binding.btnShuffle.setImageResource(R.drawable.ic_shuffle_true);
            }
          }
        });

    binding.ivFavorite.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            // Builds a favorite row by copying the current song's fields, read when the button is
            // tapped.
            MusicFiles entity = new MusicFiles();

            final MusicFiles music = ((MusicFiles) songs.get(currentIndex));
            final int album_id = (int) music.getAlbumId();
            final String album_name = music.getAlbum();
            final String song_path = music.getPath();
            final String song_name = music.getTitle();
            final Long song_duration = music.getDuration();

            if (music.getArtWorkUri() != null)
              entity.setArtWorkUri(String.valueOf(Uri.parse(music.getArtWorkUri())));
            final String artist_name = music.getArtist();

            entity.setAlbumId(album_id);
            entity.setAlbum(album_name);
            entity.setPath(song_path);
            entity.setTitle(song_name);
            entity.setDuration(song_duration);
            entity.setArtist(artist_name);

            // Toggles membership. If the album id is absent, the heart turns red and the row is
            // inserted; if present, the outline heart is shown and the row is deleted.
            // updateFavoriteIcon queries by the same album id, so the two stay in step.
            if (!FavoriteFragment.database.favoriteDao().exists((long) album_id)) {
              binding.ivFavorite.setImageResource(R.drawable.ic_fav_red);
              FavoriteFragment.database.favoriteDao().insert((entity));
            } else {
              binding.ivFavorite.setImageResource(R.drawable.ic_heart_favorite_);
              FavoriteFragment.database.favoriteDao().delete(entity);
            }
          }
        });

    binding.btnRepeat.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // While repeat is on, playNext and playPrevious keep currentIndex, so the same song is
            // loaded again.
            if (isRepeat) {
              isRepeat = false;
              binding.btnRepeat.setImageResource(R.drawable.ic_controls_repeat);
            } else {
              isRepeat = true;
              binding.btnRepeat.setImageResource(R.drawable.ic_controls_repeat_one);
            }
          }
        });
  }

  /**
   * Turns a count of seconds into minutes:seconds. Minutes are not padded or split into hours: 65
   * gives "1:05", 600 gives "10:00" and 3725 gives "62:05".
   */
  private String formatTime(int currentPosition) {
    String totalOut = "";
    String curTimeSeconds = String.valueOf(currentPosition % 60);
    String totalTimeMinutes = String.valueOf(currentPosition / 60);
    String secondValue = totalTimeMinutes + ":" + curTimeSeconds;
    String minuteValue = totalTimeMinutes + ":" + "0" + curTimeSeconds;
    // A single-digit seconds value gets a leading zero. For example, 5 becomes "05" while 42 stays
    // "42".
    if (curTimeSeconds.length() == 1) {
      totalOut = minuteValue;
    } else {
      totalOut = secondValue;
    }
    return totalOut;
  }

  /**
   * Returns a value from 0 to range inclusive. Callers pass songs.size() - 1, so any index can
   * come up, including the current one. An empty list gives range -1, and nextInt(0) then throws
   * IllegalArgumentException.
   */
  private int randomIndex(int range) {
    Random random = new Random();
    return random.nextInt(range + 1);
  }

  /**
   * Registers the next-button handler from a short-lived thread. A tap sets the heart for the
   * upcoming song and then calls playNext.
   */
  private void setNextListener() {
    nextThread =
        new Thread() {
          @Override
          public void run() {
            super.run();
            binding.ivNext.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // The icon shows the song that plays; playNext wraps the last song to 0.
                    if (songs.size() == 1) {
                      currentIndex = songs.size() - 1;
                      updateFavoriteIcon(currentIndex);
                    } else {
                      // For example, with 3 songs at index 2 the heart is taken from index 0.
                      updateFavoriteIcon((currentIndex + 1) % songs.size());
                    }
                    playNext();
                  }
                });
          }
        };
    nextThread.start();
  }

  /**
   * Moves to the previous song. If the player was playing, the new song starts at once with a
   * pause icon; if it was paused, the new song is loaded but left stopped with a play icon.
   * Shuffle without repeat picks a random index, neither flag steps back with wrap-around, and
   * repeat keeps the index.
   */
  public void playPrevious() {
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      // The released instance cannot be used again, which is why the static field is reassigned a
      // few lines below before anything else touches it.
      mediaPlayer.release();

      if (isShuffle && !isRepeat) {
        currentIndex = randomIndex(songs.size() - 1);
      } else if (!isShuffle && !isRepeat) {
        // For example, with 4 songs, index 0 wraps to 3 and index 2 goes to 1.
        currentIndex = ((currentIndex - 1) < 0 ? (songs.size() - 1) : (currentIndex - 1));
      }

      currentUri = Uri.parse(((MusicFiles) songs.get(currentIndex)).getPath());
      // MediaPlayer.create returns a player that is already prepared, or null if the source cannot
      // be opened.
      mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);

      binding.tvSongname.setText(((MusicFiles) songs.get(currentIndex)).getTitle());
      Long duration = ((MusicFiles) songs.get(currentIndex)).getDuration() / 1000;
      binding.tvSongduration.setText(formatTime(Math.toIntExact(duration)));

      if (((MusicFiles) songs.get(currentIndex)).getArtWorkUri() != null) {
        binding.ivSongimage.setImageURI(
            Uri.parse(((MusicFiles) songs.get(currentIndex)).getArtWorkUri()));

        if (binding.ivSongimage.getDrawable() == null) {
          binding.ivSongimage.setImageResource(R.drawable.ic_audioplayerimage);
        }
      }

      binding.Seekbar.setMax(mediaPlayer.getDuration() / 1000);

      // This loop updates only the seek bar, not the current-time text that initPlayer's loop also
      // sets.
      ActivityAudioPlaying.this.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              if (mediaPlayer != null) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                binding.Seekbar.setProgress(mCurrentPosition);
              }
              handler.postDelayed(this, 1000);
            }
          });

      binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small);
      mediaPlayer.start();

    } else {
      mediaPlayer.stop();
      mediaPlayer.release();

      if (isShuffle && !isRepeat) {
        currentIndex = randomIndex(songs.size() - 1);
      } else if (!isShuffle && !isRepeat) {
        currentIndex = ((currentIndex - 1) < 0 ? (songs.size() - 1) : (currentIndex - 1));
      }

      currentUri = Uri.parse(((MusicFiles) songs.get(currentIndex)).getPath());
      mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);

      binding.tvSongname.setText(((MusicFiles) songs.get(currentIndex)).getTitle());
      Long duration = ((MusicFiles) songs.get(currentIndex)).getDuration() / 1000;
      binding.tvSongduration.setText(formatTime(Math.toIntExact(duration)));

      if (((MusicFiles) songs.get(currentIndex)).getArtWorkUri() != null) {
        binding.ivSongimage.setImageURI(
            Uri.parse(((MusicFiles) songs.get(currentIndex)).getArtWorkUri()));

        if (binding.ivSongimage.getDrawable() == null) {
          binding.ivSongimage.setImageResource(R.drawable.ic_audioplayerimage);
        }
      }

      binding.Seekbar.setMax(mediaPlayer.getDuration() / 1000);

      ActivityAudioPlaying.this.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              if (mediaPlayer != null) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                binding.Seekbar.setProgress(mCurrentPosition);
              }
              handler.postDelayed(this, 1000);
            }
          });

      // The player is created but not started, so the next togglePlayPause tap starts it.
      binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
    }

    mediaPlayer.setOnPreparedListener(
        new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mediaPlayer) {
            binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small);
            mediaPlayer.start();
          }
        });

    // Listeners belong to a single instance, so they must be set again on each new player.
    // Completion always calls playNext, so playback moves forward even after stepping back.
    mediaPlayer.setOnCompletionListener(
        new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            playNext();
          }
        });
  }

  /**
   * Reads the song at the given position rather than currentIndex, so the previous and next
   * handlers can show the upcoming song's state before it loads.
   */
  public void updateFavoriteIcon(int position) {
    long album_id = ((MusicFiles) songs.get(position)).getAlbumId();

    if (FavoriteFragment.database.favoriteDao().exists(album_id)) {
      binding.ivFavorite.setImageResource(R.drawable.ic_fav_red);
    } else {
      binding.ivFavorite.setImageResource(R.drawable.ic_heart_favorite_);
    }
  }

  /**
   * Pauses or starts the current player and swaps the icon to match. Each call resets the seek bar
   * maximum and adds another one-second progress loop.
   */
  public void togglePlayPause() {
    if (mediaPlayer.isPlaying()) {
      binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
      mediaPlayer.pause();
      binding.Seekbar.setMax(mediaPlayer.getDuration() / 1000);

      ActivityAudioPlaying.this.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              if (mediaPlayer != null) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                binding.Seekbar.setProgress(mCurrentPosition);
              }
              handler.postDelayed(this, 1000);
            }
          });

    } else {
      binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small);
      mediaPlayer.start();
      binding.Seekbar.setMax(mediaPlayer.getDuration() / 1000);

      ActivityAudioPlaying.this.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              if (mediaPlayer != null) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                binding.Seekbar.setProgress(mCurrentPosition);
              }
              handler.postDelayed(this, 1000);
            }
          });
    }
  }

  /**
   * Shows a banner unless the preference "Tag_Banner_Ad_Show" is "off" in any case. The default
   * "0" counts as on. A null ad view hides the container. Any exception is printed and swallowed,
   * so ad problems never stop the screen from opening.
   */
  public void loadBannerAd() {
    try {
      bannerContainer = findViewById(R.id.bannerContainer);
      if (!String.valueOf(PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0"))
          .equalsIgnoreCase("off")) {
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
        View adView = bannerAdLoader.getBannerView();

        if (adView != null) {
          // Clear container and add the ad view
          bannerContainer.removeAllViews();
          bannerContainer.addView(adView);
        } else {
          // Hide container if no ad view is available
          bannerContainer.setVisibility(View.GONE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same flow as playPrevious but moving forward. It also copies the title, artwork, folder name
   * and seek bar state to the static views of ActivityAudioPlayer, which must therefore already be
   * set.
   */
  public void playNext() {
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      mediaPlayer.release();
      if (isShuffle && !isRepeat) {
        currentIndex = randomIndex(songs.size() - 1);
      } else if (!isShuffle && !isRepeat) {
        // For example, with 3 songs, index 2 wraps to 0.
        currentIndex = ((currentIndex + 1) % songs.size());
      }

      currentUri = Uri.parse(((MusicFiles) songs.get(currentIndex)).getPath());
      mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);

      binding.tvSongname.setText(((MusicFiles) songs.get(currentIndex)).getTitle());
      ActivityAudioPlayer.titleView.setText(((MusicFiles) songs.get(currentIndex)).getTitle());

      if (((MusicFiles) songs.get(currentIndex)).getArtWorkUri() != null) {
        ActivityAudioPlayer.artworkView.setImageURI(
            Uri.parse(((MusicFiles) songs.get(currentIndex)).getArtWorkUri()));

        if (ActivityAudioPlayer.artworkView.getDrawable() == null) {
          ActivityAudioPlayer.artworkView.setImageResource(R.drawable.ic_audioplayerimage);
        }
      }

      // The folder label is the last segment of the parent path. For example,
      // /storage/emulated/0/Music/a.mp3 gives "Music". When the file does not exist, folderView
      // keeps its old text.
      File currentSong = new File(((MusicFiles) songs.get(currentIndex)).getPath());

      if (currentSong.exists()) {
        String folderPath = currentSong.getParent();
        String[] folderName = folderPath.split("/");
        String folder = folderName[folderName.length - 1];
        ActivityAudioPlayer.folderView.setText(folder);
      }

      Long duration = ((MusicFiles) songs.get(currentIndex)).getDuration() / 1000;
      binding.tvSongduration.setText(formatTime(Math.toIntExact(duration)));

      if (((MusicFiles) songs.get(currentIndex)).getArtWorkUri() != null) {
        binding.ivSongimage.setImageURI(
            Uri.parse(((MusicFiles) songs.get(currentIndex)).getArtWorkUri()));

        if (binding.ivSongimage.getDrawable() == null) {
          binding.ivSongimage.setImageResource(R.drawable.ic_audioplayerimage);
        }
      }

      binding.Seekbar.setMax(mediaPlayer.getDuration() / 1000);
      ActivityAudioPlayer.seekBar.setMax(mediaPlayer.getDuration() / 1000);

      ActivityAudioPlaying.this.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              // ActivityAudioPlayer.seekBar is checked on every tick, so both bars update only
              // while it is set.
              if (mediaPlayer != null && ActivityAudioPlayer.seekBar != null) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                binding.Seekbar.setProgress(mCurrentPosition);
                ActivityAudioPlayer.seekBar.setProgress(mCurrentPosition);
              }
              handler.postDelayed(this, 1000);
            }
          });

      binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small);
      mediaPlayer.start();

    } else {
      mediaPlayer.stop();
      mediaPlayer.release();
      if (isShuffle && !isRepeat) {
        currentIndex = randomIndex(songs.size() - 1);
      } else if (!isShuffle && !isRepeat) {
        currentIndex = ((currentIndex + 1) % songs.size());
      }

      currentUri = Uri.parse(((MusicFiles) songs.get(currentIndex)).getPath());
      mediaPlayer = MediaPlayer.create(getApplicationContext(), currentUri);

      binding.tvSongname.setText(((MusicFiles) songs.get(currentIndex)).getTitle());
      ActivityAudioPlayer.titleView.setText(((MusicFiles) songs.get(currentIndex)).getTitle());

      if (((MusicFiles) songs.get(currentIndex)).getArtWorkUri() != null) {
        ActivityAudioPlayer.artworkView.setImageURI(
            Uri.parse(((MusicFiles) songs.get(currentIndex)).getArtWorkUri()));

        if (ActivityAudioPlayer.artworkView.getDrawable() == null) {
          ActivityAudioPlayer.artworkView.setImageResource(R.drawable.ic_audioplayerimage);
        }
      }

      File currentSong = new File(((MusicFiles) songs.get(currentIndex)).getPath());

      if (currentSong.exists()) {
        String folderPath = currentSong.getParent();
        String[] folderName = folderPath.split("/");
        String folder = folderName[folderName.length - 1];
        ActivityAudioPlayer.folderView.setText(folder);
      }

      Long duration = ((MusicFiles) songs.get(currentIndex)).getDuration() / 1000;
      binding.tvSongduration.setText(formatTime(Math.toIntExact(duration)));

      if (((MusicFiles) songs.get(currentIndex)).getArtWorkUri() != null) {
        binding.ivSongimage.setImageURI(
            Uri.parse(((MusicFiles) songs.get(currentIndex)).getArtWorkUri()));

        if (binding.ivSongimage.getDrawable() == null) {
          binding.ivSongimage.setImageResource(R.drawable.ic_audioplayerimage);
        }
      }

      binding.Seekbar.setMax(mediaPlayer.getDuration() / 1000);
      ActivityAudioPlayer.seekBar.setMax(mediaPlayer.getDuration() / 1000);

      ActivityAudioPlaying.this.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              if (mediaPlayer != null && ActivityAudioPlayer.seekBar != null) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                binding.Seekbar.setProgress(mCurrentPosition);
                ActivityAudioPlayer.seekBar.setProgress(mCurrentPosition);
              }
              handler.postDelayed(this, 1000);
            }
          });

      binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
    }

    mediaPlayer.setOnPreparedListener(
        new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mediaPlayer) {
            binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small);
            mediaPlayer.start();
          }
        });

    mediaPlayer.setOnCompletionListener(
        new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            playNext();
          }
        });
  }

  /**
   * Does the same as the back icon: marks adsLoaded, reopens ActivityAudioPlayer with the same
   * source extra and finishes this screen.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    MyApplication.adsLoaded = true;

    Intent intent = new Intent(ActivityAudioPlaying.this, ActivityAudioPlayer.class);
    if (sender != null && sender.equals("albumDetail")) {
      intent.putExtra("senderalbumDetail", "albumDetail");
    } else {
      if (senderArtist != null && senderArtist.equals("artistDetail")) {
        intent.putExtra("senderartistDetail", "artistDetail");
      } else {
        if (senderPlaylist != null && senderPlaylist.equals("PlaylistDetail")) {
          intent.putExtra("senderPlaylistDetail", "PlaylistDetail");
        } else {
          if (senderFavorite != null && senderFavorite.equals("Favorite")) {
            intent.putExtra("senderFavorite", "Favorite");
          } else {
            intent.putExtra("sendermusicFiles", "musicFiles");
          }
        }
      }
    }

    startActivity(intent);
    finish();
  }

  /**
   * The binding must be set as content before initPlayer, because initPlayer writes to its views.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = AudioPlayingBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initPlayer();
    setClickListeners();
    loadBannerAd();
  }

  /**
   * Runs on every resume, so new threads register the handlers again and the completion listener
   * is set on whichever player is current. mediaPlayer must not be null here.
   */
  @Override
  protected void onResume() {
    setPlayPauseListener();
    setNextListener();
    setPreviousListener();
    mediaPlayer.setOnCompletionListener(
        new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            playNext();
          }
        });
    super.onResume();
  }

  /**
   * Only the queued progress runnables are removed. The static player is not stopped or released
   * here.
   */
  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
