/*
 * Shows one saved audio file with playback and lets the user delete it, save a copy into a chosen
 * Music subfolder, share it, or set it as ringtone, alarm, message tone or a contact's ringtone.
 * onCreate binds the layout, then initSongInfo reads the "song" path extra and builds songPlayer,
 * which initListeners needs before it wires the buttons. The set flow goes from a bottom sheet
 * with its own player to a confirmation dialog with a second player. Each keeps its seek bar and
 * time label live through a Timer and a main-thread Runnable, which stopWhenDismissed stops.
 * Write-settings permission is checked on Yes, and onResume retries the pending action from
 * boolean flags when the user returns from the settings screen.
 */
package com.example.mp3cutter.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.binding.CutterSetBinding;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Dialog.RateUsDialog2;
import com.example.mp3cutter.Dialog.StarRatingBar;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds three MediaPlayer fields, one for the main screen, one for the bottom sheet and one for
 * the confirmation dialog. The two dialog players are replaced each time their dialog opens,
 * onPause pauses whichever is playing, and onDestroy releases all of them together with the timers
 * and handler callbacks.
 */
public class ActivityMP3CutterSet extends AppCompatActivity {
    CutterSetBinding binding;
    /**
     * Last star value from the rating bar, passed to RateUsDialog2 when the OK button is tapped.
     */
    float rating;
    /**
     * Value of the "PATH" extra, handed back to ActivityHome by the back arrow.
     */
    String pathExtra;
    /**
     * Length in ms of whichever dialog player was prepared last; the seek-bar listeners format
     * this value when the user drags.
     */
    int duration;
    /**
     * Path of the file on screen, read from the "song" extra and replaced after Save As; play,
     * set, share and delete all read it from here.
     */
    String songPath;
    /**
     * Subfolder chosen in the Save As spinner; "Audio Cutter" is stored as "MP3 Cutter", and the
     * other entries are stored as shown.
     */
    String saveFolderName;
    private static String[] storagePermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Created with the looper of the constructing thread, which for an activity is the main
     * thread, so the posted label updates run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Latest timers from the sheet and the confirmation dialog, kept so onDestroy can cancel them
     * if the activity ends while a dialog is still open.
     */
    Timer ringtoneTimer, alertTimer;
    /**
     * songPlayer plays on the main screen, ringtonePlayer in the bottom sheet and alertPlayer in
     * the confirmation dialog; each dialog player is released before it is replaced.
     */
    MediaPlayer songPlayer, ringtonePlayer, alertPlayer;
    SeekBar ringtoneSeekBar, dialogSeekBar;
    /**
     * Pending set actions: a Yes tap marks one, and onResume applies it and clears the flag once
     * write-settings access has been granted.
     */
    boolean isMessage = false;
    boolean isAlarm = false;
    boolean isRingtone = false;
    /**
     * Request code passed with the contacts permission request.
     */
    int REQUEST_PERMISSION_CODE = 1;
    /**
     * songFile mirrors songPath; outputFile holds the path computed after Save As.
     */
    File songFile, outputFile;
    TextView nameInput;
    /**
     * Raised by openWriteSettings so the next onResume knows the user came back from the system
     * write-settings screen.
     */
    boolean isPermissionNotAllow = false;
    /**
     * Play/pause icons of the sheet and the dialog, kept as fields so onPause can reset them to
     * the play image.
     */
    ImageView dialogPlayImage, ringtonePlayImage;
    FrameLayout bannerContainer;




    /**
     * Takes the extension from the URL and maps it through the platform MIME table, so "song.mp3"
     * gives "audio/mpeg"; an extension the table does not know gives null.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
    }

    /**
     * Keeps the chosen rating and shows the OK button for any value above zero; a rating of 0
     * hides the button again.
     */
    private void onRatingChanged(StarRatingBar ratingBar, float rating, boolean fromUser) {
        this.rating = rating;
        binding.nativeAdView.btnRatingOK.setVisibility(View.VISIBLE);

        if (rating == 0) {
            binding.nativeAdView.btnRatingOK.setVisibility(View.GONE);

        }
    }

