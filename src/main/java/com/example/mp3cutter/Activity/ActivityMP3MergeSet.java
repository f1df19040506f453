/*
 * Shows a merged track that the user can play, delete, save under a new name and folder, share,
 * send to a cutting screen, or set as a ringtone, alarm, message tone or contact ringtone.
 * onCreate reads the track path from the launching intent into songPath and songFile and builds
 * the main player before wiring the buttons, which read those two fields. Save-as then repoints
 * those fields at a path built from the typed name. The set-as flow opens a bottom sheet and then
 * a confirm dialog; each has its own player, seek bar timer and Handler label loop, stopped on
 * dismiss. Pending flags and waitingForWriteSettings carry a ringtone request across the system
 * write-settings screen to onResume.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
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

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Dialog.RateUsDialog2;
import com.example.mp3cutter.Dialog.StarRatingBar;

import app.ui.binding.ActivityMp3MergeSet2Binding;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.util.MediaUtils;
import app.util.PrefsHelper;

/**
 * The activity holds three MediaPlayer instances at once: the main screen's, the bottom sheet
 * preview's and the confirm dialog's. onPause pauses whichever are playing and onDestroy releases
 * all of them.
 */
public class ActivityMP3MergeSet extends AppCompatActivity {
    /**
     * View binding for the main layout; it must be inflated and set as content before
     * loadSongFromIntent, which writes to its views.
     */
    ActivityMp3MergeSet2Binding binding;

    /**
     * Main player for the track at songPath, created in loadSongFromIntent; the rating, play,
     * back, save-as, set, share and cut handlers and onBackPressed all use it without a null
     * check.
     */
    MediaPlayer player;
    /**
     * Player of the set-as bottom sheet; each time the sheet opens, the old one is released and a
     * new one takes its place.
     */
    MediaPlayer ringtonePreviewPlayer;
    /**
     * Player of the ringtone, alarm, message or contact confirm dialog; a new dialog releases the
     * previous one before creating its own.
     */
    MediaPlayer dialogPlayer;
    /**
     * Track as a File, set from songPath at start and replaced after a save-as. onResume and
     * onActivityResult read this field, while the sheet and dialogs build their own local File
     * from songPath.
     */
    File songFile;
    /**
     * Path string of the track, read from the intent extras and replaced after a save-as; the
     * sheet, the dialogs, share and cut all start from it.
     */
    String songPath;
    /**
     * Location recorded after a save-as; songFile and songPath are rebuilt from it.
     */
    File savedFile;
    /**
     * Position in milliseconds captured when a sheet or dialog player finishes preparing. The
     * sheet and all dialogs write and read this one field, and their seek handlers show it in the
     * label while the user drags.
     */
    int playbackPosition;
    /**
     * Category chosen in the save-as spinner, used as the last folder level by getSaveDirectory
     * and in savedFile; it is null until the spinner reports a selection.
     */
    String selectedType;
    /**
     * Name field of the most recent save-as dialog; the save handler reads the typed name from it.
     */
    TextView nameInput;
    /**
     * Seek bar of the bottom sheet; its max is the preview player's duration in milliseconds.
     */
    SeekBar ringtoneSeekBar;
    /**
     * Seek bar of the current confirm dialog, shared by all four dialog kinds, so the newest
     * dialog's bar replaces the last one here.
     */
    SeekBar setSeekBar;
    /**
     * Play/pause icon of the bottom sheet; onPause resets it when it pauses the preview player.
     */
    ImageView ringtoneControlPlay;
    /**
     * Play/pause icon of the current confirm dialog; onPause resets it in the same way.
     */
    ImageView dialogPlayPause;
    /**
     * Last star value from the rating bar, passed to RateUsDialog2 when the rating button is
     * tapped.
     */
    float rating;

    /**
     * Created with no Looper argument while the activity is constructed, so it runs on that
     * thread's Looper, the main one. All label loops post to it and onDestroy clears every
     * callback it holds.
     */
    Handler handler = new Handler();
    /**
     * Set when the message dialog's Yes is tapped; onResume uses it once, after the settings
     * screen, to call setMessageRingtone, and then clears it.
     */
    boolean messageRingtonePending = false;
    /**
     * Same role as messageRingtonePending, for the alarm dialog and setAlarmRingtone.
     */
    boolean alarmRingtonePending = false;
    /**
     * Same role for the ringtone dialog, whose deferred action is setNotificationRingtone.
     */
    boolean callRingtonePending = false;
    /**
     * Request code passed to requestPermissions when contact permissions are missing.
     */
    int permissionRequestCode = 1;
    /**
     * True from the moment the write-settings screen is opened until the next onResume, which then
     * runs any pending ringtone action; it keeps an ordinary resume from doing so.
     */
    boolean waitingForWriteSettings = false;
    /**
     * Holder for the banner view, looked up in loadBannerAd.
     */
    FrameLayout bannerContainer;
    /**
     * Timers of the sheet and dialogs that are still open. onDestroy cancels any that remain.
     */
    private final List<Timer> activeTimers = new ArrayList<>();

    /**
     * Stores the new star value and shows the submit button only while the value is above zero;
     * moving back to 0 hides the button again.
     */
    private void onRatingChanged(StarRatingBar ratingBar, float rating, boolean fromUser) {
        this.rating = rating;
        // Show the submit button if the user has selected a rating
        binding.nativeAdView.btnRatingOK.setVisibility(View.VISIBLE);
        if (rating == 0.0f) {
            binding.nativeAdView.btnRatingOK.setVisibility(View.GONE);
        }
    }

