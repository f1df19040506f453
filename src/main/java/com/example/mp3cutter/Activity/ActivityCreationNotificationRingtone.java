/*
 * Lists the audio files saved in the MP3 Editor Message and Contact folders under the public Music
 * directory, and lets the user play one, delete it, or make it the notification, alarm, message or
 * a contact's ringtone. On R and newer, loadSongs fills messageSongs from two MediaStore queries
 * filtered by relative path. On older releases it fills songList by walking both folders and
 * reading each file's duration. showSongMenu sends a row's menu choice to the set-tone sheet or to
 * a delete path. Tones that need the write-settings permission are kept as flags and applied in
 * onResume after the user returns from the settings page.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Model.Song_Tab_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.adapter.SongListAdapter2;
import ads.BannerAdLoader;
import app.ui.binding.CreationNotificationRingtoneBinding;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import app.util.MediaDeleter;
import app.util.MediaUtils;
import app.util.PrefsHelper;

/**
 * Keeps two row lists, one per Android path, so which list is live depends on the release the app
 * runs on. The sheet, its confirmation dialogs, the contact picker and onResume all share the
 * ringtoneFile, player and flag fields below.
 */
public class ActivityCreationNotificationRingtone extends AppCompatActivity {

    /**
     * Progress bar of the set-tone sheet. Each call to showSetRingtoneDialog replaces it with the
     * bar of the new sheet.
     */
    SeekBar seekBar;
    /**
     * Rows shown before R. loadSongsSorted and loadSongsFromFolder both append to it, and
     * deleteSongFromFile removes from it.
     */
    List songList;
    /**
     * Seek bar of the confirmation dialog that is open now. Each of the four action icons
     * overwrites it when it builds its dialog.
     */
    SeekBar ringtoneSeekBar;
    /**
     * Folder path built by the last query method that ran. Each query also creates the folder when
     * it does not exist.
     */
    String folderPath;
    /**
     * Cursor shared by both MediaStore queries. Each query closes it after its loop, so it is
     * never read across calls.
     */
    Cursor cursor;

    /**
     * Row index kept between the delete request and onDeleteResult, which removes that row once
     * the user confirms.
     */
    int itemPosition;

    Uri selectedUri;
    /**
     * Rows shown on R and newer. queryMessageSongs appends first and queryContactSongs second, so
     * Message entries come before Contact entries.
     */
    List messageSongs;
    /**
     * MediaStore relative path of the folder queried last, for example Music/MP3 Editor/Contact/.
     */
    String relativeFolder;
    /**
     * player backs the set-tone sheet and previewPlayer backs the confirmation dialog. Each is
     * released before it is replaced, and both are released in onDestroy.
     */
    MediaPlayer player, previewPlayer;
    FrameLayout bannerContainer;
    /**
     * File of the sheet opened most recently. The Yes buttons, onResume and onActivityResult all
     * act on whatever this holds when they run.
     */
    File ringtoneFile;
    /**
     * Made with the no-argument constructor while the activity is being built, so it runs its
     * posts on the main thread. The label loops repost through it every 100 ms until they are
     * removed.
     */
    Handler handler = new Handler();
    /**
     * Points only at the newest timer. A dialog that opens later overwrites it, so the earlier
     * timers are cancelled only by their own dismiss listeners.
     */
    Timer progressTimer;
    int duration;

    /**
     * Replaced by a new adapter each time setupSongList gets a non-empty list.
     */
    SongListAdapter2 songAdapter;
    CreationNotificationRingtoneBinding binding;
    /**
     * Set by the Yes button of the matching dialog. onResume clears it and sets the tone, and No
     * on the permission sheet clears all three flags.
     */
    boolean isRingtoneRequested = false;

    boolean isMessageRequested = false;

    boolean isAlarmRequested = false;

    /**
     * Request code passed with the contacts permission request.
     */
    int permissionRequestCode = 1;

