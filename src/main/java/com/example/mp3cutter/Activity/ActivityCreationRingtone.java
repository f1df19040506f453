/*
 * Lists the ringtones saved under Music/MP3 Editor/Ringtone and lets the user preview one, delete
 * it, or assign it through the MediaUtils helpers for notification, alarm and message tones, or as
 * a contact's ringtone. loadSongs picks the source by API level: from R on, a MediaStore query by
 * relative path fills mediaStoreSongs; below R, a directory scan fills songs. Both paths end in
 * displaySongs, which builds a SongListAdapter2. showPopupMenu sends delete to deleteSongUri or
 * deleteSongFile, and set-ringtone to showSetRingtoneSheet. That sheet leads to confirmation
 * dialogs, each with its own MediaPlayer, Timer and Handler updater, which stopWhenDismissed tears
 * down when the dialog closes. A confirmed assignment keeps a pending flag, and onResume finishes
 * it once the user comes back from the system write-settings screen.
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
import android.text.format.DateFormat;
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
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mp3cutter.Model.Song_Tab_Model;

import app.adapter.SongListAdapter2;
import ads.BannerAdLoader;
import app.ui.binding.CreationRingtoneBinding;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import app.util.MediaDeleter;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state is shared across callbacks through plain fields. The sheet and its dialogs write
 * ringtoneFile, the players and duration. The pending flags link a Yes click to the later
 * onResume. selectedIndex links a delete request to its asynchronous result.
 */
