/*
 * Shows one finished audio file and lets the user play it, cut it, merge it, delete it, or assign
 * it as a notification, alarm, message or contact tone. onCreate runs loadSong first, which
 * resolves the path and builds ringtonePlayer. It then runs setupClickListeners, which reads that
 * player's duration, and finally loadBannerAd. The Set button opens a bottom sheet with its own
 * sheetPlayer. Each option in the sheet closes it and opens a confirm dialog that reuses the
 * single dialogPlayer, dialogPlayButton and dialogSeekBar fields. A Yes either applies the tone at
 * once through MediaUtils, or opens the system write-settings screen and leaves a flag so onResume
 * can finish on return; the contact option instead goes through pickContact and onActivityResult.
 * onPause pauses all three players, and onDestroy stops the timers, clears the handler and
 * releases the players.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Dialog.RateUsDialog2;
import com.example.mp3cutter.Dialog.StarRatingBar;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.RingtoneSetBinding;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.util.MediaUtils;
import app.util.PrefsHelper;

/**
 * Screen that plays one audio file, whose path comes from the launch intent, and offers actions on
 * it; the flow and the shared player state are described at the top of the file.
 */
public class ActivityRingtoneSet extends AppCompatActivity {
    /**
     * View binding for the main layout; it is set in onCreate before any other method touches a
     * view.
     */
    RingtoneSetBinding binding;
    ImageView dialogPlayButton;
    ImageView sheetPlayButton;
    /**
     * Playback position shared by every player on this screen; each prepared listener overwrites
     * it. ringtonePlayer's listener stores its duration here, and the sheet and dialog listeners
     * store their position right after a start and pause.
     */
    int savedPosition;
    /**
     * Created on the thread that builds the activity, so the label-refresh runnables posted here
     * run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Each field keeps only the most recently created timer of its kind, so that onDestroy can
     * cancel it; earlier timers are cancelled by their own dialog's dismiss listener.
     */
    Timer sheetTimer, dialogTimer;
    /**
     * Resolved path of the file on screen; loadSong fills it and every action reads it.
     */
    String filePath;
    /**
     * File for filePath; onResume and onActivityResult pass it to MediaUtils.
     */
    File sourceFile;
    SeekBar sheetSeekBar, dialogSeekBar;
    MediaPlayer sheetPlayer;
    float rating;
    FrameLayout bannerContainer;
    /**
     * ringtonePlayer drives the main screen, dialogPlayer drives whichever confirm dialog was
     * opened last; sheetPlayer, declared above, belongs to the bottom sheet.
     */
    MediaPlayer ringtonePlayer, dialogPlayer;
    /**
     * Pending-action flags: a Yes button sets one, and onResume clears it and applies that tone
     * once the user returns from the write-settings screen.
     */
    boolean messageRequested = false;
    boolean alarmRequested = false;
    boolean ringtoneRequested = false;
    /**
     * Request code passed to requestPermissions for the contacts permissions.
     */
    int contactRequestCode = 1;
    /**
     * True from the moment openWriteSettings starts the settings screen until the next onResume
     * consumes it.
     */
    boolean permissionPending = false;

    /**
     * Keeps the chosen star value for the OK button to pass on, and shows that button only for a
     * non-zero rating. For example, 3.0 shows it and a reset to 0 hides it again.
     */
    private void onRatingChanged(StarRatingBar starRatingBar, float v, boolean b) {
        this.rating = v;
        binding.nativeAdView.btnRatingOK.setVisibility(View.VISIBLE);

        if (v == 0) {
            binding.nativeAdView.btnRatingOK.setVisibility(View.GONE);

        }
    }