    /**
     * playButton belongs to the sheet and playPauseButton to the confirmation dialog. Their
     * completion listeners read these fields to reset the icon.
     */
    ImageView playButton, playPauseButton;
    /**
     * Registered as a field initializer, so registration runs while the activity is being
     * constructed. AndroidX requires registration before the activity is started. Results arrive
     * in onDeleteResult.
     */
    private final ActivityResultLauncher<IntentSenderRequest> deleteLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::onDeleteResult);

    /**
     * Delete path used before R. The file is looked up in the songList parameter, while the row is
     * removed from the songList field right after the delete request, without waiting for any
     * result. Any exception, such as a bad index or a path the provider cannot map, is only
     * printed, and the list stays as it was.
     */
    private void deleteSongFromFile(int itemPosition, List songList) {

        try {
            File songFile = new File(((Song_Tab_Model) songList.get(itemPosition)).getData());
            // The authority is the package name plus ".provider". getUriForFile throws for a path
            // outside the roots that provider is configured for, and the catch below takes over.
            Uri songUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", songFile);
            Log.e("share", String.valueOf(songUri));
            Log.d("ShowDeleteSong", "SongPath: " + songUri);
            MediaDeleter.newInstance().setContext(ActivityCreationNotificationRingtone.this).deleteUri(deleteLauncher, songUri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + songUri);

            // This runs right after deleteUri returns, so the row leaves the screen at once on
            // this path.
            this.songList.remove(itemPosition);
            songAdapter.notifyItemRemoved(itemPosition);
            songAdapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Path used on R and newer. The entry's MediaStore content URI is handed to MediaDeleter. The
     * row leaves the list in onDeleteResult once the user confirms. The selectedUri parameter is
     * not read here.
     */
    private void deleteSongFromMediaStore(int itemPosition, List songList, Uri selectedUri) {
        try {
            // Content URI built in the query methods from the row's _ID, so it names the
            // MediaStore row and not a file path.
            Uri songUri = ((Song_Tab_Model) songList.get(itemPosition)).getUri();
            Log.d("ShowDeleteSong", "SongPath: " + songUri);

            Log.d("ShowHowDelete", "deleteMyCreationItem: " + songUri);
            ActivityMycreationHomeScreen.refreshCreations(this);
            MediaDeleter.newInstance().setContext(ActivityCreationNotificationRingtone.this).deleteUri(deleteLauncher, songUri);
            // Stored after the request is launched, which is still before the result callback can
            // run on the main thread.
            this.itemPosition = itemPosition;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errrr", e.getMessage());
        }
    }

    /**
     * Reads every file in the folder, newest first, into songList, with the file name, path,
     * duration and a dd/MM/yyyy date. listFiles runs before the exists check, but for a missing
     * folder the check is false, so the null array is never used.
     */
    private void loadSongsSorted(File file) {
        File[] ringtones = file.listFiles();
        if (file.exists()) {
            // newest files first
            Arrays.sort(ringtones, new Comparator() {
                @Override
                public int compare(Object first, Object second) {

                    // Compares modification times in descending order. For example, a first file
                    // at 2000 ms and a second at 1000 ms gives -1, so the first file sorts ahead.
                    // Equal times give 0.
                    return ((File) first).lastModified() > ((File) second).lastModified() ? -1 : ((File) first).lastModified() < ((File) second).lastModified() ? 1 : 0;
                }
            });

            String date;
            System.out.println("Music Main  file Length ==============> " + ringtones.length);
            for (File singleRingtone : ringtones) {
                System.out.println("Music file==> " + singleRingtone.getPath());
                System.out.println("Music Main  file ==============> " + singleRingtone.getPath());
                long milliseconds = singleRingtone.lastModified();
                // The modification time in milliseconds is formatted as two-digit day, two-digit
                // month and four-digit year.
                String stdate = (String) DateFormat.format("dd/MM/yyyy", milliseconds);

                String singleRingtoneName = singleRingtone.getName();
                date = stdate;
                // A Uri parsed from a bare path has no scheme, and MediaMetadataRetriever reads
                // such a Uri as a file path. A file it cannot open throws here. Nothing in this
                // method catches that, so it ends the loop and propagates to the caller.
                Uri u = Uri.parse(singleRingtone.getPath());
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(getApplicationContext(), u);
                String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A file with no readable duration metadata is listed with a duration of 0.
                int durationInt = durationStr != null ? Integer.parseInt(durationStr) : 0;
                // The model receives the file name, a path Uri, the duration in milliseconds, the
                // path and the date string.
                Song_Tab_Model o = new Song_Tab_Model(singleRingtoneName, Uri.parse(singleRingtone.getPath()), durationInt, singleRingtone.getPath(), date);
                songList.add(o);
            }
            setupSongList(songList);
        }
    }


    /**
     * Same steps as loadSongsSorted, but without sorting, so Contact files appear in whatever
     * order listFiles returns, which Java does not specify.
     */
    private void loadSongsFromFolder(File file) {
        File[] ringtones = file.listFiles();
        if (file.exists()) {
            String date;
            System.out.println("Music Main  file Length ==============> " + ringtones.length);
            for (File singleRingtone : ringtones) {
                System.out.println("Music file==> " + singleRingtone.getPath());
                System.out.println("Music Main  file ==============> " + singleRingtone.getPath());
                long milliseconds = singleRingtone.lastModified();
                String stdate = (String) DateFormat.format("dd/MM/yyyy", milliseconds);

                String singleRingtoneName = singleRingtone.getName();
                date = stdate;
                Uri u = Uri.parse(singleRingtone.getPath());
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(getApplicationContext(), u);
                String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int durationInt = durationStr != null ? Integer.parseInt(durationStr) : 0;
                Song_Tab_Model o = new Song_Tab_Model(singleRingtoneName, Uri.parse(singleRingtone.getPath()), durationInt, singleRingtone.getPath(), date);
                songList.add(o);
            }
            setupSongList(songList);
        }
    }


    /**
     * Looks up a MIME type from the extension at the end of the given string. For example,
     * "tone.mp3" gives extension "mp3" and then "audio/mpeg". A name with no extension gives an
     * empty extension, which maps to null.
     */
    public static String getMimeType(String url) {
        String type = null;
        // getFileExtensionFromUrl returns an empty string rather than null when it finds no
        // extension, so this check does not filter that case.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return type;
    }

    /**
     * Runs only when the user confirms the system delete prompt. It removes the entry at the
     * itemPosition field, which the delete method stored. It then builds a
     * new adapter from messageSongs, so the list on screen is replaced rather than patched.
     */
    private void onDeleteResult(ActivityResult result) {
        // RESULT_OK means the user confirmed the system prompt. Any other code leaves the list
        // unchanged.
        if (result.getResultCode() == RESULT_OK) {
            messageSongs.remove(itemPosition);
            setupSongList(this.messageSongs);
            songAdapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(this);
            Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Set just before the settings page opens. onResume clears it and applies any pending tone
     * request. While it is false, onResume only logs.
     */
    boolean isWriteSettingsPending = false;

    /**
     * The package: URI opens this app's own write-settings page rather than the general list.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The flag must be set before startActivity, because onResume runs as soon as the user
        // comes back.
        intent.setData(Uri.parse("package:" + getPackageName()));
        isWriteSettingsPending = true; // Set pending state
        startActivity(intent);
    }

    /**
     * Binds a list to the recycler. An empty list only shows a toast and leaves any earlier
     * adapter on screen. A non-empty list gets a new adapter and a new LinearLayoutManager on
     * every call.
     */
    private void setupSongList(List songList) {

        if (songList.size() == 0) {
            Toast.makeText(getApplicationContext(), "No Songs !!!", Toast.LENGTH_SHORT).show();
        } else {
            // The application context and the list object itself are handed to the adapter.
            songAdapter = new SongListAdapter2(this.getApplicationContext(), songList,6);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(songAdapter);
        }
    }


    /**
     * Builds a bottom sheet for entry i: it sets ringtoneFile, prepares player, and wires play or
     * pause, seeking, a once-a-second progress timer and a label loop. Each of the four action
     * icons pauses and closes the sheet, then opens a confirmation dialog with its own
     * previewPlayer, timer and loop. The ringtone, alarm and message dialogs set a system tone.
     * The contact dialog launches a contact picker.
     */
    private void showSetRingtoneDialog(int i, List songs) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_ringtone_bottom_sheet);
        ImageView ivRington = dialog.findViewById(R.id.ivRington);
        TextView tvSongName = dialog.findViewById(R.id.tvSongnamebottom);
        TextView tvSecond = dialog.findViewById(R.id.tvSecond);


        // The file comes from the row's data path, so on R and newer it depends on the DATA column
        // the query stored.
        String selectedRingtone = ((Song_Tab_Model) songs.get(i)).getData();
        ringtoneFile = new File(selectedRingtone);
        Log.e("file", String.valueOf(ringtoneFile));
        String rintonename = ringtoneFile.getName();
        Log.e("name", rintonename);
        tvSongName.setText(rintonename);

        // Releases the player of an earlier sheet before the field is reused, so only one sheet
        // player holds native resources.
        if (player != null) {
            player.release();
        }
        // MediaPlayer.create returns a player that is already prepared, or null when the file
        // cannot be opened. The player of an earlier sheet is released above. Because the player is
        // prepared, getDuration is valid right away for the seek bar.
        player = MediaPlayer.create(this, Uri.fromFile(ringtoneFile));
        if (player == null) {
            Toast.makeText(this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            return;
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player.start();
                player.pause();
                duration = player.getDuration();
            }
        });

        ImageView btnCancel = dialog.findViewById(R.id.ivClose);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before dismiss keeps audio from continuing after the sheet closes.
                // Dismiss also fires the listener set by stopWhenDismissed.
                player.pause();
                dialog.dismiss();
            }
        });
        playButton = (ImageView) dialog.findViewById(R.id.ivControlPlay);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set again on every tap. When the track ends, the icon returns to play, so the
                // next tap starts playback.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                // One button toggles. A paused or finished player starts and shows the pause icon,
                // and a playing one pauses and shows the play icon.
                if (!player.isPlaying()) {

                    player.start();
                    playButton.setImageResource(R.drawable.ic_pause_small);
                } else {

                    player.pause();
                    playButton.setImageResource(R.drawable.ic_play_small);

                }

            }
        });

        seekBar = (SeekBar) dialog.findViewById(R.id.sbGuiltyPleasures);
        // The maximum is the length in milliseconds, so progress equals the play position. For
        // example, a 30-second file gives a maximum of 30000, and a position of 12500 puts the
        // thumb at 12500.
        seekBar.setMax(player.getDuration());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // b is true only for a user drag. The timer's setProgress calls pass false, so
                // they never feed back into seekTo.
                if (b) {
                    player.seekTo(i);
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

        // Timer moves the seek bar once a second on its own background thread, starting at once.
        // It is cancelled when the dialog closes.
        Timer mTimer = new Timer();
        progressTimer = mTimer;

        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                seekBar.setProgress(player.getCurrentPosition());
            }
        }, 0, 1000);
        // Label loop. It reads the player every 100 ms, starting after the 500 ms delay below, and
        // keeps reposting itself until stopWhenDismissed or onDestroy removes it.
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {

                long milliseconds = player.getDuration();
                long currentMilliseconds = player.getCurrentPosition();
                // The second setText overwrites the first, so the label shows the current
                // position. For example, 65000 ms shows "1:05".
                tvSecond.setText(formatDuration(milliseconds));
                tvSecond.setText(formatDuration(currentMilliseconds));
                handler.postDelayed(this, 100);


            }
        };
        // Start the runnable to update the duration and current position
        handler.postDelayed(updateRunnable, 500);
        // The action icons dismiss this sheet, so its timer and loop stop before the confirmation
        // dialog starts its own.
        stopWhenDismissed(dialog, mTimer, updateRunnable);

        // Ringtone action. It closes the sheet and opens a confirmation dialog whose Yes button
        // sets the notification ringtone.
        ivRington.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.pause();
                dialog.dismiss();

                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                // The content view is passed only so the inflated layout gets layout parameters.
                // Passing false keeps it from being attached there.
                View dialogView = LayoutInflater.from(ActivityCreationNotificationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationNotificationRingtone.this, R.style.fullscreenalert);
                //setting the view of the builder to our custom view that we already inflated
                builder.setView(dialogView);
                //creating the alert dialog and displaying it
                AlertDialog alertDialog = builder.create();
                // Set the background to transparent

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The 78 dp value is converted to pixels and passed as the bottom spacing, the
                // last argument of setView. For example, density 2.0 gives 156 pixels.
                int width = (int) (dialogView.getResources().getDisplayMetrics().density * 78);
                alertDialog.setView(dialogView, 0, 0, 0, width);

                alertDialog.show();
                // Back presses and outside touches do not close the dialog, so only No or Yes
                // dismisses it, and that dismissal runs the cleanup listener.
                alertDialog.setCancelable(false);
                TextView tvSongname = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);
                tvSongname.setText(rintonename);


                // Only one preview player exists at a time. A dialog opened earlier has its player
                // released here.
                if (previewPlayer != null) {
                    previewPlayer.release();
                }
                previewPlayer = MediaPlayer.create(ActivityCreationNotificationRingtone.this, Uri.fromFile(ringtoneFile));


                previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        previewPlayer.start();
                        previewPlayer.pause();
                        duration = previewPlayer.getDuration();
                    }
                });

                playPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!previewPlayer.isPlaying()) {

                            previewPlayer.start();
                            playPauseButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            previewPlayer.pause();
                            playPauseButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });
                ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                // The sheet player holds the same file and is paused, not released, so its length
                // matches the preview's.
                ringtoneSeekBar.setMax(player.getDuration());

                ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        if (b) {
                            previewPlayer.seekTo(i);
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

                // Each dialog gets a new timer, and progressTimer is moved to point at it.
                Timer mTimer = new Timer();
                progressTimer = mTimer;

                mTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        ringtoneSeekBar.setProgress(previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable updateRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long milliseconds = previewPlayer.getDuration();
                        long currentMilliseconds = previewPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(milliseconds));
                        tvSecond.setText(formatDuration(currentMilliseconds));
                        handler.postDelayed(this, 100);
                    }
                };
                // Start the runnable to update the duration and current position
                handler.postDelayed(updateRunnable, 500);
                Button btnNo = dialogView.findViewById(R.id.btnNO);

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        previewPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set before the permission check, so if the settings page
                        // opens, onResume can still finish the request.
                        isRingtoneRequested = true;
                        boolean canWriteSettings = false;

                        // On M and newer this call also shows the permission sheet when write
                        // access is missing.
                        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                            canWriteSettings = checkWriteSettingsPermission();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // On Q and older the tone is set right away, even without write access.
                        // From R on it is set here only when access is already granted. Otherwise
                        // onResume sets it after the user returns with access. For example, on API
                        // 30 without access nothing is set here.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setNotificationRingtone(ActivityCreationNotificationRingtone.this, ringtoneFile);
                        }
                        previewPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
                stopWhenDismissed(alertDialog, mTimer, updateRunnable);

            }
        });

        // Alarm action. It uses the same dialog layout as the ringtone action, with alarm texts,
        // and its Yes button calls setAlarmRingtone.
        ImageView ivAlarm = dialog.findViewById(R.id.ivAlarm);
        ivAlarm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                player.pause();
                dialog.dismiss();

                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationNotificationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationNotificationRingtone.this, R.style.fullscreenalert);
                //setting the view of the builder to our custom view that we already inflated
                builder.setView(dialogView);
                //creating the alert dialog and displaying it
                AlertDialog alertDialog = builder.create();
                // Set the background to transparent

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int width = (int) (dialogView.getResources().getDisplayMetrics().density * 78);
                alertDialog.setView(dialogView, 0, 0, 0, width);

                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView tvSongname = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                // Only the title and the ready text differ from the ringtone dialog. Everything
                // else is built the same way.
                tvTitle.setText(R.string.setalarm);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                tvSongname.setText(rintonename);


                if (previewPlayer != null) {
                    previewPlayer.release();
                }
                previewPlayer = MediaPlayer.create(ActivityCreationNotificationRingtone.this, Uri.fromFile(ringtoneFile));
                previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


                previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        previewPlayer.start();
                        previewPlayer.pause();
                        duration = previewPlayer.getDuration();
                    }
                });

                playPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!previewPlayer.isPlaying()) {

                            previewPlayer.start();
                            playPauseButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            previewPlayer.pause();
                            playPauseButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });
                ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                ringtoneSeekBar.setMax(previewPlayer.getDuration());

                ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        if (b) {
                            previewPlayer.seekTo(i);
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

                Timer mTimer = new Timer();
                progressTimer = mTimer;

                mTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        ringtoneSeekBar.setProgress(previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable updateRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long milliseconds = previewPlayer.getDuration();
                        long currentMilliseconds = previewPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(milliseconds));
                        tvSecond.setText(formatDuration(currentMilliseconds));
                        handler.postDelayed(this, 100);
                    }
                };
                // Start the runnable to update the duration and current position
                handler.postDelayed(updateRunnable, 500);
                Button btnNo = dialogView.findViewById(R.id.btnNO);

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        previewPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks an alarm request so onResume can finish it after the settings
                        // page.
                        isAlarmRequested = true;
                        boolean canWriteSettings = false;

                        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                            canWriteSettings = checkWriteSettingsPermission();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // Same release and permission rule as the ringtone Yes button, applied to
                        // the alarm tone.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setAlarmRingtone(ActivityCreationNotificationRingtone.this, ringtoneFile);
                        }
                        previewPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
                stopWhenDismissed(alertDialog, mTimer, updateRunnable);

            }
        });

        // Message action. It builds the same dialog with message texts, and its Yes button calls
        // setMessageRingtone.
        ImageView ivMessage = dialog.findViewById(R.id.ivMessage);
        ivMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                player.pause();
                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationNotificationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationNotificationRingtone.this, R.style.fullscreenalert);
                //setting the view of the builder to our custom view that we already inflated
                builder.setView(dialogView);
                //creating the alert dialog and displaying it
                AlertDialog alertDialog = builder.create();
                // Set the background to transparent

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int width = (int) (dialogView.getResources().getDisplayMetrics().density * 78);
                alertDialog.setView(dialogView, 0, 0, 0, width);

                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView tvSongname = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvTitle.setText(R.string.setmessge);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                tvSongname.setText(rintonename);


                if (previewPlayer != null) {
                    previewPlayer.release();
                }
                previewPlayer = MediaPlayer.create(ActivityCreationNotificationRingtone.this, Uri.fromFile(ringtoneFile));
                previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


                previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        previewPlayer.start();
                        previewPlayer.pause();
                        duration = previewPlayer.getDuration();
                    }
                });

                playPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!previewPlayer.isPlaying()) {

                            previewPlayer.start();
                            playPauseButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            previewPlayer.pause();
                            playPauseButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });
                ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                ringtoneSeekBar.setMax(previewPlayer.getDuration());

                ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        if (b) {
                            previewPlayer.seekTo(i);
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

                Timer mTimer = new Timer();
                progressTimer = mTimer;

                mTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        ringtoneSeekBar.setProgress(previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable updateRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long milliseconds = previewPlayer.getDuration();
                        long currentMilliseconds = previewPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(milliseconds));
                        tvSecond.setText(formatDuration(currentMilliseconds));
                        handler.postDelayed(this, 100);
                    }
                };
                // Start the runnable to update the duration and current position
                handler.postDelayed(updateRunnable, 500);
                Button btnNo = dialogView.findViewById(R.id.btnNO);

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        previewPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks a message request so onResume can finish it after the settings
                        // page.
                        isMessageRequested = true;
                        boolean canWriteSettings = false;

                        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                            canWriteSettings = checkWriteSettingsPermission();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            // Same release and permission rule as the other Yes buttons, applied
                            // to the message tone.
                            MediaUtils.setMessageRingtone(ActivityCreationNotificationRingtone.this, ringtoneFile);
                        }
                        previewPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
                stopWhenDismissed(alertDialog, mTimer, updateRunnable);
            }
        });

        // Contact action. Its Yes button skips the write-settings check and starts a contact
        // picker. The tone is assigned later in onActivityResult, using ringtoneFile.
        ImageView ivContect = dialog.findViewById(R.id.ivContet);
        ivContect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                player.pause();
                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationNotificationRingtone.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationNotificationRingtone.this, R.style.fullscreenalert);
                //setting the view of the builder to our custom view that we already inflated
                builder.setView(dialogView);
                //creating the alert dialog and displaying it
                AlertDialog alertDialog = builder.create();
                // Set the background to transparent

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int width = (int) (dialogView.getResources().getDisplayMetrics().density * 78);
                alertDialog.setView(dialogView, 0, 0, 0, width);


                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView tvSongname = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvTitle.setText(R.string.setcontect);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);
                tvSongname.setText(rintonename);


                if (previewPlayer != null) {
                    previewPlayer.release();
                }
                previewPlayer = MediaPlayer.create(ActivityCreationNotificationRingtone.this, Uri.fromFile(ringtoneFile));
                previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


                previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        previewPlayer.start();
                        previewPlayer.pause();
                        duration = previewPlayer.getDuration();
                    }
                });

                playPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playPauseButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!previewPlayer.isPlaying()) {

                            previewPlayer.start();
                            playPauseButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            previewPlayer.pause();
                            playPauseButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });
                ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                ringtoneSeekBar.setMax(previewPlayer.getDuration());

                ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        if (b) {
                            previewPlayer.seekTo(i);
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

                Timer mTimer = new Timer();
                progressTimer = mTimer;

                mTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        ringtoneSeekBar.setProgress(previewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                Runnable updateRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long milliseconds = previewPlayer.getDuration();
                        long currentMilliseconds = previewPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(milliseconds));
                        tvSecond.setText(formatDuration(currentMilliseconds));
                        handler.postDelayed(this, 100);
                    }
                };
                // Start the runnable to update the duration and current position
                handler.postDelayed(updateRunnable, 500);

                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        previewPlayer.pause();
                    }
                });

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker result comes back through onActivityResult with request code
                        // 1234, where ringtoneFile is read again.
                        pickContact();
                        previewPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
                stopWhenDismissed(alertDialog, mTimer, updateRunnable);
            }
        });
        // The window is made full width and wrap height, given a transparent background and
        // anchored to the bottom, so the dialog sits as a sheet at the foot of the screen.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

    }


    /**
     * Chooses the source by release. R and newer query MediaStore for both folders into
     * messageSongs. Older releases read the two folders from disk into songList. In either case an
     * empty result shows the rlNosong view as well as the toast from setupSongList.
     */
    private void loadSongs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            messageSongs = new ArrayList<>();
            messageSongs.clear();
            queryMessageSongs(this, "Message");
            queryContactSongs(this, "Contact");
            setupSongList(messageSongs);
            if (messageSongs.size() == 0) {
                binding.rlNosong.setVisibility(View.VISIBLE);
            }
        } else {
            songList = new ArrayList<>();
            songList.clear();
            // Both folders sit under the public Music directory, in MP3 Editor/Message and MP3
            // Editor/Contact.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor/Message");
            File contactFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor/Contact");
            loadSongsSorted(file);
            loadSongsFromFolder(contactFolder);
            setupSongList(songList);
            if (songList.size() == 0) {
                binding.rlNosong.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The back arrow does the same as onBackPressed: it stops list playback and finishes the
     * activity.
     */
    private void setupBackButton() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the adapter's shared static player, resets its row icon to play, and sets
                // playingIndex to -1 so no row is marked as playing.
                if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {

                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                }
                // The player is released only when completedFlag is 1; other states leave it alone.
                if (SongListAdapter2.completedFlag == 1) {
                    SongListAdapter2.stopPlayback();
                }
                finish();
            }
        });
    }


    /**
     * Requests whichever of the read and write contacts permissions is not yet granted. It returns
     * true only when both are already granted. A false result means a request has just been sent.
     */
    private boolean requestContactsPermission() {
        int hasReadContactsPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS);
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
        List<String> permissions = new ArrayList<String>();
        if (hasReadContactsPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_CONTACTS);
        }

        // An empty list means both were granted, so no prompt is shown.
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), permissionRequestCode);
            return false;
        }
        return true;
    }

    /**
     * On M and newer, if write access is missing, shows a sheet offering the settings page. It
     * returns the access state at the moment of the call, so when the sheet is shown the result is
     * false, and a later grant is handled in onResume.
     */
    private boolean checkWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if the permission to write to system settings is granted
            boolean canWriteSettings = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWriteSettings);
            // The sheet appears only when access is missing. With access, the method goes straight
            // to the return.
            if (!canWriteSettings) {
                Dialog dialog = new Dialog(this);
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.write_setting_bottomshit);
                // Only Yes or No closes this sheet. Yes keeps the flags for onResume, and No
                // clears them.
                dialog.setCancelable(false);
                Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openWriteSettings();
                        dialog.dismiss();
                    }
                });

                Button btnNO = (Button) dialog.findViewById(R.id.btnNO);
                btnNO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing all three flags means a later resume sets no tone for a request
                        // the user declined.
                        isRingtoneRequested = false;
                        isAlarmRequested = false;
                        isMessageRequested = false;
                        dialog.dismiss();
                    }
                });
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
            }
        }
        // Read again after the sheet is shown. The settings page has not opened yet, so the value
        // is still the one from before.
        return Settings.System.canWrite(this);
    }


    /**
     * Launches the system contact picker with request code 1234, then asks for the contacts
     * permissions that onActivityResult needs to write the contact row.
     */
    private void pickContact() {
        // Intent to pick a contact
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intent, 1234);
        requestContactsPermission();

    }

    /**
     * Appends every audio row whose relative path contains Music/MP3 Editor/<foldername>/ to
     * messageSongs, newest first, and returns that same list. The caller must create messageSongs
     * first. folderPath always names the Message folder, and foldername only shapes the MediaStore
     * filter.
     */
    public List queryMessageSongs(Context context, String foldername) {

        // Creates the Message folder on disk if it is missing, so later saves have a place to go.
        folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + "MP3 Editor" + File.separator + "Message" + File.separator;
        File folderFile = new File(folderPath);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        final String[] columns = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION
        };
        // DATE_ADDED with DESC below puts the most recently added file first.
        final String orderBy = MediaStore.Audio.Media.DATE_ADDED;

        Uri collection;
        collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        // Selection criteria for audio in the specific folder
        relativeFolder = Environment.DIRECTORY_MUSIC + File.separator + "MP3 Editor" + File.separator + foldername + File.separator;
        String selection = "relative_path like ? ";
        // The wildcards on both sides also match a deeper folder. For example, foldername
        // "Message" gives the argument "%Music/MP3 Editor/Message/%".
        String[] selectionArgs = new String[]{"%" + relativeFolder + "%"};


        try {
            cursor = context.getContentResolver()
                    .query(collection, columns, selection, selectionArgs, orderBy + " DESC");

            // A null cursor throws here, and the catch leaves messageSongs unchanged.
            if (cursor.moveToFirst()) {
                do {
                    // The _ID becomes a content URI under the external audio collection, and
                    // deleteSongFromMediaStore later hands that URI to MediaDeleter.
                    int songId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    final int titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    final int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    final int pathIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    final int dateIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
                    Song_Tab_Model audioModel = new Song_Tab_Model();
                    audioModel.setData(cursor.getString(pathIndex));
                    audioModel.setUri(contentUri);
                    audioModel.setTitle(cursor.getString(titleIndex));
                    audioModel.setDuration(cursor.getInt(durationIndex));
                    // DATE_ADDED holds seconds since the epoch, stored as text, unlike the
                    // dd/MM/yyyy string of the older path.
                    audioModel.setDate(cursor.getString(dateIndex));
                    messageSongs.add(audioModel);
                } while (cursor.moveToNext());
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        // Closed outside the try, so it is closed after both a finished loop and a caught
        // exception.
        if (cursor != null) {
            cursor.close();
        }
        return messageSongs;
    }

    /**
     * Same query as queryMessageSongs for the Contact folder. It appends to messageSongs after the
     * Message rows, so loadSongs must call it second for that order.
     */
    public List queryContactSongs(Context context, String foldername) {
        // Define the folder path using Environment
        folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + "MP3 Editor" + File.separator + "Contact" + File.separator;
        File folderFile = new File(folderPath);
        // Ensure the folder exists, create it if necessary
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        // Define columns for the query
        final String[] columns = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION
        };

        // Sort order
        final String orderBy = MediaStore.Audio.Media.DATE_ADDED;

        // Get URI for external audio
        Uri collection;
        collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

        // Selection criteria for audio in the specific folder
        relativeFolder = Environment.DIRECTORY_MUSIC + File.separator + "MP3 Editor" + File.separator + foldername + File.separator;
        String selection = "relative_path like ? ";
        String[] selectionArgs = new String[]{"%" + relativeFolder + "%"};

        try {
            // Querying the MediaStore for audio
            cursor = context.getContentResolver().query(collection, columns, selection,
                    selectionArgs, orderBy + " DESC");

            // If the cursor is not empty
            if (cursor.moveToFirst()) {
                do {
                    // Read the id and column indices
                    int songId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    final int titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    final int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                    final int pathIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    final int dateIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);

                    // Get the audio URI
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);

                    // Create audio model
                    Song_Tab_Model audioModel = new Song_Tab_Model();
                    // Populate audio model
                    audioModel.setData(cursor.getString(pathIndex));
                    audioModel.setUri(contentUri);
                    audioModel.setTitle(cursor.getString(titleIndex));
                    audioModel.setDuration(cursor.getInt(durationIndex));
                    audioModel.setDate(cursor.getString(dateIndex));
                    messageSongs.add(audioModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Handle exceptions
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
        }

        // Return the list of audio models
        return messageSongs;
    }


    /**
     * Loads a banner into bannerContainer unless the preference value is "off", in any letter
     * case. When the preference is unset, the default "0" lets the ad load.
     */
    public void loadBannerAd() {

        try {

            bannerContainer = findViewById(R.id.bannerContainer);
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                BannerAdLoader bannerLoader = new BannerAdLoader(this);
                View bannerView = bannerLoader.getBannerView();
                // With no banner view, the container is hidden so it takes no space. Any exception
                // is only printed.
                if (bannerView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Only seconds are zero-padded, and hours
     * appear only when above zero. For example, 65000 gives "1:05", 3725000 gives "1:2:05", and 0
     * gives "0:00".
     */
    public String formatDuration(long milliseconds) {
        // Convert milliseconds to hours, minutes, and seconds
        int hours = (int) (milliseconds / (60 * 60 * 1000));
        // The cast applies to the remainder, and the division that follows is integer division.
        // For example, 3725000 leaves 125000, and 125000 / 60000 gives 2.
        int minutes = (int) (milliseconds % (60 * 60 * 1000)) / (60 * 1000);
        int seconds = (int) (milliseconds % (60 * 1000)) / 1000;

        // Construct the formatted duration string
        StringBuilder formattedDuration = new StringBuilder();
        if (hours > 0) {
            formattedDuration.append(hours).append(":");
        }
        formattedDuration.append(minutes).append(":");
        if (seconds < 10) {
            formattedDuration.append("0");
        }
        formattedDuration.append(seconds);

        return formattedDuration.toString();
    }

    /**
     * Shows the row's popup menu. Set ringtone opens the sheet for that position. Delete chooses
     * the path by release. Both pause the list's shared player, and every branch returns false.
     */
    public void showSongMenu(View anchorView, final int position, final List songList) {
        PopupMenu popup = new PopupMenu(this, anchorView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.mycreationpopupmenu, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.setringtone) {

                    showSetRingtoneDialog(position, songList);
                    // The list player is paused after the sheet opens, so only the sheet player is
                    // left for the user to start.
                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                        SongListAdapter2.mediaPlayer.pause();
                        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                        SongListAdapter2.playingIndex = -1;
                    }
                    return false;
                } else if (itemId == R.id.deletesong) {
                    // On R and newer the row is removed only after the user confirms the system
                    // prompt. On older releases it is removed at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        deleteSongFromMediaStore(position, songList, selectedUri);
                    } else {
                        deleteSongFromFile(position, songList);
                    }
                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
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
     * Handles the contact picker. It reads the picked contact's _ID and DISPLAY_NAME, builds its
     * Contacts row URI, and writes the ringtone file's MediaStore URI into CUSTOM_RINGTONE. Other
     * request codes and a cancelled pick do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            try {

                // Handle selected contact data
                Uri contactUri = data.getData();
                String contactId = contactUri.getLastPathSegment();

                // Query contact details
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
                // The picked URI is queried directly for the id, name and phone flag columns, and
                // the first row is read.
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                cursor.moveToFirst();

                String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                // The update targets the contact's row in ContactsContract.Contacts, built from
                // the queried _ID.
                Uri contactRowUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                // Close the cursor
                cursor.close();


                ContentValues values = new ContentValues();

                // The file's MediaStore uri becomes the contact's custom ringtone. Any exception,
                // including a missing permission, only shows the permission toast.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, ringtoneFile).toString());
                // The update needs the write contacts permission that pickContact requested.
                // Without it the call throws, and the catch shows the permission toast.
                getContentResolver().update(contactRowUri, values, null, null);

                Toast.makeText(this, "Ringtone assigned to: " + name, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "please give permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Pauses the adapter's shared player and resets its row, releases that player when
     * completedFlag is 1, then finishes without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {

            SongListAdapter2.mediaPlayer.pause();
            SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
            SongListAdapter2.playingIndex = -1;
        }

        // With any other completedFlag value the shared player is kept, only paused if it was
        // playing.
        if (SongListAdapter2.completedFlag == 1) {
            SongListAdapter2.stopPlayback();
        }

        finish();
    }

    /**
     * Inflates the binding and sets it as the content before loading, because loadSongs writes to
     * binding.recyclerView and binding.rlNosong.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cration_notification_ringtone);
        binding = CreationNotificationRingtoneBinding.inflate(getLayoutInflater());
        // This second setContentView replaces the first, so the binding root is the view whose
        // bannerContainer loadBannerAd finds.
        setContentView(binding.getRoot());
         loadSongs();
         setupBackButton();
        loadBannerAd();
    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // Each call captures its own timer and runnable, so closing one dialog stops only that
        // dialog's updates. Setting the listener replaces any earlier dismiss listener on the same
        // dialog.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    /**
     * Cancels the newest timer, drops every pending handler post, and releases both players before
     * the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // A null token removes every callback and message, which stops any label loop still
        // running.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        if (previewPlayer != null) {
            previewPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Pauses list playback whenever the activity leaves the foreground, and resets the playing row
     * so no row shows the pause icon.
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

    /**
     * Completes tone requests after the user returns from the write-settings page. The pending
     * flag and each request flag are cleared before use, so a later resume does not set a tone
     * again. Each tone is set only if write access is now granted. For example, pressing Yes in
     * the alarm dialog, then granting access, sets the alarm tone to ringtoneFile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isWriteSettingsPending) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            isWriteSettingsPending = false;
            // Several flags can be true at once, and each one found true sets its own tone, using
            // the same ringtoneFile.
            if (isRingtoneRequested) {
                isRingtoneRequested = false;
                Log.i("Tag-onResume", "isRingtone->give");
                if (Settings.System.canWrite(ActivityCreationNotificationRingtone.this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MediaUtils.setNotificationRingtone(this, ringtoneFile);
                    } else {
                        MediaUtils.setNotificationRingtone(this, ringtoneFile);
                    }
                }
            }
            if (isAlarmRequested) {
                isAlarmRequested = false;
                Log.i("Tag-onResume", "isAlarm->give");
                if (Settings.System.canWrite(ActivityCreationNotificationRingtone.this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MediaUtils.setAlarmRingtone(this, ringtoneFile);
                    } else {
                        MediaUtils.setAlarmRingtone(this, ringtoneFile);
                    }
                }
            }
            if (isMessageRequested) {
                isMessageRequested = false;
                Log.i("Tag-onResume", "isMessage->give");
                if (Settings.System.canWrite(ActivityCreationNotificationRingtone.this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MediaUtils.setMessageRingtone(this, ringtoneFile);
                    } else {
                        MediaUtils.setMessageRingtone(this, ringtoneFile);
                    }
                }
            }

        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }
}
