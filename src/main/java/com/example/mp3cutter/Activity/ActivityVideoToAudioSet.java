/*
 * Plays one audio file handed over in the launching intent and lets the user save it into a typed
 * music folder, delete, share or cut it, or set it as notification, alarm or contact sound.
 * onCreate inflates the binding, setupPlayer resolves the path and builds mainPlayer,
 * setupClickListeners wires the buttons and loadBannerAd fills the banner slot; the second step
 * reads the duration of the player made in the first. The Set sheet and each dialog it opens build
 * their own preview player, a one-second Timer that moves a seek bar and a 100 ms handler loop for
 * the time label, and stopWhenDismissed ends both when that window closes. filePath and sourceFile
 * are shared by every action, and Save points them at the new copy. Setting a system sound may
 * need write-settings access; the chosen kind waits in a flag until onResume finishes the job
 * after the user returns from settings.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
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
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Dialog.StarRatingBar;
import com.example.mp3cutter.Dialog.RateUsDialog2;

import ads.BannerAdLoader;
import app.ui.binding.VideoToAudioSetBinding;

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

import app.util.MediaUtils;
import app.util.PrefsHelper;

/**
 * Everything here runs on the main thread except the TimerTask bodies, which run on each Timer's
 * own background thread and only move seek bars. Teardown is split between onPause, which pauses
 * any of the three players that is playing and resets its icon, and onDestroy, which cancels the
 * remembered timers, clears the handler queue and releases the players.
 */
public class ActivityVideoToAudioSet extends AppCompatActivity {

    /**
     * Looked up by id in loadBannerAd rather than through the binding, and hidden there when the
     * loader returns no view.
     */
    FrameLayout bannerContainer;
    /**
     * Play buttons of the Set sheet and of the current Set dialog, assigned only when those
     * windows are built; onPause resets their icons when the matching player is playing.
     */
    ImageView ringtonePlayButton,setPlayPauseButton;
    /**
     * Path of the file on screen: taken from the intent at start and replaced by the saved copy
     * after Save, and read by Set, Share, Cut and Delete, so all of them follow the latest save.
     */
    String filePath;
    /**
     * Player of the main screen, created in setupPlayer and released in onDestroy; every toolbar
     * action except play/pause pauses it first.
     */
    MediaPlayer mainPlayer;
    /**
     * Preview player of the Set sheet; each time the sheet opens the earlier instance is released
     * and a new one is created for the current filePath.
     */
    MediaPlayer ringtonePlayer;
    SeekBar previewSeekBar;
    SeekBar setSeekBar;
    /**
     * Built during field setup while the activity is created on the main thread, so its runnables
     * run on the main looper and may touch views; it carries the label loops and the delayed media
     * scan.
     */
    Handler handler = new Handler();
    /**
     * Latest Timer of the sheet and of a Set dialog, kept so onDestroy can cancel one that is
     * still running when the activity ends with that window open.
     */
    Timer ringtoneTimer, setTimer;
    VideoToAudioSetBinding binding;
    File outputFile;
    /**
     * Preview player shared by the four Set dialogs; each dialog releases the earlier one before
     * creating its own, so at most one lives at a time.
     */
    MediaPlayer setPlayer;
    /**
     * Written by the prepared listeners (main player: its duration; previews: their position) and
     * printed by the preview seek bar listeners.
     */
    int currentPosition;
    /**
     * Name field of the Save As dialog, reassigned each time that dialog opens; the Save button
     * reads it when clicked.
     */
    EditText nameInput;
    /**
     * File form of the loaded path; Save deletes it after copying and then points it at the new
     * copy, and onResume and the contact result use this field.
     */
    File sourceFile;
    /**
     * Extension taken from the source path and appended to the typed name on Save; for
     * '/x/clip.mp3' it is 'mp3', so the name 'tone' saves as 'tone.mp3'.
     */
    String fileExtension;
    /**
     * Spinner choice from Save As, used as the last folder of the output path, such as 'Alarm'
     * giving a folder named Alarm under the app's music folder.
     */
    String selectedType;
    boolean auto=true;
    /**
     * These three flags remember which system sound was asked for while write-settings access was
     * missing; onResume acts on each raised flag and clears it.
     */
    boolean isMessage=false;
    boolean isAlarm=false;
    boolean isRingtone=false;
    /**
     * Request code passed with the contacts permission request.
     */
    int REQUEST_PERMISSIONS = 1;
    /**
     * Last star value from the rating bar, passed to RateUsDialog2 when OK is pressed.
     */
    float rating;
    /**
     * Raised just before the write-settings page opens; onResume takes it as the sign the user is
     * back from there, then clears it so later resumes do nothing.
     */
    boolean isPermissionNotAllow = false;