    /**
     * Opens the system screen where this package can be allowed to modify system settings,
     * addressed by a "package:" URI. The flag is raised before the screen starts, so onResume can
     * retry the pending tone action when the user returns.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        isPermissionNotAllow = true;
        startActivity(intent);
    }

    /**
     * Builds and shows the bottom sheet with ringtone, alarm, message and contact options,
     * previewing the song with ringtonePlayer. Each option pauses the preview, dismisses the sheet
     * and opens the same confirmation layout, retitled for that action, with its own alertPlayer,
     * seek bar and label loop. Yes on the first three options applies the tone through MediaUtils;
     * Yes on the contact option opens the contact picker.
     */
    private void showRingtoneDialog() {
        Dialog ringtoneDialog = new Dialog(ActivityMP3CutterSet.this);
        ringtoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ringtoneDialog.setContentView(R.layout.set_ringtone_bottom_sheet);

        ImageView ivRingtone = ringtoneDialog.findViewById(R.id.ivRington);
        TextView tvSongName = ringtoneDialog.findViewById(R.id.tvSongnamebottom);
        TextView tvSong = ringtoneDialog.findViewById(R.id.tvSecond);

        // Only the last part of the path is shown, so "/sdcard/Music/a.mp3" shows as "a.mp3".
        File file = new File(songPath);
        tvSongName.setText(file.getName());

        // Releases the previous sheet player, so reopening the sheet does not keep extra native
        // players alive.
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        ringtonePlayer = MediaPlayer.create(ActivityMP3CutterSet.this, Uri.parse(songPath));
        ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ringtonePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ringtonePlayer.start();
                ringtonePlayer.pause();
                // Stores the track length that the seek listener shows on a drag.
                duration = ringtonePlayer.getDuration();
            }
        });

        ImageView ivClose = ringtoneDialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pauses instead of releasing: the player stays in the field and is released on
                // the next open or in onDestroy.
                ringtonePlayer.pause();

                ringtoneDialog.dismiss();
            }
        });

        // A back press or a tap outside cancels the sheet, and the preview is paused the same way
        // as with the close icon.
        ringtoneDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                ringtonePlayer.pause();
                ringtoneDialog.dismiss();

            }
        });

        ringtonePlayImage = ringtoneDialog.findViewById(R.id.ivControlPlay);
        ringtonePlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The completion listener is set again on every tap; its only job is to reset the
                // icon to play when the track ends.
                ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ringtonePlayImage.setImageResource(R.drawable.ic_play_small);
                    }
                });

                // Toggles by the player's own state rather than by the icon, so the two cannot
                // drift apart on repeated taps.
                if (!ringtonePlayer.isPlaying()) {
                    ringtonePlayer.start();
                    ringtonePlayImage.setImageResource(R.drawable.ic_pause_small);
                } else {
                    ringtonePlayer.pause();
                    ringtonePlayImage.setImageResource(R.drawable.ic_play_small);
                }
            }
        });

        ringtoneSeekBar = ringtoneDialog.findViewById(R.id.sbGuiltyPleasures);
        // The seek bar range is the track length in ms, so progress values map one to one to
        // seekTo positions.
        ringtoneSeekBar.setMax(ringtonePlayer.getDuration());
        ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int i, boolean b) {
                // Only user drags seek the player. The timer's own setProgress calls arrive with
                // fromUser false and are ignored, so they never loop back into seekTo.
                if (b) {
                    ringtonePlayer.seekTo(i);
                    tvSong.setText(formatDuration(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {

            }
        });
        Timer timer = new Timer();
        // TimerTask runs on a background thread every 1000 ms from the first tick. It is
        // cancelled when the dialog closes.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ringtoneSeekBar.setProgress(ringtonePlayer.getCurrentPosition());

            }
        }, 0, 1000);  // Update progress bar every second

        // Updates the time label every 100 ms through the handler, starting 500 ms after the sheet
        // is built, and posts itself again until stopWhenDismissed removes it.
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {

                long currentDuration = ringtonePlayer.getDuration();
                long currentPosition = ringtonePlayer.getCurrentPosition();

                tvSong.setText(formatDuration(currentDuration));
                tvSong.setText(formatDuration(currentPosition));

                handler.postDelayed(this, 100);
            }
        };
        handler.postDelayed(updateRunnable, 500);
        // Stored in the field so onDestroy can cancel it; the dismiss hook below cancels it when
        // the sheet closes normally.
        ringtoneTimer = timer;
        stopWhenDismissed(ringtoneDialog, timer, updateRunnable);

        // Ringtone option: closes the sheet and asks for confirmation with a fresh player on the
        // same file.
        ivRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ringtonePlayer.pause();
                ringtoneDialog.dismiss();

                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMP3CutterSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3CutterSet.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                // Reserves 78 dp of bottom spacing under the dialog view. At density 2.0 that is
                // 156 px; the cast truncates, so density 2.75 gives 214 px rather than 214.5.
                int paddingInDp = 65 + 13;
                int paddingInPx = (int) (paddingInDp * density);
                alertDialog.setView(dialogView, 0, 0, 0, paddingInPx);
                alertDialog.show();
                // Set after show; from then on the dialog can close only through its No or Yes
                // buttons.
                alertDialog.setCancelable(false);

                TextView tvSetName = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);

                File file = new File(songPath);
                tvSetName.setText(file.getName());

                // Releases the earlier dialog player, since each of the four options recreates
                // alertPlayer in this one field.
                if (alertPlayer != null) {
                    alertPlayer.release();
                }
                alertPlayer = MediaPlayer.create(ActivityMP3CutterSet.this, Uri.parse(songPath));
                alertPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                alertPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        alertPlayer.start();
                        alertPlayer.pause();
                        duration = alertPlayer.getDuration();
                    }
                });

                dialogPlayImage = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!alertPlayer.isPlaying()) {
                            alertPlayer.start();
                            dialogPlayImage.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            alertPlayer.pause();
                            dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                // The range comes from ringtonePlayer, which holds the same songPath, so it equals
                // the length alertPlayer plays.
                dialogSeekBar.setMax(ringtonePlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar sb, int i, boolean b) {
                        if (b) {
                            alertPlayer.seekTo(i);
                            tvSecond.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar sb) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar sb) {

                    }
                });
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(alertPlayer.getCurrentPosition());

                    }
                }, 0, 1000);  // Update progress bar every second

                Runnable updatedRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long currentDur = alertPlayer.getDuration();
                        long currentPos = alertPlayer.getCurrentPosition();

                        tvSecond.setText(formatDuration(currentDur));
                        tvSecond.setText(formatDuration(currentPos));

                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updatedRunnable, 500);


                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertPlayer.pause();
                        alertDialog.dismiss();

                    }
                });

                // Stored in the field for onDestroy, while stopWhenDismissed cancels it when this
                // dialog closes.
                alertTimer = timer;
                stopWhenDismissed(alertDialog, timer, updatedRunnable);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Set before the permission check, so onResume can apply the ringtone if
                        // the user grants write-settings from the sheet that the check may open.
                        isRingtone = true;

                        int osBuildVersion = Build.VERSION.SDK_INT;
                        // On Marshmallow and later the check also shows the write-settings sheet
                        // when access is missing. For example, API 30 without access gives false,
                        // so nothing is set now and onResume retries; API 28 sets the tone right
                        // away, because API 29 and below passes the test below in any case.
                        boolean canWriteSettings = osBuildVersion >= Build.VERSION_CODES.M ? checkWriteSettingsPermission() : false;

                        Log.i("Tag-Ringtone", "alredy give permission");
                        if (osBuildVersion <= Build.VERSION_CODES.Q || canWriteSettings) {

                            // file is the File built from songPath in this handler, so the tone
                            // set is the song shown on screen.
                            MediaUtils.setNotificationRingtone(ActivityMP3CutterSet.this, file);
                        }
                        alertPlayer.pause();

                        alertDialog.dismiss();

                    }
                });
            }
        });

        // Alarm option: same flow as the ringtone option, with the dialog title and text switched
        // to alarm and Yes calling setAlarmRingtone.
        ImageView ivAlarm = ringtoneDialog.findViewById(R.id.ivAlarm);
        ivAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtonePlayer.pause();
                ringtoneDialog.dismiss();

                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMP3CutterSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3CutterSet.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                int paddingInDp = 65 + 13;
                int paddingInPx = (int) (paddingInDp * density);
                alertDialog.setView(dialogView, 0, 0, 0, paddingInPx);
                alertDialog.show();
                alertDialog.setCancelable(false);

                TextView tvSetName = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);


                TextView tvAlaram = dialogView.findViewById(R.id.tvTitle);
                // The shared confirmation layout is retitled here; the ringtone option keeps the
                // layout's own texts.
                tvAlaram.setText(R.string.setalarm);

                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);

                File file = new File(songPath);
                tvSetName.setText(file.getName());

                if (alertPlayer != null) {
                    alertPlayer.release();
                }
                alertPlayer = MediaPlayer.create(ActivityMP3CutterSet.this, Uri.parse(songPath));
                alertPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                alertPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        alertPlayer.start();
                        alertPlayer.pause();
                        duration = alertPlayer.getDuration();
                    }
                });

                dialogPlayImage = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!alertPlayer.isPlaying()) {
                            alertPlayer.start();
                            dialogPlayImage.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            alertPlayer.pause();
                            dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                // In this option the range comes from alertPlayer itself.
                dialogSeekBar.setMax(alertPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar sb, int i, boolean b) {
                        if (b) {
                            alertPlayer.seekTo(i);
                            tvSecond.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar sb) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar sb) {

                    }
                });
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(alertPlayer.getCurrentPosition());

                    }
                }, 0, 1000);  // Update progress bar every second

                Runnable updatedRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long currentDur = alertPlayer.getDuration();
                        long currentPos = alertPlayer.getCurrentPosition();

                        tvSecond.setText(formatDuration(currentDur));
                        tvSecond.setText(formatDuration(currentPos));

                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updatedRunnable, 500);


                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        alertPlayer.pause();

                        alertDialog.dismiss();

                    }
                });

                alertTimer = timer;
                stopWhenDismissed(alertDialog, timer, updatedRunnable);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Marks the alarm as pending for onResume, in case write-settings has to
                        // be granted first.
                        isAlarm = true;

                        int osBuildVersion = Build.VERSION.SDK_INT;
                        boolean canWriteSettings = osBuildVersion >= Build.VERSION_CODES.M ? checkWriteSettingsPermission() : false;

                        Log.i("Tag-Ringtone", "alredy give permission");
                        // Same version rule as the ringtone option: API 29 and below sets at once,
                        // later versions only with write-settings access.
                        if (osBuildVersion <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setAlarmRingtone(ActivityMP3CutterSet.this, file);

                        }
                        alertPlayer.pause();

                        alertDialog.dismiss();

                    }
                });
            }
        });

        // Message option: same flow, with message texts, and Yes calling setMessageRingtone.
        ImageView ivMessage = ringtoneDialog.findViewById(R.id.ivMessage);
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the sheet fires its dismiss listener, which cancels the sheet timer
                // and its label loop before the new dialog starts its own.
                ringtoneDialog.dismiss();
                ringtonePlayer.pause();

                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMP3CutterSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3CutterSet.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                int paddingInDp = 65 + 13;
                int paddingInPx = (int) (paddingInDp * density);
                alertDialog.setView(dialogView, 0, 0, 0, paddingInPx);
                alertDialog.show();
                alertDialog.setCancelable(false);

                TextView tvSetName = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);


                TextView tvAlaram = dialogView.findViewById(R.id.tvTitle);
                tvAlaram.setText(R.string.setmessge);

                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);

                File file = new File(songPath);
                tvSetName.setText(file.getName());

                if (alertPlayer != null) {
                    alertPlayer.release();
                }
                alertPlayer = MediaPlayer.create(ActivityMP3CutterSet.this, Uri.parse(songPath));
                alertPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                alertPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        alertPlayer.start();
                        alertPlayer.pause();
                        duration = alertPlayer.getDuration();
                    }
                });

                dialogPlayImage = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!alertPlayer.isPlaying()) {
                            alertPlayer.start();
                            dialogPlayImage.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            alertPlayer.pause();
                            dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(alertPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar sb, int i, boolean b) {
                        if (b) {
                            alertPlayer.seekTo(i);
                            tvSecond.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar sb) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar sb) {

                    }
                });
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(alertPlayer.getCurrentPosition());

                    }
                }, 0, 1000);  // Update progress bar every second

                Runnable updatedRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long currentDur = alertPlayer.getDuration();
                        long currentPos = alertPlayer.getCurrentPosition();

                        tvSecond.setText(formatDuration(currentDur));
                        tvSecond.setText(formatDuration(currentPos));

                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updatedRunnable, 500);


                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        alertPlayer.pause();

                        alertDialog.dismiss();

                    }
                });

                alertTimer = timer;
                stopWhenDismissed(alertDialog, timer, updatedRunnable);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Marks the message tone as pending for onResume.
                        isMessage = true;

                        int osBuildVersion = Build.VERSION.SDK_INT;
                        boolean canWriteSettings = osBuildVersion >= Build.VERSION_CODES.M ? checkWriteSettingsPermission() : false;

                        Log.i("Tag-Ringtone", "alredy give permission");
                        if (osBuildVersion <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setMessageRingtone(ActivityMP3CutterSet.this, file);

                        }

                        alertPlayer.pause();

                        alertDialog.dismiss();

                    }
                });
            }
        });

        // Contact option: Yes does not touch system settings; it launches the contact picker, and
        // the assignment happens in onActivityResult.
        ImageView ivContect = ringtoneDialog.findViewById(R.id.ivContet);
        ivContect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtoneDialog.dismiss();
                ringtonePlayer.pause();

                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMP3CutterSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3CutterSet.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                // Named dialog rather than alertDialog here; the No and Yes handlers and the
                // dismiss hook all refer to this name.
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                int paddingInDp = 65 + 13;
                int paddingInPx = (int) (paddingInDp * density);
                dialog.setView(dialogView, 0, 0, 0, paddingInPx);
                dialog.show();
                dialog.setCancelable(false);

                TextView tvSetName = dialogView.findViewById(R.id.tvSongnameset);
                TextView tvSecond = dialogView.findViewById(R.id.tvSecond);


                TextView tvAlaram = dialogView.findViewById(R.id.tvTitle);
                tvAlaram.setText(R.string.setcontect);

                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);

                File file = new File(songPath);
                tvSetName.setText(file.getName());

                if (alertPlayer != null) {
                    alertPlayer.release();
                }
                alertPlayer = MediaPlayer.create(ActivityMP3CutterSet.this, Uri.parse(songPath));
                alertPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                alertPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        alertPlayer.start();
                        alertPlayer.pause();
                        duration = alertPlayer.getDuration();
                    }
                });

                dialogPlayImage = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!alertPlayer.isPlaying()) {
                            alertPlayer.start();
                            dialogPlayImage.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            alertPlayer.pause();
                            dialogPlayImage.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(alertPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar sb, int i, boolean b) {
                        if (b) {
                            alertPlayer.seekTo(i);
                            tvSecond.setText(formatDuration(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar sb) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar sb) {

                    }
                });
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(alertPlayer.getCurrentPosition());

                    }
                }, 0, 1000);  // Update progress bar every second

                Runnable updatedRunnable = new Runnable() {
                    @Override
                    public void run() {

                        long currentDur = alertPlayer.getDuration();
                        long currentPos = alertPlayer.getCurrentPosition();

                        tvSecond.setText(formatDuration(currentDur));
                        tvSecond.setText(formatDuration(currentPos));

                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(updatedRunnable, 500);


                Button btnNo = dialogView.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                        alertPlayer.pause();

                    }
                });

                alertTimer = timer;
                // Cancels this dialog's timer and label loop on any close, including after Yes
                // starts the picker.
                stopWhenDismissed(dialog, timer, updatedRunnable);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The picker result arrives later in onActivityResult under request code
                        // 1234; this handler only starts it.
                        pickContact();

                        alertPlayer.pause();

                        dialog.dismiss();
                    }
                });
            }
        });


        // Layout, background and gravity are applied after show, which turns the dialog into a
        // full-width sheet pinned to the bottom with a transparent frame.
        ringtoneDialog.show();
        ringtoneDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ringtoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ringtoneDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns true only when both READ_CONTACTS and WRITE_CONTACTS are already granted. Otherwise
     * it asks for just the missing ones under REQUEST_PERMISSION_CODE and returns false, and the
     * user's answer arrives asynchronously. For example, with read granted and write denied, only
     * WRITE_CONTACTS is requested.
     */
    private boolean requestContactsPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS");
        int writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS");
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_CONTACTS");
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.WRITE_CONTACTS");
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /**
     * Returns whether this app may modify system settings. When it may not, on Marshmallow and
     * later, it first shows a non-cancelable bottom sheet whose Yes opens the system settings
     * screen and whose No just closes it. The return value does not wait for that choice, so
     * callers get false at once and rely on onResume.
     */
    private boolean checkWriteSettingsPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean canWrite = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWrite);

            if (!canWrite) {

                Dialog dialog = new Dialog(ActivityMP3CutterSet.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.write_setting_bottomshit);

                dialog.setCancelable(false);

                Button btnYes = dialog.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // openWriteSettings raises isPermissionNotAllow, which lets onResume
                        // finish the pending action.
                        openWriteSettings();

                        dialog.dismiss();
                    }
                });
                Button btnNo = dialog.findViewById(R.id.btnNO);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);

            }
        }

        // Settings.System.canWrite exists only from API 23; every caller in this class calls this
        // method only on M and later.
        return Settings.System.canWrite(this);
    }

    /**
     * Starts the contacts picker with request code 1234, which onActivityResult matches, and then
     * asks for any missing contacts permission while the picker is open.
     */
    private void pickContact() {
        Intent intentPickContact = new Intent(Intent.ACTION_PICK);
        intentPickContact.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intentPickContact, 1234);
        requestContactsPermission();

    }

    /**
     * Fills the banner container unless the stored flag says "off"; any exception is logged so a
     * failed banner never stops the screen.
     */
    public void loadBannerAd() {
        try {

            bannerContainer = findViewById(R.id.bannerContainer);

            // The flag defaults to "0" and only "off" is tested, ignoring case, so a missing flag
            // still loads the banner.
            String shouldShowBannerAd = PrefsHelper.getInstance(ActivityMP3CutterSet.this).getString("Tag_Banner_Ad_Show", "0");

            if (!shouldShowBannerAd.equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(ActivityMP3CutterSet.this);
                View bannerAdView = bannerAdLoader.getBannerView();
                if (bannerAdView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerAdView);
                } else {
                    // When no banner view is available, the container is hidden so it takes no
                    // space.
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with integer division and remainders.
     * Hours appear only when above zero, minutes are not padded and seconds always have two
     * digits. For example, 3725000 gives 1 hour, 2 minutes and 5 seconds, so "1:2:05"; 65000 gives
     * "1:05"; 0 gives "0:00".
     */
    public String formatDuration(long duration) {
        int hours = (int) (duration / (1000 * 60 * 60));
        int minutes = (int) ((duration % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((duration % (1000 * 60)) / 1000);

        StringBuilder formattedTime = new StringBuilder();
        if (hours > 0) {
            formattedTime.append(hours).append(":");
        }
        formattedTime.append(minutes).append(":");
        if (seconds < 10) {
            formattedTime.append("0").append(seconds);
        } else {
            formattedTime.append(seconds);
        }

        return formattedTime.toString();
    }

    /**
     * Asks the media scanner to index one path with no MIME type hint; the completion callback is
     * empty, so nothing waits for the scan to finish.
     */
    public void scanMediaFile(final Context context, final String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Picks which native panel to show, reads the song path from the intent and creates songPlayer
     * for it. It must run before initListeners, which uses songPlayer.
     */
    public void initSongInfo() {

        PrefsHelper prefs = PrefsHelper.getInstance(getApplicationContext());
        Objects.requireNonNull(prefs);
        // The default "noInternet" matches neither branch, so both panels keep their layout
        // visibility; only "on" or "off" switches them.
        String show_native_ad_view = prefs.getString("show_native_ad_view", "noInternet");
        if (show_native_ad_view.equals("on")) {
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.GONE);
        } else {
            if (show_native_ad_view.equals("off")) {
                binding.nativeAdView.RLshowNativeRateView.setVisibility(View.VISIBLE);
                binding.nativeAdView.RLShowNativeAdView.setVisibility(View.GONE);
            }
        }
        Intent intent = getIntent();
        // The "song" extra is required, because new File below throws on a null path.
        songPath = intent.getStringExtra("song");
        Log.e("getpath", songPath);
        pathExtra = intent.getStringExtra("PATH");

        songFile = new File(songPath);
        String name = songFile.getName();

        binding.tvSongName.setText(name);

        // Files under the system sound folder cannot be removed by the app, so the delete button
        // is hidden for them.
        if (songPath.startsWith("/system/media/audio")) {

            binding.ivDelete.setVisibility(View.GONE);

        }

        // MediaPlayer.create returns an already prepared player, or null when the file cannot be
        // played; the rest of the screen expects a player here.
        songPlayer = MediaPlayer.create(this, Uri.parse(songPath));

        Log.e("PATH", songPath);

        songPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts playback as soon as the player reports ready and shows the pause icon to
                // match.
                songPlayer.start();
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
            }
        });

        songPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Resets the icon when the track ends; the play button installs the same listener
                // again on each tap.
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

            }
        });

        songPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

    }

    /**
     * Wires every control on the main screen. It reads songPlayer directly for the duration label
     * and the toggles, so it must run after initSongInfo, as onCreate does.
     */
    public void initListeners() {

        binding.nativeAdView.Ratingbar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));

        binding.nativeAdView.btnRatingOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the song before the rating dialog opens and passes it the stored rating
                // value.
                songPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                RateUsDialog2 rateUsDialog2 = new RateUsDialog2(ActivityMP3CutterSet.this, R.style.DialogTheme, rating, "activityname");
                rateUsDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateUsDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateUsDialog2.setCancelable(false);
                rateUsDialog2.getWindow().setDimAmount(0);
                rateUsDialog2.show();
                Log.e("rate", String.valueOf(rating));
            }
        });



        // getDuration of the prepared player gives the length in ms, which formatDuration turns
        // into text such as "3:07".
        binding.tvSongDuration.setText(formatDuration((songPlayer.getDuration())));

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the display count to 1 and increments the ads-shown count on MyApplication
                // before going back to the home screen.
                MyApplication.getInstance().setDisplayCount(1);
                MyApplication.getInstance().incrementAdsShown();

                Intent intent = new Intent(ActivityMP3CutterSet.this, ActivityHome.class);
                // Returns the original "PATH" extra so ActivityHome receives the value it sent.
                intent.putExtra("PATH", pathExtra);
                songPlayer.pause();
                startActivity(intent);
                finish();
            }
        });

        binding.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                songPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                    }
                });

                // Toggles by the player's state; start after completion replays the track from the
                // beginning.
                if (!songPlayer.isPlaying()) {

                    songPlayer.start();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
                } else {
                    songPlayer.pause();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                }
            }
        });

        // Pauses the song and asks for confirmation before removing the file.
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                songPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMP3CutterSet.this).inflate(R.layout.deletsongdialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3CutterSet.this);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                Button btnDeleteYes = dialogView.findViewById(R.id.btnDeleteYes);
                Button btnDeleteno = dialogView.findViewById(R.id.btnDeleteNO);

                btnDeleteYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast and the jump to the song list follow whatever deleteSongFile
                        // did, since it reports no result.
                        deleteSongFile(songPath);

                        alertDialog.dismiss();

                        Intent intent = new Intent(ActivityMP3CutterSet.this, ActivityMP3CutterSongList.class);

                        Toast.makeText(ActivityMP3CutterSet.this, "File Deleted", Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                        finish();

                    }

                });
                btnDeleteno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();

                    }
                });
            }
        });

        // Opens the Save As dialog where the user picks a subfolder and a name; Save then moves
        // the file there.
        binding.ivSaveAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                songPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMP3CutterSet.this).inflate(R.layout.save_as_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3CutterSet.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                float density = dialogView.getResources().getDisplayMetrics().density;
                int paddingInDp = 65 + 13;
                int paddingInPx = (int) (paddingInDp * density);
                alertDialog.setView(dialogView, 0, 0, 0, paddingInPx);
                alertDialog.show();

                Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                String s = songFile.getParent();
                String[] split = s.split("/");
                String lastOfWord = split[split.length - 1];

                Spinner spinner = dialogView.findViewById(R.id.Spinner);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("Audio Cutter");
                arrayList.add("Ringtone");
                arrayList.add("Alarm");
                arrayList.add("Message");
                arrayList.add("Contact");

                // Each spinner entry becomes a folder name, with the first one stored as "MP3
                // Cutter" in the listener below.
                ArrayAdapter arrayAdapter = new ArrayAdapter(ActivityMP3CutterSet.this, R.layout.seekbartext, arrayList);
                spinner.setAdapter(arrayAdapter);
                // A spinner reports its initial selection after layout, so saveFolderName normally
                // holds a value by the time Save is pressed.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                        saveFolderName = adapterView.getItemAtPosition(i).toString();
                        if (saveFolderName.equals("Audio Cutter")) {
                            saveFolderName = "MP3 Cutter";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                nameInput = dialogView.findViewById(R.id.etName);

                Button cansel = dialogView.findViewById(R.id.btnCancel);
                cansel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                });
                Button save = dialogView.findViewById(R.id.btnSave);
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Hides the keyboard before any toast or dismiss, using the tapped
                        // button's window token.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);


                        // An empty name stops the save with a prompt and leaves the dialog open.
                        if (TextUtils.isEmpty(nameInput.getText())) {
                            Toast.makeText(ActivityMP3CutterSet.this, "Enter name", Toast.LENGTH_SHORT).show();

                        } else {
                            try {

                                //save in other folder
                                try {
                                    // From API 29 the file is written through MediaStore using a
                                    // relative path; older versions write directly to an absolute
                                    // path.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, nameInput.getText() + ".mp3");
                                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                                        // For the folder "Ringtone" this is "Music/<app
                                        // name>/Ringtone/", relative to shared storage.
                                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, getSaveDirectory(saveFolderName));
                                        Uri MediaFileUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                        Uri uri = getContentResolver().insert(MediaFileUri, contentValues);
                                        try {
                                            FileInputStream fileInputStream = new FileInputStream(songFile);
                                            // Mode "rwt" opens the new entry for writing and
                                            // truncates anything already there.
                                            ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "rwt");
                                            FileOutputStream out = new FileOutputStream(descriptor.getFileDescriptor());
                                            FileChannel inChannel = fileInputStream.getChannel();
                                            FileChannel outChannel = out.getChannel();
                                            // Copies the whole source channel from position 0 to
                                            // its size in one transfer.
                                            inChannel.transferTo(0, inChannel.size(), outChannel);
                                            fileInputStream.close();
                                            out.flush();
                                            out.close();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A failed copy returns early, which leaves the dialog
                                            // open and skips the path update below.
                                            Toast.makeText(ActivityMP3CutterSet.this, "Save failed", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        contentValues.clear();
                                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                        // Writes IS_PENDING 0 through update so the entry is
                                        // marked as finished in MediaStore.
                                        getContentResolver().update(uri, contentValues, null, null);

                                        // The source is deleted after the copy, so Save As moves
                                        // the file instead of duplicating it.
                                        if (songFile.exists()) {
                                            songFile.delete();
                                        }

                                    } else {
                                        File file = new File(getSaveDirectory(saveFolderName));
                                        // getSaveDirectory ends with a separator, so appending the
                                        // file name gives a full path. This branch uses the
                                        // typed name, like the API 29 branch.
                                        final String fileName = getSaveDirectory(saveFolderName) + nameInput.getText() + ".mp3";
                                        // Saving under the file's own name would empty it, so it
                                        // stays as it is.
                                        if (new File(fileName).equals(songFile)) {
                                            alertDialog.dismiss();
                                            return;
                                        }
                                        // Registers the target path in MediaStore through the DATA
                                        // column before the bytes exist; the scan posted later
                                        // refreshes its details.
                                        ContentValues contentValues = new ContentValues(7);
                                        contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, nameInput.getText() + ".mp3");
                                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                                        contentValues.put(MediaStore.Audio.Media.DATA, fileName);
                                        getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                                        FileChannel destination = null;
                                        FileChannel source = null;

                                        try {
                                            // FileOutputStream creates fileName or truncates it;
                                            // after the copy the source is deleted, so this branch
                                            // also moves the file.
                                            destination = new FileOutputStream(fileName).getChannel();
                                            source = new FileInputStream(songFile).getChannel();
                                            source.transferTo(0, source.size(), destination);
                                            source.close();
                                            songFile.delete();
                                        } finally {
                                            // Closing source a second time is harmless, since
                                            // closing a closed channel has no effect; both
                                            // channels are closed even if the copy throws.
                                            if (source != null) {
                                                source.close();
                                            }
                                            if (destination != null) {
                                                destination.close();
                                            }
                                            // The scan runs 500 ms later on the main looper, after
                                            // both channels have been closed.
                                            new android.os.Handler(Looper.getMainLooper()).postDelayed(
                                                    new Runnable() {
                                                        public void run() {
                                                            scanMediaFile(ActivityMP3CutterSet.this, fileName);
                                                        }
                                                    },
                                                    500);

                                        }
                                    }
                                } catch (Exception e) {
                                    // Save errors in either branch only reach the log; the code
                                    // below still updates the screen's path.
                                    e.printStackTrace();
                                }

                                File mFilePath = Environment.getExternalStorageDirectory();
                                // Builds the new path from the external storage root, "Music",
                                // "MP3 Editor", the chosen folder and the typed name, so folder
                                // "Alarm" with the name "beep" ends in "/Music/MP3
                                // Editor/Alarm/beep.mp3".
                                String outputPath = mFilePath.getAbsolutePath() + "/" + "Music" + "/" + "MP3 Editor" + "/" + saveFolderName + "/" + nameInput.getText() + ".mp3";
                                outputFile = new File(outputPath);

                                alertDialog.dismiss();

                                // Rebuilds songFile, the title and songPath from outputPath, so
                                // later share, set and delete actions use this path.
                                songFile = new File(String.valueOf(outputFile));

                                String name = songFile.getName();

                                binding.tvSongName.setText(name);

                                songPath = String.valueOf(songFile);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

        // Pauses the song and shares songPath through MediaUtils on every API level.
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyApplication.getInstance().disableViewTemporarily(v);

                songPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                    MediaUtils.shareFile(ActivityMP3CutterSet.this, songPath);

                } else {

                    MediaUtils.shareFile(ActivityMP3CutterSet.this, songPath);

                    Log.e("name", songPath);
                }
            }
        });

        binding.tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the sheet, then pauses the main song if it is playing and resets its icon,
                // so it does not play under the sheet's preview.
                showRingtoneDialog();
                if (songPlayer != null) {

                    if (songPlayer.isPlaying()) {

                        songPlayer.pause();

                    }

                }
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

            }
        });

    }

    /**
     * Returns a folder path ending in a separator under Music, the app name and the given
     * subfolder. From API 29 it is relative, such as "Music/<app name>/Alarm/", for MediaStore's
     * RELATIVE_PATH; before that it is an absolute path under public Music storage.
     */
    public String getSaveDirectory(String saveFolderName) {
        String appName = getString(R.string.app_name);
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = Environment.DIRECTORY_MUSIC + File.separator + appName + File.separator + saveFolderName + File.separator;
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                    + File.separator + appName + File.separator + saveFolderName + File.separator;
        }
        File f = new File(path);
        // Creates missing folders each time the path is asked for, so the old-API branch can open
        // its output stream straight away.
        if (!f.exists()) {
            f.mkdirs();
        }
        return path;
    }


    /**
     * Deletes the file at the given path if it exists; the delete result is not checked or
     * returned.
     */
    public void deleteSongFile(String songPath) {

        File file = new File(songPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Handles the contact picker (code 1234): it reads the picked contact's id and name, registers
     * songFile as a ringtone through MediaUtils and writes that URI into the contact's
     * CUSTOM_RINGTONE.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            try {

                Uri contactUri = data.getData();
                String contactId = contactUri.getLastPathSegment();
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
                // Queries only the picked contact, asking for its id, name and phone flag.
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                cursor.moveToFirst();
                String queriedContactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String contactDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                // Rebuilds the contact URI from the queried _ID so the update targets the contacts
                // table directly.
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, queriedContactId);
                cursor.close();
                ContentValues values = new ContentValues();
                // insertRingtone returns a URI for songFile, and its string form is what the
                // contact stores as its custom ringtone.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, songFile).toString());

                getContentResolver().update(uri, values, null, null);
                Toast.makeText(ActivityMP3CutterSet.this, "Ringtone assigned to: " + contactDisplayName, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Any exception in the lookup or the update ends here with this one toast.
                Toast.makeText(ActivityMP3CutterSet.this, "please give permission", Toast.LENGTH_LONG).show();

            }

        }

    }

    /**
     * Back goes to ActivityHome with the display count set to 1, pausing the song and finishing
     * this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.getInstance().setDisplayCount(1);
        Intent intent = new Intent(ActivityMP3CutterSet.this, ActivityHome.class);
        songPlayer.pause();
        startActivity(intent);
        finish();
    }

    /**
     * Order matters: the binding must exist before initSongInfo fills it, and songPlayer must
     * exist before initListeners reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CutterSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        initSongInfo();
        initListeners();
        loadBannerAd();
    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // Dismiss also fires after a cancel, so every way of closing, buttons or back, stops the
        // timer and the label loop.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    /**
     * Cancels both timers and clears every pending handler callback before releasing the players,
     * so no task reaches a released player.
     */
    @Override
    protected void onDestroy() {
        if (ringtoneTimer != null) {
            ringtoneTimer.cancel();
        }
        if (alertTimer != null) {
            alertTimer.cancel();
        }
        // A null token removes every callback and message on this handler, including label loops
        // of dialogs that are still open.
        handler.removeCallbacksAndMessages(null);
        if (songPlayer != null) {
            songPlayer.release();
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (alertPlayer != null) {
            alertPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Pauses whichever player is playing when the screen leaves the foreground and resets its icon
     * to play.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (songPlayer != null && songPlayer.isPlaying()) {
            songPlayer.pause();
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        }
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.pause();
            // Each icon field is assigned in the same setup code that creates its player, so it is
            // set whenever that player is.
            ringtonePlayImage.setImageResource(R.drawable.ic_play_small);
        }
        if (alertPlayer != null && alertPlayer.isPlaying()) {
            alertPlayer.pause();
            dialogPlayImage.setImageResource(R.drawable.ic_play_small);
        }
    }

    /**
     * Runs the pending tone action after the user returns from the write-settings screen, clearing
     * each flag it handles.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so an ordinary resume later does not repeat the work.
        if (isPermissionNotAllow) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            isPermissionNotAllow = false;

            if (isRingtone) {
                isRingtone = false;
                Log.i("Tag-onResume", "isRingtone->give");

                // Applies the tone only if access was actually granted; otherwise the pending
                // action is dropped, because its flag is already cleared.
                if (Settings.System.canWrite(ActivityMP3CutterSet.this)) {

                    int osBuildVersion = Build.VERSION.SDK_INT;
                    MediaUtils.setNotificationRingtone(ActivityMP3CutterSet.this,songFile);

                }
            }

            if (isAlarm) {
                isAlarm = false;
                Log.i("Tag-onResume", "isAlarm->give");

                if (Settings.System.canWrite(ActivityMP3CutterSet.this)) {

                    int osBuildVersion = Build.VERSION.SDK_INT;
                    MediaUtils.setAlarmRingtone(ActivityMP3CutterSet.this,songFile);

                }
            }

            if (isMessage) {
                isMessage = false;
                Log.i("Tag-onResume", "isMessage->give");

                if (Settings.System.canWrite(ActivityMP3CutterSet.this)) {

                    int osBuildVersion = Build.VERSION.SDK_INT;
                    MediaUtils.setMessageRingtone(ActivityMP3CutterSet.this,songFile);

                }
            }

        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }

}
