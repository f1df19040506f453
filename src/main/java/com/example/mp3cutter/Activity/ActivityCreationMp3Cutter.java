/*
 * Lists the audio files the cutter saved under Music/MP3 Editor/MP3 Cutter and lets the user
 * preview them, delete them, or set one as a notification, alarm, message or contact ringtone. On
 * Android 11 and later the list comes from a MediaStore query filtered by relative path; on older
 * versions it comes from scanning that folder on disk. A popup menu on each row leads either to
 * deletion or to a bottom sheet whose four icons each open a confirmation dialog with its own
 * preview player, seek bar, timer and label loop. System ringtone writes that need write-settings
 * permission record a request flag before the settings screen opens, and onResume applies the
 * request when the user comes back. Playback state is shared with SongListAdapter2's static player
 * fields, which are paused on back, on pause and on menu actions.
 */
package com.example.mp3cutter.Activity;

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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.CreationMp3CutterBinding;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.adapter.SongListAdapter2;

import ads.BannerAdLoader;

import app.util.MediaDeleter;
import app.util.MediaUtils;
import app.util.PrefsHelper;

public class ActivityCreationMp3Cutter extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; it must exist before loadSongs runs, because showSongs
     * and the empty-list placeholder both reach views through it.
     */
    CreationMp3CutterBinding binding;
    /**
     * MediaStore cursor kept as a field by queryMediaSongs and closed at the end of that method,
     * whether or not the row loop threw.
     */
    Cursor cursor;
    /**
     * showSongMenu passes this field to deleteSongScoped as its third argument; the local of the
     * same name inside queryMediaSongs is a separate variable.
     */
    Uri songUri;

    /**
     * Song list for Android 11 and later, filled by queryMediaSongs; handleDeleteResult removes
     * the row at selectedIndex from it after a confirmed deletion.
     */
    List mediaSongs;
    /**
     * Song list for versions before Android 11, filled by loadSongsFromDirectory; deleteSongLegacy
     * removes rows from this list.
     */
    List songs;
    /**
     * Rebuilt by showSongs each time a non-empty list is shown, so any reference held elsewhere
     * points at whichever adapter was created last.
     */
    SongListAdapter2 songAdapter;
    /**
     * Shared by all four confirmation dialogs; each dialog reassigns it, so the completion
     * listener always updates the button of the dialog opened most recently.
     */
    ImageView dialogPlayButton;
    SeekBar dialogSeekBar;
    /**
     * Player for the confirmation dialog; the old one is released before each new dialog creates
     * its own, and onDestroy releases the last one.
     */
    MediaPlayer previewPlayer;
    /**
     * Absolute folder path with a trailing separator, set by queryMediaSongs; relativeFolder below
     * holds the MediaStore relative form of the same folder.
     */
    String musicFolderPath;
    String  relativeFolder;
    /**
     * File chosen in the latest bottom sheet; the Yes buttons, onResume and the contact result all
     * read it, so it must still point at that file when those later callbacks run.
     */
    File selectedFile;
    /**
     * Player behind the bottom sheet; showRingtoneDialog releases the previous one before creating
     * a new one, and onDestroy releases it.
     */
    MediaPlayer ringtonePlayer;

    FrameLayout bannerContainer;
    /**
     * Length in milliseconds stored by the prepared listeners of both players; the seek-bar
     * handlers format this shared value, so it reflects whichever player reported last.
     */
    int duration;
    /**
     * Created while the activity is constructed on the main thread, so the label loops it runs may
     * touch views; onDestroy clears every callback it still holds.
     */
    Handler handler = new Handler();
    /**
     * Only the most recently created Timer; each earlier one is cancelled by the dismiss listener
     * of its own sheet or dialog, and onDestroy cancels this one.
     */
    Timer progressTimer;
    ImageView playButton;
    SeekBar ringtoneSeekBar;
    /**
     * Pending-request flags, set by the Yes buttons before the permission check, cleared by No in
     * the write-settings sheet, or consumed one by one in onResume.
     */
    boolean ringtoneRequested = false;
    boolean messageRequested = false;
    boolean alarmRequested = false;
  /**
   * Receives the outcome of the system delete confirmation that MediaDeleter starts through this
   * launcher. It is registered as a field initializer because the Activity Result API requires
   * registration before the activity is started.
   */
  private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
          result -> handleDeleteResult(result));

    /**
     * Set just before leaving for the system write-settings screen so onResume can tell a return
     * from that screen apart from any other resume.
     */
    boolean awaitingWriteSettings = false;
    /**
     * Request code handed to requestPermissions for the contacts permissions.
     */
    int permissionRequestCode = 1;
    /**
     * Row position awaiting a scoped deletion; set by deleteSongScoped and read by
     * handleDeleteResult once the user confirms.
     */
    int selectedIndex;


    /**
     * Picks the song source by platform version: MediaStore on Android 11 and later, a directory
     * scan before that. Either way an empty result shows the rlNosong placeholder; showSongs
     * itself returns early for an empty list and leaves the RecyclerView unchanged.
     */
    private void loadSongs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A new list on every call keeps a repeated load from appending duplicate rows to the
            // old ones.
            this.mediaSongs = new ArrayList();
            this.mediaSongs.clear();
            queryMediaSongs(this, "MP3 Cutter");
            // showSongs runs before the size check, so a non-empty list is shown and only an empty
            // one falls through to the placeholder.
            showSongs(this.mediaSongs);
            if (this.mediaSongs.size() == 0) {
                this.binding.rlNosong.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // Pre-Android 11 path; loadSongsFromDirectory adds into this list and also calls showSongs
        // itself, so a non-empty list is bound twice.
        this.songs = new ArrayList();
        this.songs.clear();
        // Same folder that queryMediaSongs targets on newer versions, reached here as an absolute
        // path under the public Music directory.
        loadSongsFromDirectory(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor/MP3 Cutter"));
        showSongs(this.songs);
        if (this.songs.size() == 0) {
            this.binding.rlNosong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one Song_Tab_Model per file in the folder, carrying its name, a Uri parsed from the
     * path, its duration in milliseconds from the file's metadata, the path itself and its
     * last-modified date formatted as dd/MM/yyyy. When the folder does not exist it shows a toast
     * and the placeholder and adds nothing.
     */
    private void loadSongsFromDirectory(File dir) {
        File[] files = dir.listFiles();
        if (dir.exists()) {
            // Newest files first
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File first, File second) {
                    // Sorts newest first: with times 2000 and 1000 the comparator returns -1, so
                    // the 2000 file comes first; equal times return 0 and, because Arrays.sort on
                    // objects is stable, keep their listing order.
                    if (first.lastModified() > second.lastModified()) {
                        return -1;
                    }
                    return first.lastModified() < second.lastModified() ? 1 : 0;
                }
            });
            System.out.println("Music Main  file Length ==============> " + files.length);
            for (File file : files) {
                System.out.println("Music file==> " + file.getPath());
                System.out.println("Music Main  file ==============> " + file.getPath());
                // Last-modified time in epoch milliseconds, used only for the displayed date;
                // DateFormat formats it in the device's time zone.
                long millisecond = file.lastModified();
                String fileName = file.getName();
                String date = (String) DateFormat.format("dd/MM/yyyy", millisecond);
                // The Uri is parsed from a bare path with no scheme; the model keeps this same
                // form, and showRingtoneDialog later rebuilds a file Uri from getData instead.
                Uri uri = Uri.parse(file.getPath());
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Metadata is read per file, so the scan costs one retriever setup for every entry
                // in the folder.
                mediaMetadataRetriever.setDataSource(getApplicationContext(), uri);
                String durationValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration arrives as a string of milliseconds, for example "183000" becomes
                // 183000; a file without that metadata gets 0 rather than failing in parseInt.
                this.songs.add(new Song_Tab_Model(fileName, Uri.parse(file.getPath()), durationValue == null ? 0 : Integer.parseInt(durationValue), file.getPath(), date));
            }
            showSongs(this.songs);
            return;
        }
        Toast.makeText(getApplicationContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
        this.binding.rlNosong.setVisibility(View.VISIBLE);
    }


    /**
     * Looks up a MIME type from the extension at the end of a URL or path, for example "song.mp3"
     * gives "mp3" and then "audio/mpeg"; a null extension, or one the map does not know, yields
     * null.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    /**
     * Runs when the system delete confirmation returns. Only RESULT_OK changes anything: the row
     * at selectedIndex leaves mediaSongs, the list is rebound, the home screen's creations are
     * refreshed and a toast confirms; a cancelled request leaves the list as it was.
     */
    private void handleDeleteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // selectedIndex is an int, so the raw List picks remove(int) and drops by position,
            // not by value.
            mediaSongs.remove(selectedIndex);
            showSongs(mediaSongs);
            songAdapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(this);
            Toast.makeText(ActivityCreationMp3Cutter.this, "deleted", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens the system screen where the user can allow this app to modify system settings; the
     * flag is set first so the next onResume applies any pending ringtone request.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: data Uri makes the settings screen open directly on this app's entry.
        intent.setData(Uri.parse("package:" + getPackageName()));
        awaitingWriteSettings = true;
        startActivity(intent);
    }
    /**
     * Binds a non-empty list to the RecyclerView with a new SongListAdapter2, built on the
     * application context with mode 1, and a new LinearLayoutManager; an empty list returns before
     * touching any view.
     */
    private void showSongs(List list) {
        if (list.size() == 0) {
            return;
        }
        this.songAdapter = new SongListAdapter2(getApplicationContext(), list,1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.binding.rvMp3cutterCreation.setLayoutManager(manager);
        this.binding.rvMp3cutterCreation.setAdapter(songAdapter);
    }

    /**
     * Opens a full-width bottom sheet for the song at position: a preview player with play, pause
     * and seek, a seek bar moved by a timer, a label loop showing the current time, and four
     * icons. Each icon pauses playback, dismisses the sheet (which stops its timer and loop) and
     * opens a confirmation dialog for ringtone, alarm, message or contact.
     */
    private void showRingtoneDialog(int position, List list) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_ringtone_bottom_sheet);
        ImageView ivRington = dialog.findViewById(R.id.ivRington);
        TextView tvSongnamebottom = dialog.findViewById(R.id.tvSongnamebottom);
        TextView tvSecond = dialog.findViewById(R.id.tvSecond);
        // getData holds the file path; storing it in selectedFile lets callbacks that run after
        // the sheet closes, such as onResume and the contact result, still reach the file.
        String songPath = ((Song_Tab_Model) list.get(position)).getData();
        this.selectedFile = new File(songPath);
        Log.e("file", String.valueOf(this.selectedFile));
        String name = this.selectedFile.getName();
        Log.e("name", name);
        tvSongnamebottom.setText(name);
        // Releasing first keeps at most one sheet player alive when the sheet is reopened for
        // another song.
        if (this.ringtonePlayer != null) {
            this.ringtonePlayer.release();
        }
        // MediaPlayer.create returns null when the file cannot be opened; that case shows a toast
        // and returns before the sheet is ever shown.
        this.ringtonePlayer = MediaPlayer.create(this, Uri.fromFile(this.selectedFile));
        if (this.ringtonePlayer == null) {
            Toast.makeText(this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            return;
        }
        this.ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.ringtonePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Stores this player's length in the shared duration field, which the seek handler
                // below formats.
                ActivityCreationMp3Cutter.this.ringtonePlayer.start();
                ActivityCreationMp3Cutter.this.ringtonePlayer.pause();
                ActivityCreationMp3Cutter.this.duration = ActivityCreationMp3Cutter.this.ringtonePlayer.getDuration();
            }
        });
        ((ImageView) dialog.findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only pauses; the player stays alive until the next sheet replaces it or
                // onDestroy releases it.
                ActivityCreationMp3Cutter.this.ringtonePlayer.pause();
                dialog.dismiss();
            }
        });

        // Kept in a field so the completion listener can reset this button's icon when playback
        // reaches the end.
        this.playButton = (ImageView) dialog.findViewById(R.id.ivControlPlay);
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the completion listener inside the click handler replaces it on every
                // tap; it only needs to exist before playback can finish.
                ActivityCreationMp3Cutter.this.ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ActivityCreationMp3Cutter.this.playButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                // Toggles playback: a stopped or paused player starts and shows the pause icon, a
                // playing one pauses and shows the play icon.
                if (!ActivityCreationMp3Cutter.this.ringtonePlayer.isPlaying()) {
                    ActivityCreationMp3Cutter.this.ringtonePlayer.start();
                    ActivityCreationMp3Cutter.this.playButton.setImageResource(R.drawable.ic_pause_small);
                    return;
                }
                ActivityCreationMp3Cutter.this.ringtonePlayer.pause();
                ActivityCreationMp3Cutter.this.playButton.setImageResource(R.drawable.ic_play_small);

            }
        });

        ringtoneSeekBar = (SeekBar) dialog.findViewById(R.id.sbGuiltyPleasures);
        // Max is the player's length in milliseconds, so progress values are playback positions; a
        // 30-second file gives a range of 0 to 30000.
        ringtoneSeekBar.setMax(this.ringtonePlayer.getDuration());
        ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek; the timer's setProgress calls report fromUser false
                // and so never feed back into seekTo.
                if (fromUser) {
                    ActivityCreationMp3Cutter.this.ringtonePlayer.seekTo(progress);
                    // While dragging, the label briefly shows the total length from the shared
                    // field; the label loop replaces it with the current position within about 100
                    // ms.
                    tvSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(ActivityCreationMp3Cutter.this.duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // TimerTask runs off the main thread and moves the seek bar to the player position once a
        // second. It is cancelled when the sheet is dismissed.
        final Timer sheetTimer = this.progressTimer = new Timer();
        // No initial delay and a 1000 ms period, so the seek bar jumps once a second rather than
        // moving smoothly.
        sheetTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ActivityCreationMp3Cutter.this.ringtoneSeekBar.setProgress(ActivityCreationMp3Cutter.this.ringtonePlayer.getCurrentPosition());
            }
        }, 0, 1000);
        // Label loop: it writes the total length and then the current position, so the text left
        // on screen is the current position, and it reposts itself every 100 ms until
        // stopWhenDismissed removes it.
        final Runnable updateProgressRunnable = new Runnable() {
            @Override
            public void run() {
                long totalDuration = ActivityCreationMp3Cutter.this.ringtonePlayer.getDuration();
                long currentDuration = ActivityCreationMp3Cutter.this.ringtonePlayer.getCurrentPosition();
                tvSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(totalDuration));
                tvSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(currentDuration));
                // Reposting the same instance lets a single removeCallbacks with this reference
                // stop the loop.
                ActivityCreationMp3Cutter.this.handler.postDelayed(this, 100);
            }
        };
        // First run after 500 ms; after that the loop ticks every 100 ms.
        handler.postDelayed(updateProgressRunnable, 500);
        // Ties the timer and loop to this sheet, so every path that dismisses it, including the
        // four action icons, stops both.
        stopWhenDismissed(dialog, sheetTimer, updateProgressRunnable);
        ivRington.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before the dismiss keeps the sheet's audio from overlapping the preview
                // player that the confirmation dialog creates next.
                ActivityCreationMp3Cutter.this.ringtonePlayer.pause();
                dialog.dismiss();
                LayoutInflater inflater = LayoutInflater.from(ActivityCreationMp3Cutter.this);
                ViewGroup viewGroup = (ViewGroup) ActivityCreationMp3Cutter.this.findViewById(android.R.id.content);
                View dialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                // All four confirmation dialogs inflate the same layout and differ only in their
                // title and message texts and in what the Yes button does.
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(ActivityCreationMp3Cutter.this, R.style.fullscreenalert);
                alertDialog.setView(dialogView);
                final android.app.AlertDialog dialog = alertDialog.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Converts 78dp to pixels by screen density; at density 2.75 this gives 214.5,
                // truncated to 214.
                int marginInPixels = (int) (78 * dialogView.getResources().getDisplayMetrics().density);
                // 78dp bottom margin below the dialog content
                dialog.setView(dialogView, 0, 0, 0, marginInPixels);
                dialog.show();
                // Not cancelable, so back presses and outside touches leave it open; only No or
                // Yes dismiss it, and through stopWhenDismissed that also stops its timer and
                // loop.
                dialog.setCancelable(false);

                TextView setSongName = dialogView.findViewById(R.id.tvSongnameset);
                TextView setSecond = dialogView.findViewById(R.id.tvSecond);

                // name is the file name captured from the enclosing sheet, the same file that
                // selectedFile points at.
                setSongName.setText(name);
                if (ActivityCreationMp3Cutter.this.previewPlayer != null) {
                    ActivityCreationMp3Cutter.this.previewPlayer.release();
                }
                // A fresh preview player per dialog, built from selectedFile; the previous one is
                // released just above.
                ActivityCreationMp3Cutter.this.previewPlayer = MediaPlayer.create(ActivityCreationMp3Cutter.this, Uri.fromFile(ActivityCreationMp3Cutter.this.selectedFile));
                ActivityCreationMp3Cutter.this.previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ActivityCreationMp3Cutter.this.previewPlayer.start();
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        ActivityCreationMp3Cutter.this.duration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                    }
                });

                ActivityCreationMp3Cutter.this.dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                ActivityCreationMp3Cutter.this.dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCreationMp3Cutter.this.previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!ActivityCreationMp3Cutter.this.previewPlayer.isPlaying()) {
                            ActivityCreationMp3Cutter.this.previewPlayer.start();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            ActivityCreationMp3Cutter.this.previewPlayer.pause();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                        }
                    }
                });

                ActivityCreationMp3Cutter.this.dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                // The max comes from the sheet's player, which holds the same file, so both seek
                // bars share one millisecond range.
                dialogSeekBar.setMax(ActivityCreationMp3Cutter.this.ringtonePlayer.getDuration());
                ActivityCreationMp3Cutter.this.dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        if (fromUser) {
                            ActivityCreationMp3Cutter.this.previewPlayer.seekTo(progress);
                            setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(ActivityCreationMp3Cutter.this.duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });

                // Assigning the field as well makes this dialog's timer the one onDestroy cancels,
                // while the sheet's earlier timer was already cancelled when the sheet was
                // dismissed.
                final Timer dialogTimer = ActivityCreationMp3Cutter.this.progressTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMp3Cutter.this.dialogSeekBar.setProgress(ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                final Runnable dialogRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                        long currentDuration = ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition();
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(totalDuration));
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(currentDuration));
                        ActivityCreationMp3Cutter.this.handler.postDelayed(this, 100);
                    }
                };
                ActivityCreationMp3Cutter.this.handler.postDelayed(dialogRunnable, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogRunnable);

                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        dialog.dismiss();
                    }
                });

                Button btnyes = dialogView.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The flag is set before the permission check so that, if the user goes to
                        // the settings screen, onResume can finish this request on return.
                        ActivityCreationMp3Cutter.this.ringtoneRequested = true;
                        boolean canWrite = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Shows the write-settings sheet when permission is missing and
                            // returns the current state without waiting for the user's answer.
                            canWrite = checkWriteSettingsPermission();

                        }
                        Log.i("Tag-Ringtone", "alredy give permission");


                        // On Android 10 and below the ringtone is set straight away; above that
                        // only when write permission is already held, otherwise the request waits
                        // for onResume. When it is applied here the flag stays set, but onResume
                        // ignores it unless awaitingWriteSettings is also set.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {
                            MediaUtils.setNotificationRingtone(ActivityCreationMp3Cutter.this, ActivityCreationMp3Cutter.this.selectedFile);

                        }

                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        dialog.dismiss();


                    }
                });
            }
        });

        ((ImageView) dialog.findViewById(R.id.ivAlarm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCreationMp3Cutter.this.ringtonePlayer.pause();
                dialog.dismiss();
                LayoutInflater inflater = LayoutInflater.from(ActivityCreationMp3Cutter.this);
                ViewGroup viewGroup = (ViewGroup) ActivityCreationMp3Cutter.this.findViewById(android.R.id.content);
                View dialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(ActivityCreationMp3Cutter.this, R.style.fullscreenalert);
                alertDialog.setView(dialogView);
                final android.app.AlertDialog dialog = alertDialog.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int marginInPixels = (int) (78 * dialogView.getResources().getDisplayMetrics().density);
                // 78dp bottom margin below the dialog content
                dialog.setView(dialogView, 0, 0, 0, marginInPixels);
                dialog.show();
                dialog.setCancelable(false);
                TextView setSongName = dialogView.findViewById(R.id.tvSongnameset);
                TextView setSecond = dialogView.findViewById(R.id.tvSecond);
                ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(R.string.setalarm);
                ((TextView) dialogView.findViewById(R.id.tvReady)).setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                setSongName.setText(name);
                if (ActivityCreationMp3Cutter.this.previewPlayer != null) {
                    ActivityCreationMp3Cutter.this.previewPlayer.release();
                }
                ActivityCreationMp3Cutter.this.previewPlayer = MediaPlayer.create(ActivityCreationMp3Cutter.this, Uri.fromFile(ActivityCreationMp3Cutter.this.selectedFile));
                ActivityCreationMp3Cutter.this.previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ActivityCreationMp3Cutter.this.previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ActivityCreationMp3Cutter.this.previewPlayer.start();
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        ActivityCreationMp3Cutter.this.duration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                    }
                });

                ActivityCreationMp3Cutter.this.dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                ActivityCreationMp3Cutter.this.dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCreationMp3Cutter.this.previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!ActivityCreationMp3Cutter.this.previewPlayer.isPlaying()) {
                            ActivityCreationMp3Cutter.this.previewPlayer.start();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            ActivityCreationMp3Cutter.this.previewPlayer.pause();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                        }
                    }
                });

                ActivityCreationMp3Cutter.this.dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                // Unlike the ringtone dialog, the max here comes from this dialog's own preview
                // player.
                dialogSeekBar.setMax(ActivityCreationMp3Cutter.this.previewPlayer.getDuration());
                ActivityCreationMp3Cutter.this.dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        if (fromUser) {
                            ActivityCreationMp3Cutter.this.previewPlayer.seekTo(progress);
                            setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(ActivityCreationMp3Cutter.this.duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });

                final Timer dialogTimer = ActivityCreationMp3Cutter.this.progressTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMp3Cutter.this.dialogSeekBar.setProgress(ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                final Runnable dialogRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                        long currentDuration = ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition();
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(totalDuration));
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(currentDuration));
                        ActivityCreationMp3Cutter.this.handler.postDelayed(this, 100);
                    }
                };
                ActivityCreationMp3Cutter.this.handler.postDelayed(dialogRunnable, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogRunnable);

                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        dialog.dismiss();
                    }
                });

                Button btnyes = dialogView.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Recorded before the permission check so onResume can apply the alarm
                        // after a trip through the settings screen.
                        ActivityCreationMp3Cutter.this.alarmRequested = true;
                        boolean canWrite = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            canWrite = checkWriteSettingsPermission();

                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // Same version gate as the ringtone case: direct on Android 10 and below,
                        // otherwise only when permission is held, else deferred to onResume.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {
                            MediaUtils.setAlarmRingtone(ActivityCreationMp3Cutter.this, ActivityCreationMp3Cutter.this.selectedFile);

                        }

                        ActivityCreationMp3Cutter.this.previewPlayer.pause();

                        dialog.dismiss();

                    }
                });

            }
        });


        ((ImageView) dialog.findViewById(R.id.ivMessage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityCreationMp3Cutter.this.ringtonePlayer.pause();
                LayoutInflater inflater = LayoutInflater.from(ActivityCreationMp3Cutter.this);
                ViewGroup viewGroup = (ViewGroup) ActivityCreationMp3Cutter.this.findViewById(android.R.id.content);
                View dialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(ActivityCreationMp3Cutter.this, R.style.fullscreenalert);
                alertDialog.setView(dialogView);
                final android.app.AlertDialog dialog = alertDialog.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int marginInPixels = (int) (78 * dialogView.getResources().getDisplayMetrics().density);
                // 78dp bottom margin below the dialog content
                dialog.setView(dialogView, 0, 0, 0, marginInPixels);
                dialog.show();
                dialog.setCancelable(false);
                TextView setSongName = dialogView.findViewById(R.id.tvSongnameset);
                TextView setSecond = dialogView.findViewById(R.id.tvSecond);
                ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(R.string.setmessge);
                ((TextView) dialogView.findViewById(R.id.tvReady)).setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                setSongName.setText(name);
                if (ActivityCreationMp3Cutter.this.previewPlayer != null) {
                    ActivityCreationMp3Cutter.this.previewPlayer.release();
                }
                ActivityCreationMp3Cutter.this.previewPlayer = MediaPlayer.create(ActivityCreationMp3Cutter.this, Uri.fromFile(ActivityCreationMp3Cutter.this.selectedFile));
                ActivityCreationMp3Cutter.this.previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ActivityCreationMp3Cutter.this.previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ActivityCreationMp3Cutter.this.previewPlayer.start();
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        ActivityCreationMp3Cutter.this.duration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                    }
                });

                ActivityCreationMp3Cutter.this.dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                ActivityCreationMp3Cutter.this.dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCreationMp3Cutter.this.previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!ActivityCreationMp3Cutter.this.previewPlayer.isPlaying()) {
                            ActivityCreationMp3Cutter.this.previewPlayer.start();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            ActivityCreationMp3Cutter.this.previewPlayer.pause();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                        }
                    }
                });

                ActivityCreationMp3Cutter.this.dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(ActivityCreationMp3Cutter.this.previewPlayer.getDuration());
                ActivityCreationMp3Cutter.this.dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        if (fromUser) {
                            ActivityCreationMp3Cutter.this.previewPlayer.seekTo(progress);
                            setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(ActivityCreationMp3Cutter.this.duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });

                final Timer dialogTimer = ActivityCreationMp3Cutter.this.progressTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMp3Cutter.this.dialogSeekBar.setProgress(ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                final Runnable dialogRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                        long currentDuration = ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition();
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(totalDuration));
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(currentDuration));
                        ActivityCreationMp3Cutter.this.handler.postDelayed(this, 100);
                    }
                };
                ActivityCreationMp3Cutter.this.handler.postDelayed(dialogRunnable, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogRunnable);

                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        dialog.dismiss();
                    }
                });

                Button btnyes = dialogView.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Recorded first so onResume can set the message ringtone if permission is
                        // granted on the settings screen.
                        ActivityCreationMp3Cutter.this.messageRequested = true;
                        boolean canWrite = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            canWrite = checkWriteSettingsPermission();

                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // Direct on Android 10 and below, otherwise only with write permission,
                        // else left for onResume.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {
                            MediaUtils.setMessageRingtone(ActivityCreationMp3Cutter.this, ActivityCreationMp3Cutter.this.selectedFile);

                        }

                        ActivityCreationMp3Cutter.this.previewPlayer.pause();

                        dialog.dismiss();

                    }
                });
            }
        });

        ((ImageView) dialog.findViewById(R.id.ivContet)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityCreationMp3Cutter.this.ringtonePlayer.pause();
                LayoutInflater inflater = LayoutInflater.from(ActivityCreationMp3Cutter.this);
                ViewGroup viewGroup = (ViewGroup) ActivityCreationMp3Cutter.this.findViewById(android.R.id.content);
                View dialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(ActivityCreationMp3Cutter.this, R.style.fullscreenalert);
                alertDialog.setView(dialogView);
                final android.app.AlertDialog dialog = alertDialog.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int marginInPixels = (int) (78 * dialogView.getResources().getDisplayMetrics().density);
                // 78dp bottom margin below the dialog content
                dialog.setView(dialogView, 0, 0, 0, marginInPixels);
                dialog.show();
                dialog.setCancelable(false);
                TextView setSongName = dialogView.findViewById(R.id.tvSongnameset);
                TextView setSecond = dialogView.findViewById(R.id.tvSecond);


                ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(R.string.setcontect);
                ((TextView) dialogView.findViewById(R.id.tvReady)).setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);

                setSongName.setText(name);

                if (ActivityCreationMp3Cutter.this.previewPlayer != null) {
                    ActivityCreationMp3Cutter.this.previewPlayer.release();
                }
                ActivityCreationMp3Cutter.this.previewPlayer = MediaPlayer.create(ActivityCreationMp3Cutter.this, Uri.fromFile(ActivityCreationMp3Cutter.this.selectedFile));
                ActivityCreationMp3Cutter.this.previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ActivityCreationMp3Cutter.this.previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ActivityCreationMp3Cutter.this.previewPlayer.start();
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();
                        ActivityCreationMp3Cutter.this.duration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                    }
                });

                ActivityCreationMp3Cutter.this.dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                ActivityCreationMp3Cutter.this.dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCreationMp3Cutter.this.previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!ActivityCreationMp3Cutter.this.previewPlayer.isPlaying()) {
                            ActivityCreationMp3Cutter.this.previewPlayer.start();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            ActivityCreationMp3Cutter.this.previewPlayer.pause();
                            ActivityCreationMp3Cutter.this.dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                        }
                    }
                });

                ActivityCreationMp3Cutter.this.dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(ActivityCreationMp3Cutter.this.previewPlayer.getDuration());
                ActivityCreationMp3Cutter.this.dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        if (fromUser) {
                            ActivityCreationMp3Cutter.this.previewPlayer.seekTo(progress);
                            setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(ActivityCreationMp3Cutter.this.duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });

                final Timer dialogTimer = ActivityCreationMp3Cutter.this.progressTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ActivityCreationMp3Cutter.this.dialogSeekBar.setProgress(ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                final Runnable dialogRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = ActivityCreationMp3Cutter.this.previewPlayer.getDuration();
                        long currentDuration = ActivityCreationMp3Cutter.this.previewPlayer.getCurrentPosition();
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(totalDuration));
                        setSecond.setText(ActivityCreationMp3Cutter.this.formatDuration(currentDuration));
                        ActivityCreationMp3Cutter.this.handler.postDelayed(this, 100);
                    }
                };
                ActivityCreationMp3Cutter.this.handler.postDelayed(dialogRunnable, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogRunnable);

                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        ActivityCreationMp3Cutter.this.previewPlayer.pause();


                    }
                });
                Button btnyes = dialogView.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Starts the picker with request code 1234 and asks for the contacts
                        // permissions; onActivityResult writes selectedFile as the chosen
                        // contact's ringtone.
                        ActivityCreationMp3Cutter.this.pickContact();

                        ActivityCreationMp3Cutter.this.previewPlayer.pause();

                        dialog.dismiss();


                    }
                });
            }
        });
        // Window size, background and gravity are applied after show, on the window the dialog has
        // just displayed.
        dialog.show();
        // The dialog sits as a full-width bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show at the bottom edge
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * On Android 6 and later, if write-settings permission is missing, it shows a non-cancelable
     * bottom sheet offering the settings screen. The sheet does not block, so the returned value
     * is the permission state at the moment of the call. All three callers invoke this method only
     * on Android 6 and later, where Settings.System.canWrite exists.
     */
    private boolean checkWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWrite);
            if (!canWrite) {
                final Dialog d = new Dialog(this);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.write_setting_bottomshit);
                d.setCancelable(false);
                Button btnYes = d.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // openWriteSettings sets awaitingWriteSettings, so the pending request
                        // flag is acted on in onResume.
                        openWriteSettings();
                        d.dismiss();
                    }
                });
                Button btnNo = d.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        // Declining clears every pending request so that a later return from the
                        // settings screen does not apply a ringtone the user turned down.
                        ActivityCreationMp3Cutter.this.ringtoneRequested = false;
                        ActivityCreationMp3Cutter.this.alarmRequested = false;
                        ActivityCreationMp3Cutter.this.messageRequested = false;
                        d.dismiss();
                    }
                });
                d.show();

                d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
        // Read again rather than reusing canWrite; with the sheet just shown and not yet answered
        // this returns false.
        return Settings.System.canWrite(this);
    }


    /**
     * Launches the contact picker for a result with code 1234, then asks for any missing contacts
     * permissions; the boolean from requestContactsPermission is not used here.
     */
    private void pickContact() {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("vnd.android.cursor.dir/contact");
        startActivityForResult(pickIntent, 1234);

          requestContactsPermission();

    }

    /**
     * Asks only for the contacts permissions not yet granted, for example only WRITE_CONTACTS when
     * READ_CONTACTS is already held. Returns true only when both are granted; otherwise it starts
     * the request and returns false.
     */
    private boolean requestContactsPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS);
        int writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CONTACTS);

        List<String> permissionsNeeded = new ArrayList<>();

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(android.Manifest.permission.WRITE_CONTACTS);
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), permissionRequestCode);
            return false;
        }
        return true;
    }
    /**
     * Adds one Song_Tab_Model per audio row under Music/MP3 Editor/<folderName>/ to
     * this.mediaSongs, newest first, and returns that same list; the caller must create the list
     * beforehand, as loadSongs does. Any exception is printed, and rows added before it stay in
     * the list.
     */
    public List queryMediaSongs(Context context, String folderName) {

        // Creating the folder up front means the directory exists even before the first file is
        // saved into it.
        musicFolderPath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)) + File.separator + "MP3 Editor" + File.separator + "MP3 Cutter" + File.separator;
        File musicFolder = new File(musicFolderPath);

        if (!musicFolder.exists()) {
            musicFolder.mkdirs();
        }

        // DATA is the file path that showRingtoneDialog and the legacy delete read back through
        // getData.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION
        };

        Uri contentUri;
        // On Android 10 and later the external volume is named explicitly; loadSongs only calls
        // this method on Android 11 and later, so that branch is the one taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        // For folderName "MP3 Cutter" this gives "Music/MP3 Editor/MP3 Cutter/", matching the
        // relative form that MediaStore stores.
        relativeFolder = Environment.DIRECTORY_MUSIC + File.separator + "MP3 Editor" + File.separator + folderName + File.separator;
        // RELATIVE_PATH exists from Android 10 onward, which the Android 11 gate in loadSongs
        // satisfies.
        String selection = MediaStore.Audio.Media.RELATIVE_PATH + " like ? ";

        // Wildcards on both sides match any relative path containing the folder text, so files in
        // subfolders beneath it are listed too.
        String[] selectionArgs = {
                "%" + relativeFolder + "%"
        };

        String sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";

        try {
            cursor = context.getContentResolver().query(
                    contentUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );

            // An empty result makes moveToFirst false and leaves the list unchanged; a null cursor
            // throws here and ends up in the catch.
            if (cursor.moveToFirst()) {
                do {
                    int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);


                    int titleColumnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    int durationColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    int dataColumnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int dateindex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
                    // The id is read as an int and widened to long before being appended to the
                    // content Uri.
                    long id = cursor.getInt(idColumnIndex);
                    // With id 42 this is the external audio content Uri followed by /42;
                    // deleteSongScoped hands this Uri to MediaDeleter.
                    Uri songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);

                    Song_Tab_Model audioModel = new Song_Tab_Model();
                    audioModel.data = cursor.getString(dataColumnIndex);
                    audioModel.uri = songUri;
                    audioModel.title = cursor.getString(titleColumnIndex);
                    audioModel.duration = cursor.getInt(durationColumnIndex);
                    // DATE_ADDED is seconds since the epoch, stored unformatted, unlike the
                    // dd/MM/yyyy strings produced by the legacy directory scan.
                    audioModel.date = cursor.getString(dateindex);
                    this.mediaSongs.add(audioModel);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closing after the try covers both a completed loop and one cut short by an exception.
        if (cursor != null) {
            cursor.close();
        }
        return this.mediaSongs;

    }

    /**
     * Shows a banner unless the pref Tag_Banner_Ad_Show equals "off", ignoring case; the default
     * "0" counts as on. A null banner view hides the container, and with "off" the container is
     * left as inflated. Exceptions are printed, not rethrown.
     */
    public void loadBannerAd() {
        try {
            bannerContainer= findViewById(R.id.bannerContainer);
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show","0").equalsIgnoreCase("off")) {
                 View adView =    new BannerAdLoader(this).getBannerView();

                  if(adView!=null){

                      // Clearing the container first keeps a second call from stacking two
                      // banners.
                      bannerContainer.removeAllViews();
                      bannerContainer.addView(adView);
                  }else {
                      bannerContainer.setVisibility(View.GONE);
                  }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds as [h:]m:ss with only the seconds padded. For 3725000: hours 1, the
     * remainder 125000 gives minutes 2, 5000 gives seconds 5, so "1:2:05"; 65000 gives "1:05", and
     * 0 gives "0:00".
     */
    public String formatDuration(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        // The int cast applies to the remainder before the division, which stays below one hour
        // and so fits an int.
        int minutes = (int) (millis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((millis % (1000 * 60)) / 1000);
        return (hours > 0 ? hours + ":" : "")  + minutes + ":"+(seconds < 10 ? "0" + seconds : "" + seconds);
    }

    /**
     * Shows the row's popup menu. Set-ringtone opens the bottom sheet; delete goes through scoped
     * deletion on Android 11 and later, or legacy deletion before that. Either action then pauses
     * the adapter's static player if it is playing and resets its icon and playingIndex. Every
     * path returns false.
     */
    public void showSongMenu(View anchorView, final int position, List list) {


        PopupMenu popupMenu = new PopupMenu(this, anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.mycreationpopupmenu, popupMenu.getMenu());
        // The listener is attached after show, but clicks can only arrive later, so they still
        // reach it.
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // Items other than delete and set-ringtone fall out here with no effect.
                if (itemId != R.id.deletesong) {
                    if (itemId != R.id.setringtone) {
                        return false;
                    }
                    ActivityCreationMp3Cutter.this.showRingtoneDialog(position, list);

                    // Only a player that exists and is playing needs pausing; otherwise the shared
                    // adapter state is left as it is.
                    if (SongListAdapter2.mediaPlayer == null || !SongListAdapter2.mediaPlayer.isPlaying()) {
                        return false;
                    }
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                    return false;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The row's own Uri, read inside deleteSongScoped, decides what is deleted;
                    // the songUri field passed here is not what it removes.
                    ActivityCreationMp3Cutter.this.deleteSongScoped(position, list, ActivityCreationMp3Cutter.this.songUri);

                    if (SongListAdapter2.mediaPlayer == null || !SongListAdapter2.mediaPlayer.isPlaying()) {
                        return false;
                    }
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                    return false;
                } else {
                    ActivityCreationMp3Cutter.this.deleteSongLegacy(position, list);

                    if (SongListAdapter2.mediaPlayer == null || !SongListAdapter2.mediaPlayer.isPlaying()) {
                        return false;
                    }
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                    return false;
                }
            }
        });

    }
    /**
     * Builds a FileProvider Uri, authority package name plus ".provider", for the row's file, asks
     * MediaDeleter to delete it and rescans that Uri. The row then leaves songs right away,
     * without waiting for the launcher result. getUriForFile throws IllegalArgumentException for
     * paths outside the provider's roots, and then the catch leaves the list untouched.
     */
    private void deleteSongLegacy(int position, List list) {


        try {

            Uri soungPath = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(((Song_Tab_Model) list.get(position)).getData()));
            Log.e("share", String.valueOf(soungPath));
            Log.d("ShowDeleteSong", "SongPath: " + soungPath);
            MediaDeleter.newInstance().setContext(this).deleteUri(this.resultLauncher, soungPath);
            // The scan receives the content Uri's string form, the same value that is logged
            // above.
            MediaUtils.scanMediaFile(this, String.valueOf(soungPath));
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + soungPath);
            // Removes from the songs field, the pre-Android 11 list, by position; the list
            // parameter is only used to find the file.
            this.songs.remove(position);
            // Refreshes the home screen's creations so it shows the removal too.
            ActivityMycreationHomeScreen.refreshCreations(this);
            songAdapter.notifyItemRemoved(position);
            songAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Starts a scoped delete of the row's content Uri through MediaDeleter and the activity's
     * launcher, and records the position. The row leaves mediaSongs only in handleDeleteResult,
     * after the user confirms in the system dialog.
     */
    private void deleteSongScoped(int position, List list, Uri uri) {


        try {
            // getUri returns the MediaStore Uri built in queryMediaSongs, which is what
            // MediaDeleter needs to delete.
            Uri songPath = ((Song_Tab_Model) list.get(position)).getUri();

            Log.d("ShowDeleteSong", "SongPath: " + songPath);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + songPath);
            // The home screen's creations are refreshed both before and after the request is
            // handed off; handleDeleteResult refreshes them again once the deletion is confirmed.
            ActivityMycreationHomeScreen.refreshCreations(this);
            MediaDeleter.newInstance().setContext(this).deleteUri(this.resultLauncher, songPath);
            // handleDeleteResult removes the row from mediaSongs once the user confirms.
            selectedIndex = position;
            ActivityMycreationHomeScreen.refreshCreations(this);


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errrr", e.getMessage());

        }

    }
    /**
     * Finishes the contact flow for request 1234. It reads the chosen contact's id and name,
     * inserts selectedFile as a ringtone through MediaUtils.insertRingtone, and writes that Uri's
     * string into the contact's CUSTOM_RINGTONE. Any exception, such as a missing contacts
     * permission or a null cursor, ends in the "please give permission" toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, and a picker cancelled without a choice, are ignored here.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            String id = "";

            try {
                Uri contactUri = data.getData();
                String lastPathSegment = contactUri.getLastPathSegment();

                String[] projection = new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                };

                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                // The picker returns a single-contact Uri, so the first row is the chosen contact.
                cursor.moveToFirst();
                id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                // The row to update is addressed through Contacts.CONTENT_URI plus the id, not
                // through the picker's own Uri.
                Uri contactRowUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                cursor.close();
                ContentValues values = new ContentValues();
                // insertRingtone yields the Uri that the contact will reference; calling toString
                // on a null result throws and lands in the catch.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, this.selectedFile).toString());
                // Updating a contact needs WRITE_CONTACTS, one of the permissions pickContact
                // asked for.
                getContentResolver().update(contactRowUri, values, null, null);
                Toast.makeText(this, "Ringtone assigned to: " + contactName, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "please give permission", Toast.LENGTH_LONG).show();

            }


        }

    }

    /**
     * Pauses the adapter's player if it is playing and resets its icon and playingIndex; in either
     * case it calls stopPlayback when completedFlag is 1, then finishes without calling the
     * superclass.
     */
    @Override
    public void onBackPressed() {
        if (SongListAdapter2.mediaPlayer == null || !SongListAdapter2.mediaPlayer.isPlaying()) {
            // completedFlag 1 requires the adapter to stop playback entirely before the activity
            // finishes.
            if (SongListAdapter2.completedFlag == 1) {
                SongListAdapter2.stopPlayback();
            }
            finish();
            return;
        }
        SongListAdapter2.mediaPlayer.pause();
        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
        SongListAdapter2.playingIndex = -1;
        if (SongListAdapter2.completedFlag == 1) {
            SongListAdapter2.stopPlayback();
        }
        finish();

    }

    /**
     * The binding is inflated and set as the content view before loadSongs and loadBannerAd,
     * because both reach views through it or through findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreationMp3CutterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadSongs();
        setupBackButton();
        loadBannerAd();
    }



    /**
     * The toolbar back button mirrors onBackPressed for playback, but resets the icon rather than
     * calling stopPlayback before finishing.
     */
    private void setupBackButton() {
        this.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playingIcon is only touched when the player exists and is playing, which implies
                // a row icon is set.
                if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                }
                // In completedFlag 1 the button icon is reset even when nothing was playing.
                if (SongListAdapter2.completedFlag == 1) {
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                }
                ActivityCreationMp3Cutter.this.finish();
            }
        });
    }

    /**
     * Also runs when the settings screen or the contact picker opens, so list playback never
     * continues behind them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
            SongListAdapter2.mediaPlayer.pause();
            SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
            SongListAdapter2.playingIndex = -1;
        }
    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // setOnDismissListener replaces any earlier listener on the dialog; each sheet or dialog
        // passes through here once.
        dialog.setOnDismissListener(d -> {
            // Cancelling the Timer ends its background thread along with the seek-bar task.
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    /**
     * Clears every pending label loop, cancels the newest timer and releases both players; earlier
     * timers were already cancelled by their dismiss listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message the handler holds, covering whichever
        // dialog's label loop was still posted.
        handler.removeCallbacksAndMessages(null);
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (previewPlayer != null) {
            previewPlayer.release();
        }
    }

    /**
     * Consumes pending ringtone, alarm and message requests after a return from the settings
     * screen. For example, Yes in the alarm dialog, then granting permission in settings, leaves
     * alarmRequested and awaitingWriteSettings true, so setAlarmRingtone runs here; if permission
     * was refused the flag is still cleared and nothing is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean canWrite;

        // Coming back from the write-settings screen: apply the pending request if permission was granted
        if (this.awaitingWriteSettings) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            // Cleared first so later resumes, such as returning from the contact picker, skip this
            // block.
            this.awaitingWriteSettings = false;
            if (this.ringtoneRequested) {
                this.ringtoneRequested = false;
                Log.i("Tag-onResume", "isRingtone->give");
                // Permission is read again at this point, because the user may have left the
                // setting off.
                canWrite = Settings.System.canWrite(this);
                if (canWrite) {
                    MediaUtils.setNotificationRingtone(this, this.selectedFile);
                }
            }

            // Checked independently of the ringtone flag, so each pending request is handled on
            // its own.
            if (this.alarmRequested) {
                this.alarmRequested = false;
                Log.i("Tag-onResume", "isAlarm->give");
                canWrite = Settings.System.canWrite(this);

                if (canWrite) {
                    MediaUtils.setAlarmRingtone(this, this.selectedFile);
                }
            }
            if (this.messageRequested) {
                this.messageRequested = false;
                Log.i("Tag-onResume", "isMessage->give");
                canWrite = Settings.System.canWrite(this);

                if (canWrite) {
                    MediaUtils.setMessageRingtone(this, this.selectedFile);
                }
            }
            return;
        }
        // Ordinary resumes, including the first one after onCreate, only log and change nothing.
        Log.i("Tag-onResume", "isPermissionNotAllow->not give");
    }

}
