/*
 * Lists the audio files that video-to-MP3 conversion wrote under Music/MP3 Editor/Video to MP3 and
 * lets the user play, delete, or apply one as a notification, alarm, message or contact ringtone.
 * On API 30 and above, loadSongs fills videoSongList from a MediaStore query; below that, it fills
 * songList from a directory scan. showSongList puts either list into a SongListAdapter2. An item's
 * popup menu (showSongMenu) leads to a delete or to showRingtoneDialog, whose bottom sheet
 * previews the song with ringtonePlayer and opens one of four confirmation dialogs that share
 * dialogPlayer. When write-settings access is missing, a request flag plus isPermissionPending let
 * onResume apply the sound on return, and timers and label loops registered through
 * stopWhenDismissed are stopped on dismiss or in onDestroy.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
import android.app.Activity;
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
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.example.mp3cutter.Model.Song_Tab_Model;

import app.adapter.SongListAdapter2;
import app.ui.binding.CreationVideoToMp3Binding;
import app.util.MediaDeleter;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import androidx.activity.result.contract.ActivityResultContracts;
import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityCreationVideotoMp3 extends AppCompatActivity {
    /**
     * Filled only by the folder scan below API 30 and stays null on API 30 and above.
     * deleteSongLegacy removes rows from it by position.
     */
    List songList;
    FrameLayout bannerContainer;
    /**
     * Shared cursor for the MediaStore query. loadVideoSongsFromMediaStore closes it once the rows
     * are read.
     */
    Cursor cursor;
    CreationVideoToMp3Binding binding;
    SeekBar seekBar,dialogSeekBar;
    ImageView playButton,dialogPlayButton;
    /**
     * ringtonePlayer belongs to the bottom sheet and dialogPlayer to whichever confirmation dialog
     * is open. Each is released before it is recreated, and both are released in onDestroy.
     */
    MediaPlayer ringtonePlayer,dialogPlayer;
    /**
     * Set every time the bottom sheet opens. The Yes buttons, onActivityResult and onResume all
     * read it later, so it must still name the chosen song when they run.
     */
    File selectedFile;
    SongListAdapter2 songAdapter;
    /**
     * Created while the activity is constructed on the main thread, so the label runnables posted
     * to it run there and can touch views.
     */
    Handler handler = new Handler();
    /**
     * Holds every preview timer that is still live, so onDestroy can cancel those whose dialog was
     * never dismissed.
     */
    private final List<Timer> progressTimers = new ArrayList<>();
    /**
     * Written by the onPrepared callbacks of both players and read by the seek listeners, so it
     * holds the length from whichever player prepared last.
     */
    int duration;
    /**
     * These three flags record which sound the user confirmed. onResume applies it after the
     * write-settings screen. The permission sheet's No button clears all three, and onResume
     * clears each one it handles.
     */
    boolean isRingtoneRequested = false;
    boolean isMessageRequested = false;
    boolean isAlarmRequested = false;
    // Receives the outcome of the system delete confirmation on scoped storage
    private final ActivityResultLauncher deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> onDeleteResult(result));
    /**
     * Filled only by the MediaStore query on API 30 and above and stays null below that.
     * onDeleteResult removes the confirmed row from it.
     */
    List videoSongList;
    /**
     * Computed once when the class loads, from the external storage root plus Music/Video to MP3.
     */
    public static final String outputDirectory = Environment.getExternalStorageDirectory().getPath() + "/Music/Video to MP3";
    /**
     * Position of the row whose scoped delete is waiting for the system's answer. deleteSongScoped
     * writes it and onDeleteResult reads it.
     */
    int selectedIndex;
    /**
     * Set just before the write-settings screen opens. onResume acts only while it is true.
     */
    boolean isPermissionPending = false;
    /**
     * Request code passed to requestPermissions when contacts access is asked for.
     */
    int permissionRequestCode = 1;
    Uri selectedUri;
    /**
     * Both paths are recomputed on each call to loadVideoSongsFromMediaStore.
     */
    String folderPath;
    String relativePath;



    /**
     * Delete used below API 30. It builds a FileProvider content URI from the row's file path and
     * hands it, together with deleteLauncher, to MediaDeleter. It then removes the row straight
     * away, without waiting for any result. If getUriForFile throws, for example because the path
     * lies outside the provider's configured roots, the exception is printed and the list is left
     * unchanged.
     */
    private void deleteSongLegacy(int viewID, List songlist) {
        try {
            // The authority is the package name plus ".provider". It must match the provider
            // declared for this app, or getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(((Song_Tab_Model) songlist.get(viewID)).getData()));
            Log.e("share", String.valueOf(fileUri));
            Log.d("ShowDeleteSong", "SongPath: " + fileUri);
            MediaDeleter.newInstance().setContext(this).deleteUri(deleteLauncher, fileUri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + fileUri);
            // Removes from the songList field, not from the songlist argument. The two must be the
            // same list for viewID to point at the same row; showSongMenu passes the list the
            // adapter was built from.
            songList.remove(viewID);
            ActivityMycreationHomeScreen.refreshCreations(this);
            // notifyItemRemoved animates the gap. The following notifyDataSetChanged rebinds every
            // row, so the positions after viewID shift down by one.
            songAdapter.notifyItemRemoved(viewID);
            songAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scoped-storage delete for API 30 and above. The row leaves the list in onDeleteResult, which
     * acts only on RESULT_OK.
     */
    private void deleteSongScoped(int viewID, List songlist, Uri selectedUri) {
        try {
            // The content URI stored for this row was built from the MediaStore _ID in
            // loadVideoSongsFromMediaStore, so it identifies the row for the system delete
            // request.
            Uri fileUri = ((Song_Tab_Model) songlist.get(viewID)).getUri();
            Log.d("ShowDeleteSong", "SongPath: " + fileUri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + fileUri);
            ActivityMycreationHomeScreen.refreshCreations(this);
            MediaDeleter.newInstance().setContext(this).deleteUri(deleteLauncher, fileUri);
            // Recorded after the request is handed off, and read when the result arrives later. A
            // second delete before that result would overwrite the index.
            selectedIndex = viewID;
            ActivityMycreationHomeScreen.refreshCreations(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errrr", e.getMessage());
        }
    }

    /**
     * Scans a directory and sorts the files newest first. For each file it reads the duration with
     * MediaMetadataRetriever and appends a Song_Tab_Model holding the name, a Uri parsed from the
     * path, the length in ms, the path and the date. It then shows the list. When the directory
     * does not exist, only the empty-state view is revealed.
     */
    private void loadSongsFromFolder(File outputDirectory) {
        // listFiles returns null when the path is not a readable directory. songFiles is used only
        // inside the exists branch below.
        File[] songFiles = outputDirectory.listFiles();

        if (outputDirectory.exists()) {
            // Newest files first
            Arrays.sort(songFiles, new Comparator<File>() {
                public int compare(File lhs, File rhs) {
                    // A file modified at 2000 ms compared with one at 1000 ms returns -1, so the
                    // file at 2000 ms sorts first. Equal times return 0 and keep no particular
                    // order.
                    if (lhs.lastModified() > rhs.lastModified()) {
                        return -1;
                    } else if (lhs.lastModified() < rhs.lastModified()) {
                        return 1;
                    }
                    return 0;
                }
            });
            System.out.println("Music Main  file Length ==============> " + songFiles.length);
            for (File file : songFiles) {
                System.out.println("Music file==> " + file.getPath());
                System.out.println("Music Main  file ==============> " + file.getPath());
                long lastModified = file.lastModified();
                String songName = file.getName();
                // The pattern gives a day/month/four-digit-year string. This differs from the
                // MediaStore path, which stores DATE_ADDED seconds as text.
                String date = (String) DateFormat.format("dd/MM/yyyy", lastModified);
                Uri uri = Uri.parse(file.getPath());
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(getApplicationContext(), uri);
                // If the file has no metadata under this key, extractMetadata returns null and the
                // duration is taken as 0.
                String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Text such as "215000" parses to 215000 ms, which formatDuration shows as "3:35".
                // Non-numeric text would throw NumberFormatException out of this method.
                int duration = durationText != null ? Integer.parseInt(durationText) : 0;
                Song_Tab_Model song = new Song_Tab_Model(songName, Uri.parse(file.getPath()), duration, file.getPath(), date);
                songList.add(song);
            }
            // The list is shown here, and the method returns so that the empty-state branch below
            // runs only for a missing directory.
            showSongList(songList);
            return;
        }
        binding.rlNoSong.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up a MIME type from the extension at the end of a URL or path. For example, "song.mp3"
     * gives extension "mp3" and then "audio/mpeg". It returns null when the map has no type for
     * the extension.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Callback registered for deleteLauncher. Only RESULT_OK changes anything, so a cancelled or
     * refused confirmation leaves the row in place. The row at selectedIndex is removed from
     * videoSongList, the adapter is rebuilt through showSongList, and the home screen's creations
     * are refreshed.
     */
    private void onDeleteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            videoSongList.remove(selectedIndex);
            // When the last row was just removed, showSongList only reveals the empty-state view
            // and keeps the previous adapter. notifyDataSetChanged below then redraws that
            // adapter.
            showSongList(videoSongList);
            songAdapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(ActivityCreationVideotoMp3.this);
            Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system screen where the user grants this app write access to system settings. The
     * string equals Settings.ACTION_MANAGE_WRITE_SETTINGS, and the package: URI points the screen
     * at this app.
     */
    private void openWriteSettings() {
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Set before startActivity so that onResume, which runs when the user comes back, knows to
        // retry the pending sound.
        isPermissionPending = true;
        startActivity(intent);
    }

    /**
     * An empty list only reveals rlNoSong and leaves any earlier adapter attached. A non-empty
     * list gets a new SongListAdapter2 and a new vertical layout manager on each call. That
     * replaces songAdapter, which the delete paths then notify.
     */
    private void showSongList(List songlist) {
        if (songlist.size() == 0) {
            binding.rlNoSong.setVisibility(View.VISIBLE);
            return;
        }
        songAdapter = new SongListAdapter2(getApplicationContext(), songlist, 4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvCreationVideoMp3.setLayoutManager(linearLayoutManager);
        binding.rvCreationVideoMp3.setAdapter(songAdapter);
    }

    /**
     * Builds the bottom sheet for one row. The sheet previews the song with ringtonePlayer, a seek
     * bar and a time label. Its four icons (ringtone, alarm, message, contact) each pause the
     * preview, dismiss the sheet and open a confirmation dialog that previews the same file with
     * dialogPlayer. Each dialog's Yes button applies the sound or starts the contact picker. The
     * sheet appears only if the player could be created.
     */
    private void showRingtoneDialog(int viewID, List songlist) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_ringtone_bottom_sheet);
        ImageView ivRington = (ImageView) dialog.findViewById(R.id.ivRington);
        TextView songName = (TextView) dialog.findViewById(R.id.tvSongnamebottom);
        TextView second = (TextView) dialog.findViewById(R.id.tvSecond);
        String filePath = ((Song_Tab_Model) songlist.get(viewID)).getData();
        // Every action reached from this sheet, as well as onActivityResult and onResume, uses
        // this value.
        selectedFile = new File(filePath);
        Log.e("file", String.valueOf(selectedFile));
        String fileName = selectedFile.getName();
        Log.e("name", fileName);
        songName.setText(fileName);
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, or null when the file cannot be
        // opened. The player from an earlier sheet is released above.
        ringtonePlayer = MediaPlayer.create(this, Uri.fromFile(selectedFile));
        if (ringtonePlayer == null) {
            Toast.makeText(this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            // Returns before the sheet is shown, so the user sees only the toast.
            return;
        }
        // Routes the preview to the music stream.
        ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ringtonePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                ringtonePlayer.start();
                ringtonePlayer.pause();
                // Stores the length in the shared duration field used by the seek listeners.
                duration = ringtonePlayer.getDuration();

            }
        });
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing keeps the player for reuse. It is released when the next sheet opens or
                // in onDestroy.
                ringtonePlayer.pause();
                dialog.dismiss();
            }
        });
        playButton = dialog.findViewById(R.id.ivControlPlay);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registered again on every tap. When playback reaches the end, it puts the play
                // icon back so the next tap starts playback again.
                ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        playButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                // A tap toggles between playing and paused and swaps the icon to match the new
                // state.
                if (!ringtonePlayer.isPlaying()) {
                    ringtonePlayer.start();
                    playButton.setImageResource(R.drawable.ic_pause_small);
                } else {
                    ringtonePlayer.pause();
                    playButton.setImageResource(R.drawable.ic_play_small);
                }
            }
        });
        seekBar = (SeekBar) dialog.findViewById(R.id.sbGuiltyPleasures);
        // Seek bar units are milliseconds. For a 215000 ms song, progress 107500 is the midpoint,
        // and dragging there seeks to 1:47.
        seekBar.setMax(ringtonePlayer.getDuration());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The timer's setProgress calls also reach this listener with fromUser false. The
                // filter keeps them from feeding back into seekTo.
                if (fromUser) {
                    ringtonePlayer.seekTo(progress);
                    // Shows the shared duration as text, for example 215000 ms as "3:35", until
                    // the label loop next overwrites it.
                    second.setText(formatDuration(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // java.util.Timer runs this task on its own background thread, starting at once and
        // repeating every 1000 ms. It copies the playback position into the seek bar until
        // stopWhenDismissed or onDestroy cancels it.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                seekBar.setProgress(ringtonePlayer.getCurrentPosition());
            }
        }, 0, 1000);
        // Runs on the main-thread handler. It first runs 500 ms after posting and then reposts
        // itself every 100 ms. The second setText overwrites the first, so the label ends up
        // showing the current position, for example 65000 ms as "1:05".
        Runnable updateTextRunnable = new Runnable() {
            @Override
            public void run() {
                long totalDuration = ringtonePlayer.getDuration();
                long currentDuration = ringtonePlayer.getCurrentPosition();
                second.setText(formatDuration(totalDuration));
                second.setText(formatDuration(currentDuration));
                handler.postDelayed(this, 100);
            }
        };
        handler.postDelayed(updateTextRunnable, 500);
        // Ties the timer and the label loop to this sheet so that dismissing the sheet stops both.
        stopWhenDismissed(dialog, timer, updateTextRunnable);
        ivRington.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Pausing before dismiss keeps the preview silent. The dismiss also fires the
                // sheet's cleanup from stopWhenDismissed.
                ringtonePlayer.pause();
                dialog.dismiss();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // The content view is passed only for layout parameters. attachToRoot is false
                // because the dialog hosts the view.
                View dialogView = LayoutInflater.from(ActivityCreationVideotoMp3.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationVideotoMp3.this,R.style.fullscreenalert);
                builder.setView(dialogView);

                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The 78 dp bottom spacing is scaled by screen density. At density 2.0 it becomes
                // 156 px, and at 2.75 it becomes 214 px after truncation.
                int marginDp = 78;
                float scale = dialogView.getResources().getDisplayMetrics().density;
                int marginPx = (int) (marginDp * scale);

                alertDialog.setView(dialogView, 0, 0, 0, marginPx);


                alertDialog.show();
                // Back presses and touches outside no longer close the dialog, so only the No and
                // Yes buttons end it, and both pause dialogPlayer first.
                alertDialog.setCancelable(false);

                TextView dialogSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                // This local label belongs to the confirmation dialog and hides the sheet's label
                // of the same name inside this listener.
                TextView second = (TextView) dialogView.findViewById(R.id.tvSecond);

                dialogSongName.setText(fileName);

                // The player left by an earlier confirmation dialog is released before a new one
                // replaces it.
                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityCreationVideotoMp3.this, Uri.fromFile(selectedFile));


                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();

                    }
                });

                dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                // The maximum comes from ringtonePlayer. Both players opened selectedFile, so the
                // lengths match.
                dialogSeekBar.setMax(ringtonePlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // Same once-per-second background update as the sheet, driving this dialog's seek
                // bar from dialogPlayer.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                Runnable updateTextRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updateTextRunnable, 500);
                // Registers this dialog's timer and label loop so the No and Yes dismissals stop
                // them.
                stopWhenDismissed(alertDialog, timer, updateTextRunnable);
                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the permission check, so that if the user goes to the
                        // settings screen, onResume knows to apply the notification sound.
                        isRingtoneRequested = true;
                        boolean hasPermission = false;

                        // Settings.System.canWrite exists only from API 23 (M). When access is
                        // missing, checkWriteSettingsPermission also shows the permission sheet
                        // and returns false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            hasPermission = checkWriteSettingsPermission();
                        }
                        // Written on every tap, whatever the check returned.
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // At API 29 (Q) and below, the sound is set now whatever the check
                        // returned. Above Q, it is set now only if access is already granted.
                        // Otherwise the flag and the settings round trip let onResume set it.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || hasPermission) {
                            MediaUtils.setNotificationRingtone(ActivityCreationVideotoMp3.this, selectedFile);
                        }
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
            }
        });
        ImageView ivAlarm = (ImageView) dialog.findViewById(R.id.ivAlarm);

        // Alarm variant of the confirmation dialog. It reuses the same layout with alarm wording
        // and applies the file through MediaUtils.setAlarmRingtone under the same version and
        // permission rule.
        ivAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ringtonePlayer.pause();
                dialog.dismiss();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationVideotoMp3.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationVideotoMp3.this,R.style.fullscreenalert);
                builder.setView(dialogView);

                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int marginDp = 78;
                float scale = dialogView.getResources().getDisplayMetrics().density;
                int marginPx = (int) (marginDp * scale);

                alertDialog.setView(dialogView, 0, 0, 0, marginPx);

                alertDialog.show();
                alertDialog.setCancelable(false);

                TextView dialogSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                TextView second = (TextView) dialogView.findViewById(R.id.tvSecond);

                TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                TextView tvready = (TextView) dialogView.findViewById(R.id.tvReady);
                // Retitles the shared confirmation layout for the alarm case.
                tvTitle.setText(R.string.setalarm);
                tvready.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                dialogSongName.setText(fileName);

                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityCreationVideotoMp3.this, Uri.fromFile(selectedFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();

                    }
                });

                dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });


                dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                // The maximum comes from dialogPlayer itself, which was just created for
                // selectedFile.
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                Runnable updateTextRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updateTextRunnable, 500);
                stopWhenDismissed(alertDialog, timer, updateTextRunnable);
                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lets onResume set the alarm sound if the write-settings round trip is
                        // needed.
                        isAlarmRequested = true;
                        boolean hasPermission = false;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            hasPermission = checkWriteSettingsPermission();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // Same split as the ringtone case. At Q and below the sound is applied at
                        // once; above Q it waits for access.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || hasPermission) {
                            MediaUtils.setAlarmRingtone(ActivityCreationVideotoMp3.this, selectedFile);
                        }
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
            }
        });
        ImageView ivMessage = (ImageView) dialog.findViewById(R.id.ivMessage);

        // Message variant of the confirmation dialog. It uses message wording and
        // MediaUtils.setMessageRingtone under the same version and permission rule.
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Dismissing first and pausing second gives the same result, because the sheet's
                // dismiss listener stops only the timer and the label loop, not the player.
                dialog.dismiss();
                ringtonePlayer.pause();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationVideotoMp3.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationVideotoMp3.this,R.style.fullscreenalert);
                builder.setView(dialogView);

                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int marginDp = 78;
                float scale = dialogView.getResources().getDisplayMetrics().density;
                int marginPx = (int) (marginDp * scale);

                alertDialog.setView(dialogView, 0, 0, 0, marginPx);

                alertDialog.show();
                alertDialog.setCancelable(false);

                TextView dialogSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                TextView second = (TextView) dialogView.findViewById(R.id.tvSecond);

                TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                TextView tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                // Retitles the shared layout for the message case.
                tvTitle.setText(R.string.setmessge);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);

                dialogSongName.setText(fileName);

                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityCreationVideotoMp3.this, Uri.fromFile(selectedFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();

                    }
                });

                dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });


                dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                Runnable updateTextRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updateTextRunnable, 500);
                stopWhenDismissed(alertDialog, timer, updateTextRunnable);
                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lets onResume set the message sound if the write-settings round trip is
                        // needed.
                        isMessageRequested = true;
                        boolean hasPermission = false;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            hasPermission = checkWriteSettingsPermission();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || hasPermission) {
                            MediaUtils.setMessageRingtone(ActivityCreationVideotoMp3.this, selectedFile);
                        }
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
            }
        });
        ImageView ivContet = (ImageView) dialog.findViewById(R.id.ivContet);

        // Contact variant of the confirmation dialog. Its Yes button starts the contact picker
        // instead of changing a system setting, so no write-settings check is made here.
        ivContet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                ringtonePlayer.pause();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationVideotoMp3.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationVideotoMp3.this,R.style.fullscreenalert);
                builder.setView(dialogView);

                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int marginDp = 78;
                float scale = dialogView.getResources().getDisplayMetrics().density;
                int marginPx = (int) (marginDp * scale);

                alertDialog.setView(dialogView, 0, 0, 0, marginPx);


                alertDialog.show();
                alertDialog.setCancelable(false);

                TextView dialogSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                TextView second = (TextView) dialogView.findViewById(R.id.tvSecond);

                TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                TextView tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                // Retitles the shared layout for the contact case.
                tvTitle.setText(R.string.setcontect);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);

                dialogSongName.setText(fileName);

                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityCreationVideotoMp3.this, Uri.fromFile(selectedFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();

                    }
                });

                dialogPlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);
                Runnable updateTextRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updateTextRunnable, 500);
                stopWhenDismissed(alertDialog, timer, updateTextRunnable);
                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        dialogPlayer.pause();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked contact comes back in onActivityResult under request code
                        // 1234. There it receives selectedFile as its custom ringtone.
                        pickContact();
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
            }
        });
        // Window attributes are applied after show(). The sheet spans the full width, wraps its
        // height, has a transparent background and sits at the bottom of the screen.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Picks the source by API level. On API 30 (R) and above it queries MediaStore into a new
     * videoSongList; below that it scans Music/MP3 Editor/Video to MP3 into a new songList. Each
     * branch returns when its list has rows. Otherwise control falls through to the empty-state
     * view.
     */
    private void loadSongs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            videoSongList = new ArrayList<>();
            videoSongList.clear();
            // The return value is not needed, because the query appends into videoSongList in
            // place.
            loadVideoSongsFromMediaStore(this, "Video to MP3");
            showSongList(videoSongList);
            if (videoSongList.size() != 0) {
                return;
            }

        } else {
            songList = new ArrayList<>();
            songList.clear();
            // Absolute public Music directory plus "/MP3 Editor/Video to MP3". This matches the
            // relative path the MediaStore branch searches for.
            String musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor" + "/Video to MP3";
            // For a missing directory, loadSongsFromFolder already reveals rlNoSong, and the size
            // check below leads to the same view.
            loadSongsFromFolder(new File(musicDir));
            showSongList(songList);
            if (songList.size() != 0) {
                return;
            }
        }

        binding.rlNoSong.setVisibility(View.VISIBLE);
    }

    /**
     * Same cleanup as onBackPressed, wired to the toolbar back icon. Playback in the list's shared
     * player is paused, its icon reset and playingIndex set to -1. When completedFlag is 1,
     * stopPlayback runs before the activity finishes.
     */
    private void setupBackButton() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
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

    /**
     * Collects whichever of READ_CONTACTS and WRITE_CONTACTS are not yet granted and requests them
     * together. It returns true only when both are already held. A false result reflects the state
     * before the user answers, because the request dialog returns its answer later.
     */
    private boolean checkContactsPermission() {
        int readContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writeContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);

        List<String> permissionsNeeded = new ArrayList<>();

        if (readContactsPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }

        if (writeContactsPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }

        if (!permissionsNeeded.isEmpty()) {
            // The array is sized to the list, so toArray fills it and does not allocate a second
            // one.
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), permissionRequestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * On API 23 (M) and above, it shows a non-cancelable bottom sheet when write-settings access
     * is missing. The sheet's Yes opens the settings screen and its No clears all pending sound
     * requests. It returns Settings.System.canWrite read again at the end, which does not change
     * while the sheet waits. Callers call it only on M and above, since that final call sits
     * outside the version check.
     */
    private boolean checkWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWrite);

            if (!canWrite) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.write_setting_bottomshit);
                dialog.setCancelable(false);

                Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Also sets isPermissionPending, so that onResume can apply the flagged
                        // sound once the user returns.
                        openWriteSettings();
                        dialog.dismiss();
                    }
                });

                Button btnNo = (Button) dialog.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing all three flags means a later onResume applies nothing.
                        isRingtoneRequested = false;
                        isAlarmRequested = false;
                        isMessageRequested = false;
                        dialog.dismiss();
                    }
                });

                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
        return Settings.System.canWrite(this);
    }

    /**
     * Launches the contact picker with request code 1234 and then asks for contacts permissions.
     * onActivityResult's update needs write-contacts access, and when that update throws, its
     * catch shows a toast asking for permission.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intent, 1234);
        checkContactsPermission();

    }

    /**
     * Makes sure Music/MP3 Editor/Video to MP3/ exists and then queries external MediaStore audio.
     * Rows whose relative_path contains Music/MP3 Editor/<folderName>/ are returned newest
     * DATE_ADDED first. Each row becomes a Song_Tab_Model with a content URI built from its _ID.
     * Rows are appended to videoSongList, which must already exist, and that same list is
     * returned.
     */
    public List loadVideoSongsFromMediaStore(Context context, String folderName) {
        folderPath =String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC))
                + File.separator
                + "MP3 Editor"
                + File.separator
                +"Video to MP3"
                + File.separator;

        // The folder always uses "Video to MP3", whatever folderName is. mkdirs creates any
        // missing parents, and its boolean result is not checked.
        File directory = new File(folderPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION};
        Uri collection = MediaStore.Audio.Media.getContentUri("external");

        // With folderName "Video to MP3", this gives "Music/MP3 Editor/Video to MP3/", and the
        // selection argument becomes "%Music/MP3 Editor/Video to MP3/%". LIKE with % on both sides
        // also matches subfolders below it.
        relativePath = Environment.DIRECTORY_MUSIC
                + File.separator
                + "MP3 Editor"
                + File.separator
                + folderName
                + File.separator;

        String[] selectionArgs = new String[]{
                "%" + relativePath + "%"
        };
        try {
            // A null cursor makes moveToFirst throw NullPointerException. The catch prints it and
            // leaves the list as it was.
            cursor = context.getContentResolver().query(
                    collection, projection, "relative_path like ? ", selectionArgs, MediaStore.Audio.Media.DATE_ADDED + " DESC"
            );
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    int dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int dataaddedColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);

                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);

                    Song_Tab_Model song = new Song_Tab_Model();
                    // getColumnIndex returns -1 for a column missing from the cursor, and
                    // getString(-1) would throw into the catch. _ID and DURATION use
                    // getColumnIndexOrThrow, which throws on a missing column instead.
                    song.data = cursor.getString(dataColumn);
                    song.uri = contentUri;
                    song.title = cursor.getString(titleColumn);
                    song.duration = cursor.getInt(durationColumn);
                    // MediaStore DATE_ADDED is in seconds since the epoch and is stored here as
                    // its plain text.
                    song.date = cursor.getString(dataaddedColumn);
                    videoSongList.add(song);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the cursor after the loop, or after an exception part way through. Rows already
        // added stay in the list.
        if (cursor != null) {
            cursor.close();
        }
        return videoSongList;
    }

    /**
     * Reads "Tag_Banner_Ad_Show", which defaults to "0". Any value other than "off" (ignoring
     * case) tries to load a banner into bannerContainer. A null banner view hides the container.
     * With "off", the container is left as the layout defines it. Any exception is printed and the
     * screen continues without an ad.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                View bannerView = new BannerAdLoader(this).getBannerView();
                if (bannerView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns milliseconds into h:m:ss, with the hour part only when it is above zero. Minutes are
     * not padded, seconds are padded to two digits, and leftover milliseconds are dropped. For
     * example, 3725000 gives 1 hour, 125000 % 3600000 / 60000 = 2 minutes and 5000 / 1000 = 5
     * seconds, so "1:2:05". 65000 gives "1:05", and 59999 gives "0:59".
     */
    public String formatDuration(long durationMs) {
        int hours = (int) (durationMs / (3600000));
        int minutes = (int) ((durationMs % (3600000)) / 60000);
        int seconds = (int) ((durationMs % 60000) / 1000);

        StringBuilder durationBuilder = new StringBuilder();
        if (hours > 0) {
            durationBuilder.append(hours).append(":");
        }
        durationBuilder.append(minutes).append(":");

        if (seconds < 10) {
            durationBuilder.append("0");
        }
        durationBuilder.append(seconds);

        return durationBuilder.toString();
    }

    /**
     * Popup for one list row, where position indexes songlist. "Set ringtone" opens the preview
     * sheet. "Delete" takes the scoped path on API 30 (R) and above and the legacy path below,
     * matching the list loadSongs filled on that version. Both actions pause the list's shared
     * player if it is playing. Every branch returns false.
     */
    public void showSongMenu(View v, int position, List songlist) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.mycreationpopupmenu, popupMenu.getMenu());
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.setringtone) {
                    // The sheet is built before the list's player is paused, so both can play
                    // briefly until the pause below runs.
                    showRingtoneDialog(position,songlist);
                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                        SongListAdapter2.mediaPlayer.pause();
                        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                        SongListAdapter2.playingIndex = -1;
                    }

                } else if (id == R.id.deletesong) {
                    // The version split matches loadSongs, so the scoped path works on
                    // videoSongList and the legacy path on songList.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        deleteSongScoped(position, songlist, selectedUri);
                    }else {
                        deleteSongLegacy(position,songlist);
                    }
                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                        SongListAdapter2.mediaPlayer.pause();
                        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                        SongListAdapter2.playingIndex = -1;
                    }

                } else {
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Handles only the contact picker's successful return (request code 1234). It reads the picked
     * contact's _ID and display name and builds that contact's row URI. It then writes
     * CUSTOM_RINGTONE as the URI string that MediaUtils.insertRingtone returns for selectedFile.
     * Null data, an empty cursor or a denied permission all throw into the catch, which shows the
     * permission toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            try {
                Uri contactUri = data.getData();
                contactUri.getLastPathSegment();
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                // The result of moveToFirst is not checked. On an empty cursor, the getString
                // calls below throw into the catch.
                cursor.moveToFirst();
                String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                Uri contactRowUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
                cursor.close();

                ContentValues values = new ContentValues();
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, selectedFile).toString());
                // selectedFile must still be the file chosen in the ringtone sheet, since it
                // becomes the contact's ringtone.
                getContentResolver().update(contactRowUri, values, null, null);
                Toast.makeText(this, "Ringtone assigned to: " + contactName, Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                Toast.makeText(this, "please give permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same cleanup as the toolbar back icon. finish() is the only exit here, because
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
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
        setContentView(R.layout.activity_creation_videoto_mp3);
        // The layout set just above is replaced by the binding's root. Later findViewById calls,
        // such as the one for bannerContainer, therefore resolve against the binding's views.
        binding = CreationVideoToMp3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must exist before loadSongs runs, because loading touches rlNoSong and the
        // RecyclerView.
        loadSongs();
        setupBackButton();
        loadBannerAd();
    }

    /**
     * Only the list's shared player is paused when the activity leaves the foreground. Preview
     * players in open dialogs keep their state.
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
        progressTimers.add(timer);
        // Setting this listener replaces any earlier dismiss listener on the same dialog.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            progressTimers.remove(timer);
            handler.removeCallbacks(runnable);
        });
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before the players are released, so no later scheduled run reads a
        // released player.
        for (Timer timer : progressTimers) {
            timer.cancel();
        }
        progressTimers.clear();
        // A null token removes every pending callback and message on this handler, which ends all
        // label loops together.
        handler.removeCallbacksAndMessages(null);
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
        if (dialogPlayer != null) {
            dialogPlayer.release();
            dialogPlayer = null;
        }
        super.onDestroy();
    }

    // Applies the pending sound choice after returning from the write-settings screen
    @Override
    protected void onResume() {
        // Runs on every resume, including the first start. It acts only after openWriteSettings,
        // and the pending flag is reset first so that later resumes do nothing.
        super.onResume();
        if (isPermissionPending) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            isPermissionPending = false;
            if (isRingtoneRequested) {
                // Each request flag is cleared before canWrite is checked. If the user returns
                // without granting access, the request is dropped, not retried.
                isRingtoneRequested = false;
                Log.i("Tag-onResume", "isRingtone->give");

                if (Settings.System.canWrite(this)) {
                    // Applies the sound to the song chosen in the last sheet. Any flags still set
                    // are all applied together on this resume.
                    MediaUtils.setNotificationRingtone(this, selectedFile);
                }
            }
            if (isAlarmRequested){
                isAlarmRequested = false;
                Log.i("Tag-onResume", "isAlarm->give");

                if (Settings.System.canWrite(this)) {
                    MediaUtils.setAlarmRingtone(this, selectedFile);
                }
            }
            if (isMessageRequested){
                isMessageRequested = false;
                Log.i("Tag-onResume", "isMessage->give");

                if (Settings.System.canWrite(this)) {
                    MediaUtils.setMessageRingtone(this, selectedFile);
                }
            }
        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }
}