    // Method to open the write settings screen
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI opens the write-settings page for this app itself rather than a general
        // list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        waitingForWriteSettings = true;  // Re-check the permission on resume
        startActivity(intent);  // Open the settings screen
    }


    /**
     * Reads the track path from the intent, shows its name, picks which native view to show and
     * creates the main player. Precondition: the intent has extras and filepath or Withoutcut
     * holds a path; otherwise songFile stays null and the name lookup below throws.
     */
    private void loadSongFromIntent() {
        // Show appropriate native ad view based on settings
        PrefsHelper prefs = PrefsHelper.getInstance(getApplicationContext());
        // The mode comes from preferences with noInternet as default; only on and off change
        // visibility, and any other value leaves both views as the layout declares them.
        String adMode = prefs.getString("show_native_ad_view", "noInternet");

        if (adMode.equals("on")) {
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.GONE);
        }
        if (adMode.equals("off")) {
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.GONE);
        }

        // Retrieve song file path from intent
        Intent intent = getIntent();
        // filepath is tried first and Withoutcut only when it is absent; getExtras() must not
        // return null here.
        songPath = intent.getExtras().getString("filepath");
        if (songPath == null) {
            songPath = intent.getExtras().getString("Withoutcut");
        }
        if (songPath != null) {
            songFile = new File(songPath);
        }

        // Extract and display song file name
        String fileName = songFile.getName();
        Log.e("lll", String.valueOf(songFile));
        binding.tvSongname.setText(fileName);

        // Hide delete icon for system audio files
        if (songPath.startsWith("/system/media/audio")) {
            binding.ivDelete.setVisibility(View.GONE);
        }

        // Initialize media player for music playback
        if (player != null) {
            // Releasing any earlier player first keeps a second call from leaving the old one
            // holding its resources.
            player.release();
        }
        // MediaPlayer.create prepares the player synchronously and returns null when the source
        // can't be opened; the lines after it, and setupClickListeners, rely on a non-null player.
        player = MediaPlayer.create(ActivityMP3MergeSet.this, Uri.parse(songPath));
        player.setOnPreparedListener(mp -> {
            player.start(); // Play the song immediately
            binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small); // Change to pause icon
        });
        // Resets the icon when the track ends; the play button later replaces this listener with
        // one that does the same.
        player.setOnCompletionListener(mp -> {
            binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
        });

        Log.e("file", songPath);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Wires every control on the screen. It must run after loadSongFromIntent, since it reads
     * player.getDuration() for the duration label and every handler uses player and songPath.
     */
    private void setupClickListeners() {
        // Handle rating bar changes
        binding.nativeAdView.Ratingbar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Delegates to onRatingChanged, which stores the value the submit button passes on.
            onRatingChanged(ratingBar, rating, fromUser);

        });

        // Handle rate button click
        binding.nativeAdView.btnRatingOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause media
                player.pause();
                // Playback is paused and the icon reset before the rating dialog covers the
                // screen.
                binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);

                // Create and display a custom dialog for rating
                Dialog dialog = new RateUsDialog2(ActivityMP3MergeSet.this, R.style.DialogTheme, rating, "activityname");
                // The dialog is given the stored star value and shown with no title, a transparent
                // window and no dimming. Because it is not cancelable, back and outside taps don't
                // close it.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                dialog.getWindow().setDimAmount(0.0f);
                dialog.show();
                Log.e("rate", String.valueOf(rating));
            }
        });

        // Display song duration
        binding.tvSongduration.setText(formatTime(player.getDuration()));

        // Handle delete icon click
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            // Asks for confirmation in an AlertDialog before anything is deleted; the play icon is
            // reset first.
            @Override
            public void onClick(View v) {
                binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small); // Reset to play icon
                // Show delete confirmation dialog
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // Inflating with the content view as parent but attachToRoot false gives the
                // layout its parent's layout params without adding it to the screen.
                View dialogView = LayoutInflater.from(ActivityMP3MergeSet.this).inflate(R.layout.deletsongdialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3MergeSet.this);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                Button buttonok = dialogView.findViewById(R.id.btnDeleteYes);
                Button buttonCancel = dialogView.findViewById(R.id.btnDeleteNO);

                buttonok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the file at songPath if it still exists, then returns to the
                        // merger screen with a short toast.
                        deleteSongFile(songPath); // Delete the song file
                        alertDialog.dismiss();
                        Intent intent = new Intent(ActivityMP3MergeSet.this, ActivityMP3Merger.class);
                        Toast.makeText(ActivityMP3MergeSet.this, "File Deleted", Toast.LENGTH_SHORT).show();
                        startActivity(intent); // Navigate back to MP3 Merger
                    }
                });
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

        // Handle play/pause icon click
        binding.ivPlayPuase.setOnClickListener(new View.OnClickListener() {
            // Toggles the main player; the icon shows pause while playing and play otherwise.
            @Override
            public void onClick(View v) {
                // Set icon to play when song completes
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
                    }
                });

                // Toggle playback state
                if (!player.isPlaying()) {
                    // From paused, start() resumes at the current position; after the track has
                    // completed, start() plays it again from the beginning.
                    player.start();
                    binding.ivPlayPuase.setImageResource(R.drawable.ic_pause_small);
                } else {
                    player.pause();
                    binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
                }
            }
        });

        // Handle back button click
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the display count to 1 before going home, as onBackPressed does.
                MyApplication.getInstance().setDisplayCount(1);
                player.pause();
                binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small); // Reset to play icon
                Intent intent = new Intent(ActivityMP3MergeSet.this, ActivityHome.class);
                startActivity(intent); // Navigate back to home
                // finish() removes this screen from the back stack, so back from home does not
                // return here.
                finish();
            }
        });

        // Handle save-as icon click
        binding.ivSaveas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses playback before the save-as dialog is shown.
                player.pause();
                binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small); // Reset to play icon
                // Show save-as dialog
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMP3MergeSet.this).inflate(R.layout.save_as_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3MergeSet.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int dpValue = 78;
                float density = getResources().getDisplayMetrics().density;
                // The 78 dp bottom spacing is converted to pixels by screen density and truncated:
                // at density 2.75 it becomes 214 px, at 3.0 it becomes 234 px.
                int margin = (int) (dpValue * density);
                // setView with spacing puts that margin below the view; this call replaces the
                // view set on the builder.
                alertDialog.setView(dialogView, 0, 0, 0, margin);
                alertDialog.show();

                Button cancelButton = dialogView.findViewById(R.id.btnCancel);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                // Get the current folder name
                String[] pathParts = songFile.getParent().split("/");
                String currentFolderName = pathParts[pathParts.length - 1];

                // Set up spinner for file type selection
                Spinner spinner = dialogView.findViewById(R.id.Spinner);
                // The chosen entry's text becomes selectedType, which getSaveDirectory uses as the
                // last folder name, so changing an entry changes where files are saved.
                List<String> categories = new ArrayList<>();
                categories.add("MP3 Merger");
                categories.add("Ringtone");
                categories.add("Alarm");
                categories.add("Message");
                categories.add("Contact");

                // With a single layout resource the adapter uses seekbartext both for the closed
                // spinner and for its drop-down rows.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ActivityMP3MergeSet.this, R.layout.seekbartext, categories);
                spinner.setAdapter(dataAdapter);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The closed spinner shows one child view, and its text is made black on
                        // each selection.
                        TextView selectedText = (TextView) parent.getChildAt(0);
                        selectedText.setTextColor(Color.BLACK);
                        // Keeps the item text; for example, choosing Alarm saves into the Alarm
                        // folder.
                        selectedType = parent.getItemAtPosition(position).toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // The reference is kept in a field so the save handler below can read the typed
                // name.
                nameInput = (TextView) dialogView.findViewById(R.id.etName);

                Button cancelButton1 = dialogView.findViewById(R.id.btnCancel);
                cancelButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                Button saveButton = dialogView.findViewById(R.id.btnSave);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                        // An empty name stops here with a toast and the dialog stays open; any
                        // other text, spaces included, goes ahead.
                        if (TextUtils.isEmpty(nameInput.getText())) {
                            Toast.makeText(ActivityMP3MergeSet.this, "Enter name", Toast.LENGTH_SHORT).show();
                        } else {
                            // An exception from either branch lands in the outer catch, which
                            // shows Save failed and returns before the fields and the name label
                            // are updated.
                            try {
                                // API 29 and up save through MediaStore with a relative path;
                                // older versions write to an absolute path and register it with
                                // MediaStore.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    try {
                                        ContentValues audios = new ContentValues();
                                        // DISPLAY_NAME is the typed text plus .mp3, so typing song
                                        // gives song.mp3.
                                        audios.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, nameInput.getText() + ".mp3");
                                        audios.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                                        // On API 29 and up getSaveDirectory returns a relative
                                        // path such as Music/<app name>/Ringtone/, the form
                                        // RELATIVE_PATH takes.
                                        audios.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, getSaveDirectory(selectedType));

                                        // VOLUME_EXTERNAL_PRIMARY targets the primary shared
                                        // storage volume.
                                        Uri externalUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                        // insert returns the new row's content Uri, which the copy
                                        // below opens for writing.
                                        Uri uri = getContentResolver().insert(externalUri, audios);

                                        try {
                                            FileInputStream inputStream = new FileInputStream(songFile);

                                            // Mode rwt opens the new item for reading and writing
                                            // and truncates it, so the copy starts from an empty
                                            // file.
                                            ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "rwt");
                                            FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                                            FileChannel inChannel = inputStream.getChannel();
                                            FileChannel outChannel = out.getChannel();

                                            // Asks for the whole source, from position 0, to be
                                            // written to the new item's channel.
                                            inChannel.transferTo(0, inChannel.size(), outChannel);

                                            inputStream.close();
                                            out.flush();
                                            out.close();
                                        } catch (Exception e) {
                                            throw e;
                                        }

                                        // The values are cleared so that the update writes only
                                        // IS_PENDING = 0, which makes the item visible to other
                                        // apps.
                                        audios.clear();
                                        audios.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0);
                                        getContentResolver().update(uri, audios, null, null);

                                        // Delete the original file
                                        if (songFile.exists()) {
                                            // The original is removed after the item is written,
                                            // so the save works as a move.
                                            songFile.delete();
                                        }
                                    } catch (Exception e) {
                                        throw e;
                                    }
                                } else {
                                    // Below API 29 the file is copied to an absolute path under
                                    // the typed name, like the API 29 branch. The MediaStore row
                                    // is inserted before the copy exists.
                                    File myFile = new File(getSaveDirectory(selectedType));
                                    // Capacity 7 is only an initial sizing hint for the map; three
                                    // values are put into it.
                                    ContentValues values = new ContentValues(7);
                                    // Absolute target, for example <external storage>/Music/<app
                                    // name>/Message/song.mp3 for the type Message and the name
                                    // song.
                                    final String file_path = getSaveDirectory(selectedType) + nameInput.getText() + ".mp3";
                                    // Saving under the file's own name would empty it, so it
                                    // stays as it is.
                                    if (new File(file_path).equals(songFile)) {
                                        alertDialog.dismiss();
                                        return;
                                    }
                                    values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, nameInput.getText() + ".mp3");
                                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                                    // DATA holds the absolute path of the file that the row
                                    // describes.
                                    values.put(MediaStore.Audio.Media.DATA, file_path);
                                    getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

                                    FileChannel source = null;
                                    FileChannel destination = null;
                                    try {
                                        // The destination is opened first; FileOutputStream
                                        // creates the file, or truncates an existing one of that
                                        // name.
                                        destination = new FileOutputStream(file_path).getChannel();
                                        source = new FileInputStream(songFile).getChannel();
                                        // Asks for the whole source, from position 0, to be
                                        // written into the new file.
                                        source.transferTo(0, source.size(), destination);
                                        // Closing the source before the delete releases its
                                        // handle; the finally block closes it again, which has no
                                        // effect on a closed FileChannel.
                                        source.close();
                                        // Delete original file after successful copy
                                        songFile.delete();
                                    } finally {
                                        if (source != null) {
                                            source.close();
                                        }
                                        if (destination != null) {
                                            destination.close();
                                        }
                                        // This is scheduled in finally, so the media scan of
                                        // file_path is queued 500 ms later whether or not the copy
                                        // succeeded.
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            public void run() {
                                                scanMediaFile(ActivityMP3MergeSet.this, file_path);
                                            }
                                        }, 500);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(ActivityMP3MergeSet.this, "Save failed", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            try {
                                // Builds the new location from external storage, Music, the MP3
                                // Editor folder, selectedType and the typed name; songFile, the
                                // name label and songPath are then taken from it.
                                savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Music" + "/MP3 Editor" + "/" + selectedType + "/" + nameInput.getText() + ".mp3");
                                alertDialog.dismiss();
                                songFile = new File(String.valueOf(savedFile));
                                String songName = songFile.getName();
                                binding.tvSongname.setText(songName);
                                // songPath now holds the new path, so later sheet, dialog, share
                                // and cut actions use it; the main player is not recreated here.
                                songPath = String.valueOf(songFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

        // Handle set ringtone icon click
        binding.ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show ringtone selection bottom sheet
                ShowSetRingtoneBottomSheet();
                // The sheet is shown first, then the main player is paused if it was playing; the
                // icon is reset either way.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
            }

            // Builds the set-as sheet: a preview player, a seek bar, a one-second timer and a 100
            // ms label loop, plus four tiles that each dismiss the sheet and open a confirm
            // dialog. stopWhenDismissed ties the timer and the loop to the sheet, so dismissing it
            // for any reason stops both.
            private void ShowSetRingtoneBottomSheet() {
                Dialog bottomSheetDialog = new Dialog(ActivityMP3MergeSet.this);
                bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomSheetDialog.setContentView(R.layout.set_ringtone_bottom_sheet);
                ImageView ivRingtone = (ImageView) bottomSheetDialog.findViewById(R.id.ivRington);
                TextView tvSongname = (TextView) bottomSheetDialog.findViewById(R.id.tvSongnamebottom);
                TextView tvSecond = (TextView) bottomSheetDialog.findViewById(R.id.tvSecond);
                Intent intent = getIntent();
                // A local File shadows the field and is built from songPath, so the sheet follows
                // the path left by the last save-as.
                File songFile = new File(songPath);

                String songName = songFile.getName();
                tvSongname.setText(songName);

                // Each opening of the sheet releases the previous preview player before creating a
                // new one.
                if (ringtonePreviewPlayer != null) {
                    ringtonePreviewPlayer.release();
                }
                ringtonePreviewPlayer = MediaPlayer.create(ActivityMP3MergeSet.this, Uri.parse(songPath));
                ringtonePreviewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ringtonePreviewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // start followed by pause leaves the player paused at its first position,
                        // which is recorded in playbackPosition for the drag label.
                        ringtonePreviewPlayer.start();
                        ringtonePreviewPlayer.pause();
                        playbackPosition = ringtonePreviewPlayer.getCurrentPosition();
                    }
                });
                // The close icon pauses the preview and resets the main icon; the dismissal then
                // triggers the stopWhenDismissed cleanup.
                ImageView ivclose = bottomSheetDialog.findViewById(R.id.ivClose);
                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ringtonePreviewPlayer.pause();
                        binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
                        bottomSheetDialog.dismiss();
                    }
                });
                // Back or an outside tap cancels the sheet; the preview is paused and the
                // dismissal runs the same cleanup.
                bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ringtonePreviewPlayer.pause();
                        bottomSheetDialog.dismiss();
                    }
                });

                ringtoneControlPlay = (ImageView) bottomSheetDialog.findViewById(R.id.ivControlPlay);
                ringtoneControlPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Registers the completion listener again on each tap, so the icon returns
                        // to play when the preview ends.
                        ringtonePreviewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ringtoneControlPlay.setImageResource(R.drawable.ic_play_small);
                            }
                        });
                        if (!ringtonePreviewPlayer.isPlaying()) {
                            ringtonePreviewPlayer.start();
                            ringtoneControlPlay.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            ringtonePreviewPlayer.pause();
                            ringtoneControlPlay.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });
                ringtoneSeekBar = (SeekBar) bottomSheetDialog.findViewById(R.id.sbGuiltyPleasures);
                // The bar's range is the duration in milliseconds, so progress maps one to one to
                // playback position; a 30 s clip gives a max of 30000.
                ringtoneSeekBar.setMax(ringtonePreviewPlayer.getDuration());
                ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            // Only user drags seek; the timer's own setProgress calls arrive with
                            // fromUser false, so they don't feed back into seekTo.
                            ringtonePreviewPlayer.seekTo(progress);
                            // The label shows playbackPosition, the value captured at prepare,
                            // until the next label-loop run replaces it with the current position.
                            tvSecond.setText(formatTime(playbackPosition));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // The timer fires at once and then every 1000 ms on the Timer's own thread,
                // setting progress from the current position, e.g. 12400 at 12.4 s.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        ringtoneSeekBar.setProgress(ringtonePreviewPlayer.getCurrentPosition());
                    }
                }, 0, 1000);

                // Label loop: of the two setText calls the second wins, so the label shows the
                // current position; the loop reposts itself every 100 ms until stopWhenDismissed
                // removes it.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        long duration = ringtonePreviewPlayer.getDuration();
                        long currentPosition = ringtonePreviewPlayer.getCurrentPosition();

                        tvSecond.setText(formatTime(duration));
                        tvSecond.setText(formatTime(currentPosition));
                        handler.postDelayed(this, 100);
                    }
                };
                // The first run waits 500 ms; after that the loop runs every 100 ms.
                handler.postDelayed(runnable, 500);
                // Registers the sheet's timer and loop so they stop when the sheet is dismissed,
                // including by any tile tap below.
                stopWhenDismissed(bottomSheetDialog, timer, runnable);
                // Ringtone tile: dismissing the sheet first stops its timer and loop, then a
                // confirm dialog with its own player, timer and loop opens.
                ivRingtone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ringtonePreviewPlayer.pause();
                        bottomSheetDialog.dismiss();
                        binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        // All four tiles inflate the same set_ringtone_alert_dialog layout; this
                        // one keeps the layout's own title and text, while the alarm, message and
                        // contact tiles overwrite them.
                        View dialogView = LayoutInflater.from(ActivityMP3MergeSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3MergeSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        int dpValue = 78;
                        float density = getResources().getDisplayMetrics().density;
                        int margin = (int) (dpValue * density);
                        alertDialog.setView(dialogView, 0, 0, 0, margin);
                        alertDialog.show();
                        // With the dialog not cancelable, only No and Yes close it, and that
                        // dismissal is what runs its cleanup.
                        alertDialog.setCancelable(false);

                        TextView tvSongname = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);

                        Intent intent = getIntent();
                        File songFile = new File(songPath);

                        String songName = songFile.getName();
                        tvSongname.setText(songName);

                        // Any previous dialog player is released first, so dialogPlayer refers to
                        // the newest dialog.
                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityMP3MergeSet.this, Uri.parse(songPath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // As in the sheet, the dialog player is left paused at its start
                                // and overwrites the shared playbackPosition.
                                dialogPlayer.start();
                                dialogPlayer.pause();
                                playbackPosition = dialogPlayer.getCurrentPosition();
                            }
                        });

                        dialogPlayPause = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        dialogPlayPause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    // Starting this dialog's preview also pauses the sheet's
                                    // preview player; the alarm, message and contact dialogs do
                                    // not.
                                    ringtonePreviewPlayer.pause();
                                    dialogPlayPause.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });

                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        // Same millisecond scale as the sheet's bar, taken from dialogPlayer.
                        setSeekBar.setMax(dialogPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(playbackPosition));
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });

                        // Each dialog has its own timer and label loop, registered with
                        // stopWhenDismissed at the end, so No or Yes stops them.
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                setSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                long duration = dialogPlayer.getDuration();
                                long currentPosition = dialogPlayer.getCurrentPosition();

                                tvSecond.setText(formatTime(duration));
                                tvSecond.setText(formatTime(currentPosition));
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(runnable, 500);

                        // No pauses the preview and dismisses the dialog, which triggers the
                        // cleanup.
                        Button buttonNO = dialogView.findViewById(R.id.btnNO);
                        buttonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });

                        Button buttonYes = dialogView.findViewById(R.id.btnYes);
                        buttonYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is set before the permission check so that, if the user
                                // goes to the settings screen, onResume can make the call
                                // afterwards.
                                callRingtonePending = true;
                                boolean isPermissionNotAllow = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // checkWriteSettingsPermission returns the current canWrite
                                    // value and, when that is false, shows the sheet that can open
                                    // the settings screen.
                                    isPermissionNotAllow = checkWriteSettingsPermission();
                                }

                                Log.i("Tag-Ringtone", "alredy give permission");
                                // The call below runs unless the API is above 29 and writing is
                                // not allowed yet. On API 33 without the grant it is skipped and
                                // left to onResume; on API 28 it runs at once.
                                if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !isPermissionNotAllow)) {
                                    MediaUtils.setNotificationRingtone(ActivityMP3MergeSet.this, songFile);
                                }

                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        // Ties this dialog's timer and loop to its dismissal by No or Yes.
                        stopWhenDismissed(alertDialog, timer, runnable);
                    }
                });

                // Alarm tile: same dialog as the ringtone tile with alarm title and text, and Yes
                // leads to setAlarmRingtone.
                ImageView ivAlarm = (ImageView) bottomSheetDialog.findViewById(R.id.ivAlarm);
                ivAlarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ringtonePreviewPlayer.pause();
                        bottomSheetDialog.dismiss();
                        binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);

                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityMP3MergeSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3MergeSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        int dpValue = 78;
                        float density = getResources().getDisplayMetrics().density;
                        int margin = (int) (dpValue * density);
                        alertDialog.setView(dialogView, 0, 0, 0, margin);
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        TextView tvSongname = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);
                        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                        // Replaces the shared layout's title and ready text for the alarm case.
                        tvTitle.setText(R.string.setalarm);
                        TextView tvReady = dialogView.findViewById(R.id.tvReady);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);

                        Intent intent = getIntent();
                        File songFile = new File(songPath);

                        String songName = songFile.getName();
                        tvSongname.setText(songName);

                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityMP3MergeSet.this, Uri.parse(songPath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                dialogPlayer.start();
                                dialogPlayer.pause();
                                playbackPosition = dialogPlayer.getCurrentPosition();
                            }
                        });

                        dialogPlayPause = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        // Unlike the ringtone dialog, starting this preview leaves the sheet's
                        // player alone.
                        dialogPlayPause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    dialogPlayPause.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });

                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        setSeekBar.setMax(dialogPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(playbackPosition));
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });

                        // Timer and label loop for this dialog, both stopped by the
                        // stopWhenDismissed call after the buttons.
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                setSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                long duration = dialogPlayer.getDuration();
                                long currentPosition = dialogPlayer.getCurrentPosition();

                                tvSecond.setText(formatTime(duration));
                                tvSecond.setText(formatTime(currentPosition));
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(runnable, 500);

                        Button buttonNO = dialogView.findViewById(R.id.btnNO);
                        buttonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });

                        Button buttonYes = dialogView.findViewById(R.id.btnYes);
                        buttonYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks the alarm action pending for onResume before the
                                // write-settings grant is checked.
                                alarmRingtonePending = true;
                                boolean isPermissionNotAllow = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    isPermissionNotAllow = checkWriteSettingsPermission();
                                }

                                Log.i("Tag-Ringtone", "alredy give permission");
                                // Same version and grant test as the ringtone dialog: on API 30
                                // and up without the grant, the alarm is left to onResume, which
                                // sets it if the grant is present by then.
                                if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !isPermissionNotAllow)) {
                                    MediaUtils.setAlarmRingtone(ActivityMP3MergeSet.this, songFile);
                                }

                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        stopWhenDismissed(alertDialog, timer, runnable);
                    }
                });

                // Message tile: same dialog with message title and text; Yes leads to
                // setMessageRingtone.
                ImageView ivMessage = (ImageView) bottomSheetDialog.findViewById(R.id.ivMessage);
                ivMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ringtonePreviewPlayer.pause();
                        bottomSheetDialog.dismiss();
                        binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);

                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityMP3MergeSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3MergeSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        int dpValue = 78;
                        float density = getResources().getDisplayMetrics().density;
                        int margin = (int) (dpValue * density);
                        alertDialog.setView(dialogView, 0, 0, 0, margin);
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        TextView tvSongname = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);
                        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                        tvTitle.setText(R.string.setmessge);
                        TextView tvReady = dialogView.findViewById(R.id.tvReady);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);

                        Intent intent = getIntent();
                        File songFile = new File(songPath);

                        String songName = songFile.getName();
                        tvSongname.setText(songName);

                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityMP3MergeSet.this, Uri.parse(songPath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                dialogPlayer.start();
                                dialogPlayer.pause();
                                playbackPosition = dialogPlayer.getCurrentPosition();
                            }
                        });

                        dialogPlayPause = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        dialogPlayPause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    dialogPlayPause.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });

                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        setSeekBar.setMax(dialogPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(playbackPosition));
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
                                setSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                long duration = dialogPlayer.getDuration();
                                long currentPosition = dialogPlayer.getCurrentPosition();

                                tvSecond.setText(formatTime(duration));
                                tvSecond.setText(formatTime(currentPosition));
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(runnable, 500);

                        Button buttonNO = dialogView.findViewById(R.id.btnNO);
                        buttonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });

                        Button buttonYes = dialogView.findViewById(R.id.btnYes);
                        buttonYes.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Marks the message action pending before the grant check, as the
                                // ringtone and alarm dialogs do.
                                messageRingtonePending = true;
                                boolean isPermissionNotAllow = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    isPermissionNotAllow = checkWriteSettingsPermission();
                                }

                                Log.i("Tag-Ringtone", "alredy give permission");
                                // On API 30 and up without the grant, the message tone is left to
                                // onResume.
                                if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !isPermissionNotAllow)) {
                                    MediaUtils.setMessageRingtone(ActivityMP3MergeSet.this, songFile);
                                }

                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        // Registers this dialog's timer and loop for cleanup on dismissal.
                        stopWhenDismissed(alertDialog, timer, runnable);
                    }
                });

                // Contact tile: same dialog with contact title and text, but Yes opens the contact
                // picker instead of changing a system setting, so no write-settings check is made.
                ImageView ivContact = (ImageView) bottomSheetDialog.findViewById(R.id.ivContet);
                ivContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ringtonePreviewPlayer.pause();
                        bottomSheetDialog.dismiss();
                        binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);

                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityMP3MergeSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMP3MergeSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        int dpValue = 78;
                        float density = getResources().getDisplayMetrics().density;
                        int margin = (int) (dpValue * density);
                        alertDialog.setView(dialogView, 0, 0, 0, margin);
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        TextView tvSongname = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);
                        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                        tvTitle.setText(R.string.setcontect);
                        TextView tvReady = dialogView.findViewById(R.id.tvReady);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);

                        Intent intent = getIntent();
                        File songFile = new File(songPath);

                        String songName = songFile.getName();
                        tvSongname.setText(songName);

                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityMP3MergeSet.this, Uri.parse(songPath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                dialogPlayer.start();
                                dialogPlayer.pause();
                                playbackPosition = dialogPlayer.getCurrentPosition();
                            }
                        });

                        dialogPlayPause = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        dialogPlayPause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                    }
                                });
                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    dialogPlayPause.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    dialogPlayPause.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });

                        setSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        setSeekBar.setMax(dialogPlayer.getDuration());
                        setSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(playbackPosition));
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });

                        // The timer and label loop here work as in the other dialogs and are
                        // stopped by the cleanup registered below.
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                setSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                            }
                        }, 0, 1000);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                long duration = dialogPlayer.getDuration();
                                long currentPosition = dialogPlayer.getCurrentPosition();

                                tvSecond.setText(formatTime(duration));
                                tvSecond.setText(formatTime(currentPosition));
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(runnable, 500);

                        Button buttonNO = dialogView.findViewById(R.id.btnNO);
                        buttonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });

                        Button buttonYes = dialogView.findViewById(R.id.btnYes);
                        buttonYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pickContact starts the picker and requests contact permissions;
                                // the ringtone is assigned later in onActivityResult under request
                                // code 123.
                                pickContact();
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        stopWhenDismissed(alertDialog, timer, runnable);
                    }
                });

                // Size, background and gravity are applied after show: a full-width, wrap-content
                // window anchored to the bottom of the screen.
                bottomSheetDialog.show();
                bottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        });

        // Handle share icon click
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().disableViewTemporarily(v);

                player.pause();
                binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
                // Shares the file at songPath, so after a save-as the new location is the one
                // shared.
                MediaUtils.shareFile(ActivityMP3MergeSet.this, songPath);
            }
        });

        // Handle cut icon click
        binding.ivCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.pause();
                binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
                // The cut screen receives the current path under the extra key path, and this
                // screen then finishes.
                Intent intent = new Intent(ActivityMP3MergeSet.this, ActivityMergeCut.class);
                intent.putExtra("path", songPath);
                Log.d("eee", songPath);
                startActivityForResult(intent, 1);
                finish();
            }
        });
    }

    // Checks for contact permissions and requests them if not granted
    private boolean requestContactPermissions() {
        // Check permissions and request if needed
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);

        // Collect the permissions that are missing
        List<String> permissionsToRequest = new ArrayList<>();
        // Each contact permission not yet granted is added, so the list holds zero, one or two
        // entries.
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.READ_CONTACTS);
        }
        if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_CONTACTS);
        }

        // Request any missing permissions
        if (!permissionsToRequest.isEmpty()) {
            // The request is asynchronous, so false means only that the system prompt was shown,
            // not that the user refused.
            ActivityCompat.requestPermissions(
                    this,
                    permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    permissionRequestCode
            );
            return false;
        }
        return true; // Both permissions are already granted
    }

    // Checks if the app has permission to modify system settings
    private boolean checkWriteSettingsPermission() {
        // For Android Marshmallow and above, check if we can write system settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When canWrite is false the grant sheet is shown, but the method still returns false
            // at once; a grant given later is picked up in onResume.
            boolean canWriteSettings = Settings.System.canWrite(ActivityMP3MergeSet.this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWriteSettings);

            if (!canWriteSettings) {
                // If we can't write settings, show a dialog asking for permission
                final Dialog bottomSheetDialog = new Dialog(ActivityMP3MergeSet.this);
                bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomSheetDialog.setContentView(R.layout.write_setting_bottomshit);
                // Not cancelable, so only Yes or No closes the sheet.
                bottomSheetDialog.setCancelable(false);

                Button buttonYes = bottomSheetDialog.findViewById(R.id.btnYes);
                buttonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // openWriteSettings sets waitingForWriteSettings before leaving, which
                        // makes onResume run the pending action on return.
                        openWriteSettings();  // Open settings to let the user grant permission
                        bottomSheetDialog.dismiss();
                    }
                });

                Button buttonNO = bottomSheetDialog.findViewById(R.id.btnNO);
                buttonNO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });

                // As with the set-as sheet, size, background and bottom gravity are applied after
                // show.
                bottomSheetDialog.show();
                bottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
        // Returns true when writing system settings is allowed; the dialogs store this in
        // isPermissionNotAllow.
        return Settings.System.canWrite(ActivityMP3MergeSet.this);  // Returns true if permission granted, false otherwise
    }

    // Launches an intent to pick a contact from the contact list
    private void pickContact() {
        // ACTION_PICK with the Contacts content type returns the chosen contact's Uri to
        // onActivityResult under request code 123.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intent, 123);
        // Permissions are requested after the picker starts; any failure in the contact update in
        // onActivityResult shows please give permission.
        requestContactPermissions();
    }

    // Determines the MIME type of a media file based on its extension
    public static String getMimeType(String url) {

        // Extract the file extension from the URL or file path
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        String type = null;

        // If an extension is found, use MimeTypeMap to get the corresponding MIME type
        if (extension != null) {
            // getFileExtensionFromUrl returns an empty string, not null, when it finds no
            // extension, and the lookup then gives null; song.mp3 yields mp3 and so audio/mpeg.
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }

        // Return the MIME type
        return type;
    }

    /**
     * Adds a banner unless the preference Tag_Banner_Ad_Show is off in any letter case; the
     * default 0 counts as on. Any exception is printed and the screen carries on without a banner.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = (FrameLayout) findViewById(R.id.bannerContainer);
            String adGoneOrNot = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!adGoneOrNot.equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
                View bannerAdView = bannerAdLoader.getBannerView();
                // A null view means no ad is ready, so the container is hidden rather than left
                // empty.
                if (bannerAdView != null) {
                    // Add ad view to the layout container
                    bannerContainer.removeAllViews();
                    // removeAllViews first keeps a second call from stacking two banners.
                    bannerContainer.addView(bannerAdView);
                } else {
                    // No ad available, hide the container
                    bannerContainer.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Formats time in milliseconds to a readable string (hours:minutes:seconds)
    public String formatTime(long milliseconds) {
        // Calculate hours, minutes, and seconds from milliseconds
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // Worked example for 3,725,000 ms: hours = 1; 3,725,000 % 3,600,000 = 125,000, and /
        // 60,000 gives 2 minutes; 3,725,000 % 60,000 = 5,000, and / 1,000 gives 5 seconds; the
        // result is 1:2:05.
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((milliseconds % (1000 * 60)) / 1000);

        String formattedTime = "";

        // Build formatted time string
        if (hours > 0) {
            // The hours part appears only once a full hour has passed, so 65,000 ms gives 1:05.
            formattedTime += hours + ":";
        }
        // Minutes are not zero-padded, so 2 minutes after an hour shows as 1:2:..., not 1:02:....
        formattedTime += minutes + ":";
        // Seconds below 10 get a leading zero; 0 ms gives 0:00.
        if (seconds < 10) {
            formattedTime += "0" + seconds;
        } else {
            formattedTime += seconds;
        }

        return formattedTime;
    }

    /**
     * Asks the media scanner to index one path; with null MIME types the scanner infers the type,
     * and the completion callback does nothing.
     */
    public void scanMediaFile(Context activity, String imagePath) {
        MediaScannerConnection.scanFile(activity, new String[]{imagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Builds the save folder for a category: on API 29 and up the relative Music/<app
     * name>/<type>/ for MediaStore, below it the absolute public Music folder followed by the same
     * parts. The result ends with a separator so a file name can be appended, and a null type
     * appears as the text null.
     */
    public String getSaveDirectory(String type) {
        String folderName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.DIRECTORY_MUSIC : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString();
        String saveDirectory = File.separator;
        // With type Ringtone on API 29 and up this gives Music/<app name>/Ringtone/; toString() on
        // a String returns it unchanged.
        String folderPath = (((folderName + saveDirectory) + getString(R.string.app_name)) + saveDirectory + type + saveDirectory).toString();

        File folder = new File(folderPath);
        // The folder is created together with any missing parents when it doesn't exist.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return folderPath;
    }

    /**
     * Removes the file at the given path when it exists; a missing file is left alone without
     * error.
     */
    public void deleteSongFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Handles only the contact picker result, request code 123 with RESULT_OK; other results, such
     * as a cancelled pick, do nothing beyond the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check if the request was to pick a contact and it was successful
        if (requestCode == 123 && resultCode == RESULT_OK) {
            try {
                // Get the contact details
                Uri contactUri = data.getData();
                String id = contactUri.getLastPathSegment();
                String[] projection = new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                };
                // The cursor projects id, display name and phone flag from the picked contact's
                // Uri, and moveToFirst positions it on that contact's row.
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                cursor.moveToFirst();
                String contactID = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String contactDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                // The update targets the contact row with the id appended as the last path segment
                // of Contacts.CONTENT_URI.
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactID);
                cursor.close();
                ContentValues values = new ContentValues();
                // CUSTOM_RINGTONE takes the string form of what MediaUtils.insertRingtone returns
                // for the songFile field.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, songFile).toString());

                // Update the contact's ringtone
                getContentResolver().update(uri, values, null, null);
                Toast.makeText(ActivityMP3MergeSet.this, "Ringtone assigned to: " + contactDisplayName, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Any exception in the lookup or the update, including a missing contact
                // permission, ends here with this toast.
                Toast.makeText(ActivityMP3MergeSet.this, "please give permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Back goes to the home screen with display count 1, like the back icon, but stops the player
     * instead of pausing it.
     */
    @Override
    public void onBackPressed() {
        MyApplication.getInstance().setDisplayCount(1);
        Intent backIntent = new Intent(ActivityMP3MergeSet.this, ActivityHome.class);
        player.stop();
        binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
        startActivity(backIntent);
        finish();
    }

    /**
     * The order matters: the binding must be set before loadSongFromIntent writes to its views,
     * and loadSongFromIntent must create the player before setupClickListeners reads its duration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMp3MergeSet2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadSongFromIntent();
        setupClickListeners();
        loadBannerAd();
    }

    /**
     * Pauses each of the three players that is playing and resets its icon, so no track keeps
     * sounding once the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.ivPlayPuase.setImageResource(R.drawable.ic_play_small);
        }
        if (ringtonePreviewPlayer != null && ringtonePreviewPlayer.isPlaying()) {
            ringtonePreviewPlayer.pause();
            // ringtoneControlPlay is assigned when the sheet is built, which is also when this
            // player is created.
            ringtoneControlPlay.setImageResource(R.drawable.ic_play_small);
        }
        if (dialogPlayer != null && dialogPlayer.isPlaying()) {
            dialogPlayer.pause();
            dialogPlayPause.setImageResource(R.drawable.ic_play_small);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only on the first resume after openWriteSettings; the flag is cleared at once, so
        // later resumes skip this block.
        if (waitingForWriteSettings) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            waitingForWriteSettings = false;
            // Check if there's an incoming call ringtone setup
            if (callRingtonePending) {
                callRingtonePending = false;
                Log.i("Tag-onResume", "isRingtone->give");
                // Each pending action runs only if the grant is now present; its flag is cleared
                // either way, so a refused grant drops the request.
                if (Settings.System.canWrite(ActivityMP3MergeSet.this)) {
                    MediaUtils.setNotificationRingtone(ActivityMP3MergeSet.this, songFile);
                }
            }
            // Check if there's an alarm ringtone setup
            if (alarmRingtonePending) {
                alarmRingtonePending = false;
                Log.i("Tag-onResume", "isAlarm->give");
                if (Settings.System.canWrite(ActivityMP3MergeSet.this)) {
                    MediaUtils.setAlarmRingtone(ActivityMP3MergeSet.this, songFile);
                }
            }
            // Check if message tone setup is pending
            if (messageRingtonePending) {
                messageRingtonePending = false;
                Log.i("Tag-onResume", "isMessage->give");
                if (Settings.System.canWrite(ActivityMP3MergeSet.this)) {
                    MediaUtils.setMessageRingtone(ActivityMP3MergeSet.this, songFile);
                }
            }
        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels timers whose dialogs were never dismissed; dismissed ones have already removed
        // themselves from the list.
        for (Timer timer : activeTimers) {
            timer.cancel();
        }
        activeTimers.clear();
        // A null token removes every pending callback and message, stopping all label loops.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        if (ringtonePreviewPlayer != null) {
            ringtonePreviewPlayer.release();
        }
        if (dialogPlayer != null) {
            dialogPlayer.release();
        }
        super.onDestroy();
    }

    // Cancels the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // Adds the timer to activeTimers so onDestroy can cancel it if the dialog is still open
        // then.
        activeTimers.add(timer);
        // setOnDismissListener replaces any dismiss listener the dialog had. It runs for dismiss()
        // and for cancel alike, cancelling the timer, removing it from the list and taking the
        // label loop off the handler.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            activeTimers.remove(timer);
            handler.removeCallbacks(runnable);
        });
    }
}