public class ActivityCreationRingtone extends AppCompatActivity {
    CreationRingtoneBinding binding;
    /**
     * File-scan list, created only below R by loadSongs; deleteSongFile removes rows from it by
     * position.
     */
    List songs;
    SongListAdapter2 adapter;
    /**
     * Set each time showSetRingtoneSheet opens, so it holds the last song shown in the sheet. The
     * confirmation dialogs, onResume and the contact assignment in onActivityResult all read it.
     */
    File ringtoneFile;
    /**
     * Absolute path of the Ringtone folder, built by queryMediaStoreSongs, which creates the
     * folder if it is missing.
     */
    String ringtoneFolderPath;
    /**
     * Runs the label updaters; each updater reposts itself every 100 ms until stopWhenDismissed or
     * onDestroy removes it.
     */
    Handler handler = new Handler();
    /**
     * Set when the user confirms an assignment. onResume consumes the flag after the
     * write-settings screen, and the No button of the permission sheet clears all three.
     */
    boolean ringtonePending = false;
    boolean messagePending = false;
    boolean alarmPending = false;
    ImageView previewPlayButton;
    ImageView dialogPlayButton;
    SeekBar previewSeekBar;
    SeekBar dialogSeekBar;
    /**
     * Written by whichever player's onPrepared ran last, and shared by the sheet and every dialog.
     * The seek bar listeners show it as the total length while the user drags.
     */
    int duration;
    /**
     * Plays the file in the set-ringtone sheet. It is released before each reassignment and in
     * onDestroy.
     */
    MediaPlayer previewPlayer;
    /**
     * Plays the file in whichever confirmation dialog is open. A new dialog releases the previous
     * instance first.
     */
    MediaPlayer dialogPlayer;
    /**
     * Each Timer moves its seek bar once a second. Dismissing the owning dialog or destroying the
     * activity cancels it.
     */
    Timer previewTimer;
    Timer dialogTimer;
    /**
     * MediaStore list used from R on. onDeleteResult removes the row at selectedIndex from this
     * list once a delete is confirmed.
     */
    List mediaStoreSongs;
    String relativePath;
    /**
     * Row position saved by deleteSongUri, so that onDeleteResult, which runs later, knows which
     * entry to drop.
     */
    int selectedIndex;
    Uri selectedUri;
    /**
     * Holds the latest MediaStore query; queryMediaStoreSongs closes it after reading.
     */
    Cursor cursor;
    FrameLayout bannerContainer;
    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. Both delete paths hand
     * this launcher to MediaDeleter, and onDeleteResult receives the system confirmation outcome.
     */
    private final ActivityResultLauncher<IntentSenderRequest> deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        onDeleteResult(result);
    });

    /**
     * Request code sent with the READ_CONTACTS and WRITE_CONTACTS permission request in
     * checkContactsPermission.
     */
    int contactsRequestCode = 1;

    /**
     * Delete path used below R. It turns the song's file path into a content URI through this
     * app's FileProvider (authority is the package name plus ".provider"). It passes that URI to
     * MediaDeleter with deleteLauncher, then removes the row from the songs field and refreshes
     * both this list and the home screen's creations right away, without waiting for any result.
     */
    private void deleteSongFile(int position, List songs) {
        try {

            String SongPath = ((Song_Tab_Model) songs.get(position)).getData();
            Context appContext = getApplicationContext();
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots; the catch below absorbs it and leaves the list unchanged.
            Uri fileUri = FileProvider.getUriForFile(
                    appContext,
                    appContext.getPackageName() + ".provider",
                    new File(SongPath)
            );
            Log.e("share", String.valueOf(fileUri));

            Log.d("ShowDeleteSong", "SongPath: " + fileUri);

            MediaDeleter.newInstance()
                    .setContext(this)
                    .deleteUri(deleteLauncher, fileUri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + fileUri);
            
            // The row leaves the list immediately; nothing here depends on the launcher's result.
            this.songs.remove(position);
            ActivityMycreationHomeScreen.refreshCreations(this);
            
            // notifyItemRemoved animates the removed row, and the full notifyDataSetChanged that
            // follows rebinds every position so that later rows carry their new indexes.
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Used from R on. It asks MediaDeleter to delete the song's MediaStore URI; onDeleteResult
     * removes the row once the user confirms.
     */
    private void deleteSongUri(int position, List songs, Uri uri) {
        try {

            // The URI stored on the model when the MediaStore row was read is what gets deleted,
            // not the uri argument.
            Uri SongPath = ((Song_Tab_Model) songs.get(position)).getUri();
            Log.d("ShowDeleteSong", "SongPath: " + SongPath);

            Log.d("ShowHowDelete", "deleteMyCreationItem: " + SongPath);
            ActivityMycreationHomeScreen.refreshCreations(this);


            MediaDeleter.newInstance()
                    .setContext(this)
                    .deleteUri(deleteLauncher, SongPath);
            // Stored after the request is launched. The launcher result is delivered later through
            // onDeleteResult, which reads this index.
            selectedIndex = position;

            ActivityMycreationHomeScreen.refreshCreations(this);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errrr", e.getMessage());
        }
    }

    /**
     * Scan used below R. It lists the files in dir, sorts them newest first by modification time,
     * reads each file's duration with MediaMetadataRetriever, and appends a model per file to
     * songs. It ends in displaySongs. A missing directory shows a toast and the empty-state view
     * instead.
     */
    private void loadSongsFromDir(File dir) {
        File[] listFile = dir.listFiles();

        if (dir.exists()) {

            // Newest files first
            Arrays.sort(listFile, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    if (((File) first).lastModified() > ((File) second).lastModified()) {
                        return -1;
                    } else if (((File) first).lastModified() < ((File) second).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            System.out.println("Music Main  file Length ==============> " + listFile.length);
            for (File file : listFile) {
                System.out.println("Music file==> " + file.getPath());
                System.out.println("Music Main  file ==============> " + file.getPath());

                // Modification time in milliseconds since the epoch; it serves as the creation
                // date shown in the list.
                long creationTs = file.lastModified();
                String name = file.getName();

                // Formats the timestamp as two-digit day, two-digit month and four-digit year,
                // separated by slashes.
                String date = (String) DateFormat.format("dd/MM/yyyy", creationTs);

                Uri uri = Uri.parse(file.getPath());
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(this.getApplicationContext(), uri);
                String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration is in milliseconds as reported by the file's metadata; a file without it
                // is listed with a duration of 0.
                int duration = durationStr != null ? Integer.parseInt(durationStr) : 0;


                // The model gets the file name as title, a URI parsed from the plain path, the
                // duration in milliseconds, the path as data, and the formatted date.
                Song_Tab_Model audioModel = new Song_Tab_Model(name, Uri.parse(file.getPath()), duration, file.getPath(), date);
                songs.add(audioModel);
            }
            displaySongs(songs);
        } else {
            Toast.makeText(getApplicationContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            binding.rlNosong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up a MIME type from the extension at the end of url; for example "song.mp3" maps to
     * "audio/mpeg". It returns null when the map has no type for the extension.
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
     * Result of the system delete confirmation. Only RESULT_OK changes anything; if the user
     * declines, the list stays as it was. On success the row at selectedIndex leaves
     * mediaStoreSongs, displaySongs rebuilds the adapter from the shortened list, and the home
     * screen's creations are refreshed.
     */
    private void onDeleteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {

            mediaStoreSongs.remove(selectedIndex);
            displaySongs(mediaStoreSongs);
            adapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(this);
            Toast.makeText(ActivityCreationRingtone.this, "deleted", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Tells a return from the system write-settings screen apart from any other resume;
     * openWriteSettings sets it and onResume clears it.
     */
    boolean permissionPending = false;

    /**
     * Opens the system page where the user grants this app permission to modify system settings.
     * The package: data URI selects this app's own entry.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Set before startActivity, so the flag is already true when onResume runs on return.
        permissionPending = true;
        startActivity(intent);
    }

    /**
     * Puts a list on screen. An empty list gives a toast and returns without touching the
     * RecyclerView, so any adapter set earlier stays attached. A non-empty list gets a new
     * SongListAdapter2 and layout manager on every call.
     */
    private void displaySongs(List tempSongs) {
        if (tempSongs.size() == 0) {
            Toast.makeText(getApplicationContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            adapter = new SongListAdapter2(getApplicationContext(), tempSongs, 5);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            binding.rvCreationRingtone.setLayoutManager(manager);
            binding.rvCreationRingtone.setAdapter(adapter);
        }
    }


    /**
     * Opens the bottom sheet for one song. It stores the song's file in ringtoneFile, prepares
     * previewPlayer with a play/pause button, a seek bar and a time label, and wires four icons.
     * The ringtone, alarm and message icons each close the sheet and open a confirmation dialog
     * built from the same layout, with its own dialogPlayer; their Yes buttons call the matching
     * MediaUtils setter. The contact icon's Yes opens the contact picker, and the assignment then
     * happens in onActivityResult.
     */
    private void showSetRingtoneSheet(int songPosition, List songs) {
        Dialog sheet = new Dialog(this);
        sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sheet.setContentView(R.layout.set_ringtone_bottom_sheet);
        ImageView ivRingtone = sheet.findViewById(R.id.ivRington);
        TextView tvSongnamebottom = sheet.findViewById(R.id.tvSongnamebottom);
        TextView tvSecond = sheet.findViewById(R.id.tvSecond);
        String songPath = ((Song_Tab_Model) songs.get(songPosition)).getData();
        ringtoneFile = new File(songPath);
        Log.e("file", String.valueOf(ringtoneFile));
        String fileName = ringtoneFile.getName();
        Log.e("name", fileName);
        tvSongnamebottom.setText(fileName);
        // Frees the player from a previously opened sheet before the field is replaced, so
        // reopening the sheet does not keep the old native player alive.
        releasePlayer(previewPlayer);
        // MediaPlayer.create returns an already prepared player, or null when the file cannot be
        // opened.
        previewPlayer = MediaPlayer.create(ActivityCreationRingtone.this, Uri.fromFile(ringtoneFile));
        // A null player ends the method here, before any listener, timer or updater exists and
        // before the sheet is shown.
        if (previewPlayer == null) {
            Toast.makeText(ActivityCreationRingtone.this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            return;
        }
        previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                previewPlayer.start();
                previewPlayer.pause();
                duration = previewPlayer.getDuration();
            }
        });
        ImageView ivClose = sheet.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing is enough here: the dismiss triggers the teardown registered through
                // stopWhenDismissed further down.
                previewPlayer.pause();
                sheet.dismiss();
            }
        });

        previewPlayButton = sheet.findViewById(R.id.ivControlPlay);
        previewPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registered on each click, so when the track ends the button goes back to the
                // play icon.
                previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        previewPlayButton.setImageResource(R.drawable.ic_play_small);

                    }
                });
                // One button toggles: a paused or stopped player starts and shows the pause icon,
                // and a playing player pauses and shows the play icon.
                if (!previewPlayer.isPlaying()) {
                    previewPlayer.start();
                    previewPlayButton.setImageResource(R.drawable.ic_pause_small);
                } else {
                    previewPlayer.pause();
                    previewPlayButton.setImageResource(R.drawable.ic_play_small);
                }
            }
        });

        previewSeekBar = sheet.findViewById(R.id.sbGuiltyPleasures);
        // The bar's range is the file length in milliseconds, so progress equals playback
        // position. For example, a 30 s file gives max 30000, and progress 15000 is the midpoint.
        previewSeekBar.setMax(previewPlayer.getDuration());
        previewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. The timer's setProgress calls report fromUser as
                // false, so they never feed back into seekTo.
                if (fromUser) {
                    previewPlayer.seekTo(progress);
                    // While the user drags, the label shows the shared total; for example,
                    // duration 95000 displays as "1:35".
                    tvSecond.setText(formatDuration(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starts at once and then repeats every 1000 ms on the Timer's own thread, moving the bar
        // to the player's current position.
        previewTimer = new Timer();
        previewTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                previewSeekBar.setProgress(previewPlayer.getCurrentPosition());
            }
        }, 0, 1000);

        // The label ends up showing the elapsed position, because the second setText replaces the
        // total set just before it. The first run comes after 500 ms, then the runnable repeats
        // every 100 ms.
        Runnable updater = new Runnable() {
            @Override
            public void run() {
                long totalDuration = previewPlayer.getDuration();
                long currentDuration = previewPlayer.getCurrentPosition();
                tvSecond.setText(formatDuration(totalDuration));
                tvSecond.setText(formatDuration(currentDuration));
                handler.postDelayed(this, 100);
            }
        };
        handler.postDelayed(updater, 500);
        // Without this, the timer and the updater would keep polling previewPlayer after the sheet
        // closed.
        stopWhenDismissed(sheet, previewTimer, updater);
        // Ringtone branch: the dialog keeps the title and message from the layout. The Yes button
        // assigns the file through setNotificationRingtone.
        ivRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewPlayer.pause();
                sheet.dismiss();

                // The content root supplies layout parameters for inflation only; attachToRoot
                // false keeps the view out of the activity's hierarchy.
                ViewGroup root = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, root, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRingtone.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Converts 78 dp to pixels for the bottom spacing. At density 2.0 that is 156 px.
                float density = dialogView.getResources().getDisplayMetrics().density;
                dialog.setView(dialogView, 0, 0, 0, (int) (density * 78));
                dialog.show();
                // After this only the No and Yes buttons close the dialog; back presses and taps
                // outside are ignored.
                dialog.setCancelable(false);
                TextView tvSongnameset = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                TextView dialogTimeLabel = dialogView.findViewById(R.id.tvSecond);
                tvSongnameset.setText(fileName);
                // Releases the player of any earlier dialog before this dialog creates its own.
                releasePlayer(dialogPlayer);
                dialogPlayer = MediaPlayer.create(ActivityCreationRingtone.this, Uri.fromFile(ringtoneFile));

                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });
                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);

                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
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
                // The range comes from previewPlayer, which was opened on the same file, so both
                // lengths match.
                dialogSeekBar.setMax(previewPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            dialogTimeLabel.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                dialogTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        dialogTimeLabel.setText(formatDuration(totalDuration));
                        dialogTimeLabel.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(dialogUpdater, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogUpdater);
                dialogView.findViewById(R.id.btnNO).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the permission check. If the check sends the user to system
                        // settings, onResume uses this flag to complete the assignment.
                        ringtonePending = true;
                        boolean canWrite = false;
                        // Before M there is no runtime write-settings check. canWrite stays false there,
                        // but the SDK <= Q test below still allows the call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            canWrite = checkWriteSettingsPermission();
                        }

                        Log.i("Tag-Ringtone", "alredy give permission");
                        // On Q and later without the permission, nothing is assigned at this
                        // point. checkWriteSettingsPermission has already shown its sheet, and
                        // onResume takes over once the user returns.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {

                            // Assigns ringtoneFile through MediaUtils.setNotificationRingtone.
                            MediaUtils.setNotificationRingtone(ActivityCreationRingtone.this, ringtoneFile);
                        }

                        dialogPlayer.pause();
                        dialog.dismiss();
                    }
                });
            }
        });
        // Alarm branch: same dialog with alarm title and text. Yes sets alarmPending and calls
        // setAlarmRingtone under the same version and permission test.
        ImageView ivAlarm = sheet.findViewById(R.id.ivAlarm);
        ivAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewPlayer.pause();
                sheet.dismiss();
                ViewGroup root = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, root, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRingtone.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                dialog.setView(dialogView, 0, 0, 0, (int) (density * 78));
                dialog.show();
                dialog.setCancelable(false);
                TextView tvSongnameset = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                TextView dialogTimeLabel = dialogView.findViewById(R.id.tvSecond);
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                // These two texts are the only visible difference from the ringtone dialog's
                // layout defaults.
                tvTitle.setText(R.string.setalarm);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                tvSongnameset.setText(fileName);
                releasePlayer(dialogPlayer);
                dialogPlayer = MediaPlayer.create(ActivityCreationRingtone.this, Uri.fromFile(ringtoneFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });
                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);

                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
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
                // Here the range comes from the dialog's own player.
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            dialogTimeLabel.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                dialogTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        dialogTimeLabel.setText(formatDuration(totalDuration));
                        dialogTimeLabel.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(dialogUpdater, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogUpdater);
                dialogView.findViewById(R.id.btnNO).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onResume reads this flag after the user returns from the write-settings
                        // screen.
                        alarmPending = true;
                        boolean canWrite = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            canWrite = checkWriteSettingsPermission();
                        }

                        Log.i("Tag-Ringtone", "alredy give permission");
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {
                            MediaUtils.setAlarmRingtone(ActivityCreationRingtone.this, ringtoneFile);
                        }

                        dialogPlayer.pause();
                        dialog.dismiss();
                    }
                });
            }
        });
        // Message branch: same structure as the alarm branch, with message texts, messagePending
        // and setMessageRingtone.
        ImageView ivMessage = sheet.findViewById(R.id.ivMessage);
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                previewPlayer.pause();
                ViewGroup root = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, root, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRingtone.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                dialog.setView(dialogView, 0, 0, 0, (int) (density * 78));
                dialog.show();
                dialog.setCancelable(false);
                TextView tvSongnameset = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                TextView dialogTimeLabel = dialogView.findViewById(R.id.tvSecond);
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                tvTitle.setText(R.string.setmessge);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                tvSongnameset.setText(fileName);
                releasePlayer(dialogPlayer);
                dialogPlayer = MediaPlayer.create(ActivityCreationRingtone.this, Uri.fromFile(ringtoneFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });
                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);

                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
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
                            dialogTimeLabel.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                dialogTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        dialogTimeLabel.setText(formatDuration(totalDuration));
                        dialogTimeLabel.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(dialogUpdater, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogUpdater);
                dialogView.findViewById(R.id.btnNO).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onResume reads this flag after the user returns from the write-settings
                        // screen.
                        messagePending = true;
                        boolean canWrite = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            canWrite = checkWriteSettingsPermission();
                        }

                        Log.i("Tag-Ringtone", "alredy give permission");
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {

                            MediaUtils.setMessageRingtone(ActivityCreationRingtone.this, ringtoneFile);
                        }

                        dialogPlayer.pause();
                        dialog.dismiss();
                    }
                });
            }
        });
        // Contact branch: no write-settings check. Yes launches the contact picker, and the file
        // is assigned in onActivityResult using ringtoneFile, which still holds this song.
        ImageView ivContet = sheet.findViewById(R.id.ivContet);
        ivContet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                previewPlayer.pause();
                ViewGroup root = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, root, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRingtone.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                dialog.setView(dialogView, 0, 0, 0, (int) (density * 78));
                dialog.show();
                dialog.setCancelable(false);
                TextView tvSongnameset = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                TextView dialogTimeLabel = dialogView.findViewById(R.id.tvSecond);
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                tvTitle.setText(R.string.setcontect);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);
                tvSongnameset.setText(fileName);
                releasePlayer(dialogPlayer);
                dialogPlayer = MediaPlayer.create(ActivityCreationRingtone.this, Uri.fromFile(ringtoneFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });
                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);

                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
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
                            dialogTimeLabel.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                dialogTimer = new Timer();
                dialogTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        long totalDuration = dialogPlayer.getDuration();
                        long currentDuration = dialogPlayer.getCurrentPosition();
                        dialogTimeLabel.setText(formatDuration(totalDuration));
                        dialogTimeLabel.setText(formatDuration(currentDuration));
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(dialogUpdater, 500);
                stopWhenDismissed(dialog, dialogTimer, dialogUpdater);
                dialogView.findViewById(R.id.btnNO).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialogPlayer.pause();
                    }
                });
                dialogView.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the picker first and requests the contacts permissions right
                        // after. The pick result comes back with request code 1234.
                        pickContact();
                        dialogPlayer.pause();
                        dialog.dismiss();

                    }
                });
            }
        });

        // The window is sized after show(): full width, content height, pinned to the bottom over
        // a transparent background, so the dialog looks like a bottom sheet.
        sheet.show();
        sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sheet.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Chooses the song source by API level and shows the empty-state view when the chosen list is
     * empty. In that case displaySongs also shows its toast.
     */
    private void loadSongs() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaStoreSongs = new ArrayList<>();
            mediaStoreSongs.clear();
            // "Ringtone" becomes the relative path Music/MP3 Editor/Ringtone/ inside
            // queryMediaStoreSongs, which appends its rows to mediaStoreSongs.
            queryMediaStoreSongs(this, "Ringtone");
            displaySongs(mediaStoreSongs);
            if (mediaStoreSongs.size() == 0) {
                binding.rlNosong.setVisibility(View.VISIBLE);
            }
        } else {
            songs = new ArrayList<>();
            songs.clear();
            // Below R the folder is read straight from public storage, at Music/MP3
            // Editor/Ringtone under the external storage root.
            File luaFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor/Ringtone");
            loadSongsFromDir(luaFile);
            displaySongs(songs);
            if (songs.size() == 0) {
                binding.rlNosong.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The back icon stops list playback before leaving. It pauses the adapter's shared static
     * player, puts the play icon back on the playing row, and marks that no row is playing; it
     * then finishes the activity, like onBackPressed.
     */
    private void setupCloseButton() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MediaPlayer mediaPlayer = SongListAdapter2.mediaPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;

                }
                // completedFlag 1 triggers a full reset of the adapter's static player, beyond just
                // pausing it.
                if (SongListAdapter2.completedFlag == 1) {
                    SongListAdapter2.stopPlayback();

                }

                finish();

            }
        });
    }

    /**
     * Collects whichever of READ_CONTACTS and WRITE_CONTACTS are not yet granted and requests only
     * those. It returns false when a request was made and true when both are already granted. The
     * request is asynchronous, so a false return says nothing about the user's answer.
     */
    private boolean checkContactsPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }

        // With both granted the list is empty, so no request is sent.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                    ActivityCreationRingtone.this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), contactsRequestCode
            );
            return false;
        }

        return true;
    }

    /**
     * On M and later, checks whether the app may write system settings. If it may not, a
     * non-cancelable bottom sheet asks the user: Yes opens the system page through
     * openWriteSettings, and No clears all three pending flags so that onResume finishes nothing.
     * The return value reflects the permission at call time, so it is still false while the sheet
     * is showing. Callers in this class only invoke it on M and later.
     */
    private boolean checkWriteSettingsPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = Settings.System.canWrite(ActivityCreationRingtone.this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWrite);
            if (!canWrite) {
                Dialog sheet = new Dialog(this);
                sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
                sheet.setContentView(R.layout.write_setting_bottomshit);
                // Non-cancelable, so the user has to answer with Yes or No, and each answer leaves
                // the pending flags in a defined state.
                sheet.setCancelable(false);

                Button btnYes = sheet.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opening the settings page sets permissionPending; that is what lets
                        // onResume act on the flags afterwards.
                        openWriteSettings();
                        sheet.dismiss();
                    }
                });
                Button btnNo = sheet.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ringtonePending = false;
                        alarmPending = false;
                        messagePending = false;
                        sheet.dismiss();
                    }
                });
                sheet.show();
                sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                sheet.getWindow().setGravity(Gravity.BOTTOM);
            }
        }

        // Checks the permission again instead of using the local value.
        return Settings.System.canWrite(ActivityCreationRingtone.this);
    }

    /**
     * Opens the system contact picker for a single contact. The result arrives in onActivityResult
     * under request code 1234.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/contact");
        startActivityForResult(intent, 1234);
        checkContactsPermission();
    }

    /**
     * Fills mediaStoreSongs, which loadSongs must have created, with audio rows whose relative
     * path contains Music/MP3 Editor/<folderGetPath>/, newest DATE_ADDED first, and returns that
     * same list. The % on both sides of the pattern also matches subfolders, for example Music/MP3
     * Editor/Ringtone/Old/. An exception while querying or reading keeps the rows already added.
     */
    public List queryMediaStoreSongs(Context context, String folderGetPath) {

        String ringtonePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) +
                File.separator + "MP3 Editor" + File.separator + "Ringtone" + File.separator;

        ringtoneFolderPath = String.valueOf(ringtonePath);
        File ringtoneFolder = new File(ringtoneFolderPath);
        // mkdirs also creates the missing parent folders, so the Ringtone folder exists afterwards
        // even on first use.
        if (!ringtoneFolder.exists()) {
            ringtoneFolder.mkdirs();
        }
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION
        };
        Uri collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        relativePath = Environment.DIRECTORY_MUSIC + File.separator + "MP3 Editor" + File.separator +
                folderGetPath + File.separator;

        // RELATIVE_PATH is matched with a LIKE pattern passed as a bound argument, not spliced
        // into the SQL.
        String selection = MediaStore.Audio.Media.RELATIVE_PATH +
                " like ? ";
        String[] selectionArgs = new String[]{
                '%' + relativePath + '%'
        };
        try {
            cursor = context.getContentResolver().query(
                    collection,
                    projection,
                    selection,
                    selectionArgs,
                    MediaStore.Audio.Media.DATE_ADDED + " DESC"
            );


            // A null cursor makes moveToFirst throw; the catch absorbs that and the list stays
            // unchanged.
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));

                    int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    int pathColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int dateCreationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);

                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    Song_Tab_Model song = new Song_Tab_Model();
                    song.data = cursor.getString(pathColumn);

                    song.uri = uri;
                    song.title = cursor.getString(titleColumn);
                    song.duration = cursor.getInt(durationColumn);

                    // DATE_ADDED holds seconds since the epoch, so on this path date is a number
                    // string, not the dd/MM/yyyy text built by the file scan.
                    song.date = cursor.getString(dateCreationColumn);

                    mediaStoreSongs.add(song);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The close sits outside the try, so it also runs after a failure in the middle of the
        // loop.
        if (cursor != null) {
            cursor.close();
        }
        return mediaStoreSongs;
    }

    /**
     * Shows a banner unless the preference "Tag_Banner_Ad_Show" equals "off", ignoring case; a
     * missing preference reads as "0", which shows it. When the loader returns no view, the
     * container is hidden. When the preference is "off", the container is left as it is. Any
     * exception is swallowed, so ad problems never affect the screen.
     */
    public void loadBanner() {
        try {
            bannerContainer = (FrameLayout) findViewById(R.id.bannerContainer);
            if (!PrefsHelper.getInstance(ActivityCreationRingtone.this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                View banner = new BannerAdLoader(this).getBannerView();

                if (banner != null) {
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
     * Splits milliseconds into hours, minutes and seconds. The hours part appears only when it is
     * above zero, minutes are not zero-padded, and seconds always have two digits. Examples:
     * 3725000 gives 1 h, 2 min, 5 s, shown as "1:2:05"; 95000 gives "1:35"; 0 gives "0:00".
     */
    public String formatDuration(long millis) {

        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        String duration = "";
        if (hours > 0) {
            duration += hours + ":";
        }
        duration += minutes + ":";
        if (seconds < 10) {
            duration += "0" + seconds;
        } else {
            duration += seconds;
        }
        return duration;

    }

    /**
     * Row menu for the list. Delete uses the MediaStore URI route from R on and the FileProvider
     * route below R; set-ringtone opens the sheet. Both then pause the adapter's shared player so
     * list playback does not overlap the sheet or the deletion. Every branch returns false.
     */
    public void showPopupMenu(View v, int position, List songs) {
        PopupMenu popupMenu = new PopupMenu(ActivityCreationRingtone.this, v);
        popupMenu.getMenuInflater().inflate(R.menu.mycreationpopupmenu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.deletesong) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        deleteSongUri(position, songs, selectedUri);
                    } else {
                        deleteSongFile(position, songs);
                    }

                    // playingIndex -1 marks that no row is playing, and the row icon goes back
                    // to play.
                    MediaPlayer mediaPlayer = SongListAdapter2.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        SongListAdapter2.mediaPlayer.pause();

                        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                        SongListAdapter2.playingIndex = -1;

                    }
                    return false;

                } else if (itemId == R.id.setringtone) {
                    // The sheet is opened before the list player is paused; the sheet's own player
                    // is created paused, so the two do not play together.
                    showSetRingtoneSheet(position, songs);
                    MediaPlayer mediaPlayerr = SongListAdapter2.mediaPlayer;
                    if (mediaPlayerr != null && mediaPlayerr.isPlaying()) {
                        SongListAdapter2.mediaPlayer.pause();

                        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                        SongListAdapter2.playingIndex = -1;

                    }
                    return false;

                }

                return false;
            }
        });
    }

    /**
     * Handles the contact picker. A cancelled pick does nothing. On success, the method reads the
     * contact's _ID and display name, registers ringtoneFile through MediaUtils.insertRingtone,
     * and writes the returned URI string into the contact's CUSTOM_RINGTONE. Any failure, such as
     * a SecurityException without contacts permission or a null cursor, ends in a toast asking for
     * permission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri contactUri = data.getData();
                    contactUri.getLastPathSegment();
                    String[] projection = new String[]{
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Contacts.HAS_PHONE_NUMBER
                    };
                    Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                    // The picker returns a URI for one contact, so the first row is the chosen
                    // contact.
                    cursor.moveToFirst();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    // The update target is the contact's URI under Contacts, built from its _ID.
                    // The ringtone written is ringtoneFile, which is the song last opened in the
                    // set-ringtone sheet.
                    Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                    cursor.close();
                    ContentValues values = new ContentValues();
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, ringtoneFile).toString());
                    // The update runs through the content resolver, so it needs WRITE_CONTACTS at
                    // this point.
                    getContentResolver().update(contactLookupUri, values, null, null);

                    Toast.makeText(this, "Ringtone assigned to: " + name, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(ActivityCreationRingtone.this, "please give permission", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Same stop sequence as the back icon: pause and reset the shared list player, do the full
     * stop when completedFlag is 1, then finish.
     */
    @Override
    public void onBackPressed() {

        MediaPlayer mediaPlayer = SongListAdapter2.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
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
     * The binding's root replaces the layout set just before. binding must exist before loadSongs,
     * which uses binding.rvCreationRingtone and binding.rlNosong.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_ringtone);
        binding = CreationRingtoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // loadSongs runs after setContentView(binding.getRoot()), because it writes to views that
        // belong to the binding.
        loadSongs();
        setupCloseButton();
        loadBanner();
    }

    /**
     * Pauses only the list's shared player when the screen leaves the foreground; the sheet and
     * dialog players keep their own state.
     */
    @Override
    protected void onPause() {
        super.onPause();

        MediaPlayer mediaPlayer = SongListAdapter2.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            SongListAdapter2.mediaPlayer.pause();

            SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
            SongListAdapter2.playingIndex = -1;
        }
    }

    /**
     * Null-tolerant release. The field still points at the released player afterwards, so callers
     * assign a fresh player right after calling this.
     */
    private void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Replaces any earlier dismiss listener on dialog. Cancelling the timer stops its future runs,
     * and removing the updater's pending post ends its self-reposting loop.
     */
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable updater) {
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(updater);
        });
    }

    /**
     * Cancels both timers and clears every handler post before releasing the players, because the
     * timers and updaters call getCurrentPosition on those players. A null token removes all
     * callbacks and messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (previewTimer != null) {
            previewTimer.cancel();
        }
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        releasePlayer(previewPlayer);
        releasePlayer(dialogPlayer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the system write-settings screen: finish whichever assignment was pending
        if (permissionPending) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            // Cleared first, so that a later resume without a new trip to settings does not repeat
            // the assignments.
            permissionPending = false;
            if (ringtonePending) {
                ringtonePending = false;
                Log.i("Tag-onResume", "isRingtone->give");
                // The user may come back without granting the permission. The flag is cleared
                // anyway and nothing is assigned, so the user has to confirm again.
                if (Settings.System.canWrite(ActivityCreationRingtone.this)) {
                    MediaUtils.setNotificationRingtone(ActivityCreationRingtone.this, ringtoneFile);
                }
            }
            if (alarmPending) {
                alarmPending = false;
                Log.i("Tag-onResume", "isAlarm->give");
                if (Settings.System.canWrite(ActivityCreationRingtone.this)) {
                    MediaUtils.setAlarmRingtone(ActivityCreationRingtone.this, ringtoneFile);
                }
            }
            if (messagePending) {
                messagePending = false;
                Log.i("Tag-onResume", "isMessage->give");
                if (Settings.System.canWrite(ActivityCreationRingtone.this)) {
                    MediaUtils.setMessageRingtone(ActivityCreationRingtone.this, ringtoneFile);
                }
            }
        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }
}
