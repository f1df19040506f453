/*
 * Lists the audio files kept under Music/MP3 Editor/MP3 Merger and lets the user delete one or
 * make it a notification, alarm, message or contact ringtone. On API 30 and up the rows come from
 * a MediaStore query into mergedSongs, and below that from a directory scan into songList;
 * showSongs binds either list to the RecyclerView. showPopupMenu sends a row either to deletion or
 * to showRingtoneDialog. That preview sheet opens one of four confirmation dialogs, each playing
 * the same file through dialogPlayer. A request blocked by the write-settings permission stays
 * flagged, and onResume finishes it after the system settings screen returns.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SongListAdapter2;
import ads.BannerAdLoader;
import app.ui.binding.CreationMergerBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import app.util.MediaDeleter;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import com.example.mp3cutter.Model.Song_Tab_Model;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityCreationMerger extends AppCompatActivity {
    /**
     * The launcher is handed to MediaDeleter.deleteUri, and its result arrives in onDeleteResult.
     * It is registered as a field initializer because registerForActivityResult must be called
     * before the activity reaches the STARTED state.
     */
    private final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> onDeleteResult(result));
    CreationMergerBinding binding;
    FrameLayout bannerContainer;
    ImageView dialogPlayPauseButton;
    MediaPlayer dialogPlayer;
    /**
     * Playback length in milliseconds. The onPrepared listeners of both player and dialogPlayer
     * write it, and the seek bar listeners read it, so it holds the value from whichever player
     * reported last.
     */
    int duration;
    /**
     * Built while the activity is constructed on the main thread, so every runnable posted here
     * runs on the UI thread. onDestroy clears all of its pending posts.
     */
    Handler handler = new Handler();
    /**
     * Rows for API 30 and up. showSongs hands this same list to the adapter, so an index here
     * matches a row position, which onDeleteResult relies on.
     */
    List mergedSongs;
    /**
     * Request code sent with the contacts permission request in checkContactsPermission.
     */
    int permissionRequestCode = 1;
    /**
     * Set just before the write-settings screen opens. onResume reads it and clears it, so the
     * pending ringtone requests are retried only once per visit to that screen.
     */
    boolean permissionPending = false;
    ImageView playPauseButton;
    MediaPlayer player;
    /**
     * The file chosen in showRingtoneDialog. The confirmation dialogs, onResume and
     * onActivityResult all read this field, so opening a new sheet changes the target of any
     * request still pending.
     */
    File ringtoneFile;
    /**
     * Absolute folder path that queryMusicFiles creates when it is missing.
     */
    String folderPath;
    /**
     * MediaStore relative path that queryMusicFiles matches with LIKE.
     */
    String relativePath;
    /**
     * Row index recorded by deleteSongScoped. onDeleteResult removes this index from mergedSongs
     * once the system delete prompt returns RESULT_OK.
     */
    int selectedIndex;
    Uri selectedUri;
    SongListAdapter2 adapter;
    SeekBar seekBar;
    SeekBar ringtoneSeekBar;
    /**
     * Rows below API 30, filled by loadSongsFromDirectory.
     */
    List songList;
     /**
      * Each flag marks a ringtone kind the user confirmed while the write-settings permission
      * might still be missing. onResume applies each set flag once and clears it. The No button of
      * the permission sheet clears all three.
      */
     boolean isRingtoneRequested = false;
      boolean isMessageRequested = false;
      boolean isAlarmRequested = false;
    /**
     * Cursor from the MediaStore query. queryMusicFiles closes it before returning.
     */
    Cursor cursor;
    /**
     * Holds every preview timer still running. stopWhenDismissed adds a timer when its dialog is
     * shown and removes it on dismiss. onDestroy cancels whatever is left.
     */
    private final List<Timer> progressTimers = new ArrayList<>();
    /**
     * Deletion path below API 30. It turns the row's file path into a FileProvider URI, hands that
     * to MediaDeleter, then drops the row from songList and the adapter at once rather than
     * waiting for a result. Any exception is printed and swallowed, so a failure before the
     * removal leaves the row in place.
     */
    private void deleteSongLegacy(final int i, final List list) {
        try {
            // The authority is the package name plus ".provider". FileProvider.getUriForFile
            // throws IllegalArgumentException for a file outside the provider's configured paths,
            // and the catch below then skips the rest of the method.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(((Song_Tab_Model) list.get(i)).getData()));
            Log.e("share", String.valueOf(uri));
            StringBuilder sb = new StringBuilder();
            sb.append("SongPath: ");
            sb.append(uri);
            Log.d("ShowDeleteSong", sb.toString());
            MediaDeleter.newInstance().setContext(this).deleteUri(this.permissionLauncher, uri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + uri);
            // The row is removed from songList, not from the list argument. notifyItemRemoved runs
            // before the full refresh so the adapter drops position i first.
            this.songList.remove(i);
            ActivityMycreationHomeScreen.refreshCreations(this);
            this.adapter.notifyItemRemoved(i);
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Used on API 30 and up. It deletes by the MediaStore URI held in the model. mergedSongs is
     * trimmed in onDeleteResult once the user confirms.
     */
    private void deleteSongScoped(final int i, final List list, final Uri uri) {
        try {
            // Uses the model's own content URI, which queryMusicFiles built from the MediaStore
            // _ID, rather than a file path.
            Uri songUri = ((Song_Tab_Model) list.get(i)).getUri();
            Log.d("ShowDeleteSong", "SongPath: " + songUri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + songUri);
            ActivityMycreationHomeScreen.refreshCreations(this);
            MediaDeleter.newInstance().setContext(this).deleteUri(this.permissionLauncher, songUri);
            // The row stays in mergedSongs for now. The index is kept so that onDeleteResult can
            // remove it only after the user confirms the system prompt that the launcher shows.
            this.selectedIndex = i;
            ActivityMycreationHomeScreen.refreshCreations(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is logged and swallowed, so the list is left as it was.
            Log.e("errrr", e.getMessage());
        }
    }
    /**
     * Lists the files of a directory for the pre-API-30 path, newest first, and builds one model
     * per file. Each model gets the file's name, a path-based URI, the duration read from its
     * metadata and a day/month/year date string; all are appended to songList and then shown. When
     * the directory does not exist, only the empty-state layout is made visible.
     */
    private void loadSongsFromDirectory(final File file) {
        final File[] listFiles = file.listFiles();
        if (file.exists()) {
            // Orders by lastModified, largest first. For times 200 and 100 the comparator returns
            // -1, so the file at 200 sorts ahead.
            Arrays.sort(listFiles, new Comparator<File>() {
                @Override
                public int compare(final File first, final File second) {
                    if (first.lastModified() > second.lastModified()) {
                        return -1;
                    }
                    // Returns 0 for equal times and 1 when the first file is older, which keeps
                    // the order descending.
                    return (first.lastModified() >= second.lastModified()) ? 0 : 1;
                }
            });
            System.out.println("Music Main  file Length ==============> " + listFiles.length);
            for (final File songFile : listFiles) {
                System.out.println("Music file==> " + songFile.getPath());
                System.out.println("Music Main  file ==============> " + songFile.getPath());
                final long lastModified = songFile.lastModified();
                final String name = songFile.getName();
                // Formats the modification time as a day/month/year string for the row's date
                // field.
                final String s = (String) DateFormat.format("dd/MM/yyyy", lastModified);
                final Uri micFileURI = Uri.parse(songFile.getPath());
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(getApplicationContext(), micFileURI);
                // Reads the duration key, in milliseconds. A file with no duration value is
                // listed with a duration of 0.
                final String durationValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // For example, "215000" becomes 215000 ms, which formatDuration later shows as
                // 3:35.
                final int songDuration = durationValue == null ? 0 : Integer.parseInt(durationValue);
                final Song_Tab_Model song_Tab_Model = new Song_Tab_Model(name, Uri.parse(songFile.getPath()), songDuration, songFile.getPath(), s);
                this.songList.add(song_Tab_Model);
            }
            // Runs once, after every file has been appended, so the adapter is built over the
            // complete sorted list.
            this.showSongs(this.songList);
        }
        else {
            // Reached only when the folder itself is missing. A folder that exists but is empty
            // goes through showSongs, which returns early on an empty list.
            this.binding.noSongLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps a path or URL to a MIME type by its extension. For "music/song.mp3" the extension is
     * mp3, which MimeTypeMap maps to audio/mpeg. Null is returned when the extension lookup itself
     * gives null.
     */
    public static String getMimeType(final String s) {
        final String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(s);
        if (fileExtensionFromUrl != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        return null;
    }
    /**
     * Result callback for the delete prompt started through permissionLauncher. Only RESULT_OK
     * removes selectedIndex from mergedSongs, rebuilds the list and shows a toast. Any other
     * result code leaves the list unchanged.
     */
    private void onDeleteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            mergedSongs.remove(selectedIndex);
            // showSongs builds a fresh adapter over the trimmed list, so positions after the
            // removed row shift down by one.
            showSongs(mergedSongs);
            adapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(this);
            Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens the system screen for the "modify system settings" permission. The package: URI scopes
     * that screen to this app.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Set before leaving the activity so that onResume knows to retry the flagged ringtone
        // requests when the user comes back.
        permissionPending=true;
        startActivity(intent);
    }
    /**
     * Binds a list to the RecyclerView with a new adapter and layout manager on each call. An
     * empty list returns before any of that, so whatever adapter was attached before stays in
     * place.
     */
    private void showSongs(List arrayList) {
        if (arrayList.size() == 0) {
            return;
        }
        this.adapter = new SongListAdapter2(getApplicationContext(), arrayList, 3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.binding.mergerList.setLayoutManager(linearLayoutManager);
        this.binding.mergerList.setAdapter(this.adapter);
    }
    /**
     * Shows a bottom sheet that previews the file at index i through player. The preview has a
     * play/pause toggle, a seek bar moved each second by a Timer, and a time label refreshed by a
     * handler loop. Each of the four action icons pauses the preview, dismisses the sheet and
     * opens a full-screen confirmation dialog. That dialog previews the same file again through
     * dialogPlayer, and its Yes button applies the file as a notification, alarm or message
     * ringtone or launches the contact picker.
     */
    private void showRingtoneDialog(final int i, final List<Song_Tab_Model> list) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_ringtone_bottom_sheet);
        final ImageView imageView = (ImageView) dialog.findViewById(R.id.ivRington);
        final TextView songNameLabel = (TextView) dialog.findViewById(R.id.tvSongnamebottom);
        final TextView timeLabel = (TextView) dialog.findViewById(R.id.tvSecond);
        // Stored in the field because the confirmation dialogs, onResume and onActivityResult all
        // need the file after this method has returned.
        this.ringtoneFile = new File(list.get(i).getData());
        Log.e("file", String.valueOf(this.ringtoneFile));
        final String name = this.ringtoneFile.getName();
        Log.e("name", name);
        songNameLabel.setText(name);
        // Releases the player left from an earlier sheet before the field is overwritten, so the
        // old native player is not left holding resources.
        if (this.player != null) {
            this.player.release();
        }
        this.player = MediaPlayer.create(this, Uri.fromFile(this.ringtoneFile));
        // MediaPlayer.create returns null when the file cannot be opened or prepared. The sheet is
        // then never shown.
        if (this.player == null) {
            Toast.makeText(this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            return;
        }
        this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mediaPlayer) {
                ActivityCreationMerger.this.player.start();
                ActivityCreationMerger.this.player.pause();
                ActivityCreationMerger.this.duration = ActivityCreationMerger.this.player.getDuration();
            }
        });
        ((ImageView) dialog.findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                ActivityCreationMerger.this.player.pause();
                dialog.dismiss();
            }
        });
        (this.playPauseButton = (ImageView) dialog.findViewById(R.id.ivControlPlay)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The completion listener puts the play icon back when playback reaches the end,
                // so the next tap restarts from a paused state.
                ActivityCreationMerger.this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(final MediaPlayer mediaPlayer) {
                        ActivityCreationMerger.this.playPauseButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                // A tap starts playback when paused and pauses it when playing, swapping the icon
                // to match.
                if (!ActivityCreationMerger.this.player.isPlaying()) {
                    ActivityCreationMerger.this.player.start();
                    ActivityCreationMerger.this.playPauseButton.setImageResource(R.drawable.ic_pause_small);
                    return;
                }
                ActivityCreationMerger.this.player.pause();
                ActivityCreationMerger.this.playPauseButton.setImageResource(R.drawable.ic_play_small);
            }
        });
        (this.seekBar = (SeekBar) dialog.findViewById(R.id.sbGuiltyPleasures)).setMax(this.player.getDuration());
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                // The third argument is true only for user drags. Progress set by the timer
                // therefore never calls seekTo back into the player.
                if (b) {
                    ActivityCreationMerger.this.player.seekTo(n);
                    timeLabel.setText(ActivityCreationMerger.this.formatDuration(ActivityCreationMerger.this.duration));
                }
            }

            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
        // Starts at once and repeats every 1000 ms, copying the playback position into the seek
        // bar. stopWhenDismissed cancels it when the sheet closes.
        final Timer progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ActivityCreationMerger.this.seekBar.setProgress(ActivityCreationMerger.this.player.getCurrentPosition());
            }
        }, 0L, 1000L);
        // Posted first after 500 ms and then every 100 ms. Of the two setText calls, the second
        // wins, so the label shows the current position.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final long duration = ActivityCreationMerger.this.player.getDuration();
                final long currentPosition = ActivityCreationMerger.this.player.getCurrentPosition();
                timeLabel.setText(ActivityCreationMerger.this.formatDuration(duration));
                timeLabel.setText(ActivityCreationMerger.this.formatDuration((int) currentPosition));
                ActivityCreationMerger.this.handler.postDelayed(this, 100L);
            }
        };
        this.handler.postDelayed(runnable, 500L);
        // Ties this timer and runnable to the sheet. Dismissing the sheet by any route stops both.
        this.stopWhenDismissed(dialog, progressTimer, runnable);
        // Notification-ringtone flow. The other three icons below build the same confirmation
        // layout and differ only in the title, the prompt text and what Yes does.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                ActivityCreationMerger.this.player.pause();
                dialog.dismiss();
                // The content frame is used only as the parent for inflating layout params.
                final ViewGroup viewGroup = (ViewGroup) ActivityCreationMerger.this.findViewById(android.R.id.content);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationMerger.this, R.style.fullscreenalert);
                final View inflate = LayoutInflater.from(ActivityCreationMerger.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                builder.setView(inflate);
                final AlertDialog show = builder.create();
                show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The bottom spacing is 78 dp converted to pixels. On a screen with density 2.0
                // that is 156 px.
                show.setView(inflate, 0, 0, 0, (int) (78.0f * inflate.getResources().getDisplayMetrics().density));
                show.show();
                // With cancelable off, the back key and outside taps do nothing, so only Yes or No
                // can close this dialog.
                show.setCancelable(false);
                final TextView songNameLabel = (TextView) inflate.findViewById(R.id.tvSongnameset);
                final TextView timeLabel = (TextView) inflate.findViewById(R.id.tvSecond);
                songNameLabel.setText(name);
                // Only one dialogPlayer exists at a time. The one from a previous confirmation
                // dialog is released before a new one is created.
                if (ActivityCreationMerger.this.dialogPlayer != null) {
                    ActivityCreationMerger.this.dialogPlayer.release();
                }
                ActivityCreationMerger.this.dialogPlayer = MediaPlayer.create(ActivityCreationMerger.this, Uri.fromFile(ActivityCreationMerger.this.ringtoneFile));
                ActivityCreationMerger.this.dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        ActivityCreationMerger.this.dialogPlayer.start();
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                    }
                });
                ActivityCreationMerger.this.dialogPlayPauseButton = (ImageView) inflate.findViewById(R.id.ivPlaypause);
                ActivityCreationMerger.this.dialogPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        ActivityCreationMerger.this.dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(final MediaPlayer mediaPlayer) {
                                ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!ActivityCreationMerger.this.dialogPlayer.isPlaying()) {
                            ActivityCreationMerger.this.dialogPlayer.start();
                            ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                            return;
                        }
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                ActivityCreationMerger.this.ringtoneSeekBar = (SeekBar) inflate.findViewById(R.id.sbSetringtone);
                // The maximum comes from the sheet's player, which plays the same file, so the
                // length matches dialogPlayer's.
                ActivityCreationMerger.this.ringtoneSeekBar.setMax(ActivityCreationMerger.this.player.getDuration());
                ActivityCreationMerger.this.ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                        if (b) {
                            ActivityCreationMerger.this.dialogPlayer.seekTo(n);
                            timeLabel.setText(ActivityCreationMerger.this.formatDuration(ActivityCreationMerger.this.duration));
                        }
                    }

                    public void onStartTrackingTouch(final SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(final SeekBar seekBar) {
                    }
                });
                // This timer and the runnable below move the dialog's seek bar and time label the
                // same way the sheet's did, driven by dialogPlayer.
                final Timer progressTimer = new Timer();
                progressTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMerger.this.ringtoneSeekBar.setProgress(ActivityCreationMerger.this.dialogPlayer.getCurrentPosition());
                    }
                }, 0L, 1000L);
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        final long duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                        final long currentPosition = ActivityCreationMerger.this.dialogPlayer.getCurrentPosition();
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(duration));
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(currentPosition));
                        ActivityCreationMerger.this.handler.postDelayed(this, 100L);
                    }
                };
                ActivityCreationMerger.this.handler.postDelayed(runnable, 500L);
                // Registers the dialog's timer and runnable so that Yes, No and onDestroy all stop
                // them.
                ActivityCreationMerger.this.stopWhenDismissed(show, progressTimer, runnable);
                ((Button) inflate.findViewById(R.id.btnNO)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        show.dismiss();
                    }
                });
                ((Button) inflate.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        // The flag is set before the permission check. If the permission sheet
                        // sends the user to settings, onResume can then finish this request.
                        ActivityCreationMerger.this.isRingtoneRequested = true;
                        // The && short-circuits below API 23, so the check and its permission
                        // sheet run only on API 23 and up.
                        final boolean canWriteSettings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCreationMerger.this.checkWriteSettingsPermission();
                        Log.i("Tag-Ringtone","alredy give permission");
                        // Up to API 29 the ringtone is set whatever canWriteSettings says. From
                        // API 30 it needs the permission now, so on API 30 without it nothing is
                        // set here, and onResume tries again after the settings screen.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setNotificationRingtone(ActivityCreationMerger.this, ActivityCreationMerger.this.ringtoneFile);
                        }
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        show.dismiss();
                    }
                });
            }
        });
        ((ImageView) dialog.findViewById(R.id.ivAlarm)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                ActivityCreationMerger.this.player.pause();
                dialog.dismiss();
                final ViewGroup viewGroup = (ViewGroup) ActivityCreationMerger.this.findViewById(android.R.id.content);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationMerger.this, R.style.fullscreenalert);
                final View inflate = LayoutInflater.from(ActivityCreationMerger.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                builder.setView(inflate);
                final AlertDialog show = builder.create();
                show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                show.setView(inflate, 0, 0, 0, (int) (78.0f * inflate.getResources().getDisplayMetrics().density));
                show.show();
                show.setCancelable(false);
                final TextView songNameLabel = (TextView) inflate.findViewById(R.id.tvSongnameset);
                final TextView timeLabel = (TextView) inflate.findViewById(R.id.tvSecond);
                ((TextView) inflate.findViewById(R.id.tvTitle)).setText(R.string.setalarm);
                ((TextView) inflate.findViewById(R.id.tvReady)).setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                songNameLabel.setText(name);
                if (ActivityCreationMerger.this.dialogPlayer != null) {
                    ActivityCreationMerger.this.dialogPlayer.release();
                }
                ActivityCreationMerger.this.dialogPlayer = MediaPlayer.create(ActivityCreationMerger.this, Uri.fromFile(ActivityCreationMerger.this.ringtoneFile));
                ActivityCreationMerger.this.dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ActivityCreationMerger.this.dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        ActivityCreationMerger.this.dialogPlayer.start();
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                    }
                });
                ActivityCreationMerger.this.dialogPlayPauseButton = (ImageView) inflate.findViewById(R.id.ivPlaypause);
                ActivityCreationMerger.this.dialogPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        ActivityCreationMerger.this.dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(final MediaPlayer mediaPlayer) {
                                ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!ActivityCreationMerger.this.dialogPlayer.isPlaying()) {
                            ActivityCreationMerger.this.dialogPlayer.start();
                            ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                            return;
                        }
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                ActivityCreationMerger.this.ringtoneSeekBar = (SeekBar) inflate.findViewById(R.id.sbSetringtone);
                // This branch takes the maximum from dialogPlayer itself.
                ActivityCreationMerger.this.ringtoneSeekBar.setMax(ActivityCreationMerger.this.dialogPlayer.getDuration());
                ActivityCreationMerger.this.ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                        if (b) {
                            ActivityCreationMerger.this.dialogPlayer.seekTo(n);
                            timeLabel.setText(ActivityCreationMerger.this.formatDuration(ActivityCreationMerger.this.duration));
                        }
                    }

                    public void onStartTrackingTouch(final SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(final SeekBar seekBar) {
                    }
                });
                final Timer progressTimer = new Timer();
                progressTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMerger.this.ringtoneSeekBar.setProgress(ActivityCreationMerger.this.dialogPlayer.getCurrentPosition());
                    }
                }, 0L, 1000L);
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        final long duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                        final long currentPosition = ActivityCreationMerger.this.dialogPlayer.getCurrentPosition();
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(duration));
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(currentPosition));
                        ActivityCreationMerger.this.handler.postDelayed(this, 100L);
                    }
                };
                ActivityCreationMerger.this.handler.postDelayed(runnable, 500L);
                ActivityCreationMerger.this.stopWhenDismissed(show, progressTimer, runnable);
                ((Button) inflate.findViewById(R.id.btnNO)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        show.dismiss();
                    }
                });
                ((Button) inflate.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        // Marks an alarm request so that onResume can apply it once the
                        // write-settings permission is granted.
                        ActivityCreationMerger.this.isAlarmRequested = true;
                        final boolean canWriteSettings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCreationMerger.this.checkWriteSettingsPermission();
                        Log.i("Tag-Ringtone","alredy give permission");
                        // Same API rule as the notification flow. Up to API 29 it applies at once,
                        // and from API 30 only with the permission.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setAlarmRingtone(ActivityCreationMerger.this, ActivityCreationMerger.this.ringtoneFile);
                        }
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        show.dismiss();
                    }
                });
            }
        });
        ((ImageView) dialog.findViewById(R.id.ivMessage)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                dialog.dismiss();
                ActivityCreationMerger.this.player.pause();
                final ViewGroup viewGroup = (ViewGroup) ActivityCreationMerger.this.findViewById(android.R.id.content);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationMerger.this, R.style.fullscreenalert);
                final View inflate = LayoutInflater.from(ActivityCreationMerger.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                builder.setView(inflate);
                final AlertDialog show = builder.create();
                show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                show.setView(inflate, 0, 0, 0, (int) (78.0f * inflate.getResources().getDisplayMetrics().density));
                show.show();
                show.setCancelable(false);
                final TextView songNameLabel = (TextView) inflate.findViewById(R.id.tvSongnameset);
                final TextView timeLabel = (TextView) inflate.findViewById(R.id.tvSecond);
                ((TextView) inflate.findViewById(R.id.tvTitle)).setText(R.string.setmessge);
                ((TextView) inflate.findViewById(R.id.tvReady)).setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                songNameLabel.setText(name);
                if (ActivityCreationMerger.this.dialogPlayer != null) {
                    ActivityCreationMerger.this.dialogPlayer.release();
                }
                ActivityCreationMerger.this.dialogPlayer = MediaPlayer.create(ActivityCreationMerger.this, Uri.fromFile(ActivityCreationMerger.this.ringtoneFile));
                ActivityCreationMerger.this.dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ActivityCreationMerger.this.dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        ActivityCreationMerger.this.dialogPlayer.start();
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                    }
                });
                ActivityCreationMerger.this.dialogPlayPauseButton = (ImageView) inflate.findViewById(R.id.ivPlaypause);
                ActivityCreationMerger.this.dialogPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        ActivityCreationMerger.this.dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(final MediaPlayer mediaPlayer) {
                                ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!ActivityCreationMerger.this.dialogPlayer.isPlaying()) {
                            ActivityCreationMerger.this.dialogPlayer.start();
                            ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                            return;
                        }
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                ActivityCreationMerger.this.ringtoneSeekBar = (SeekBar) inflate.findViewById(R.id.sbSetringtone);
                ActivityCreationMerger.this.ringtoneSeekBar.setMax(ActivityCreationMerger.this.dialogPlayer.getDuration());
                ActivityCreationMerger.this.ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                        if (b) {
                            ActivityCreationMerger.this.dialogPlayer.seekTo(n);
                            timeLabel.setText(ActivityCreationMerger.this.formatDuration(ActivityCreationMerger.this.duration));
                        }
                    }

                    public void onStartTrackingTouch(final SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(final SeekBar seekBar) {
                    }
                });
                final Timer progressTimer = new Timer();
                progressTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMerger.this.ringtoneSeekBar.setProgress(ActivityCreationMerger.this.dialogPlayer.getCurrentPosition());
                    }
                }, 0L, 1000L);
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        final long duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                        final long currentPosition = ActivityCreationMerger.this.dialogPlayer.getCurrentPosition();
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(duration));
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(currentPosition));
                        ActivityCreationMerger.this.handler.postDelayed(this, 100L);
                    }
                };
                ActivityCreationMerger.this.handler.postDelayed(runnable, 500L);
                ActivityCreationMerger.this.stopWhenDismissed(show, progressTimer, runnable);
                ((Button) inflate.findViewById(R.id.btnNO)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        show.dismiss();
                    }
                });
                ((Button) inflate.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        // Marks a message-tone request for onResume in case the permission sheet
                        // defers it.
                        ActivityCreationMerger.this.isMessageRequested=true;
                        final boolean canWriteSettings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCreationMerger.this.checkWriteSettingsPermission();
                        Log.i("Tag-Ringtone","alredy give permission");
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setMessageRingtone(ActivityCreationMerger.this, ActivityCreationMerger.this.ringtoneFile);
                        }
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        show.dismiss();
                    }
                });
            }
        });
        ((ImageView) dialog.findViewById(R.id.ivContet)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                dialog.dismiss();
                ActivityCreationMerger.this.player.pause();
                final ViewGroup viewGroup = (ViewGroup) ActivityCreationMerger.this.findViewById(android.R.id.content);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationMerger.this, R.style.fullscreenalert);
                final View inflate = LayoutInflater.from(ActivityCreationMerger.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                builder.setView(inflate);
                final AlertDialog show = builder.create();
                show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                show.setView(inflate, 0, 0, 0, (int) (78.0f * inflate.getResources().getDisplayMetrics().density));
                show.show();
                show.setCancelable(false);
                final TextView songNameLabel = (TextView) inflate.findViewById(R.id.tvSongnameset);
                final TextView timeLabel = (TextView) inflate.findViewById(R.id.tvSecond);
                ((TextView) inflate.findViewById(R.id.tvTitle)).setText(R.string.setcontect);
                ((TextView) inflate.findViewById(R.id.tvReady)).setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);
                songNameLabel.setText(name);
                if (ActivityCreationMerger.this.dialogPlayer != null) {
                    ActivityCreationMerger.this.dialogPlayer.release();
                }
                ActivityCreationMerger.this.dialogPlayer = MediaPlayer.create(ActivityCreationMerger.this, Uri.fromFile(ActivityCreationMerger.this.ringtoneFile));
                ActivityCreationMerger.this.dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ActivityCreationMerger.this.dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        ActivityCreationMerger.this.dialogPlayer.start();
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                    }
                });
                ActivityCreationMerger.this.dialogPlayPauseButton = (ImageView) inflate.findViewById(R.id.ivPlaypause);
                ActivityCreationMerger.this.dialogPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        ActivityCreationMerger.this.dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(final MediaPlayer mediaPlayer) {
                                ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!ActivityCreationMerger.this.dialogPlayer.isPlaying()) {
                            ActivityCreationMerger.this.dialogPlayer.start();
                            ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                            return;
                        }
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        ActivityCreationMerger.this.dialogPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                ActivityCreationMerger.this.ringtoneSeekBar = (SeekBar) inflate.findViewById(R.id.sbSetringtone);
                ActivityCreationMerger.this.ringtoneSeekBar.setMax(ActivityCreationMerger.this.dialogPlayer.getDuration());
                ActivityCreationMerger.this.ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                        if (b) {
                            ActivityCreationMerger.this.dialogPlayer.seekTo(n);
                            timeLabel.setText(ActivityCreationMerger.this.formatDuration(ActivityCreationMerger.this.duration));
                        }
                    }

                    public void onStartTrackingTouch(final SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(final SeekBar seekBar) {
                    }
                });
                final Timer progressTimer = new Timer();
                progressTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMerger.this.ringtoneSeekBar.setProgress(ActivityCreationMerger.this.dialogPlayer.getCurrentPosition());
                    }
                }, 0L, 1000L);
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        final long duration = ActivityCreationMerger.this.dialogPlayer.getDuration();
                        final long currentPosition = ActivityCreationMerger.this.dialogPlayer.getCurrentPosition();
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(duration));
                        timeLabel.setText(ActivityCreationMerger.this.formatDuration(currentPosition));
                        ActivityCreationMerger.this.handler.postDelayed(this, 100L);
                    }
                };
                ActivityCreationMerger.this.handler.postDelayed(runnable, 500L);
                ActivityCreationMerger.this.stopWhenDismissed(show, progressTimer, runnable);
                ((Button) inflate.findViewById(R.id.btnNO)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        show.dismiss();
                        ActivityCreationMerger.this.dialogPlayer.pause();
                    }
                });
                ((Button) inflate.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        // The picker's result comes back in onActivityResult under request code
                        // 1234. ringtoneFile must still name this file when it arrives.
                        ActivityCreationMerger.this.pickContact();
                        ActivityCreationMerger.this.dialogPlayer.pause();
                        show.dismiss();

                    }
                });
            }
        });
        // The window size, background and gravity set below apply to the sheet's window after it
        // is shown.
        dialog.show();
        // Full width, content height and bottom gravity make the dialog sit as a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * Loads the rows for the running API level. API 30 and up queries MediaStore into a fresh
     * mergedSongs; lower levels scan the folder into a fresh songList. Either branch returns early
     * once its list has rows, so the empty-state layout below is reached only when the chosen list
     * ends up empty.
     */
    private void loadSongs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (this.mergedSongs = new ArrayList()).clear();
            this.queryMusicFiles(this, "MP3 Merger");
            this.showSongs(this.mergedSongs);
            if (this.mergedSongs.size() != 0) {
                return;
            }
        }
        else {
            (this.songList = new ArrayList()).clear();
            // songList is still empty here, so showSongs returns at once. loadSongsFromDirectory
            // shows the rows once it has filled the list.
            this.showSongs(this.songList);
            // The pre-API-30 folder is Music/MP3 Editor/MP3 Merger under the public Music
            // directory.
            final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor/MP3 Merger");
            this.loadSongsFromDirectory(file);
            if (this.songList.size() != 0) {
                return;
            }
        }
        this.binding.noSongLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Requests whichever of READ_CONTACTS and WRITE_CONTACTS is not yet granted. It returns false
     * when a request was made and true when both were already held. For example, with read granted
     * and write missing, only WRITE_CONTACTS is requested and the result is false.
     */
    private  boolean checkContactsPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);

        List<String> permissionsNeeded = new ArrayList<>();
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), permissionRequestCode);
            return false;
        }
        return true;
    }
    /**
     * Opens the system contact picker with request code 1234, then requests any missing contacts
     * permissions. The picker is launched whether or not those permissions are held.
     */
    private void pickContact() {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK);
        pickContactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(pickContactIntent, 1234);
        checkContactsPermission();
    }
    /**
     * Queries MediaStore audio on external storage for rows whose RELATIVE_PATH contains Music/MP3
     * Editor/ followed by s. Results come newest first, and one model per row is appended to the
     * mergedSongs field, which is then returned. The caller must have created mergedSongs first.
     * Any exception is printed and swallowed, so the rows added before it stay in the list.
     */
    public List queryMusicFiles(final Context context, final String s) {
        // The folder built here uses the fixed name MP3 Merger, whatever s is.
        folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                + File.separator + "MP3 Editor" + File.separator + "MP3 Merger" + File.separator;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // Creates the folder, and any missing parent folders, when it is absent.
            folder.mkdirs(); // Create directory if not exists
        }

        String[] proj = new String[]{
                Media._ID,
                Media.DATA,
                Media.DATE_ADDED,
                Media.MIME_TYPE,
                Media.TITLE,
                Media.DURATION
        };

        Uri audioCollection = Media.getContentUri("external");

        // With s equal to "MP3 Merger" this is "Music/MP3 Editor/MP3 Merger/". The % on both sides
        // of the LIKE pattern also matches subfolders below it.
        relativePath = Environment.DIRECTORY_MUSIC + File.separator + "MP3 Editor"
                + File.separator + s + File.separator;
        String[] selectionArgs = new String[]{
                "%" + relativePath + "%"
        };

        try {
            // Sorting by DATE_ADDED descending puts the newest file first.
            cursor = context.getContentResolver().query(
                    audioCollection,
                    proj,
                    Media.RELATIVE_PATH + " like ? ",
                    selectionArgs,
                    Media.DATE_ADDED + " DESC"
            );
            // An empty result makes moveToFirst return false, so nothing is added and the list
            // stays empty.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(Media._ID));
                    int nameColumn = cursor.getColumnIndex(Media.TITLE);
                    int durationColumn = cursor.getColumnIndexOrThrow(Media.DURATION);
                    int dataColumn = cursor.getColumnIndex(Media.DATA);
                    int dateColumn = cursor.getColumnIndex(Media.DATE_ADDED);

                    Uri musicUri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id);
                    Song_Tab_Model model = new Song_Tab_Model();
                    model.data = cursor.getString(dataColumn);
                    model.uri = musicUri;
                    model.title = cursor.getString(nameColumn);
                    model.duration = cursor.getInt(durationColumn);
                    // DATE_ADDED is seconds since the epoch, stored as a string. This differs from
                    // the day/month/year text that the pre-API-30 scan stores.
                    model.date = cursor.getString(dateColumn);
                    mergedSongs.add(model);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closed after the loop or after a caught failure, so the cursor never outlives this call.
        if (cursor != null) {
            cursor.close();
        }
        return mergedSongs;
    }
    /**
     * Shows a banner unless the stored "Tag_Banner_Ad_Show" value equals "off", ignoring case. The
     * default "0" therefore loads a banner, while "OFF" skips it. When the loader gives no view,
     * the container is hidden. Any exception is printed and the screen works without the banner.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = (FrameLayout) findViewById(R.id.bannerContainer);
            boolean isAdTesting = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off");
            if (!isAdTesting) {
                View banner = new BannerAdLoader(this).getBannerView();
                if (banner != null) {
                    // Clears any earlier banner so that the container never holds two.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(banner);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Formats milliseconds as h:m:ss, or m:ss when there are no whole hours; minutes are not
     * zero-padded. For 3725000 ms: hours is 1, 125000 ms remain within the hour, minutes is 2 and
     * seconds is 5, giving "1:2:05". For 65000 ms the result is "1:05".
     */
    public String formatDuration(final long millis) {
        final int hours = (int)(millis / 3600000L);
        final long withinHour = millis % 3600000L;
        // The remainder is below 3600000, so the int cast cannot overflow before the division.
        final int minutes = (int)withinHour / 60000;
        final int seconds = (int)(withinHour % 60000L / 1000L);
        // Hours are shown only when present; seconds are always two digits
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + ((seconds < 10) ? ("0" + seconds) : (seconds + ""));
    }
    /**
     * Shows the row menu for the song at index in songs. Delete picks the scoped or legacy path by
     * API level. Set ringtone opens showRingtoneDialog. After either action the shared adapter
     * player is paused if it is playing. The listener returns false on every path.
     */
    public void showPopupMenu(final View view, final int index, final List songs) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.mycreationpopupmenu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(final MenuItem menuItem) {
                final int itemId = menuItem.getItemId();
                // A break out of this labeled block jumps to the pause code after it; every other
                // path returns false inside the block.
                pausePlayer: {
                    if (itemId != R.id.deletesong) {
                        // An item other than delete or set ringtone returns false without doing
                        // anything.
                        if (itemId == R.id.setringtone) {
                            ActivityCreationMerger.this.showRingtoneDialog(index, songs);
                            final MediaPlayer currentPlayer = SongListAdapter2.mediaPlayer;
                            if (currentPlayer != null && currentPlayer.isPlaying()) {
                                break pausePlayer;
                            }
                        }
                        return false;
                    }
                    // From API 30 deletion goes through MediaStore with user confirmation. Below
                    // that it goes through the FileProvider URI path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ActivityCreationMerger.this.deleteSongScoped(index, songs, ActivityCreationMerger.this.selectedUri);
                    }
                    else {
                        ActivityCreationMerger.this.deleteSongLegacy(index, songs);
                    }
                    final MediaPlayer currentPlayer = SongListAdapter2.mediaPlayer;
                    if (currentPlayer == null || !currentPlayer.isPlaying()) {
                        return false;
                    }
                }
                // Pauses the adapter's shared player, puts its row icon back to play and sets
                // playingIndex to -1.
                SongListAdapter2.mediaPlayer.pause();
                SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                SongListAdapter2.playingIndex = -1;
                return false;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code pickContact uses. A cancelled pick returns a code other than
        // RESULT_OK and is ignored.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            try {
                Uri contactUri = data.getData();
                String lastPathSegment = contactUri.getLastPathSegment();
                String[] projection = {
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                };
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                cursor.moveToFirst();
                // Despite its name, this variable holds the contact's _ID column, which the next
                // URI is built from.
                String lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                // Builds the contact URI from the picked row's _ID, and sets the ringtone file as
                // its custom ringtone.
                Uri contactIdUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, lookupKey);
                cursor.close();
                ContentValues values = new ContentValues();
                // ringtoneFile must still be the file chosen in showRingtoneDialog, because it is
                // read only now, after the picker returns.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, ringtoneFile).toString());
                getContentResolver().update(contactIdUri, values, null, null);
                Toast.makeText(this, "Ringtone assigned to: " + displayName, Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                Toast.makeText(this, "please give permission", Toast.LENGTH_LONG).show();

            }
        }
    }
    /**
     * Stops shared adapter playback before leaving. The player is released only in completedFlag 1.
     */
    @Override
    public void onBackPressed() {
        // Same stop sequence as the toolbar back button: pause the shared adapter player if it is
        // playing and reset its row state.
        MediaPlayer player = SongListAdapter2.mediaPlayer;
        if (player != null && player.isPlaying()) {
            SongListAdapter2.mediaPlayer.pause();
            SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
            SongListAdapter2.playingIndex = -1;
        }
        if (SongListAdapter2.completedFlag == 1) {
            SongListAdapter2.stopPlayback();
        }
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root replaces this content view on the next line, so the views used later
        // come from the binding's hierarchy.
        setContentView(R.layout.activity_creation_merger);
        setContentView((this.binding = CreationMergerBinding.inflate(this.getLayoutInflater())).getRoot());
        // binding must be assigned first, because loadSongs uses its list and empty-state views.
        loadSongs();
        setupBackButton();
        // Runs after setContentView, so findViewById can locate the banner container in the
        // binding's layout.
        loadBannerAd();
    }
    /**
     * Gives the toolbar back button the same behaviour as onBackPressed: pause the shared player,
     * stop it when completedFlag is 1, then finish.
     */
    private void setupBackButton() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer player = SongListAdapter2.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                }
                if (SongListAdapter2.completedFlag == 1) {
                    SongListAdapter2.stopPlayback();
                }
                finish();
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Pauses only the adapter's shared player when the activity leaves the foreground, for
        // example while the settings screen or contact picker is open.
        MediaPlayer player = SongListAdapter2.mediaPlayer;
        if (player != null && player.isPlaying()) {
            SongListAdapter2.mediaPlayer.pause();
            SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
            SongListAdapter2.playingIndex = -1;
        }
    }
    @Override
    protected void onDestroy() {
        // Timers from dialogs still open at destruction were never removed by a dismiss listener,
        // so they are cancelled here.
        for (final Timer progressTimer : this.progressTimers) {
            progressTimer.cancel();
        }
        this.progressTimers.clear();
        // A null token removes every pending post on this handler, which ends the time-label
        // loops. This happens before the players are released because those loops call
        // getCurrentPosition on them.
        this.handler.removeCallbacksAndMessages(null);
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.dialogPlayer != null) {
            this.dialogPlayer.release();
            this.dialogPlayer = null;
        }
        super.onDestroy();
    }
    /**
     * Records the timer so that onDestroy can cancel it. On dismiss it cancels the timer, removes
     * it from the list and drops the runnable's pending posts. Setting the listener replaces any
     * earlier dismiss listener on that dialog.
     */
    private void stopWhenDismissed(final Dialog dialog, final Timer progressTimer, final Runnable runnable) {
        this.progressTimers.add(progressTimer);
        dialog.setOnDismissListener(dialogInterface -> {
            progressTimer.cancel();
            this.progressTimers.remove(progressTimer);
            this.handler.removeCallbacks(runnable);
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // permissionPending is true only after openWriteSettings ran, so normal resumes skip the
        // retries. Each flag is cleared whether or not the permission was granted. For example,
        // after an alarm request on API 30 the user grants the permission and returns:
        // isAlarmRequested is true and canWrite is true, so setAlarmRingtone runs once.
        if(permissionPending) {
            Log.i("Tag-onResume","isPermissionNotAllow->give");
            permissionPending = false;
            if (isRingtoneRequested) {
                isRingtoneRequested = false;
                Log.i("Tag-onResume","isRingtone->give");
                // Checks the permission again now, since the user may have left the settings
                // screen without granting it.
                final boolean canWriteSettings = Settings.System.canWrite(this);
                if (canWriteSettings) {
                    MediaUtils.setNotificationRingtone(this, ringtoneFile);
                }
            }
            if (isAlarmRequested) {
                isAlarmRequested = false;
                Log.i("Tag-onResume","isAlarm->give");
                final boolean canWriteSettings = Settings.System.canWrite(this);
                if (canWriteSettings) {
                    MediaUtils.setAlarmRingtone(this, ringtoneFile);
                }
            }
            if (isMessageRequested) {
                isMessageRequested = false;
                Log.i("Tag-onResume","isMessage->give");
                final boolean canWriteSettings = Settings.System.canWrite(this);
                if (canWriteSettings) {
                    MediaUtils.setMessageRingtone(this, ringtoneFile);
                }
            }
        }
        else{
            Log.i("Tag-onResume","isPermissionNotAllow->not give");
        }
    }
    /**
     * Returns whether the app may change system settings. When it may not, it also shows a bottom
     * sheet: Yes opens the system settings screen through openWriteSettings, and No clears all
     * three pending flags. The sheet does not block, so this call returns false while the sheet is
     * still open, and the user's choice is handled later by onResume.
     */
    private boolean checkWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWriteSettings = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWriteSettings);

            if (!canWriteSettings) {
                final Dialog sheet = new Dialog(this);
                sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
                sheet.setContentView(R.layout.write_setting_bottomshit);
                // Only Yes or No close the sheet, so one of them always decides the pending
                // requests.
                sheet.setCancelable(false);
                ((Button)sheet.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openWriteSettings();
                        sheet.dismiss();
                    }
                });
                ((Button)sheet.findViewById(R.id.btnNO)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityCreationMerger.this.isRingtoneRequested = false;
                        ActivityCreationMerger.this.isAlarmRequested = false;
                        ActivityCreationMerger.this.isMessageRequested = false;
                        sheet.dismiss();
                    }
                });
                sheet.show();
                // Full width, content height and bottom gravity make this sheet sit at the bottom
                // of the screen like the ringtone sheet.
                sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                sheet.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
        // Asks the system again rather than reusing the earlier value, though the answer cannot
        // change while the sheet is still showing.
        return Settings.System.canWrite(this);
    }

}