    /**
     * Opens the system screen where the user can allow this package to change system settings,
     * with the package URI so the screen targets this app.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Set before startActivity so the onResume that follows the return from settings knows to
        // retry the pending tone.
        permissionPending = true;

        startActivity(intent);

    }

    /**
     * Builds and shows the bottom sheet of tone options for filePath, with its own player, seek
     * bar and timers. Each option closes the sheet and opens a confirm dialog that reuses the
     * dialogPlayer fields.
     */
    private void showRingtoneSheet() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_ringtone_bottom_sheet);
        // ivClose is bound to R.id.ivRington; its click listener further down opens the
        // notification-tone confirm dialog.
        ImageView ivClose = dialog.findViewById(R.id.ivRington);


        TextView tvEndTime = dialog.findViewById(R.id.tvSongnamebottom);
        TextView tvSecond = dialog.findViewById(R.id.tvSecond);

        Intent intent = getIntent();
        File songFile = new File(filePath);
        String songname = songFile.getName();
        tvEndTime.setText(songname);

        // Releases the player from an earlier opening of the sheet before a new one replaces it in
        // the field.
        if (sheetPlayer != null) {
            sheetPlayer.release();
        }
        sheetPlayer = MediaPlayer.create(this, Uri.parse(filePath));
        sheetPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Starting and pausing right away leaves the sheet player ready but silent, and records
        // its position in the shared savedPosition.
        sheetPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                sheetPlayer.start();
                sheetPlayer.pause();
                savedPosition = sheetPlayer.getCurrentPosition();
            }
        });

        // ivCheck is bound to R.id.ivClose and closes the sheet; it also resets the main screen's
        // play icon.
        ImageView ivCheck = dialog.findViewById(R.id.ivClose);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                dialog.dismiss();
            }
        });
        // Back or an outside tap cancels the sheet; the dismiss that follows triggers the listener
        // from stopWhenDismissed, which stops the timer and the label loop.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                sheetPlayer.pause();
                dialog.dismiss();
            }
        });
        sheetPlayButton = dialog.findViewById(R.id.ivControlPlay);
        // Toggles sheetPlayer and swaps the icon to match; the completion listener is set on each
        // click so the icon returns to play when the track ends.
        sheetPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Register the OnCompletionListener
                sheetPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        sheetPlayButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                if (!sheetPlayer.isPlaying()) {
                    sheetPlayer.start();
                    sheetPlayButton.setImageResource(R.drawable.ic_pause_small);
                } else {
                    sheetPlayer.pause();
                    sheetPlayButton.setImageResource(R.drawable.ic_play_small);
                }


            }
        });


        sheetSeekBar = dialog.findViewById(R.id.sbGuiltyPleasures);

        // Progress is measured in milliseconds, the same unit as seekTo and getCurrentPosition, so
        // a progress value can be passed to the player unchanged.
        sheetSeekBar.setMax(sheetPlayer.getDuration());
        // Only a drag by the user seeks. The timer's own setProgress calls also arrive here with
        // fromUser false, and without the check each tick would seek to the position it had just
        // read.
        sheetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Check if the seek bar progress was changed by the user
                if (fromUser) {
                    // Seek the MediaPlayer to the new position
                    sheetPlayer.seekTo(progress);

                    // Show the saved position
                    tvSecond.setText(formatDuration(savedPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Moves the thumb to the player's position once a second, starting at once, from the
        // timer's background thread.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sheetSeekBar.setProgress(sheetPlayer.getCurrentPosition());
            }
        }, 0, 1000); // Update every second

        // Refreshes the time label every 100 ms after a first delay of 500 ms. The second setText
        // runs last, so the label ends up showing the current position; a player at 65,000 ms
        // shows "1:05".
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long finalTime = sheetPlayer.getDuration();
                long startTime = sheetPlayer.getCurrentPosition();
                tvSecond.setText(formatDuration(finalTime));
                tvSecond.setText(formatDuration(startTime));
                handler.postDelayed(this, 100 /*ms*/);
            }
        };

        handler.postDelayed(runnable, 500);
        // Kept in a field so onDestroy can cancel it if the activity ends while the sheet is open.
        sheetTimer = timer;
        // Ties this timer and runnable to the sheet's dismissal, so closing the sheet stops both.
        stopWhenDismissed(dialog, timer, runnable);
