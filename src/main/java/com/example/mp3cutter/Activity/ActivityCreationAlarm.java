/*
 * Lists the audio files kept in an Alarm subfolder of the public Music directory and lets the user
 * preview one, delete it, or apply it as a notification, alarm, message or contact ringtone. On
 * API 30 and later loadFromMediaStore fills mediaSongs from MediaStore; below that, scanFolder
 * fills songList from the folder, and showSongs binds either list to the RecyclerView.
 * showPopupMenu sends an item to showRingtoneDialog, which opens a preview sheet and then a
 * confirm dialog with a second player, or to a delete path; the API 30 path finishes in
 * handleDeleteResult through deleteLauncher. The pending flags and permissionRequested carry a
 * ringtone choice across the write-settings screen to onResume.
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
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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

import app.adapter.SongListAdapter2;
import app.ui.binding.CreationAlarmBinding;
import app.util.MediaDeleter;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import com.example.mp3cutter.Model.Song_Tab_Model;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;


public class ActivityCreationAlarm extends AppCompatActivity {

    /**
     * Rebuilt by each showSongs call that gets a non-empty list, so deleteByPath and
     * handleDeleteResult notify whichever adapter was built last.
     */
    SongListAdapter2 adapter;
    /**
     * Set when the user confirms the alarm action; cleared by onResume after a return from the
     * settings screen, or by the No button of the grant sheet.
     */
    boolean alarmPending;
    /**
     * Set only by openWriteSettings, just before the settings screen starts. onResume applies the
     * pending actions only while this is true and clears it at once, so an ordinary resume does
     * nothing.
     */
    boolean permissionRequested;
    /**
     * Assigned by showRingtoneDialog from the chosen item. The confirm buttons, onResume and the
     * contact result all read this field, so each acts on the file of the sheet opened most
     * recently.
     */
    File ringtoneFile;
    /**
     * Track length in milliseconds, written by the onPrepared listeners and read by the seek
     * handlers to fill the time label.
     */
    int duration;

    /**
     * Same lifecycle as alarmPending, for the notification ringtone and message actions.
     */
    boolean ringtonePending, messagePending;
    CreationAlarmBinding binding;
    /**
     * Holds Song_Tab_Model items found by scanFolder below API 30; deleteByPath removes rows from
     * it.
     */
    List songList;
    /**
     * previewPlayer belongs to the bottom sheet and dialogPlayer to the confirm dialog. Each is
     * released before it is replaced and again in onDestroy.
     */
    MediaPlayer previewPlayer, dialogPlayer;
    SeekBar previewSeekBar, dialogSeekBar;
    Handler handler = new Handler();
    /**
     * Only the most recent timer of each kind is kept here so onDestroy can cancel it; earlier
     * ones are cancelled by their dialog's dismiss listener.
     */
    Timer previewTimer, dialogTimer;
    ImageView previewPlayIcon, dialogPlayIcon;
    /**
     * Filled by loadFromMediaStore on API 30 and later; handleDeleteResult removes the confirmed
     * row from this list.
     */
    List mediaSongs;
    /**
     * Both are set by loadFromMediaStore: folderPath is an absolute directory, relativePath the
     * value matched against MediaStore's RELATIVE_PATH column.
     */
    String folderPath, relativePath;
    Uri selectedUri;
    /**
     * Index saved by deleteByUri and read by handleDeleteResult, because the launcher callback
     * carries no position of its own.
     */
    int deletePosition;
    /**
     * Kept as a field so loadFromMediaStore can close it after its try block, whether or not the
     * row loop threw.
     */
    Cursor cursor;
    FrameLayout bannerContainer;

    /**
     * Deletion path below API 30. The item's file path is turned into a content URI through
     * FileProvider with the authority package name plus ".provider", and that URI goes to
     * MediaDeleter with deleteLauncher. The row is then removed from songList at once rather than
     * in a result callback. Any exception, for example an index out of range or a path outside the
     * provider's roots, is printed and the remaining steps are skipped.
     */
    private void deleteByPath(int position, List list) {
        try {
            File file = new File(((Song_Tab_Model) list.get(position)).getData());
            Uri fromFile;
            fromFile = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
            Log.e("share",String.valueOf(fromFile));
            Log.d("ShowDeleteSong", "SongPath: " + fromFile);
            MediaDeleter.newInstance().setContext(this).deleteUri(deleteLauncher, fromFile);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + fromFile);

            // The position indexes the list argument, while the removal is from songList, so
            // callers pass songList here for the two to match.
            songList.remove(position);

            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletion path for API 30 and later. The item's MediaStore URI is passed to the delete flow,
     * and the row is removed in handleDeleteResult once the user confirms. The uri parameter is
     * not read.
     */
    private void deleteByUri(int position, List list, Uri uri) {
        Uri songUri;
        try {
            songUri = ((Song_Tab_Model) list.get(position)).getUri();

            Log.d("ShowDeleteSong", "SongPath: " + songUri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + songUri);
            ActivityMycreationHomeScreen.refreshCreations(this);
            MediaDeleter.newInstance().setContext(this).deleteUri(deleteLauncher, songUri);
            // The index is stored after the request is launched; the result is delivered later, so
            // it is set before handleDeleteResult reads it. Only one pending delete is tracked:
            // starting another before the first result returns replaces this index.
            deletePosition = position;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errrr", e.getMessage());
        }
    }



    /**
     * Lists the folder, sorts its files newest first, and for each reads the duration through
     * MediaMetadataRetriever, builds a Song_Tab_Model and appends it to songList before showing
     * that list. The model's last argument is the modification date, formatted as two-digit day,
     * two-digit month and four-digit year and held in a variable named size. When the folder does
     * not exist only the empty-state layout is shown.
     */
    private void scanFolder(File streetsFolder) {
        File[] myfilesTemp = streetsFolder.listFiles();
        if (streetsFolder.exists()) {
            // files is the same array object as myfilesTemp, so the loop below walks the order
            // produced by the sort.
            File[] files = myfilesTemp;

            // Returns -1 when the first file is newer, so later modification times come first:
            // times 2000 and 1000 sort as 2000 then 1000. Equal times return 0, and Arrays.sort on
            // objects is stable, so such files keep their listing order.
            Arrays.sort(myfilesTemp, new Comparator() {
                public int compare(Object first, Object second) {
                    if (((File) first).lastModified() > ((File) second).lastModified()) {
                        return -1;
                    }
                    if (((File) first).lastModified() < ((File) second).lastModified()) {
                        return 1;
                    }
                    return 0;
                }
            });
            System.out.println("Music Main  file Length ==============> " + files.length);
            for (File singleFile : files) {
                System.out.println("Music file==> " + singleFile.getPath());
                System.out.println("Music Main  file ==============> " + singleFile.getPath());
                long time = singleFile.lastModified();
                String songName = singleFile.getName();
                String size = String.valueOf(android.text.format.DateFormat.format("dd/MM/yyyy", time));

                Uri audioUri = Uri.parse(singleFile.getPath());
                MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                metaRetriver.setDataSource(this.getApplicationContext(), audioUri);
                // METADATA_KEY_DURATION is a string of milliseconds. A null value is stored as 0. If
                // it is not numeric, parseInt throws and the scan stops at that file.
                String duration = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                // The plain path serves both as the Uri and as the data string; a missing duration
                // becomes 0 so the row still shows.
                Song_Tab_Model newSong = new Song_Tab_Model(songName, Uri.parse(singleFile.getPath()), duration == null ? 0 : Integer.parseInt(duration), singleFile.getPath(), size);
                songList.add(newSong);
            }

            showSongs(songList);
        } else {
            // Reached only when the folder is absent; an existing but empty folder is left for
            // loadSongs to report.
            binding.noSongLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the extension from the end of the URL through MimeTypeMap and maps it to a MIME type,
     * for example "song.mp3" gives "mp3" and then "audio/mpeg". Returns null when the platform
     * knows no type for the extension.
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
     * Called when the system delete-confirmation flow returns. Any result other than RESULT_OK
     * leaves the list unchanged.
     */
    private void handleDeleteResult(final ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Uses the index saved by deleteByUri, then rebuilds the adapter through showSongs.
            // Deleting position 2 of 5 items leaves 4, and the former items 3 and 4 move to
            // positions 2 and 3.
            mediaSongs.remove(deletePosition);
          showSongs(mediaSongs);
            adapter.notifyDataSetChanged();
            Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
            ActivityMycreationHomeScreen.refreshCreations(this);
        }
    }

    /**
     * Opens the system screen where the user can let this package change system settings.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Set before the screen starts so that onResume, which runs when the user comes back,
        // knows it must apply the pending action.
        permissionRequested = true;
        startActivity(intent);
    }

    /**
     * Builds a fresh adapter on each call instead of updating the current one. An empty list
     * returns early and leaves the RecyclerView as it was, so callers show the empty-state layout
     * themselves.
     */
    private void showSongs(List list) {
        if (list.size() == 0) {
            return;
        }
        adapter = new SongListAdapter2(getApplicationContext(), list, 7);
        LinearLayoutManager llmG = new LinearLayoutManager(this);
        binding.alarmList.setLayoutManager(llmG);
        binding.alarmList.setAdapter(adapter);

    }

    /**
     * Opens a bottom sheet for the item at pos: it sets ringtoneFile, creates previewPlayer, and
     * wires close, play and pause, seek, a one-second seek bar timer and a 100 ms label loop. Each
     * of the four action icons pauses the preview, dismisses the sheet and opens a confirm dialog
     * built from the same layout with its own dialogPlayer, timer and label loop. When the file
     * cannot be opened a toast is shown and the sheet never appears.
     */
    private void showRingtoneDialog(int pos, List list) {
        final Dialog ringtoneDialog = new Dialog(this);
        ringtoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ringtoneDialog.setContentView(R.layout.set_ringtone_bottom_sheet);
        final ImageView ringtone = ringtoneDialog.findViewById(R.id.ivRington);
        final TextView songnamebottom = ringtoneDialog.findViewById(R.id.tvSongnamebottom);
        TextView textView = ringtoneDialog.findViewById(R.id.tvSecond);
        String path = ((Song_Tab_Model) list.get(pos)).getData();
        ringtoneFile = new File(path);
        Log.e("file", String.valueOf(ringtoneFile));
        String fileName = ringtoneFile.getName();
        Log.e("name", fileName);
        songnamebottom.setText(fileName);
        // Releasing the previous player first stops a reopened sheet from leaving the old native
        // player alive.
        if (previewPlayer != null) previewPlayer.release();
        // MediaPlayer.create returns a player that is already prepared.
        previewPlayer = MediaPlayer.create(this, Uri.fromFile(ringtoneFile));
        // MediaPlayer.create returns null when the file cannot be opened; returning here happens
        // before any timer or handler loop is started.
        if (previewPlayer == null) {
            Toast.makeText(this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            return;
        }
        previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                previewPlayer.start();
                previewPlayer.pause();
                duration = previewPlayer.getDuration();
            }
        });
        // Pausing before dismissal keeps audio from running after the sheet is gone; the dismiss
        // listener set by stopWhenDismissed then cancels the timer and label loop.
        ImageView imageView = ringtoneDialog.findViewById(R.id.ivClose);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                previewPlayer.pause();
                ringtoneDialog.dismiss();
            }
        });
        previewPlayIcon = ringtoneDialog.findViewById(R.id.ivControlPlay);
        previewPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set on every tap, so the latest listener is the one in force; it turns the icon
                // back to play when the track reaches its end.
                previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        previewPlayIcon.setImageResource(R.drawable.ic_play_small);
                    }
                });
                // Toggle: a stopped or paused player starts and shows the pause icon, a playing
                // one pauses and shows the play icon.
                if (!previewPlayer.isPlaying()) {
                    previewPlayer.start();
                    previewPlayIcon.setImageResource(R.drawable.ic_pause_small);
                } else {
                    previewPlayer.pause();
                    previewPlayIcon.setImageResource(R.drawable.ic_play_small);
                }
            }
        });
        previewSeekBar = ringtoneDialog.findViewById(R.id.sbGuiltyPleasures);
        // The seek bar's range equals the track length in milliseconds, so progress maps straight
        // to a seekTo position: a 30-second file gives max 30000, and dragging to the middle seeks
        // to 15000.
        previewSeekBar.setMax(previewPlayer.getDuration());
        previewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the timer's setProgress calls arrive with fromUser false,
                // so they never feed back into seekTo.
                if (fromUser) {
                    previewPlayer.seekTo(progress);
                    textView.setText(formatDuration(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // java.util.Timer runs its task on its own background thread, first at once and then every
        // 1000 ms, moving the seek bar to the current playback position.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                previewSeekBar.setProgress(previewPlayer.getCurrentPosition());
            }
        }, 0, 1000);
        // Reposts itself every 100 ms on the handler after a first delay of 500 ms. The second
        // setText overwrites the first, so the label shows the current position: 65000 ms appears
        // as "1:05".
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long totalDuration = previewPlayer.getDuration();
                long currentDuration = previewPlayer.getCurrentPosition();
                textView.setText(formatDuration(totalDuration));
                textView.setText(formatDuration(currentDuration));
                handler.postDelayed(this, 100);
            }
        };
        handler.postDelayed(runnable, 500);
        // Kept so onDestroy can still cancel this timer if the activity ends while the sheet is
        // open.
        previewTimer = timer;
        stopWhenDismissed(ringtoneDialog, timer, runnable);
        ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewPlayer.pause();

                ringtoneDialog.dismiss();

                // Inflated against the content view only for layout parameters; false keeps it
                // from being attached there, since the dialog owns it.
                final View dialogDelete = LayoutInflater.from(ActivityCreationAlarm.this).inflate(R.layout.set_ringtone_alert_dialog, findViewById(android.R.id.content), false);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationAlarm.this, R.style.fullscreenalert);
                builder.setView(dialogDelete);
                final AlertDialog alertDialog = builder.create();
                // A transparent window background lets the inflated layout's own background show
                // instead of the dialog's default frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final float screenDensity = dialogDelete.getResources().getDisplayMetrics().density;
                final int marginLeftRight = 78;
                // 78 is scaled by screen density into pixels: at density 2.75 it is 214.5, cast
                // down to 214, and passed as the bottom spacing of setView.
                final int margin = (int) (marginLeftRight * screenDensity);
                alertDialog.setView(dialogDelete, 0, 0, 0, margin);
                alertDialog.show();
                // With cancelling turned off, back presses and outside taps do not close the
                // dialog; only the No and Yes buttons dismiss it.
                alertDialog.setCancelable(false);

                final TextView songnameSet = dialogDelete.findViewById(R.id.tvSongnameset);
                final TextView second = dialogDelete.findViewById(R.id.tvSecond);


                songnameSet.setText(fileName);

                //play
                if (dialogPlayer != null) dialogPlayer.release();

                dialogPlayer = MediaPlayer.create(ActivityCreationAlarm.this, Uri.fromFile(ringtoneFile));

                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });


                dialogPlayIcon = dialogDelete.findViewById(R.id.ivPlaypause);
                dialogPlayIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayIcon.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogDelete.findViewById(R.id.sbSetringtone);
                // previewPlayer was created from the same ringtoneFile, so its duration gives this
                // seek bar the track length.
                dialogSeekBar.setMax(previewPlayer.getDuration());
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
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(runnable, 500);


                final Button btnNo = dialogDelete.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPlayer.pause();

                        alertDialog.dismiss();
                    }
                });
                Button btnyes = dialogDelete.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the permission check so that, if the grant sheet leads to the
                        // settings screen, onResume can finish this action afterwards.
                        ringtonePending = true;
                        boolean isGranted = false;
                        // checkWriteSettingsPermission shows the grant sheet when writing is not
                        // allowed and returns the current permission state without waiting for the
                        // user.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) isGranted = checkWriteSettingsPermission(); // this func will return true if already allowed
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // On API 29 and lower the ringtone is applied at once; on API 30 and later
                        // only when writing is already allowed, otherwise the work waits for
                        // onResume. When applied here the pending flag stays set, but onResume
                        // reads it only after openWriteSettings has run.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || isGranted) // on android 11 and later only with the write settings permission
                            MediaUtils.setNotificationRingtone(ActivityCreationAlarm.this, ringtoneFile);
                        dialogPlayer.pause();

                        alertDialog.dismiss();
                    }
                });
                // Replaces any earlier stored dialog timer; the dismiss listener on the next line
                // still cancels this one when the dialog closes.
                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
            }
        });

        // Same sheet-to-dialog flow as the ringtone icon, with the title and text set for the
        // alarm and MediaUtils.setAlarmRingtone applied on confirmation.
        final ImageView alarm = ringtoneDialog.findViewById(R.id.ivAlarm);
        alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewPlayer.pause();

                ringtoneDialog.dismiss();

                final View dialogDelete = LayoutInflater.from(ActivityCreationAlarm.this).inflate(R.layout.set_ringtone_alert_dialog, findViewById(android.R.id.content), false);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationAlarm.this, R.style.fullscreenalert);
                builder.setView(dialogDelete);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final float screenDensity = dialogDelete.getResources().getDisplayMetrics().density;
                final int marginLeftRight = 78;
                final int margin = (int) (marginLeftRight * screenDensity);
                alertDialog.setView(dialogDelete, 0, 0, 0, margin);
                alertDialog.show();
                alertDialog.setCancelable(false);

                final TextView songnameSet = dialogDelete.findViewById(R.id.tvSongnameset);
                final TextView second = dialogDelete.findViewById(R.id.tvSecond);

                TextView tvTitle = dialogDelete.findViewById(R.id.tvTitle);
                tvTitle.setText(R.string.setalarm);
                TextView tvReady = dialogDelete.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                songnameSet.setText(fileName);

                //play
                if (dialogPlayer != null) dialogPlayer.release();

                dialogPlayer = MediaPlayer.create(ActivityCreationAlarm.this, Uri.fromFile(ringtoneFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });


                dialogPlayIcon = dialogDelete.findViewById(R.id.ivPlaypause);
                dialogPlayIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayIcon.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogDelete.findViewById(R.id.sbSetringtone);
                // Here the range comes from dialogPlayer, which plays the same file as
                // previewPlayer, so the two give the same length.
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
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(runnable, 500);


                final Button btnNo = dialogDelete.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPlayer.pause();

                        alertDialog.dismiss();
                    }
                });
                Button btnyes = dialogDelete.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the alarm action as pending for onResume before the permission is
                        // checked, as the ringtone branch does.
                        alarmPending = true;

                        boolean isGranted = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) isGranted = checkWriteSettingsPermission(); // this func will return true if already allowed
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // Same API rule as the ringtone branch: immediate on API 29 and lower, and
                        // on API 30 and later only with write access already granted.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || isGranted) // on android 11 and later only with the write settings permission
                            MediaUtils.setAlarmRingtone(ActivityCreationAlarm.this, ringtoneFile);
                        dialogPlayer.pause();

                        alertDialog.dismiss();
                    }
                });

                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
            }
        });

        // Message variant: the sheet is dismissed before the preview is paused, and confirmation
        // applies MediaUtils.setMessageRingtone under the same permission rule.
        final ImageView message = ringtoneDialog.findViewById(R.id.ivMessage);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtoneDialog.dismiss();
                previewPlayer.pause();

                final View dialogDelete = LayoutInflater.from(ActivityCreationAlarm.this).inflate(R.layout.set_ringtone_alert_dialog, findViewById(android.R.id.content), false);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationAlarm.this, R.style.fullscreenalert);
                builder.setView(dialogDelete);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final float screenDensity = dialogDelete.getResources().getDisplayMetrics().density;
                final int marginLeftRight = 78;
                final int margin = (int) (marginLeftRight * screenDensity);
                alertDialog.setView(dialogDelete, 0, 0, 0, margin);
                alertDialog.show();
                alertDialog.setCancelable(false);

                final TextView songnameSet = dialogDelete.findViewById(R.id.tvSongnameset);
                final TextView second = dialogDelete.findViewById(R.id.tvSecond);

                TextView tvTitle = dialogDelete.findViewById(R.id.tvTitle);
                tvTitle.setText(R.string.setmessge);
                TextView tvReady = dialogDelete.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                songnameSet.setText(fileName);


                //play
                if (dialogPlayer != null) dialogPlayer.release();

                dialogPlayer = MediaPlayer.create(ActivityCreationAlarm.this, Uri.fromFile(ringtoneFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });


                dialogPlayIcon = dialogDelete.findViewById(R.id.ivPlaypause);
                dialogPlayIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayIcon.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogDelete.findViewById(R.id.sbSetringtone);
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
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(runnable, 500);

                final Button btnNo = dialogDelete.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPlayer.pause();

                        alertDialog.dismiss();
                    }
                });
                Button btnyes = dialogDelete.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the message action as pending for onResume before the permission
                        // check.
                        messagePending = true;
                        boolean isGranted = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            isGranted = checkWriteSettingsPermission(); // this func will return true if already allowed
                        Log.i("Tag-Ringtone", "alredy give permission");

                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || isGranted) // on android 11 and later only with the write settings permission
                            MediaUtils.setMessageRingtone(ActivityCreationAlarm.this, ringtoneFile);
                        dialogPlayer.pause();

                        alertDialog.dismiss();
                    }
                });
                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
            }
        });

        // Contact variant: confirmation does not write system settings, so no pending flag is set;
        // it starts the contact picker instead, and the contact is updated in onActivityResult.
        final ImageView contact = ringtoneDialog.findViewById(R.id.ivContet);
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtoneDialog.dismiss();
                previewPlayer.pause();

                final View dialogDelete = LayoutInflater.from(ActivityCreationAlarm.this).inflate(R.layout.set_ringtone_alert_dialog, findViewById(android.R.id.content), false);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationAlarm.this,R.style.fullscreenalert);
                builder.setView(dialogDelete);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final float screenDensity = dialogDelete.getResources().getDisplayMetrics().density;
                final int marginLeftRight = 78;
                final int margin = (int) (marginLeftRight * screenDensity);
                alertDialog.setView(dialogDelete, 0, 0, 0, margin);
                alertDialog.show();
                alertDialog.setCancelable(false);

                final TextView songnameSet = dialogDelete.findViewById(R.id.tvSongnameset);
                final TextView second = dialogDelete.findViewById(R.id.tvSecond);

                TextView tvTitle = dialogDelete.findViewById(R.id.tvTitle);
                tvTitle.setText(R.string.setcontect);
                TextView tvReady = dialogDelete.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);
                songnameSet.setText(fileName);


                //play
                if (dialogPlayer != null) dialogPlayer.release();

                dialogPlayer = MediaPlayer.create(ActivityCreationAlarm.this, Uri.fromFile(ringtoneFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });

                dialogPlayIcon = dialogDelete.findViewById(R.id.ivPlaypause);
                dialogPlayIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayIcon.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayIcon.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogDelete.findViewById(R.id.sbSetringtone);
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
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        second.setText(formatDuration(totalDuration));
                        second.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(runnable, 500);

                final Button btnNo = dialogDelete.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        dialogPlayer.pause();
                    }
                });
                Button btnyes = dialogDelete.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pickContact launches the picker and asks for contact permissions; the
                        // file applied later is the ringtoneFile set when this sheet opened.
                        pickContact();
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
            }
        });
        // The window size, background and gravity are changed after show, turning the sheet into a
        // full-width panel anchored to the bottom of the screen.
        ringtoneDialog.show();
        ringtoneDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ringtoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ringtoneDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Chooses the source by API level: API 30 and later query MediaStore into a new mediaSongs,
     * older versions scan the folder into a new songList. Either way an empty result falls through
     * to the empty-state layout.
     */
    private void loadSongs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaSongs = new ArrayList<>();
            mediaSongs.clear();
            // loadFromMediaStore adds to the mediaSongs field directly, so the list must exist
            // before this call; its return value is the same list and is not needed here.
            loadFromMediaStore(this, "Alarm");

            showSongs(mediaSongs);

            if (mediaSongs.size() != 0) {
                return;
            }
        } else {
            songList = new ArrayList<>();
            songList.clear();

            // The folder path is built from the public Music directory, matching the folder that
            // loadFromMediaStore builds on newer versions.
            File musicPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor/Alarm");
            scanFolder(musicPath);

            showSongs(songList);

            if (songList.size() != 0) {
                return;
            }
        }
        binding.noSongLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Static bridge from the launcher callback to the private handler; it passes the activity
     * explicitly and does nothing else.
     */
    public static void onDeleteResult(ActivityCreationAlarm activity, ActivityResult activityResult) {
        activity.handleDeleteResult(activityResult);
    }

    /**
     * The back button does what onBackPressed does: it pauses the list adapter's shared player if
     * it is playing, resets that row's icon, clears playingIndex, calls stopPlayback when
     * completedFlag is 1, and finishes.
     */
    private void setupBackButton() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    // -1 means no row is marked as playing.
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
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher deleteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), activityResult -> onDeleteResult(ActivityCreationAlarm.this, activityResult)
    );

    /**
     * Stops list playback the same way as the back button before finishing, so the adapter's
     * static player does not keep playing after the screen closes.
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

    /**
     * Request code sent with the contacts permission request.
     */
    int permissionRequestCode = 1;

    /**
     * Collects whichever of READ_CONTACTS and WRITE_CONTACTS is not yet granted and requests only
     * those. Returns true only when both are already held: with read granted and write missing,
     * only WRITE_CONTACTS is requested and the method returns false.
     */
    private boolean checkContactsPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);

        List<String> permf = new ArrayList<>();
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permf.add(Manifest.permission.READ_CONTACTS);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permf.add(Manifest.permission.WRITE_CONTACTS);
        }

        if (!permf.isEmpty()) {
            // Request permission
            ActivityCompat.requestPermissions(this, permf.toArray(new String[permf.size()]), permissionRequestCode);
            // The request runs on its own, so false here means the answer is not known yet rather
            // than a refusal.
            return false;
        }

        // Both permissions already granted
        return true;
    }

    /**
     * On API 23 and later, when writing system settings is not allowed, shows a non-cancelable
     * bottom sheet whose Yes opens the settings screen and whose No drops all pending actions. The
     * sheet does not block, so the return value is the permission state at call time. Callers only
     * invoke this on API 23 and later.
     */
    private boolean checkWriteSettingsPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Check if the permission has been granted
            boolean isWriteSettingsAllAllowed = Settings.System.canWrite(ActivityCreationAlarm.this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + isWriteSettingsAllAllowed);
            // Request for permission if WRITE_SETTINGS permissions may not be granted
            if (!isWriteSettingsAllAllowed) {

                final Dialog grantDailog = new Dialog(this);
                grantDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                grantDailog.setContentView(R.layout.write_setting_bottomshit);
                grantDailog.setCancelable(false);

                final Button btnYes = grantDailog.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // openWriteSettings sets permissionRequested, which makes onResume apply
                        // the pending action when the user returns.
                        openWriteSettings();
                        grantDailog.dismiss();
                    }
                });

                final Button btnNo = grantDailog.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing all three flags means a later resume applies nothing, even one
                        // of the other actions.
                        ringtonePending = false;
                        alarmPending = false;
                        messagePending = false;
                        grantDailog.dismiss();
                    }
                });

                grantDailog.show();
                grantDailog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                grantDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                grantDailog.getWindow().setGravity(Gravity.BOTTOM);


            }
        }

        // Read again after the sheet is shown; since the user has not answered yet, this matches
        // the check above.
        return Settings.System.canWrite(this);

    }


    /**
     * Starts the contact picker with request code 1234, which onActivityResult matches, then
     * checks contact permissions. The picker and any permission prompt are started back to back;
     * write access to contacts is needed for the ringtone update done after a pick.
     */
    private void pickContact() {

        Intent pickContactIntent = new Intent(Intent.ACTION_PICK);
        pickContactIntent.setType("vnd.android.cursor.dir/contact");
        startActivityForResult(pickContactIntent, 1234);

        checkContactsPermission();
    }

    /**
     * Makes sure the folder exists, queries external audio whose RELATIVE_PATH contains
     * relativePath, newest DATE_ADDED first, and appends one Song_Tab_Model per row to mediaSongs.
     * Each item's URI is its _ID appended to the external audio content URI, the form the delete
     * flow uses. It returns mediaSongs itself, so the caller must have created that list first.
     */
    public List loadFromMediaStore(Context context, String folder) {
        folderPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)) + File.separator + "MP3 Editor" + File.separator + folder + File.separator;
        File folderFile = new File(folderPath);
        // Creating the directory here means a first run has the folder in place even though the
        // query finds nothing yet.
        if (!folderFile.exists())
            folderFile.mkdirs();

        String[] projection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION};
        final Uri uri = MediaStore.Audio.Media.getContentUri("external");

        relativePath = Environment.DIRECTORY_MUSIC + File.separator + "MP3 Editor" + File.separator + folder + File.separator;
        final String selection = MediaStore.Audio.Media.RELATIVE_PATH + " like ? ";
        // The % on both sides matches relativePath anywhere inside RELATIVE_PATH, so files in
        // nested folders below it also match, such as one whose RELATIVE_PATH ends in
        // "Alarm/old/".
        final String[] selectionArgs = new String[]{"%" + relativePath + "%"};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            // If the query returns null, this call throws; the catch prints it and the list stays
            // as it was.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    // getColumnIndex returns -1 for an absent column; TITLE, DATA and DATE_ADDED
                    // are all in the projection, so the lookups find them.
                    int name = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    int duration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    int pathName = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int date_added = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
                    Uri songURI = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    Song_Tab_Model item = new Song_Tab_Model();
                    item.data = cursor.getString(pathName);
                    item.uri = songURI;
                    item.title = cursor.getString(name);
                    item.duration = cursor.getInt(duration);
                    // DATE_ADDED holds seconds since the epoch; it is kept here as a string.
                    item.date = cursor.getString(date_added);
                    mediaSongs.add(item);


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Closing after the try block covers both a normal finish and an exception thrown partway
        // through the rows.
        if (cursor != null) {
            cursor.close();
        }
        return mediaSongs;
    }

    /**
     * The second setContentView replaces the first, so the binding's views are the ones on screen
     * and the ones findViewById later resolves. Songs are then loaded, the back button wired, and
     * the banner loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_alarm);
        setContentView((binding = CreationAlarmBinding.inflate(getLayoutInflater())).getRoot());

        loadSongs();
        setupBackButton();
        loadBannerAd();
    }

    /**
     * Unless the stored setting equals "off", ignoring case, a banner view is placed in the
     * container, or the container is hidden when no view is available. An unset value reads as
     * "0", so the banner is tried by default. With the setting off, the container is left as
     * inflated. Any exception is printed and the screen carries on.
     */
    public void loadBannerAd() {
        try {

            bannerContainer = findViewById(R.id.bannerContainer);
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                BannerAdLoader adLoader = new BannerAdLoader(this);
                View bannerAdView = adLoader.getBannerView();
                if (bannerAdView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerAdView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // Cancelling the Timer ends its background task, and removing the runnable ends the 100 ms
        // label loop, so neither keeps touching the player after the dialog closes.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    /**
     * Timers and handler callbacks are stopped before the players are released, so no tick calls
     * getCurrentPosition on a released player.
     */
    @Override
    protected void onDestroy() {
        if (previewTimer != null) previewTimer.cancel();
        if (dialogTimer != null) dialogTimer.cancel();
        // Passing null removes every posted callback, including any label loop whose dialog was
        // never dismissed.
        handler.removeCallbacksAndMessages(null);
        if (previewPlayer != null) previewPlayer.release();
        if (dialogPlayer != null) dialogPlayer.release();
        super.onDestroy();
    }

    /**
     * Pauses only the list adapter's shared player; the sheet and dialog players are left as they
     * are.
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

    @Override
    protected void onResume() {
        super.onResume();

        // returning from the write settings screen: apply the pending action
        if (permissionRequested) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");

            // revert flag
            permissionRequested = false;

            // Each flag is cleared before write access is checked, so a refusal drops the action
            // instead of retrying it on a later resume. More than one action can be applied in the
            // same pass.
            if (ringtonePending) {
                // revert flag
                ringtonePending = false;
                Log.i("Tag-onResume", "isRingtone->give");

                // Applies the ringtone only if the user actually granted write access on the
                // settings screen.
                if (Settings.System.canWrite(this)) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    MediaUtils.setNotificationRingtone(ActivityCreationAlarm.this, ringtoneFile);
                }
            }
            if (alarmPending) {
                // revert flag
                alarmPending = false;
                Log.i("Tag-onResume", "isAlarm->give");
                if (Settings.System.canWrite(this)) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    MediaUtils.setAlarmRingtone(ActivityCreationAlarm.this, ringtoneFile);
                }
            }

            if (messagePending) {
                // revert flag
                messagePending = false;
                Log.i("Tag-onResume", "isMessage->give");
                if (Settings.System.canWrite(this)) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    MediaUtils.setMessageRingtone(ActivityCreationAlarm.this, ringtoneFile);
                }
            }
        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");

        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and formats them as [h:]m:ss, with hours
     * only when above zero, minutes unpadded and seconds padded to two digits.
     */
    public String formatDuration(long duration) {
        int hours = (int) (duration / (1000 * 60 * 60));
        // Example: 3725000 ms gives 1 hour, a remainder of 125000, 2 minutes and 5 seconds, so the
        // result is "1:2:05"; 65000 ms gives "1:05".
        int minutes = (int) (duration % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        String formattedDuration = (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);

        return formattedDuration;
    }

    /**
     * Shows the item menu for position, which must index list, the list the adapter was built
     * from. "Set ringtone" opens showRingtoneDialog; "delete" uses deleteByUri on API 30 and later
     * and deleteByPath below. After either action, a playing list player is paused and its row
     * reset; every path returns false.
     */
    public void showPopupMenu(final View view, final int position, final List list) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.mycreationpopupmenu, popupMenu.getMenu());
        // The click listener is attached right after show; it is in place before any item can be
        // tapped.
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id != R.id.deletesong) {
                    if (id != R.id.setringtone) {
                        return false;
                    }
                    // The sheet is opened first, then the list's shared player is paused if it is
                    // playing, so list playback and the preview do not run together.
                    showRingtoneDialog(position, list);

                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                    } else {
                        return false;
                    }
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                    return false;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    deleteByUri(position, list, ActivityCreationAlarm.this.selectedUri);
                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                    } else {
                        return false;
                    }
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                    return false;

                } else {
                    deleteByPath(position, list);
                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                    } else {
                        return false;
                    }
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                    return false;
                }
            }
        });
        return;
    }

    /**
     * Handles only request 1234 with RESULT_OK. It reads the picked contact's _ID and
     * DISPLAY_NAME, builds the contact row URI from the ID, inserts ringtoneFile through
     * MediaUtils.insertRingtone and writes the returned URI string into CUSTOM_RINGTONE. Any
     * failure, such as missing contacts permission, a null result or an empty cursor, ends in the
     * catch and its toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri contactUri = data.getData();
                    String contactId = contactUri.getLastPathSegment();

                    String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
                    Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);

                    // Retrieve the contact information
                    cursor.moveToFirst();
                    // moveToFirst's result is not checked; with no row, this read throws and
                    // control goes to the catch.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                    // Now, you have the contact's ID and name, you can assign the ringtone to the contact.
                    Uri contactRowUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                    cursor.close();

                    ContentValues values = new ContentValues();
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, ringtoneFile).toString());

                    int n = getContentResolver().update(contactRowUri, values, null, null);
                    Toast.makeText(this, "Ringtone assigned to: " + name, Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    // Every exception in the block lands here, so this toast appears for failures
                    // other than permission as well.
                    Toast.makeText(this, "please give permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