    /**
     * Stores the stars and shows the OK button for any value above zero; a zero rating hides it
     * again, so OK cannot be pressed with no stars.
     */
    private void updateRating(StarRatingBar ratingBar, float v, boolean b) {
        rating = v;
        binding.nativeAdView.btnRatingOK.setVisibility(View.VISIBLE);
        if (v==0.0){
            binding.nativeAdView.btnRatingOK.setVisibility(View.GONE);
        }
    }
    /**
     * On API 23 and up, when the app may not change system settings, shows a non-cancelable bottom
     * sheet whose Yes opens the settings page. It does not wait for an answer: the value returned
     * is read right after showing the sheet, so it is false unless access was already granted, and
     * the caller's flag plus onResume complete the action later. Callers reach it only on API 23
     * and up.
     */
    private boolean checkWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + hasPermission);

            if (!hasPermission) {
                final Dialog dialog;
                dialog = new Dialog(ActivityVideoToAudioSet.this);
                // The no-title feature must be requested before setContentView().
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.write_setting_bottomshit);
                dialog.setCancelable(false);

                ((Button) dialog.findViewById(R.id.btnYes)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // openWriteSettings raises isPermissionNotAllow, which is what makes
                        // onResume retry the pending set on return.
                        openWriteSettings();
                        dialog.dismiss();
                    }
                });

                ((Button) dialog.findViewById(R.id.btnNO)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // The sheet spans the full width and its height fits the layout. The transparent
                // background and bottom gravity place it at the screen's lower edge.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);

            }
        }
        // Read again right after the sheet appears; the user has not answered yet, so this gives
        // the same result as the first check.
        return Settings.System.canWrite(ActivityVideoToAudioSet.this);
    }
    /**
     * Chooses which footer block to show, resolves the file path from the intent and creates
     * mainPlayer for it. It must run before setupClickListeners, which reads mainPlayer's duration
     * for the label.
     */
    private void setupPlayer() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(getApplicationContext());
        Objects.requireNonNull(prefsHelper);
        // The default 'noInternet' matches neither branch below, so both footer blocks then keep
        // the visibility set in the layout.
        String flag = prefsHelper.getString("show_native_ad_view", "noInternet");
        if (flag.equals("on")) {
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.GONE);
        }
        if (flag.equals("off")) {
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.GONE);


        }
        Intent intent = getIntent();
        // The 'filepath' extra wins; 'Withoutcut' is read only when that one is absent.
        filePath = intent.getExtras().getString("filepath");
        if (filePath==null){
            filePath = intent.getExtras().getString("Withoutcut");
        }
        if (filePath != null) {
            sourceFile = new File(filePath);
        }
        fileExtension = MimeTypeMap.getFileExtensionFromUrl(sourceFile.toString());
        Log.e("selectedformate", fileExtension);
        String fileName = sourceFile.getName();
        Log.e("lll", String.valueOf(sourceFile));
        binding.tvSongName.setText(fileName);
        if (mainPlayer != null) {
            mainPlayer.release();
        }
        // MediaPlayer.create() prepares synchronously and returns null if the file cannot be
        // opened. Every later use of mainPlayer assumes it succeeded. Any earlier instance is
        // released first.
        mainPlayer = MediaPlayer.create(ActivityVideoToAudioSet.this, Uri.parse(filePath));
        mainPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mainPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mainPlayer) {
                mainPlayer.start();
                currentPosition = mainPlayer.getDuration();
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);

            }
        });

        // Turns the main button back to the play icon when playback reaches the end.
        mainPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
            }
        });
        Log.e("file", filePath);
    }
    /**
     * Wires the rating footer and each toolbar action. Every action other than play/pause first
     * pauses mainPlayer and resets its icon, so the main sound never plays under a dialog or
     * another screen, then opens its own dialog or activity.
     */
    private void setupClickListeners() {
        binding.nativeAdView.Ratingbar.setOnRatingBarChangeListener((ratingBar, v, b) -> updateRating(ratingBar, v, b));
        binding.nativeAdView.btnRatingOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                // The dialog receives the current rating and a fixed screen tag; a zero dim amount
                // leaves the screen behind it undarkened, and it closes only through its own
                // buttons.
                RateUsDialog2 rateUsDialog = new RateUsDialog2(ActivityVideoToAudioSet.this, R.style.DialogTheme,rating,"activityname");
                rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateUsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateUsDialog.setCancelable(false);
                rateUsDialog.getWindow().setDimAmount(0.0f);
                rateUsDialog.show();
                Log.e("rate", String.valueOf(rating));
            }
        });

        // Set once from the player made in setupPlayer; for example 185000 ms gives 3 minutes and
        // 5 seconds, shown as '3:05'.
        binding.tvSongDuration.setText(formatDuration(mainPlayer.getDuration()));
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                // The layout is inflated against the content root so its layout params resolve,
                // but attachToRoot is false because the AlertDialog takes ownership of the view.
                View viewParent = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityVideoToAudioSet.this).inflate(R.layout.deletsongdialog, (ViewGroup) viewParent, false);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityVideoToAudioSet.this);
                alertBuilder.setView(dialogView);
                final AlertDialog alertDialog = alertBuilder.create();
                alertDialog.show();
                final Button btnDeleteYes = (Button) dialogView.findViewById(R.id.btnDeleteYes);
                final Button btnDeleteNo = (Button) dialogView.findViewById(R.id.btnDeleteNO);
                btnDeleteYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion happens only on Yes; deleteFileAtPath ignores a missing file,
                        // and the toast and the move to the gallery follow whatever the delete
                        // returned.
                        deleteFileAtPath(filePath);
                        alertDialog.dismiss();
                        Intent intent = new Intent(ActivityVideoToAudioSet.this, ActivityVideoToAudioGallery.class);
                        Toast.makeText(ActivityVideoToAudioSet.this, "File Deleted", Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                        // finish() removes this screen from the back stack, so Back from the
                        // gallery does not return to the deleted file.
                        finish();
                    }
                });
                btnDeleteNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });

        binding.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set again on every tap; it has the same effect as the listener from setupPlayer
                // and only resets the icon.
                mainPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Reset the play/pause button when the media playback completes
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                    }
                });
                if (!mainPlayer.isPlaying()) {
                    mainPlayer.start();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
                } else {
                    mainPlayer.pause();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as onBackPressed except that the player is paused rather than
                // stopped.
                MyApplication.getInstance().setDisplayCount(1);
                mainPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                Intent intent = new Intent(ActivityVideoToAudioSet.this, ActivityHome.class);
                startActivity(intent);
                finish();

            }
        });

        binding.ivSaveAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                View viewParent = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityVideoToAudioSet.this).inflate(R.layout.save_as_alert_dialog, (ViewGroup) viewParent, false);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityVideoToAudioSet.this, R.style.fullscreenalert);
                alertBuilder.setView(dialogView);
                final AlertDialog alertDialog = alertBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Adds a bottom padding of 78 dp converted to pixels; at density 2.0 that is 156
                // px, at 3.0 it is 234 px.
                alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dialogView.getResources().getDisplayMetrics().density));
                alertDialog.show();
                // The listener attached to the same Cancel button further down replaces this one.
                final Button cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // Splits the parent folder path on '/' and keeps the last piece, so
                // '/storage/emulated/0/Music' gives 'Music'.
                String[] pathParts = sourceFile.getParent().split("/");
                String currentFolderName = pathParts[pathParts.length - 1];

                Spinner spinner = dialogView.findViewById(R.id.Spinner);

                // The entries double as folder names: the chosen text becomes a path segment, so
                // 'Ringtone' gives 'Music/' plus the app name plus '/Ringtone/' on API 29 and up.
                ArrayList<String> array = new ArrayList<>();
                array.add("Video to MP3");
                array.add("Ringtone");
                array.add("Alarm");
                array.add("Message");
                array.add("Contact");
                // R.layout.seekbartext serves as the row of the closed spinner and, since no
                // dropdown layout is set, of the dropdown rows too.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityVideoToAudioSet.this, R.layout.seekbartext, array);
                spinner.setAdapter(adapter);
                // Handle item selection
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Handle the selection here
                        String selectedOption = parent.getItemAtPosition(position).toString();
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                        // Each selection overwrites the type, so the last choice before Save
                        // decides the folder.
                        selectedType = selectedOption;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                nameInput = (EditText) dialogView.findViewById(R.id.etName);
                final Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                });

                final Button btnSave = (Button) dialogView.findViewById(R.id.btnSave);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The keyboard is hidden first, whether or not the name turns out to be
                        // valid.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                        // An empty name only shows a toast; the dialog stays open for another try
                        // and nothing is written.
                        if (TextUtils.isEmpty(nameInput.getText())) {
                            // Display a toast indicating that the EditText is empty
                            Toast.makeText(ActivityVideoToAudioSet.this, "Enter name", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Declared outside the inner try so the pre-Q finally block can
                                // close them.
                                FileChannel in = null;
                                FileChannel out = null;

                                try {
                                    // From API 29 the copy goes through MediaStore into a relative
                                    // folder and is named from the typed name plus the source
                                    // extension. Below that, it is written straight into the
                                    // public Music folder and is named the same way.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        ContentValues values = new ContentValues();
                                        // A typed 'tone' with extension 'mp3' gives the display
                                        // name 'tone.mp3'.
                                        values.put(MediaStore.Audio.Media.DISPLAY_NAME, nameInput.getText() + "." + fileExtension);
                                        // The MIME type comes from the source extension through
                                        // getMimeType and is null for an extension the map does
                                        // not know.
                                        values.put(MediaStore.Audio.Media.MIME_TYPE, getMimeType(sourceFile.getPath()));
                                        // On API 29 and up getOutputDirectory returns a relative
                                        // path such as 'Music/' plus the app name plus
                                        // '/Ringtone/', which is the form RELATIVE_PATH takes.
                                        values.put(MediaStore.Audio.Media.RELATIVE_PATH, getOutputDirectory(selectedType));
                                        Uri externalAudioVolume = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                        // insert creates the MediaStore row and its empty file;
                                        // the returned Uri is what the copy below opens.
                                        Uri newlyAddedFileUri = getContentResolver().insert(externalAudioVolume, values);
                                        // Copy the file from sourceFile to the newly created file in MediaStore
                                        try {
                                            // Get a stream from the external file

                                            FileInputStream inputStream = new FileInputStream(sourceFile);
                                            // Get a stream from the local file via a content resolver
                                            ParcelFileDescriptor fileDescriptor = null;
                                            // Mode 'rwt' opens for read and write and truncates,
                                            // so the copy starts from an empty file.
                                            fileDescriptor = getContentResolver().openFileDescriptor(newlyAddedFileUri, "rwt");
                                            FileOutputStream outputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());
                                            in = inputStream.getChannel();
                                            out = outputStream.getChannel();
                                            // Copies the whole source, from byte 0 for in.size()
                                            // bytes, straight from channel to channel.
                                            in.transferTo(0, in.size(), out);
                                            inputStream.close();
                                            outputStream.flush();
                                            outputStream.close();
                                        } catch (Exception e) {
                                            // Catch I/O exceptions here
                                            e.printStackTrace();
                                            Toast.makeText(ActivityVideoToAudioSet.this, "Save failed", Toast.LENGTH_SHORT).show();
                                            // A copy failure returns before the pending flag is
                                            // cleared and before the paths switch, so the dialog
                                            // stays open and the screen keeps the old file.
                                            return;
                                        }
                                        values.clear();
                                        // Clearing IS_PENDING publishes the item so the media
                                        // index and other apps can see it.
                                        values.put(MediaStore.Audio.Media.IS_PENDING, 0);
                                        getContentResolver().update(newlyAddedFileUri, values, null, null);
                                        // Delete the original file if it still exists
                                        if (sourceFile.exists()) {
                                            sourceFile.delete();
                                        }
                                    } else {
                                        // Calling getOutputDirectory here creates the absolute
                                        // Music folder for the type when absent, before the output
                                        // stream opens.
                                        File destinationFile = new File(getOutputDirectory(selectedType));
                                        ContentValues values = new ContentValues(7);
                                        // Such as the public Music folder plus the app name,
                                        // '/Alarm/tone.mp3', for type Alarm and name tone.
                                        String outputPath = getOutputDirectory(selectedType) + nameInput.getText() + "." + fileExtension;
                                        // Saving under the file's own name would empty it, so it
                                        // stays as it is.
                                        if (new File(outputPath).equals(sourceFile)) {
                                            alertDialog.dismiss();
                                            return;
                                        }
                                        values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, nameInput.getText() + "." + fileExtension);
                                        values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "audio/*");
                                        values.put(MediaStore.Audio.AudioColumns.DATA, outputPath);
                                        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                                        try {
                                            // FileOutputStream creates or truncates outputPath,
                                            // which is why the equality check above has to come
                                            // before it.
                                            out = new FileOutputStream(outputPath).getChannel();
                                            in = new FileInputStream(sourceFile).getChannel();

                                            in.transferTo(0, in.size(), out);
                                            in.close();
                                            // The delete sits inside try after the transfer, so an
                                            // exception during the copy leaves the source in
                                            // place.
                                            sourceFile.delete();
                                        } finally {
                                            // The finally block closes both channels whether or
                                            // not the copy threw, and still schedules the scan.
                                            if (in != null) {
                                                in.close();
                                            }
                                            if (out != null) {
                                                out.close();
                                            }
                                            // The scan is posted 500 ms later on the main looper,
                                            // after the channels are closed, so the scanner sees
                                            // the finished file.
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    scanMediaFile(ActivityVideoToAudioSet.this, outputPath);
                                                }
                                            }, 500);

                                        }
                                    }
                                } catch (Exception exception) {
                                    // A failure in either branch is only logged; execution goes on
                                    // to the lines below, which still switch the screen to the new
                                    // path.
                                    exception.printStackTrace();
                                }



                                // Update the filePath variable to point to the new location of the file
                                String newFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Music/MP3 Editor/" + selectedType + "/" + nameInput.getText() + "." + fileExtension;
                                // From here the new path is the working file: sourceFile, filePath
                                // and the title all take it, so Set, Share, Cut and Delete act on
                                // it afterwards.
                                outputFile = new File(newFilePath);
                                alertDialog.dismiss();
                                // Update UI elements to reflect the new file location
                                sourceFile = new File(String.valueOf(outputFile));
                                String fileName = sourceFile.getName();
                                binding.tvSongName.setText(fileName);
                                filePath = String.valueOf(sourceFile);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        });

        binding.ivSet.setOnClickListener(new View.OnClickListener() {
            // Builds the Set bottom sheet for the current filePath: a preview player with its own
            // button, seek bar, one-second Timer and 100 ms label loop, plus four options. Each
            // option pauses the preview and dismisses the sheet, which stops that Timer and loop,
            // then opens a full-screen dialog with a fresh setPlayer and its own Timer and loop.
            private void showSetDialog() {

                final Dialog dialog = new Dialog(ActivityVideoToAudioSet.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.set_ringtone_bottom_sheet);
                ImageView ivRington, ivAlarm, ivMessage, ivContect;
                TextView tvSongname, tvDuration;
                ivRington = (ImageView) dialog.findViewById(R.id.ivRington);
                ivAlarm = (ImageView) dialog.findViewById(R.id.ivAlarm);
                ivMessage = (ImageView) dialog.findViewById(R.id.ivMessage);
                ivContect = (ImageView) dialog.findViewById(R.id.ivContet);
                tvSongname = (TextView) dialog.findViewById(R.id.tvSongnamebottom);
                tvDuration = (TextView) dialog.findViewById(R.id.tvSecond);
                final Intent intent = getIntent();
                // Reads the field rather than the intent, so after Save the sheet previews the
                // saved copy.
                String filePath = ActivityVideoToAudioSet.this.filePath;
                File sourceFile = new File(filePath);
                String fileName = sourceFile.getName();
                tvSongname.setText(fileName);
                // The previous sheet's player is released before being replaced, so reopening the
                // sheet never keeps two native players for it.
                if (ringtonePlayer != null) {
                    ringtonePlayer.release();
                }
                ringtonePlayer = MediaPlayer.create(ActivityVideoToAudioSet.this, Uri.parse(filePath));
                ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ringtonePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ringtonePlayer.start();
                        ringtonePlayer.pause();
                        currentPosition = ringtonePlayer.getCurrentPosition();
                    }
                });
                ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

                // Close pauses the preview and dismisses, which runs the listener installed by
                // stopWhenDismissed.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ringtonePlayer.pause();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        dialog.dismiss();
                    }
                });
                // Back or an outside tap cancels the sheet; cancel also dismisses it, so the pause
                // here is followed by the timer and loop being stopped.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        ringtonePlayer.pause();
                        dialog.dismiss();
                    }
                });
                ringtonePlayButton = (ImageView) dialog.findViewById(R.id.ivControlPlay);
                ringtonePlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set on each tap; at the end of playback only the sheet's own button
                        // returns to the play icon.
                        ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Reset the play/pause button when the media playback completes
                                ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!ringtonePlayer.isPlaying()) {
                            ringtonePlayer.start();
                            ringtonePlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            ringtonePlayer.pause();
                            ringtonePlayButton.setImageResource(R.drawable.ic_play_small);

                        }


                    }
                });
                previewSeekBar = (SeekBar) dialog.findViewById(R.id.sbGuiltyPleasures);
                // The maximum is the duration in milliseconds so progress and position share
                // units; a 30000 ms clip gives a range of 0 to 30000.
                previewSeekBar.setMax(ringtonePlayer.getDuration());
                previewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek; the Timer's setProgress calls arrive with fromUser
                        // false, so they never push a seek back into the player.
                        if (fromUser) {
                            ringtonePlayer.seekTo(progress);
                            tvDuration.setText(formatDuration(currentPosition));

                        }
                    }
                });
                Timer timer = new Timer();
                // With delay 0 and period 1000 the bar follows the player once a second on the
                // Timer thread, until dismissal or onDestroy cancels it.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        previewSeekBar.setProgress(ringtonePlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                // Each run writes the total and then the current position to the same label, so
                // the position is what shows, 65000 ms as '1:05'; the run then reposts itself for
                // 100 ms later.
                Runnable updater = new Runnable() {

                    public void run() {

                        final long totalTime = ringtonePlayer.getDuration();
                        final long currentTime = ringtonePlayer.getCurrentPosition();

                        tvDuration.setText(formatDuration(totalTime));

                        tvDuration.setText(formatDuration(currentTime));

                        handler.postDelayed(this, 100);
                    }

                };

                // The first run comes 500 ms after the sheet is built; the loop lasts until
                // removeCallbacks on dismissal or the handler clear in onDestroy.
                handler.postDelayed(updater, 500);
                // Kept in the field so onDestroy can cancel it if the activity ends while the
                // sheet is open.
                ringtoneTimer = timer;
                // Installed before any option can be tapped, since every option dismisses the
                // sheet and relies on this listener to stop the Timer and loop.
                stopWhenDismissed(dialog, timer, updater);
                ivRington.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The preview is paused before dismissal; the player itself stays
                        // allocated until the next sheet opens or onDestroy releases it.
                        ringtonePlayer.pause();
                        dialog.dismiss();

                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        View viewParent = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVideoToAudioSet.this).inflate(R.layout.set_ringtone_alert_dialog, (ViewGroup) viewParent, false);
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityVideoToAudioSet.this, R.style.fullscreenalert);
                        alertBuilder.setView(dialogView);
                        final AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dialogView.getResources().getDisplayMetrics().density));
                        alertDialog.show();
                        // With setCancelable(false), Back and outside taps do nothing, so the
                        // dialog closes only through Yes or No, and both pause setPlayer.
                        alertDialog.setCancelable(false);

                        TextView tvSetSongName, tvSetDuration;

                        tvSetSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        tvSetDuration = (TextView) dialogView.findViewById(R.id.tvSecond);

                        final Intent intent = getIntent();
                        String filePath = ActivityVideoToAudioSet.this.filePath;
                        File sourceFile = new File(filePath);
                        String fileName = sourceFile.getName();
                        tvSetSongName.setText(fileName);
                        // The earlier dialog's player is released before this one is made.
                        if (setPlayer != null) {
                            setPlayer.release();
                        }
                        setPlayer = MediaPlayer.create(ActivityVideoToAudioSet.this, Uri.parse(ActivityVideoToAudioSet.this.filePath));
                        setPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        setPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                setPlayer.start();
                                setPlayer.pause();
                                currentPosition = setPlayer.getCurrentPosition();
                            }
                        });


                        setPlayPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        setPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Reset the play/pause button when the media playback completes
                                        setPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!setPlayer.isPlaying()) {
                                    setPlayer.start();
                                    // Also pauses the sheet's player so the two previews cannot
                                    // sound together.
                                    ringtonePlayer.pause();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    setPlayer.pause();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                                }


                            }
                        });
                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        // Same units as the sheet's bar: progress is milliseconds into setPlayer.
                        setSeekBar.setMax(setPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    setPlayer.seekTo(progress);
                                    tvSetDuration.setText(formatDuration(currentPosition));

                                }
                            }
                        });
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer thread every second until this dialog's
                                // dismissal cancels the Timer.
                                setSeekBar.setProgress(setPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);

                        // Same label loop as the sheet's, driven by setPlayer: the position ends
                        // up shown, repeated every 100 ms.
                        Runnable updater = new Runnable() {

                            public void run() {

                                final long totalTime = setPlayer.getDuration();
                                final long currentTime = setPlayer.getCurrentPosition();

                                tvSetDuration.setText(formatDuration(totalTime));

                                tvSetDuration.setText(formatDuration(currentTime));

                                handler.postDelayed(this, 100);
                            }

                        };

                        handler.postDelayed(updater, 500);
                        // Kept so onDestroy can cancel this dialog's Timer if the activity ends
                        // while the dialog is up.
                        setTimer = timer;
                        stopWhenDismissed(alertDialog, timer, updater);


                        final Button btnNO = (Button) dialogView.findViewById(R.id.btnNO);


                        btnNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        final Button btnYES = (Button) dialogView.findViewById(R.id.btnYes);

                        btnYES.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Raised before the access check; if the user goes to the settings
                                // page, onResume finds it and sets the notification sound then.
                                isRingtone = true;
                                boolean canWrite = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // May show the access sheet; returns the access state at this
                                    // moment, false when not yet granted.
                                    canWrite = checkWriteSettingsPermission();
                                }
                                Log.i("Tag-Ringtone", "alredy give permission");
                                // On API 29 and lower MediaUtils is called whatever canWrite
                                // holds; above that only when access is already granted, leaving
                                // the other case to onResume.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {
                                    // Uses the local sourceFile built from filePath when this
                                    // dialog opened.
                                    MediaUtils.setNotificationRingtone(ActivityVideoToAudioSet.this, (sourceFile));
                                }
                                setPlayer.pause();
                                alertDialog.dismiss();

                            }


                        });
                    }


                });

                ivAlarm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        ringtonePlayer.pause();
                        dialog.dismiss();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        View viewParent = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVideoToAudioSet.this).inflate(R.layout.set_ringtone_alert_dialog, (ViewGroup) viewParent, false);
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityVideoToAudioSet.this, R.style.fullscreenalert);
                        alertBuilder.setView(dialogView);
                        final AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dialogView.getResources().getDisplayMetrics().density));
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        TextView tvSetSongName, tvSetDuration, tvReady, tvTitle;

                        tvSetSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        tvSetDuration = (TextView) dialogView.findViewById(R.id.tvSecond);
                        tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                        tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                        // Same dialog layout as the ringtone option, retitled for the alarm sound.
                        tvTitle.setText(R.string.setalarm);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                        final Intent intent = getIntent();
                        String filePath = ActivityVideoToAudioSet.this.filePath;
                        File sourceFile = new File(filePath);
                        String fileName = sourceFile.getName();
                        tvSetSongName.setText(fileName);
                        if (setPlayer != null) {
                            setPlayer.release();
                        }
                        // Built from the field path, which matches the local sourceFile above.
                        setPlayer = MediaPlayer.create(ActivityVideoToAudioSet.this, Uri.parse(ActivityVideoToAudioSet.this.filePath));
                        setPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        setPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                setPlayer.start();
                                setPlayer.pause();
                                currentPosition = setPlayer.getCurrentPosition();
                            }
                        });


                        setPlayPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        setPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Reset the play/pause button when the media playback completes
                                        setPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!setPlayer.isPlaying()) {
                                    setPlayer.start();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    setPlayer.pause();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_play_small);

                                }


                            }
                        });
                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        setSeekBar.setMax(setPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    setPlayer.seekTo(progress);
                                    tvSetDuration.setText(formatDuration(currentPosition));

                                }
                            }
                        });
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                setSeekBar.setProgress(setPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);


                        Runnable updater = new Runnable() {

                            public void run() {

                                final long totalTime = setPlayer.getDuration();
                                final long currentTime = setPlayer.getCurrentPosition();

                                tvSetDuration.setText(formatDuration(totalTime));

                                tvSetDuration.setText(formatDuration(currentTime));

                                handler.postDelayed(this, 100);
                            }

                        };

                        handler.postDelayed(updater, 500);
                        setTimer = timer;
                        stopWhenDismissed(alertDialog, timer, updater);


                        final Button btnNO = (Button) dialogView.findViewById(R.id.btnNO);


                        btnNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        final Button btnYES = (Button) dialogView.findViewById(R.id.btnYes);

                        btnYES.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Same flow as the ringtone Yes, with isAlarm as the deferred flag
                                // and setAlarmRingtone as the call.
                                isAlarm = true;
                                boolean canWrite = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    canWrite = checkWriteSettingsPermission();
                                }
                                Log.i("Tag-Ringtone", "alredy give permission");
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {
                                    MediaUtils.setAlarmRingtone(ActivityVideoToAudioSet.this, (sourceFile));
                                }
                                setPlayer.pause();
                                alertDialog.dismiss();

                            }


                        });
                    }


                });
                ivMessage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        ringtonePlayer.pause();
                        dialog.dismiss();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        View viewParent = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVideoToAudioSet.this).inflate(R.layout.set_ringtone_alert_dialog, (ViewGroup) viewParent, false);
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityVideoToAudioSet.this, R.style.fullscreenalert);
                        alertBuilder.setView(dialogView);
                        final AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dialogView.getResources().getDisplayMetrics().density));
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        TextView tvSetSongName, tvSetDuration, tvReady, tvTitle;

                        tvSetSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        tvSetDuration = (TextView) dialogView.findViewById(R.id.tvSecond);
                        tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                        tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                        // Same dialog layout again, retitled for the message sound.
                        tvTitle.setText(R.string.setmessge);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                        final Intent intent = getIntent();
                        String filePath = ActivityVideoToAudioSet.this.filePath;
                        File sourceFile = new File(filePath);
                        String fileName = sourceFile.getName();
                        tvSetSongName.setText(fileName);
                        if (setPlayer != null) {
                            setPlayer.release();
                        }
                        setPlayer = MediaPlayer.create(ActivityVideoToAudioSet.this, Uri.parse(ActivityVideoToAudioSet.this.filePath));
                        setPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        setPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                setPlayer.start();
                                setPlayer.pause();
                                currentPosition = setPlayer.getCurrentPosition();
                            }
                        });


                        setPlayPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        setPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Reset the play/pause button when the media playback completes
                                        setPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!setPlayer.isPlaying()) {
                                    setPlayer.start();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    setPlayer.pause();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_play_small);

                                }


                            }
                        });
                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        setSeekBar.setMax(setPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    setPlayer.seekTo(progress);
                                    tvSetDuration.setText(formatDuration(currentPosition));

                                }
                            }
                        });
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                setSeekBar.setProgress(setPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);


                        Runnable updater = new Runnable() {

                            public void run() {

                                final long totalTime = setPlayer.getDuration();
                                final long currentTime = setPlayer.getCurrentPosition();

                                tvSetDuration.setText(formatDuration(totalTime));

                                tvSetDuration.setText(formatDuration(currentTime));

                                handler.postDelayed(this, 100);
                            }

                        };

                        handler.postDelayed(updater, 500);
                        setTimer = timer;
                        stopWhenDismissed(alertDialog, timer, updater);


                        final Button btnNO = (Button) dialogView.findViewById(R.id.btnNO);


                        btnNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        final Button btnYES = (Button) dialogView.findViewById(R.id.btnYes);

                        btnYES.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Same flow as the ringtone Yes, with isMessage as the deferred
                                // flag and setMessageRingtone as the call.
                                isMessage = true;
                                boolean canWrite = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    canWrite = checkWriteSettingsPermission();
                                }
                                Log.i("Tag-Ringtone", "alredy give permission");
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWrite) {
                                    MediaUtils.setMessageRingtone(ActivityVideoToAudioSet.this, sourceFile);
                                }
                                setPlayer.pause();
                                alertDialog.dismiss();

                            }


                        });
                    }


                });
                ivContect.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        ringtonePlayer.pause();
                        dialog.dismiss();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        View viewParent = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVideoToAudioSet.this).inflate(R.layout.set_ringtone_alert_dialog, (ViewGroup) viewParent, false);
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityVideoToAudioSet.this, R.style.fullscreenalert);
                        alertBuilder.setView(dialogView);
                        final AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dialogView.getResources().getDisplayMetrics().density));
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        TextView tvSetSongName, tvSetDuration, tvReady, tvTitle;

                        tvSetSongName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        tvSetDuration = (TextView) dialogView.findViewById(R.id.tvSecond);
                        tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                        tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                        // Same dialog layout, retitled for a contact's ringtone.
                        tvTitle.setText(R.string.setcontect);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);
                        final Intent intent = getIntent();
                        String filePath = ActivityVideoToAudioSet.this.filePath;

                        File sourceFile = new File(filePath);
                        String fileName = sourceFile.getName();
                        tvSetSongName.setText(fileName);
                        if (setPlayer != null) {
                            setPlayer.release();
                        }
                        setPlayer = MediaPlayer.create(ActivityVideoToAudioSet.this, Uri.parse(filePath));
                        setPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        setPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                setPlayer.start();
                                setPlayer.pause();
                                currentPosition = setPlayer.getCurrentPosition();
                            }
                        });


                        setPlayPauseButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        setPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Reset the play/pause button when the media playback completes
                                        setPlayPauseButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!setPlayer.isPlaying()) {
                                    setPlayer.start();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    setPlayer.pause();
                                    setPlayPauseButton.setImageResource(R.drawable.ic_play_small);

                                }


                            }
                        });
                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        setSeekBar.setMax(setPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    setPlayer.seekTo(progress);
                                    tvSetDuration.setText(formatDuration(currentPosition));

                                }
                            }
                        });
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                setSeekBar.setProgress(setPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);


                        Runnable updater = new Runnable() {

                            public void run() {

                                final long totalTime = setPlayer.getDuration();
                                final long currentTime = setPlayer.getCurrentPosition();

                                tvSetDuration.setText(formatDuration(totalTime));

                                tvSetDuration.setText(formatDuration(currentTime));

                                handler.postDelayed(this, 100);
                            }

                        };

                        handler.postDelayed(updater, 500);
                        setTimer = timer;
                        stopWhenDismissed(alertDialog, timer, updater);


                        final Button btnNO = (Button) dialogView.findViewById(R.id.btnNO);


                        btnNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        final Button btnYES = (Button) dialogView.findViewById(R.id.btnYes);

                        btnYES.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No write-settings access is involved here: the contact picker
                                // opens, contacts permissions are requested, and the chosen
                                // contact comes back to onActivityResult under code 123.
                                pickContactForRingtone();
                                setPlayer.pause();
                                alertDialog.dismiss();
                            }


                        });
                    }


                });
                // The sheet is shown only after its options are wired; its window size, background
                // and gravity are then set the same way as the access sheet's.
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }

            @Override
            public void onClick(View view) {
                // The sheet opens first, then mainPlayer is paused and its icon reset.
                showSetDialog();
                mainPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);
                mainPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                // Shares filePath, so after Save the saved copy is the one shared.
                MediaUtils.shareFile(ActivityVideoToAudioSet.this, filePath);


            }
        });
        binding.ivCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPlayer.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                Intent intent = new Intent(ActivityVideoToAudioSet.this, ActivityVideoToAudioCut.class);
                intent.putExtra("path", filePath);
                Log.d("eee", filePath);
                // Request code 1 returns through onActivityResult, which acts only on 123, so only
                // the super call sees this result.
                startActivityForResult(
                        intent,
                        1
                );
            }
        });








    }

    /**
     * Collects whichever of the read and write contacts permissions are not granted and asks for
     * them in one request under REQUEST_PERMISSIONS. Returns false when a request was made and
     * true when both were already held; the return reflects the state before any prompt is
     * answered.
     */
    private boolean requestContactsPermission() {
        int readContactsCode = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writeContactsCode = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);

        List<String> listPermissions = new ArrayList<>();

        if (readContactsCode != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (writeContactsCode != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(Manifest.permission.WRITE_CONTACTS);
        }

        // With both granted the list is empty and no prompt appears.
        if (!listPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissions.toArray(new String[listPermissions.size()]), REQUEST_PERMISSIONS);
            return false;
        }

        return true;
    }

    /**
     * Starts the contacts picker under code 123, then asks for contacts permissions;
     * onActivityResult writes the ringtone once a contact comes back.
     */
    private void pickContactForRingtone() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intent, 123);
        requestContactsPermission();

    }

    /**
     * Opens the system page where the user can grant this app write-settings access and raises
     * isPermissionNotAllow so onResume retries the pending set on return.
     */
    private void openWriteSettings() {
        Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);

        // Set the package URI to ensure the user is directed to the correct settings page
        Uri packageUri = Uri.parse("package:" + getPackageName());
        settingsIntent.setData(packageUri);

        // Set the flag indicating that the user intends to return to the app after granting permission
        isPermissionNotAllow = true;

        // Start the settings activity
        startActivity(settingsIntent);
    }

    /**
     * Fills the banner slot unless the 'Tag_Banner_Ad_Show' preference equals 'off' in any letter
     * case; the default '0' lets it load. No ad view hides the container, and any exception is
     * only logged.
     */
    public void loadBannerAd() {

        try {

            bannerContainer = findViewById(R.id.bannerContainer);

            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
                View adView = bannerAdLoader.getBannerView();
                if (adView != null) {
                    // Old children are removed first so repeated calls never stack several
                    // banners.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView); // Add the ad view to the container
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps the extension of a path or URL to a MIME type through the platform map, such as
     * 'song.mp3' to 'audio/mpeg'; returns null when the extension is unknown.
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
     * Turns milliseconds into text: hours only when above zero, minutes unpadded, seconds padded
     * to two digits. 3723000 gives 1 h, 2 min and 3 s, shown as '1:2:03'; 65000 gives '1:05'; 0
     * gives '0:00'.
     */
    public String formatDuration(long duration) {
        int hours = (int) (duration / 3600000);
        int minutes = (int) ((duration % 3600000) / 60000);
        // The modulo by 60000 drops whole minutes and hours, so only the leftover seconds remain.
        int seconds = (int) ((duration % 60000) / 1000);
        String formattedTime = "";
        if (hours > 0) {
            formattedTime += hours + ":";
        }
        formattedTime += minutes + ":";
        if (seconds < 10) {
            formattedTime += "0" + seconds;
        } else {
            formattedTime += "" + seconds;
        }
        return formattedTime;

    }
    /**
     * Asks the media scanner to index one path, leaving the MIME type to the scanner by passing
     * null; the completion callback does nothing.
     */
    public void scanMediaFile(Context context, final String outputPath) {

        MediaScannerConnection.scanFile(context, new String[]{outputPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }
    /**
     * Builds the save folder for a type: on API 29 and up the relative path 'Music/' plus the app
     * name plus the type for MediaStore's RELATIVE_PATH, below that the absolute public Music
     * folder with the same tail. The result always ends in a separator, so callers append a file
     * name directly, and mkdirs runs on it when it does not exist.
     */
    public String getOutputDirectory(String selectedType) {
        String outputDir = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            outputDir = Environment.DIRECTORY_MUSIC + File.separator + getString(R.string.app_name) + File.separator + selectedType + File.separator;
        } else {
            outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                    + File.separator + getString(R.string.app_name) + File.separator + selectedType + File.separator;
        }

        File create = new File(outputDir);
        if (!create.exists()) {
            create.mkdirs();
        }
        return outputDir;
    }
    /**
     * Deletes the file when present; a missing file or a failed delete passes silently.
     */
    public void deleteFileAtPath(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            boolean deleted = file.delete();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            try {
                Uri contactUri = data.getData();

                // Get the contact ID from the Uri
                String id = contactUri.getLastPathSegment();

                // Query the contact table to get the name
                String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                cursor.moveToFirst();
                int idIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                id = cursor.getString(idIndex);
                int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
                String name = cursor.getString(nameIndex);
                // Row Uri built from the _ID; an _ID of '42' gives the contacts content Uri with
                // '/42' appended.
                Uri contactRowUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                cursor.close();

                ContentValues values = new ContentValues();
                // Uses the field sourceFile, so after Save the saved copy becomes the contact's
                // ringtone.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, sourceFile).toString());
                getContentResolver().update(contactRowUri, values, null, null);
                Toast.makeText(this, "Ringtone assigned to: " + name, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "give permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        MyApplication.getInstance().setDisplayCount(1);
        Intent intent = new Intent(ActivityVideoToAudioSet.this, ActivityHome.class);
        mainPlayer.stop();
        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoToAudioSetBinding.inflate(getLayoutInflater());
        // The binding must be in place before setupPlayer, which writes to its views.
        setContentView(binding.getRoot());
        setupPlayer();
        setupClickListeners();
        loadBannerAd();

    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // Replaces any earlier dismiss listener on that dialog; cancel stops future Timer runs and
        // removeCallbacks drops the queued label run, so the loop ends.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    @Override
    protected void onDestroy() {
        if (ringtoneTimer != null) {
            ringtoneTimer.cancel();
        }
        if (setTimer != null) {
            setTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (mainPlayer != null) {
            mainPlayer.release();
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (setPlayer != null) {
            setPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainPlayer != null && mainPlayer.isPlaying()) {
            mainPlayer.pause();
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        }
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.pause();
            ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
        }
        if (setPlayer != null && setPlayer.isPlaying()) {
            setPlayer.pause();
            setPlayPauseButton.setImageResource(R.drawable.ic_play_small);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPermissionNotAllow) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            isPermissionNotAllow = false;
            if (isRingtone) {
                isRingtone = false;
                Log.i("Tag-onResume", "isRingtone->give");
                if (Settings.System.canWrite(this)) {
                    // Either side of the API 29 check makes the same call.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        MediaUtils.setNotificationRingtone(this, sourceFile);
                    } else {
                        MediaUtils.setNotificationRingtone(this, sourceFile);
                    }
                }
            }
            if (isAlarm) {
                isAlarm = false;
                Log.i("Tag-onResume", "isAlarm->give");
                if (Settings.System.canWrite(this)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        MediaUtils.setAlarmRingtone(this, sourceFile);
                    } else {
                        MediaUtils.setAlarmRingtone(this, sourceFile);
                    }
                }
            }
            if (isMessage) {
                isMessage = false;
                Log.i("Tag-onResume", "isMessage->give");
                if (Settings.System.canWrite(this)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        MediaUtils.setMessageRingtone(this, sourceFile);
                    } else {
                        MediaUtils.setMessageRingtone(this, sourceFile);
                    }
                }
            }

        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }
}