// Set click listener for the ringtone icon
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pauses and dismisses the sheet before the confirm dialog is built, so the two
                // players never play at once from this path.
                sheetPlayer.pause();
                dialog.dismiss();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);


                ViewGroup rootView = findViewById(android.R.id.content);

                LayoutInflater inflater = LayoutInflater.from(ActivityRingtoneSet.this);
                final View alertDialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, rootView, false);

                // The confirm dialog is inflated against the content root, so its layout
                // parameters resolve, but it is not attached there.
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRingtoneSet.this, R.style.fullscreenalert); // Apply the custom style here
                builder.setView(alertDialogView);

                AlertDialog alertDialog = builder.create();

                // A transparent window background lets the custom layout's own shape show.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The bottom spacing is scaled from dp to pixels by screen density; at density 2.0
                // this is 78 × 2.0 = 156 px, and at 1.5 it is 117 px.
                int yOffsetInDp = 78;
                float density = alertDialogView.getResources().getDisplayMetrics().density;
                int yOffsetInPx = (int) (yOffsetInDp * density);

                alertDialog.setView(alertDialogView, 0, 0, 0, yOffsetInPx);


                // setCancelable(false) after show means back and outside taps cannot close the
                // dialog, so only No or Yes does.
                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView tvSongnameset = alertDialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = alertDialogView.findViewById(R.id.tvSecond);
                File file = new File(filePath);

                String songname = file.getName();
                tvSongnameset.setText(songname);


                // The four option dialogs all write to the one dialogPlayer field, so the player
                // from an earlier dialog is released before a new one is created.
                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityRingtoneSet.this, Uri.parse(filePath));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Same start-then-pause preparation as the sheet, again overwriting the shared
                // savedPosition.
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        savedPosition = dialogPlayer.getCurrentPosition();
                    }
                });

                dialogPlayButton = alertDialogView.findViewById(R.id.ivPlaypause);
                // Toggles dialogPlayer. Starting it also pauses sheetPlayer, so the sheet's audio
                // cannot overlap.
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Register the OnCompletionListener
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            sheetPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);
                        }


                    }
                });


                dialogSeekBar = alertDialogView.findViewById(R.id.sbSetringtone);

                // Progress is in milliseconds, as for the sheet seek bar.
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Only user drags seek; the label is then set from savedPosition, which the
                    // prepared listener last wrote.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Check if the seek bar progress was changed by the user
                        if (fromUser) {
                            // Seek the MediaPlayer to the new position
                            dialogPlayer.seekTo(progress);
                            tvSecond.setText(formatDuration(savedPosition));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // Updates the seek bar from a timer thread every second until the dialog
                // closes.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000); // Update every second

                // Refreshes this dialog's time label every 100 ms; the label ends up showing the
                // current position, as in the sheet.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long finalTime = dialogPlayer.getDuration();
                        long startTime = dialogPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(finalTime));
                        tvSecond.setText(formatDuration(startTime));
                        handler.postDelayed(this, 100 /*ms*/);
                    }
                };

                handler.postDelayed(runnable, 500);
                // Overwrites the field with this dialog's timer; the timer of a dialog opened
                // earlier is stopped by that dialog's own dismiss listener.
                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
                Button btnNo = alertDialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        alertDialog.dismiss(); // Dismiss the dialog when the "No" button is clicked
                    }

                });
                Button btnYes = alertDialogView.findViewById(R.id.btnYes);
                // Applies the file with MediaUtils.setNotificationRingtone. ringtoneRequested is
                // set first so that, if the settings screen opens, onResume can finish the job.
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ringtoneRequested = true;
                        boolean isPermissionGive = false;
                        // checkWriteSettingsPermission both reports the current state and, when
                        // writing is not allowed, shows the prompt that can lead to
                        // openWriteSettings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            isPermissionGive = checkWriteSettingsPermission();
                        }

                        Log.i("Tag-Ringtone", "alredy give permission");
                        // On API 29 (Q) or lower the call runs whatever the check returned. On
                        // newer versions it runs only when writing is already allowed; for
                        // example, on API 33 without the permission it is skipped here and done in
                        // onResume.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || isPermissionGive) {
                            MediaUtils.setNotificationRingtone(ActivityRingtoneSet.this, file);

                        }
                        // Pausing before dismiss keeps the audio from continuing behind the main
                        // screen.
                        dialogPlayer.pause();
                        alertDialog.dismiss();

                    }
                });

            }
        });


        // Find the alarm icon ImageView in the bottom sheet dialog
        ImageView alarmIcon = dialog.findViewById(R.id.ivAlarm);

        // Set click listener for the alarm icon
        alarmIcon.setOnClickListener(new View.OnClickListener() {
            // Alarm option: the same dialog layout as the ringtone option, with its title and text
            // changed and with setAlarmRingtone on Yes.
            @Override
            public void onClick(View v) {
                sheetPlayer.pause();
                dialog.dismiss();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);


                ViewGroup rootView = findViewById(android.R.id.content);

                LayoutInflater inflater = LayoutInflater.from(ActivityRingtoneSet.this);
                final View alertDialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, rootView, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRingtoneSet.this, R.style.fullscreenalert); // Apply the custom style here
                builder.setView(alertDialogView);

                AlertDialog alertDialog = builder.create();

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int yOffsetInDp = 78;
                float density = alertDialogView.getResources().getDisplayMetrics().density;
                int yOffsetInPx = (int) (yOffsetInDp * density);

                alertDialog.setView(alertDialogView, 0, 0, 0, yOffsetInPx);


                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView tvSongnameset = alertDialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = alertDialogView.findViewById(R.id.tvSecond);

                TextView tvTive = alertDialogView.findViewById(R.id.tvTitle);
                // Replaces the layout's default title and message with the alarm wording.
                tvTive.setText(R.string.setalarm);

                TextView tvReady = alertDialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                File file = new File(filePath);

                String songname = file.getName();
                tvSongnameset.setText(songname);


                // Releases whichever dialog player existed before, as the other options do.
                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityRingtoneSet.this, Uri.parse(filePath));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        savedPosition = dialogPlayer.getCurrentPosition();
                    }
                });

                dialogPlayButton = alertDialogView.findViewById(R.id.ivPlaypause);
                // Unlike the ringtone dialog, starting here does not pause sheetPlayer; the sheet
                // was already paused when this option was tapped.
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Register the OnCompletionListener
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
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

                dialogSeekBar = alertDialogView.findViewById(R.id.sbSetringtone);

                // Millisecond range, matched to seekTo.
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Check if the seek bar progress was changed by the user
                        if (fromUser) {
                            // Seek the MediaPlayer to the new position
                            dialogPlayer.seekTo(progress);
                            tvSecond.setText(formatDuration(savedPosition));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // One-second thumb updates for the alarm dialog, stopped when it is dismissed.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000); // Update every second

                // The alarm dialog's 100 ms label loop.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long finalTime = dialogPlayer.getDuration();
                        long startTime = dialogPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(finalTime));
                        tvSecond.setText(formatDuration(startTime));
                        handler.postDelayed(this, 100 /*ms*/);
                    }
                };

                handler.postDelayed(runnable, 500);
                // The field now refers to the alarm dialog's timer.
                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
                Button btnNo = alertDialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        alertDialog.dismiss(); // Dismiss the dialog when the "No" button is clicked
                    }

                });
                Button btnYes = alertDialogView.findViewById(R.id.btnYes);
                // Same version and permission gate as the ringtone Yes, but records alarmRequested
                // and calls MediaUtils.setAlarmRingtone.
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isPermissionGive = false;

                        alarmRequested = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            isPermissionGive = checkWriteSettingsPermission();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // API 29 or lower applies at once; above that, it applies only if the
                        // system-settings write permission is already granted.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || isPermissionGive) {
                            MediaUtils.setAlarmRingtone(ActivityRingtoneSet.this, file);

                        }
                        dialogPlayer.pause();
                        alertDialog.dismiss();


                    }
                });

            }
        });

        // Find the message icon ImageView in the bottom sheet dialog
        ImageView messageIcon = dialog.findViewById(R.id.ivMessage);

        // Set click listener for the message icon
        messageIcon.setOnClickListener(new View.OnClickListener() {
            // Message option: the shared dialog layout with message wording and setMessageRingtone
            // on Yes.
            @Override
            public void onClick(View v) {
                sheetPlayer.pause();
                dialog.dismiss();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);


                ViewGroup rootView = findViewById(android.R.id.content);

                LayoutInflater inflater = LayoutInflater.from(ActivityRingtoneSet.this);
                final View alertDialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, rootView, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRingtoneSet.this, R.style.fullscreenalert); // Apply the custom style here
                builder.setView(alertDialogView);

                AlertDialog alertDialog = builder.create();

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int yOffsetInDp = 78;
                float density = alertDialogView.getResources().getDisplayMetrics().density;
                int yOffsetInPx = (int) (yOffsetInDp * density);

                alertDialog.setView(alertDialogView, 0, 0, 0, yOffsetInPx);


                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView tvSongnameset = alertDialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = alertDialogView.findViewById(R.id.tvSecond);

                TextView tvTive = alertDialogView.findViewById(R.id.tvTitle);
                // Title and message text for the message tone.
                tvTive.setText(R.string.setmessge);

                TextView tvReady = alertDialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                File file = new File(filePath);

                String songname = file.getName();
                tvSongnameset.setText(songname);


                // Frees the previous dialog player.
                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityRingtoneSet.this, Uri.parse(filePath));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        savedPosition = dialogPlayer.getCurrentPosition();
                    }
                });

                dialogPlayButton = alertDialogView.findViewById(R.id.ivPlaypause);
                // Play/pause toggle for the message dialog's player.
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Register the OnCompletionListener
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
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

                dialogSeekBar = alertDialogView.findViewById(R.id.sbSetringtone);

                // Millisecond range, as in the other dialogs.
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Check if the seek bar progress was changed by the user
                        if (fromUser) {
                            // Seek the MediaPlayer to the new position
                            dialogPlayer.seekTo(progress);
                            tvSecond.setText(formatDuration(savedPosition));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // Thumb updates for the message dialog, tied to its dismissal below.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000); // Update every second

                // The message dialog's label loop.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long finalTime = dialogPlayer.getDuration();
                        long startTime = dialogPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(finalTime));
                        tvSecond.setText(formatDuration(startTime));
                        handler.postDelayed(this, 100 /*ms*/);
                    }
                };

                handler.postDelayed(runnable, 500);
                // The field now refers to the message dialog's timer.
                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
                Button btnNo = alertDialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        alertDialog.dismiss(); // Dismiss the dialog when the "No" button is clicked
                    }

                });
                Button btnYes = alertDialogView.findViewById(R.id.btnYes);
                // Records messageRequested and applies MediaUtils.setMessageRingtone under the
                // same version and permission gate as the other tone options.
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageRequested = true;
                        boolean isPermissionGive = false;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            isPermissionGive = checkWriteSettingsPermission();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");

                        // API 29 or lower applies at once; otherwise it applies only when writing
                        // is already allowed.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || isPermissionGive) {

                            MediaUtils.setMessageRingtone(ActivityRingtoneSet.this, file);

                        }
                        dialogPlayer.pause();
                        alertDialog.dismiss();


                    }
                });

            }
        });

        // Find the contact icon ImageView in the bottom sheet dialog
        ImageView contetIcon = dialog.findViewById(R.id.ivContet);

        // Set click listener for the contact icon
        contetIcon.setOnClickListener(new View.OnClickListener() {
            // Contact option: the same dialog, but Yes opens the contact picker instead of writing
            // a system setting.
            @Override
            public void onClick(View v) {
                sheetPlayer.pause();
                dialog.dismiss();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);


                ViewGroup rootView = findViewById(android.R.id.content);

                LayoutInflater inflater = LayoutInflater.from(ActivityRingtoneSet.this);
                final View alertDialogView = inflater.inflate(R.layout.set_ringtone_alert_dialog, rootView, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRingtoneSet.this, R.style.fullscreenalert); // Apply the custom style here
                builder.setView(alertDialogView);

                AlertDialog alertDialog = builder.create();

                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int yOffsetInDp = 78;
                float density = alertDialogView.getResources().getDisplayMetrics().density;
                int yOffsetInPx = (int) (yOffsetInDp * density);

                alertDialog.setView(alertDialogView, 0, 0, 0, yOffsetInPx);


                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView tvSongnameset = alertDialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = alertDialogView.findViewById(R.id.tvSecond);

                TextView tvTive = alertDialogView.findViewById(R.id.tvTitle);
                // Title and message text for the contact tone.
                tvTive.setText(R.string.setcontect);

                TextView tvReady = alertDialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);
                // Shows only the file name, not its directory.
                tvSongnameset.setText(new File(filePath).getName());


                // Frees the previous dialog player.
                if (dialogPlayer != null) {
                    dialogPlayer.release();
                }
                dialogPlayer = MediaPlayer.create(ActivityRingtoneSet.this, Uri.parse(filePath));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        savedPosition = dialogPlayer.getCurrentPosition();
                    }
                });

                dialogPlayButton = alertDialogView.findViewById(R.id.ivPlaypause);
                // Play/pause toggle for the contact dialog's player.
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Register the OnCompletionListener
                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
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

                dialogSeekBar = alertDialogView.findViewById(R.id.sbSetringtone);

                // Millisecond range, as in the other dialogs.
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Check if the seek bar progress was changed by the user
                        if (fromUser) {
                            // Seek the MediaPlayer to the new position
                            dialogPlayer.seekTo(progress);
                            tvSecond.setText(formatDuration(savedPosition));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // Thumb updates for the contact dialog, stopped on its dismissal.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000); // Update every second

                // The contact dialog's label loop.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long finalTime = dialogPlayer.getDuration();
                        long startTime = dialogPlayer.getCurrentPosition();
                        tvSecond.setText(formatDuration(finalTime));
                        tvSecond.setText(formatDuration(startTime));
                        handler.postDelayed(this, 100 /*ms*/);
                    }
                };

                handler.postDelayed(runnable, 500);
                // The field now refers to the contact dialog's timer.
                dialogTimer = timer;
                stopWhenDismissed(alertDialog, timer, runnable);
                Button btnNo = alertDialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlayer.pause();
                        alertDialog.dismiss(); // Dismiss the dialog when the "No" button is clicked
                    }

                });
                Button btnYes = alertDialogView.findViewById(R.id.btnYes);
                // No write-settings check here; the picked contact is updated later in
                // onActivityResult.
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickContact();
                        dialogPlayer.pause();
                        alertDialog.dismiss();


                    }
                });

            }
        });


        // After show, the sheet window is stretched to full width, sized to its content, anchored
        // to the bottom and given a transparent background.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set the bottom sheet to be aligned at the bottom of the screen
        dialog.getWindow().setGravity(Gravity.BOTTOM);


    }

    /**
     * Decides which native panel to show, resolves filePath from the intent, and builds
     * ringtonePlayer, which starts on its own. It must run before setupClickListeners, which reads
     * that player's duration.
     */
    private void loadSong() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(getApplicationContext());
        Objects.requireNonNull(prefsHelper);
        // "on" shows the ad panel and hides the rating panel, "off" does the reverse; any other
        // value, including the "noInternet" default, leaves both as the layout defines them.
        String Callhanshow = prefsHelper.getString("show_native_ad_view", "noInternet");
        if (Callhanshow.equals("on")) {
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.GONE);


        }
        if (Callhanshow.equals("off")) {
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.GONE);


        }


        Intent intent = getIntent();
        // The launching intent must carry extras; "filepath" is tried first and "Withoutcut"
        // second.
        filePath = intent.getExtras().getString("filepath");

        if (filePath == null)
            filePath = intent.getExtras().getString("Withoutcut");

        // Normalizes the value through MediaUtils.getFilePath. If that gives null, the raw extra
        // is read again in the same order.
        filePath = MediaUtils.getFilePath(ActivityRingtoneSet.this, Uri.parse(filePath));

        if (filePath == null) {
            filePath = intent.getExtras().getString("filepath");
            if (filePath == null)
                filePath = intent.getExtras().getString("Withoutcut");
        }

        // sourceFile is only assigned for a non-null path; the lines after this use it and
        // filePath directly.
        if (filePath != null)
            this.sourceFile = new File(filePath);
        String songname = sourceFile.getName();
        Log.e("lll", String.valueOf(sourceFile));

        // Files under /system/media/audio get no delete button.
        if (filePath.startsWith("/system/media/audio")){
            binding.ivDelete.setVisibility(View.GONE);

        }
        binding.tvSongName.setText(songname);
        // ringtonePlayer plays the file on the main screen. Its prepared listener starts playback,
        // stores the duration in savedPosition and shows the pause icon.
        ringtonePlayer = MediaPlayer.create(ActivityRingtoneSet.this, Uri.parse(filePath));
        ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ringtonePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ringtonePlayer.start();
                savedPosition = ringtonePlayer.getDuration();

                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
            }
        });

        // Resets the icon when playback ends; the play button later replaces this listener with
        // one that does the same.
        ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

            }
        });

        Log.e("file", filePath);


    }

    /**
     * Wires the rating panel, the duration label and the action buttons on the main screen to
     * ringtonePlayer and filePath.
     */
    private void setupClickListeners() {
        // Forwards every rating change to onRatingChanged, which stores it and shows or hides the
        // OK button.
        binding.nativeAdView.Ratingbar.setOnRatingBarChangeListener((starratingbar, rating, fromUser) -> ActivityRingtoneSet.this.onRatingChanged(starratingbar, rating, fromUser));
        binding.nativeAdView.btnRatingOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pauses the main player and opens RateUsDialog2 with the stored rating, without a
                // title or dim, and not cancelable by back or outside taps.
                ringtonePlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

                RateUsDialog2 rateUsDialog2 = new RateUsDialog2(ActivityRingtoneSet.this, R.style.DialogTheme, rating, "activityname");
                rateUsDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateUsDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateUsDialog2.setCancelable(false);
                rateUsDialog2.getWindow().setDimAmount(0);

                rateUsDialog2.show();

                Log.e("rate", String.valueOf(rating));
            }
        });
        // Shows the total length, for example "3:20" for 200,000 ms.
        binding.tvSongDuration.setText(formatDuration(ringtonePlayer.getDuration()));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for home resets the display count to 1 and empties the merger's shared
                // selection before this screen finishes.
                MyApplication.getInstance().setDisplayCount(1);
                ActivityRingtoneMerger.selectedSongs.clear();
                Intent intent = new Intent(ActivityRingtoneSet.this, ActivityHome.class);
                ringtonePlayer.pause();
                startActivity(intent);
                finish();
            }
        });

        // Toggles ringtonePlayer. The completion listener is set again on each click so the icon
        // goes back to play at the end of the track.
        binding.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Register the OnCompletionListener
                ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                    }
                });
                if (!ringtonePlayer.isPlaying()) {
                    ringtonePlayer.start();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
                } else {
                    ringtonePlayer.pause();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                }


            }
        });

        // Pauses playback and asks for confirmation. Yes deletes filePath and moves to
        // ActivityRingtoneExploreOfline, finishing this screen; No only closes the dialog.
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtonePlayer.pause(); // pause the media player
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                ViewGroup rootView = findViewById(android.R.id.content);
                LayoutInflater li = LayoutInflater.from(ActivityRingtoneSet.this);
                View alaertView = li.inflate(R.layout.deletsongdialog, rootView, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRingtoneSet.this);
                builder.setView(alaertView);

                final AlertDialog dialog = builder.create();
                dialog.show();
                Button btndeletyes = alaertView.findViewById(R.id.btnDeleteYes);
                Button btndeletno = alaertView.findViewById(R.id.btnDeleteNO);
                btndeletyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is removed before the toast and the screen change.
                        deleteSongFile(filePath);
                        dialog.dismiss();

                        Intent i = new Intent(ActivityRingtoneSet.this, ActivityRingtoneExploreOfline.class);
                        Toast.makeText(ActivityRingtoneSet.this, "File Deleted", Toast.LENGTH_SHORT).show();

                        startActivity(i);
                        finish();
                    }
                });
                btndeletno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Opens the cutter with the current file under the "path" extra and finishes this screen.
        binding.ivCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtonePlayer.pause();
                Intent intent = new Intent(ActivityRingtoneSet.this, ActivityRingtoneCut.class);
                intent.putExtra("path", filePath);
                startActivity(intent);
                finish();
            }
        });

        // Pauses playback and opens the merger with this file both as the single selected song and
        // under the "filepath" extra.
        binding.ivMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtonePlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                // The merger's first slot is the file shown here, as after a merge.
                ActivityRingtoneMerger.selectedSongs.clear();
                Song_Tab_Model shownSong = new Song_Tab_Model();
                shownSong.setData(filePath);
                ActivityRingtoneMerger.selectedSongs.add(shownSong);
                Intent intent = new Intent(ActivityRingtoneSet.this, ActivityRingtoneMerger.class);
                intent.putExtra("filepath", filePath);
                startActivity(intent);
                finish();
            }
        });

        // Opens the tone sheet, then pauses the main player and resets its icon.
        binding.ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRingtoneSheet();
                ringtonePlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

            }
        });
    }


    /**
     * Requests whichever of READ_CONTACTS and WRITE_CONTACTS is not yet granted, under
     * contactRequestCode. It returns true only if both were already granted. For example, with
     * read granted and write denied, only WRITE_CONTACTS is requested and the method returns
     * false.
     */
    private boolean requestContactsPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);

        List<String> permissionsNeeded = new ArrayList<String>();

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }

        // The result of the request arrives later through the activity's permission callback, so
        // false here means only "not yet granted".
        if (!permissionsNeeded.isEmpty()) {
            // Request the required permissions
            ActivityCompat.requestPermissions(this,
                    permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    contactRequestCode);
            return false;
        }

        // Permission is already granted
        return true;
    }


    /**
     * Reports whether this app may write system settings. On Android M and above, if it may not,
     * it first shows a bottom prompt whose Yes calls openWriteSettings.
     */
    private boolean checkWriteSettingsPermission() {
        // Check if the WRITE_SETTINGS permission is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean canWriteSettings = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWriteSettings);
            if (!canWriteSettings) {
                Dialog dialog = new Dialog(ActivityRingtoneSet.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.write_setting_bottomshit);
                // Not cancelable by back or outside taps, so the user must choose Yes or No.
                dialog.setCancelable(false);
                Button btnyes = dialog.findViewById(R.id.btnYes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWriteSettings();
                        dialog.dismiss();
                    }
                });
                Button btnNO = dialog.findViewById(R.id.btnNO);
                btnNO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Set the bottom sheet to be aligned at the bottom of the screen
                dialog.getWindow().setGravity(Gravity.BOTTOM);

            }
        }

        // Read again after the prompt is shown, so while the prompt is up this returns false and
        // the caller skips the immediate write.
        return Settings.System.canWrite(this);
    }


    /**
     * Launches the system contact picker with request code 1234, which onActivityResult matches,
     * and asks for the contacts permissions while the picker is opening.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/contact");
        startActivityForResult(intent, 1234);
        requestContactsPermission();


    }

    /**
     * Gets the media mime type from file path
     */
    public static String getMimeType(String path) {

        // The extension is taken from the end of the path, for example "mp3" for ".../song.mp3",
        // and looked up in the platform MIME table; the result is null if there is no extension or
        // no match.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);

        if (extension != null)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        return null;
    }

    /**
     * Adds a banner from BannerAdLoader to bannerContainer unless the "Tag_Banner_Ad_Show"
     * preference is "off", in any letter case. The container is hidden when no banner view is
     * returned, and any exception is only printed.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            // A missing preference reads as "0", which counts as not off, so the banner is
            // attempted.
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0")
                    .equalsIgnoreCase("off")) {
                View lloAdview = new BannerAdLoader(this).getBannerView();
                if (lloAdview != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(lloAdview);
                } else {
                    bannerContainer.setVisibility(View.GONE);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a millisecond count into hours, minutes and seconds. Hours appear only when above
     * zero, and only seconds are zero-padded. For example, 65,000 gives "1:05", and 3,725,000
     * gives 1 hour, 2 minutes and 5 seconds, written "1:2:05".
     */
    public String formatDuration(long duration) {
        int hours = (int) (duration / (60 * 60 * 1000));
        // Each modulo removes the whole units already counted, so the next division sees only the
        // remainder.
        duration %= 60 * 60 * 1000;
        int minutes = (int) (duration / (60 * 1000));
        duration %= 60 * 1000;
        int seconds = (int) (duration / 1000);

        String formattedDuration = "";
        if (hours > 0) {
            formattedDuration += hours + ":";
        }
        formattedDuration += minutes + ":";
        // Pads single-digit seconds so that 5 s reads "05".
        if (seconds < 10) {
            formattedDuration += "0" + seconds;
        } else {
            formattedDuration += seconds;
        }
        return formattedDuration;
    }

    /**
     * Deletes the file at path if it exists; a missing file does nothing.
     */
    public void deleteSongFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Handles the contact picker's result. It reads the picked contact's id and name, turns the
     * file into a MediaStore ringtone through MediaUtils.insertRingtone, and stores that URI as
     * the contact's custom ringtone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with request code 1234 is handled; a cancelled picker leaves
        // everything unchanged.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            try {
                Uri contactUri = data.getData();
                String segment = contactUri.getLastPathSegment();
                String[] projection = {
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                };
                // Reads the contact row that the picker returned; only the first row is used.
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                cursor.moveToFirst();
                int idIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                String id = cursor.getString(idIndex);
                int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
                String name = cursor.getString(nameIndex);
                // The update goes to the contact's entry in Contacts.CONTENT_URI, built from the
                // id just read.
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                cursor.close();
                ContentValues values = new ContentValues();
                // The audio file, as a MediaStore ringtone, becomes the picked contact's tone.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, sourceFile).toString());
                // The update needs the contacts write permission; if it throws, the catch below
                // shows the permission toast.
                getContentResolver().update(uri, values, null, null);
                Toast.makeText(this, "Ringtone assigned to: " + name, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Any failure in the steps above, including a missing permission or an empty
                // result, ends here with a toast asking for permission.
                Toast.makeText(this, "give permission", Toast.LENGTH_LONG).show();

            }
        }
    }




    /**
     * Same path as the back arrow: pause, reset the display count to 1, clear the merger
     * selection, go home, then finish.
     */
    @Override
    public void onBackPressed() {
        ringtonePlayer.pause();
        MyApplication.getInstance().setDisplayCount(1);
        ActivityRingtoneMerger.selectedSongs.clear();
        Intent intent = new Intent(ActivityRingtoneSet.this, ActivityHome.class);
        startActivity(intent);
        finish();
    }

    /**
     * The order matters: loadSong creates ringtonePlayer and filePath, which setupClickListeners
     * then reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RingtoneSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadSong();
        setupClickListeners();
        loadBannerAd();

    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // Each dialog holds one dismiss listener, so this replaces any listener set on it before.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    /**
     * Timers and handler callbacks are stopped before the players are released, so no queued label
     * update runs against a released player.
     */
    @Override
    protected void onDestroy() {
        if (sheetTimer != null) {
            sheetTimer.cancel();
        }
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        // Passing null removes every callback posted to this handler, including the label loops of
        // dialogs that are still open.
        handler.removeCallbacksAndMessages(null);
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (sheetPlayer != null) {
            sheetPlayer.release();
        }
        if (dialogPlayer != null) {
            dialogPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Pauses whichever players are playing and resets their icons. A non-null sheetPlayer or
     * dialogPlayer implies its button field was already assigned when its dialog was built.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.pause();

            binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        }

        if (sheetPlayer != null && sheetPlayer.isPlaying()) {
            sheetPlayer.pause();

            sheetPlayButton.setImageResource(R.drawable.ic_play_small);
        }
        if (dialogPlayer != null && dialogPlayer.isPlaying()) {
            dialogPlayer.pause();

            dialogPlayButton.setImageResource(R.drawable.ic_play_small);
        }

    }

    /**
     * Completes a tone setting that was waiting on the write-settings screen. Each pending flag is
     * cleared and is applied only if writing is now allowed; otherwise it is dropped.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // permissionPending is set only by openWriteSettings, so an ordinary resume skips all of
        // this.
        if (permissionPending) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");

            permissionPending = false;
            if (ringtoneRequested) {
                ringtoneRequested = false;
                Log.i("Tag-onResume", "isRingtone->give");

                // Checked again here because the user may have returned from settings without
                // allowing the change.
                if (Settings.System.canWrite(this)) {
                    MediaUtils.setNotificationRingtone(this, sourceFile);

                }

            }
            if (alarmRequested) {
                alarmRequested = false;
                Log.i("Tag-onResume", "isAlarm->give");

                if (Settings.System.canWrite(this)) {
                    MediaUtils.setAlarmRingtone(this, sourceFile);
                }

            }
            if (messageRequested) {
                messageRequested = false;
                Log.i("Tag-onResume", "isMessage->give");

                if (Settings.System.canWrite(this)) {
                    MediaUtils.setMessageRingtone(this, sourceFile);
                }

            }
        } else {

            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }
}
