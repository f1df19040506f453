/*
 * Shows one finished recording, plays it, and lets the user delete it, save a copy into a category
 * folder, share it, send it to the cutter, or make it a ringtone, alarm, message tone or contact
 * ringtone. onCreate must call loadRecording before setupClickListeners, because the listeners and
 * the duration label read the player that loadRecording creates. The fields filePath and audioFile
 * are shared by every action, and Save As repoints both at the saved copy. Three MediaPlayer
 * fields serve the main screen, the set sheet and the confirmation dialog; onPause pauses them and
 * onDestroy releases them. The pending flags and waitingForWriteSettings let onResume finish an
 * assignment after the user returns from the system write-settings screen.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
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

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Dialog.RateUsDialog2;
import com.example.mp3cutter.Dialog.StarRatingBar;

import app.ui.binding.VoiceRecorderSetBinding;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.util.MediaUtils;
import app.util.PrefsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityVoiceRecorderSet extends AppCompatActivity {
    /**
     * Generated view binding for the main layout. Every main-screen view is reached through it,
     * including the nested nativeAdView group with the rating bar and its OK button.
     */
    VoiceRecorderSetBinding binding;

    /**
     * Path of the recording on screen. It is read from the launch intent, replaced after Save As,
     * and read again each time the set dialogs, share, cut or delete run, so they always act on
     * the latest location.
     */
    String filePath;
    /**
     * File for the current recording. Save As deletes the source file after copying it and then
     * points this field at the computed saved path. onResume and the contact assignment pass this
     * field, not filePath, to MediaUtils.
     */
    File audioFile;
    /**
     * player drives the main screen, previewPlayer drives the set bottom sheet, and dialogPlayer
     * drives whichever confirmation dialog was opened last. Before the last two are recreated, the
     * previous instance is released, so at most one of each is alive.
     */
    MediaPlayer player, previewPlayer, dialogPlayer;
    /**
     * Last star value reported by the rating bar. It is handed to RateUsDialog2 when OK is tapped.
     */
    float rating;
    /**
     * Play buttons of the most recent sheet and dialog. They are kept as fields so that onPause
     * can reset their icons when it pauses the matching player.
     */
    ImageView ringtonePlayButton, previewPlayButton;
    /**
     * Created while the activity is constructed on the main thread, so the label-refresh runnables
     * posted to it run on the UI thread. onDestroy removes everything still queued on it.
     */
    Handler handler = new Handler();
    /**
     * The timer of the most recently opened sheet and of the most recently opened dialog.
     * stopWhenDismissed cancels each timer when its dialog closes, and onDestroy cancels whichever
     * timers are still held here.
     */
    Timer previewTimer, dialogTimer;
    /**
     * Seek bar of the set sheet. Its maximum is the preview duration in milliseconds, so progress
     * values are positions in milliseconds.
     */
    SeekBar previewSeekBar;
    /**
     * Name field of the Save As dialog. Its text plus ".mp3" becomes the saved file name, so
     * "myclip" is saved as myclip.mp3.
     */
    TextView nameField;
    /**
     * Path where Save As expects the copy to be, built from fixed parts. Its string form becomes
     * the new audioFile and filePath.
     */
    File savedFile;
    /**
     * Subfolder chosen in the Save As spinner. It is used both for the MediaStore relative path
     * and for the computed saved path, so both must see the same value.
     */
    String folderName;
    FrameLayout bannerContainer;
    /**
     * The three pending flags are set when the user confirms an assignment in a set dialog.
     * onResume reads and clears them only after a return from the write-settings screen.
     */
    boolean messagePending = false;
    boolean alarmPending = false;
    boolean ringtonePending = false;
    /**
     * Request code passed with the contacts permission request.
     */
    int permissionRequestCode = 1;
    /**
     * Seek bar of the open confirmation dialog. Each new dialog reassigns it, and the timer of
     * that dialog writes the player position into it.
     */
    SeekBar ringtoneSeekBar;
    /**
     * Shared by all players. The main prepared callback stores the duration here, and each sheet
     * or dialog prepared callback stores that player's position right after its start-then-pause.
     * The seek-bar listeners display this stored value, not the dragged progress.
     */
    int position;
    /**
     * Set just before the write-settings screen is launched. onResume uses it to know that the
     * user is coming back from that screen, and clears it on the first resume afterwards.
     */
    boolean waitingForWriteSettings = false;

    /**
     * Any non-zero rating shows the OK button. Clearing the stars back to 0 hides it again, so OK
     * only appears with a rating to submit. For example, 3.5 shows the button and 0 hides it.
     */
    private void onRatingChanged(StarRatingBar ratingBar, float newRating, boolean fromUser) {
        rating = newRating;
        binding.nativeAdView.btnRatingOK.setVisibility(View.VISIBLE);

        if (newRating == 0f) {
            binding.nativeAdView.btnRatingOK.setVisibility(View.GONE);
        }
    }

    private void openWriteSettings() {
        // The "package:" data URI opens the settings entry of this app rather than the general
        // list. The flag is set before startActivity so that the onResume that follows the return
        // from settings sees it and runs the pending assignments.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        waitingForWriteSettings = true;
        startActivity(intent);
    }

    private void loadRecording() {
        // The preference "show_native_ad_view" picks which panel appears: "on" shows the native ad
        // panel, and "off" shows the rating panel. Any other value, including the default
        // "noInternet", leaves both panels as the layout defines them.
        String showNativeAdView = Objects.requireNonNull(PrefsHelper.getInstance(getApplicationContext())).getString("show_native_ad_view", "noInternet");
        if (showNativeAdView.equals("on")) {
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.GONE);
        }
        if (showNativeAdView.equals("off")) {
            binding.nativeAdView.RLshowNativeRateView.setVisibility(View.VISIBLE);
            binding.nativeAdView.RLShowNativeAdView.setVisibility(View.GONE);
        }
        Intent playService = getIntent();
        // The path comes from the "filepath" extra, with the "Withoutcut" extra as the fallback.
        // The two keys let callers hand over either a cut result or an uncut recording.
        filePath = playService.getExtras().getString("filepath");
        if (filePath == null) {
            filePath = playService.getExtras().getString("Withoutcut");
        }

        if (filePath != null) {
            audioFile = new File(filePath);
        }
        // The title shows only the last path component, so "/storage/emulated/0/Music/x/rec1.mp3"
        // shows as "rec1.mp3".
        String NameSong = audioFile.getName();
        Log.e("lll", String.valueOf(audioFile));
        binding.tvSongName.setText(NameSong);
        // MediaPlayer.create() returns a player that is already prepared, or null if the file
        // cannot be opened.
        player = MediaPlayer.create(this, Uri.parse(filePath));
        // Routes playback through the music stream, so the media volume keys control it.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // When this callback runs, it stores the full duration in the shared position field,
        // starts playback, and switches the icon to pause.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                position = player.getDuration();
                player.start();
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);

            }
        });
        // When playback reaches the end, the icon returns to play so the next tap starts playback
        // again.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
            }
        });
        Log.e("file", filePath);

    }

    private void setupClickListeners() {
        // Forwards every rating change to onRatingChanged, which stores the value and shows or
        // hides OK.
        binding.nativeAdView.Ratingbar.setOnRatingBarChangeListener((ratingBar, newRating, fromUser) -> onRatingChanged(ratingBar, newRating, fromUser));
        // Main playback is paused before the rating dialog opens, so audio does not continue
        // behind it. The dialog gets the stored rating, cannot be cancelled, has a transparent
        // background and a dim amount of 0, so the screen behind it stays undimmed.
        binding.nativeAdView.btnRatingOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                RateUsDialog2 rateUsDialog = new RateUsDialog2(ActivityVoiceRecorderSet.this, R.style.DialogTheme, rating, "activityname");
                rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateUsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateUsDialog.setCancelable(false);
                rateUsDialog.getWindow().setDimAmount(0);

                rateUsDialog.show();
                Log.e("rate", String.valueOf(rating));

            }
        });
        // Shows the total length once, at setup. For example, 125000 ms formats as "2:05".
        binding.tvSongDuration.setText(formatTime(player.getDuration()));
        // Delete asks for confirmation first. Yes removes the file at the current filePath, closes
        // the dialog, shows a toast and opens ActivityStartRecording. No only closes the dialog,
        // and the file is kept.
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityVoiceRecorderSet.this).inflate(R.layout.deletsongdialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderSet.this);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Button btnYes = (Button) dialogView.findViewById(R.id.btnDeleteYes);
                Button btnNo = (Button) dialogView.findViewById(R.id.btnDeleteNO);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        deleteAudioFile(filePath);
                        alertDialog.dismiss();
                        Intent intent = new Intent(ActivityVoiceRecorderSet.this, ActivityStartRecording.class);
                        Toast.makeText(ActivityVoiceRecorderSet.this, "File Deleted", Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                    }
                });
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

        // Toggles playback and the icon based on the player's current state. The completion
        // listener is set again on every tap, so the icon still returns to play when the track
        // ends.
        binding.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                    }
                });

                if (!player.isPlaying()) {
                    player.start();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
                } else {
                    player.pause();
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);

                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uses the same path as the hardware back key: the home screen opens and this
                // screen finishes.
                onBackPressed();
            }
        });
        binding.ivSaveAs.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // Playback is paused first so audio does not run behind the Save As dialog.
                player.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityVoiceRecorderSet.this).inflate(R.layout.save_as_alert_dialog, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderSet.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                // Set the background to be transparent
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Set the marginBottom of the dialog
                int marginBottomInDp = 78;  // Adjust as needed
                // The bottom margin is given in dp and converted with the screen density. For
                // example, 78 dp at density 2.75 gives 214.5, which the int cast truncates to 214
                // px.
                float scale = dialogView.getResources().getDisplayMetrics().density;
                int marginBottomInPx = (int) (marginBottomInDp * scale);
                alertDialog.setView(dialogView, 0, 0, 0, marginBottomInPx);
                alertDialog.show();
                Button btnNo = (Button) dialogView.findViewById(R.id.btnCancel);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });


                String parentPath = audioFile.getParent();
                String[] folderArr = parentPath.split("/");
                String parentFolderName = folderArr[folderArr.length - 1];
                // The spinner labels double as folder names. "Voice Recorde" is mapped to "Voice
                // Record" below, and the other four labels are used as written.
                Spinner spinner = dialogView.findViewById(R.id.Spinner);
                List<String> categories = new ArrayList<String>();
                categories.add("Voice Recorde");
                categories.add("Ringtone");
                categories.add("Alarm");
                categories.add("Message");
                categories.add("Contact");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActivityVoiceRecorderSet.this, R.layout.seekbartext, categories);

                spinner.setAdapter(dataAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView parent, View view, int position, long id) {

                        // Child 0 of the spinner is the view that shows the current selection. Its
                        // text is set to black on every selection.
                        TextView selectedTextView = (TextView) parent.getChildAt(0);
                        selectedTextView.setTextColor(Color.BLACK);
                        // The folder comes from the adapter item at the selected index, so it
                        // always matches the label shown.
                        folderName = parent.getItemAtPosition(position).toString();

                        if (folderName.equals("Voice Recorde")) {
                            folderName = "Voice Record";
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView parent) {

                    }
                });


                nameField = (TextView) dialogView.findViewById(R.id.etName);
                btnNo = (Button) dialogView.findViewById(R.id.btnCancel);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                Button btnyes = (Button) dialogView.findViewById(R.id.btnSave);
                btnyes.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {

                        // The keyboard is hidden before validation so the toast or the closing
                        // dialog is not covered.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

                        // An empty name only shows a toast and leaves the dialog open so the user
                        // can type one.
                        if (TextUtils.isEmpty(nameField.getText())) {
                            Toast.makeText(ActivityVoiceRecorderSet.this, "Enter name", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // From API 29 on, the copy goes through MediaStore. The relative
                                // path from getOutputFolder, for example "Music/<app
                                // name>/Ringtone/", places the row, and the bytes are written
                                // through a file descriptor for the new row's URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                    try {
                                        ContentValues values = new ContentValues();
                                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, nameField.getText() + ".mp3");
                                        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, getOutputFolder(folderName));


                                        Uri uri = null;

                                        // Insert returns the content URI of the new audio row on
                                        // the primary external volume. That URI is the copy target
                                        // below.
                                        uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                        uri = ActivityVoiceRecorderSet.this.getContentResolver().insert(uri, values);
                                        try {
                                            FileInputStream fs = new FileInputStream(audioFile);
                                            // Mode "rwt" opens the new row for writing and
                                            // truncates anything already in it.
                                            ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "rwt");
                                            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());

                                            FileChannel src = fs.getChannel();
                                            FileChannel dest = fos.getChannel();
                                            long sizeValue = src.size();

                                            // Copies from offset 0 up to the source size measured
                                            // just before, straight from channel to channel.
                                            src.transferTo(0, sizeValue, dest);
                                            fs.close();

                                            fos.flush();
                                            fos.close();


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(ActivityVoiceRecorderSet.this, "Save failed", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The values used for the insert are cleared so that this
                                        // update changes only IS_PENDING. Setting it to 0 makes
                                        // the item visible to other apps.
                                        values.clear();
                                        // An IS_PENDING value of 0 publishes the row.
                                        values.put(MediaStore.Audio.Media.IS_PENDING, 0);
                                        getContentResolver().update(uri, values, null, null);

                                        // The source is deleted only after the copy and the
                                        // update, which makes Save As on API 29 and later a move.
                                        if (audioFile.exists())
                                            audioFile.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    // Below API 29, the copy is written straight to an absolute
                                    // path under the public Music folder, and a MediaStore row
                                    // pointing at that path through the DATA column is inserted
                                    // first.
                                    try {
                                        File folder = null;
                                        folder = new File(getOutputFolder(folderName));
                                        ContentResolver resolver = getContentResolver();
                                        // 7 is only the initial capacity of the map; three values
                                        // are put into it.
                                        ContentValues values = new ContentValues(7);
                                        // getOutputFolder ends with a separator, so the name
                                        // appends directly. For example, ".../Music/<app
                                        // name>/Alarm/" plus "myclip" gives
                                        // ".../Alarm/myclip.mp3".
                                        String filepath = getOutputFolder(folderName) + nameField.getText() + ".mp3";
                                        // Saving under the file's own name would empty it, so it
                                        // stays as it is.
                                        if (new File(filepath).equals(audioFile)) {
                                            // Closing the dialog and returning here also skips
                                            // updating the title and paths below.
                                            alertDialog.dismiss();
                                            return;
                                        }
                                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, nameField.getText() + ".mp3");
                                        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                                        values.put(MediaStore.MediaColumns.DATA, filepath);
                                        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

                                        FileChannel src = null, dst = null;
                                        try {
                                            // The destination stream is opened first, which
                                            // creates or truncates the target file.
                                            dst = new FileOutputStream(filepath).getChannel();
                                            src = new FileInputStream(audioFile).getChannel();
                                            src.transferTo(0, src.size(), dst);
                                            src.close();
                                            // The source is deleted only after transferTo returns,
                                            // so the operation is a move.
                                            audioFile.delete();

                                        } finally {
                                            // These closes run whether or not the copy threw. A
                                            // second close of an already closed channel returns
                                            // immediately.
                                            if (src != null) src.close();
                                            if (dst != null) dst.close();

                                            // The scan request is posted 500 ms later on the main
                                            // looper, after the channels are closed, so the media
                                            // scanner indexes the finished file.
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    scanMediaFile(ActivityVoiceRecorderSet.this, filepath);

                                                }
                                            }, 500); // 500 millis
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }


                                // The saved path is assembled from fixed parts: the external
                                // storage root, the Music folder, the literal "MP3 Editor" and the
                                // chosen folder. Every later action on this screen uses the path
                                // assigned below.
                                String savedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_MUSIC + "/" + "MP3 Editor" + "/" + folderName + "/" + nameField.getText() + ".mp3";
                                savedFile = new File(savedPath);

                                alertDialog.dismiss();
                                // String.valueOf on a File gives its path, so the path is copied
                                // into a new File and then, two lines down, into filePath as well.
                                audioFile = new File(String.valueOf(savedFile));

                                String NameSong = audioFile.getName();
                                binding.tvSongName.setText(NameSong);
                                filePath = String.valueOf(audioFile);
                            } catch (Exception e) {
                                // Any failure outside the inner handlers is only logged, and the
                                // dialog stays as it was.
                                e.printStackTrace();
                            }

                        }

                    }
                });

            }
        });
        binding.ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is built and shown first, and then main playback is paused and its
                // icon reset.
                showSetDialog();
                player.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
            }

            private void showSetDialog() {
                // Bottom sheet with its own preview player and four targets: ringtone, alarm,
                // message and contact. Each target closes the sheet and opens a confirmation
                // dialog.
                Dialog dialog = new Dialog(ActivityVoiceRecorderSet.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.set_ringtone_bottom_sheet);
                ImageView ringtoneImageView = (ImageView) dialog.findViewById(R.id.ivRington);
                TextView songename = (TextView) dialog.findViewById(R.id.tvSongnamebottom);
                TextView tvSecond = (TextView) dialog.findViewById(R.id.tvSecond);
                File mFilepath = new File(filePath);
                String filename = mFilepath.getName();
                songename.setText(filename);
                // The previous preview player is released before it is replaced, so opening the
                // sheet repeatedly keeps only one preview instance.
                if (previewPlayer != null) {
                    previewPlayer.release();
                }
                previewPlayer = MediaPlayer.create(ActivityVoiceRecorderSet.this, Uri.parse(filePath));
                previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // Starting and then pausing in this callback leaves the preview ready at its start
                // without playing, and stores that position in the shared field.
                previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        previewPlayer.start();
                        previewPlayer.pause();

                        position = previewPlayer.getCurrentPosition();

                    }
                });
                ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivClose);

                // Close pauses the preview and resets the main icon. Dismissing the sheet also
                // fires stopWhenDismissed, which stops its timer and label loop.
                ivclose.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        previewPlayer.pause();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        dialog.dismiss();
                    }
                });
                // Back or an outside tap cancels the sheet. Cancel pauses the preview before
                // dismissal, so audio does not continue after the sheet is gone.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        previewPlayer.pause();


                        dialog.dismiss();
                    }


                });

                previewPlayButton = (ImageView) dialog.findViewById(R.id.ivControlPlay);
                previewPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The completion listener is set again on each tap and resets this
                        // button's icon when the preview ends.
                        previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                previewPlayButton.setImageResource(R.drawable.ic_play_small);
                            }
                        });

                        if (!previewPlayer.isPlaying()) {
                            previewPlayer.start();
                            previewPlayButton.setImageResource(R.drawable.ic_pause_small);
                        } else {
                            previewPlayer.pause();
                            previewPlayButton.setImageResource(R.drawable.ic_play_small);
                        }
                    }
                });
                previewSeekBar = (SeekBar) dialog.findViewById(R.id.sbGuiltyPleasures);
                // The maximum is the duration in milliseconds, so a drag to progress 30000 seeks
                // to 30 seconds.
                previewSeekBar.setMax(previewPlayer.getDuration());
                previewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {

                            // Only drags by the user seek. Progress set by the timer arrives with
                            // fromUser false and is ignored, so it does not feed back into seekTo.
                            previewPlayer.seekTo(progress);


                            tvSecond.setText(formatTime(position));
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
                // The timer thread starts at once and then fires every 1000 ms, copying the
                // preview position into the seek bar until stopWhenDismissed or onDestroy cancels
                // it.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        previewSeekBar.setProgress(previewPlayer.getCurrentPosition());


                    }
                }, 0, 1000);


                // Runs first after 500 ms and then reposts itself every 100 ms. The total time
                // written first is replaced within the same run, so the label ends up showing only
                // the current position, for example "1:05" at 65000 ms.
                final Runnable r = new Runnable() {
                    public void run() {
                        long totalDuration = previewPlayer.getDuration();
                        long currentDuration = previewPlayer.getCurrentPosition();
                        String totalTime = formatTime(totalDuration);


                        tvSecond.setText(totalTime);

                        String currentTime = formatTime(currentDuration);


                        tvSecond.setText(currentTime);
                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(r, 500);
                // Only the latest sheet timer is kept in the field for onDestroy. Timers of closed
                // sheets are already cancelled by their dismiss listeners.
                previewTimer = timer;
                stopWhenDismissed(dialog, timer, r);
                // Ringtone target: the preview is paused and the sheet dismissed, which stops its
                // timer and loop, and then a confirmation dialog with its own dialogPlayer opens.
                ringtoneImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.pause();
                        dialog.dismiss();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVoiceRecorderSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        // Set the background to be transparent
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Set the marginBottom of the dialog
                        int marginBottomInDp = 78;  // Adjust as needed
                        float scale = dialogView.getResources().getDisplayMetrics().density;
                        int marginBottomInPx = (int) (marginBottomInDp * scale);
                        alertDialog.setView(dialogView, 0, 0, 0, marginBottomInPx);
                        alertDialog.show();
                        // With cancel turned off, only No or Yes close the dialog, and both pause
                        // dialogPlayer first.
                        alertDialog.setCancelable(false);
                        TextView songeName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);
                        Intent i = getIntent();
                        // The file is taken from filePath when the dialog opens, and Yes passes
                        // this File to MediaUtils.
                        File file = new File(filePath);
                        String filename = file.getName();
                        songeName.setText(filename);
                        // The player from any earlier confirmation dialog is released before a new
                        // one is created for this dialog.
                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityVoiceRecorderSet.this, Uri.parse(filePath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        // Start-then-pause leaves the player ready without sound and stores its
                        // position in the shared field.
                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                dialogPlayer.start();
                                dialogPlayer.pause();


                                position = dialogPlayer.getCurrentPosition();

                            }

                        });

                        ringtonePlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        ringtonePlayButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });

                                // Starting the dialog player also pauses the preview player, so
                                // the two are not heard together.
                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    previewPlayer.pause();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });
                        ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        // The bar's units are milliseconds, the same as the ringtone seek calls.
                        ringtoneSeekBar.setMax(dialogPlayer.getDuration());
                        ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(position));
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


                        // Pushes the dialog player's position into the bar once per second,
                        // starting immediately.
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {

                                ringtoneSeekBar.setProgress(dialogPlayer.getCurrentPosition());

                            }
                        }, 0, 1000);
                        // Same label loop as in the sheet: the first run comes after 500 ms, it
                        // repeats every 100 ms, and it ends showing the current position.
                        final Runnable r = new Runnable() {
                            public void run() {
                                long totalDuration = dialogPlayer.getDuration();
                                long currentDuration = dialogPlayer.getCurrentPosition();
                                String totalTime = formatTime(totalDuration);


                                tvSecond.setText(totalTime);

                                String currentTime = formatTime(currentDuration);


                                tvSecond.setText(currentTime);
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(r, 500);
                        dialogTimer = timer;
                        // Dismissing the dialog through No or Yes cancels this timer and removes
                        // this runnable from the handler.
                        stopWhenDismissed(alertDialog, timer, r);
                        Button btnno = dialogView.findViewById(R.id.btnNO);
                        btnno.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        Button btnyes = (Button) dialogView.findViewById(R.id.btnYes);
                        btnyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is set before the check. If permission is missing, the
                                // user can grant it in settings, and onResume then sets the
                                // notification ringtone. On API 23 and later,
                                // checkWriteSettingsPermission returns the current state and shows
                                // the prompt sheet when the permission is not held. The tone is
                                // set immediately when the API is 29 or lower or the permission is
                                // held. For example, on API 33 without the permission nothing is
                                // set here.
                                ringtonePending = true;
                                boolean canWriteSettings = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    canWriteSettings = checkWriteSettingsPermission();
                                }
                                Log.i("Tag-Ringtone", "alredy give permission");
                                if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) || canWriteSettings) {
                                    MediaUtils.setNotificationRingtone(ActivityVoiceRecorderSet.this, file);
                                }
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });


                    }

                });
                // Alarm target: same flow as ringtone, with the dialog title and text replaced,
                // alarmPending as the flag, and MediaUtils.setAlarmRingtone as the assignment.
                ImageView ivAlarm = (ImageView) dialog.findViewById(R.id.ivAlarm);
                ivAlarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.pause();
                        dialog.dismiss();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVoiceRecorderSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        // Set the background to be transparent
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Set the marginBottom of the dialog
                        int marginBottomInDp = 78;  // Adjust as needed
                        float scale = dialogView.getResources().getDisplayMetrics().density;
                        int marginBottomInPx = (int) (marginBottomInDp * scale);
                        alertDialog.setView(dialogView, 0, 0, 0, marginBottomInPx);
                        alertDialog.show();
                        alertDialog.setCancelable(false);
                        TextView songeName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);
                        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                        // The ringtone layout is reused, and only the title and the ready text are
                        // changed for the alarm case.
                        tvTitle.setText(R.string.setalarm);
                        TextView tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                        Intent i = getIntent();
                        File file = new File(filePath);
                        String filename = file.getName();
                        songeName.setText(filename);
                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityVoiceRecorderSet.this, Uri.parse(filePath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                dialogPlayer.start();
                                dialogPlayer.pause();


                                position = dialogPlayer.getCurrentPosition();

                            }

                        });

                        ringtonePlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        ringtonePlayButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });

                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });
                        ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        ringtoneSeekBar.setMax(dialogPlayer.getDuration());
                        ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(position));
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

                                ringtoneSeekBar.setProgress(dialogPlayer.getCurrentPosition());

                            }
                        }, 0, 1000);
                        final Runnable r = new Runnable() {
                            public void run() {
                                long totalDuration = dialogPlayer.getDuration();
                                long currentDuration = dialogPlayer.getCurrentPosition();
                                String totalTime = formatTime(totalDuration);


                                tvSecond.setText(totalTime);

                                String currentTime = formatTime(currentDuration);


                                tvSecond.setText(currentTime);
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(r, 500);
                        dialogTimer = timer;
                        stopWhenDismissed(alertDialog, timer, r);
                        Button btnno = dialogView.findViewById(R.id.btnNO);
                        btnno.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        Button btnyes = (Button) dialogView.findViewById(R.id.btnYes);
                        btnyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Marks the alarm as pending before the permission check, so
                                // onResume can finish it after a trip to settings. The condition
                                // matches the ringtone case: API 29 or lower, or permission
                                // already held.
                                alarmPending = true;
                                boolean canWriteSettings = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    canWriteSettings = checkWriteSettingsPermission();
                                }
                                Log.i("Tag-Ringtone", "alredy give permission");
                                if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) || canWriteSettings) {
                                    MediaUtils.setAlarmRingtone(ActivityVoiceRecorderSet.this, file);
                                }


                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });

                    }

                });
                // Message target: same flow again, with messagePending as the flag and
                // MediaUtils.setMessageRingtone as the assignment.
                ImageView ivMessage = dialog.findViewById(R.id.ivMessage);
                ivMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.pause();
                        dialog.dismiss();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVoiceRecorderSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        // Set the background to be transparent
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Set the marginBottom of the dialog
                        int marginBottomInDp = 78;  // Adjust as needed
                        float scale = dialogView.getResources().getDisplayMetrics().density;
                        int marginBottomInPx = (int) (marginBottomInDp * scale);
                        alertDialog.setView(dialogView, 0, 0, 0, marginBottomInPx);
                        alertDialog.show();
                        alertDialog.setCancelable(false);
                        TextView songeName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);
                        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                        tvTitle.setText(R.string.setmessge);
                        TextView tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                        Intent i = getIntent();
                        File file = new File(filePath);
                        String filename = file.getName();
                        songeName.setText(filename);
                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityVoiceRecorderSet.this, Uri.parse(filePath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                dialogPlayer.start();
                                dialogPlayer.pause();


                                position = dialogPlayer.getCurrentPosition();

                            }

                        });

                        ringtonePlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        ringtonePlayButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });

                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });
                        ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        ringtoneSeekBar.setMax(dialogPlayer.getDuration());
                        ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(position));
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

                                ringtoneSeekBar.setProgress(dialogPlayer.getCurrentPosition());

                            }
                        }, 0, 1000);

                        final Runnable r = new Runnable() {
                            public void run() {
                                long totalDuration = dialogPlayer.getDuration();
                                long currentDuration = dialogPlayer.getCurrentPosition();
                                String totalTime = formatTime(totalDuration);


                                tvSecond.setText(totalTime);

                                String currentTime = formatTime(currentDuration);


                                tvSecond.setText(currentTime);
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(r, 500);
                        dialogTimer = timer;
                        stopWhenDismissed(alertDialog, timer, r);
                        Button btnno = dialogView.findViewById(R.id.btnNO);
                        btnno.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        Button btnyes = (Button) dialogView.findViewById(R.id.btnYes);
                        btnyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Marked before the permission check, so onResume can apply the
                                // message tone once write access is granted in settings.
                                messagePending = true;
                                boolean canWriteSettings = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    canWriteSettings = checkWriteSettingsPermission();
                                }
                                Log.i("Tag-Ringtone", "alredy give permission");
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                                    MediaUtils.setMessageRingtone(ActivityVoiceRecorderSet.this, file);
                                }


                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });

                    }

                });
                // Contact target: same dialog, but Yes starts the contact picker instead of the
                // write-settings flow. The assignment happens in onActivityResult.
                ImageView ivContect = dialog.findViewById(R.id.ivContet);
                ivContect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPlayer.pause();
                        dialog.dismiss();
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActivityVoiceRecorderSet.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderSet.this, R.style.fullscreenalert);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        // Set the background to be transparent
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Set the marginBottom of the dialog
                        int marginBottomInDp = 78;  // Adjust as needed
                        float scale = dialogView.getResources().getDisplayMetrics().density;
                        int marginBottomInPx = (int) (marginBottomInDp * scale);
                        alertDialog.setView(dialogView, 0, 0, 0, marginBottomInPx);
                        alertDialog.show();
                        alertDialog.setCancelable(false);
                        TextView songeName = (TextView) dialogView.findViewById(R.id.tvSongnameset);
                        TextView tvSecond = (TextView) dialogView.findViewById(R.id.tvSecond);
                        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
                        tvTitle.setText(R.string.setcontect);
                        TextView tvReady = (TextView) dialogView.findViewById(R.id.tvReady);
                        tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);
                        Intent i = getIntent();
                        File file = new File(filePath);
                        String filename = file.getName();
                        songeName.setText(filename);
                        if (dialogPlayer != null) {
                            dialogPlayer.release();
                        }
                        dialogPlayer = MediaPlayer.create(ActivityVoiceRecorderSet.this, Uri.parse(filePath));
                        dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                dialogPlayer.start();
                                dialogPlayer.pause();


                                position = dialogPlayer.getCurrentPosition();

                            }

                        });

                        ringtonePlayButton = (ImageView) dialogView.findViewById(R.id.ivPlaypause);
                        ringtonePlayButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                    }
                                });

                                if (!dialogPlayer.isPlaying()) {
                                    dialogPlayer.start();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_pause_small);
                                } else {
                                    dialogPlayer.pause();
                                    ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
                                }
                            }
                        });
                        ringtoneSeekBar = (SeekBar) dialogView.findViewById(R.id.sbSetringtone);
                        ringtoneSeekBar.setMax(dialogPlayer.getDuration());
                        ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                if (fromUser) {
                                    dialogPlayer.seekTo(progress);
                                    tvSecond.setText(formatTime(position));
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

                                ringtoneSeekBar.setProgress(dialogPlayer.getCurrentPosition());

                            }
                        }, 0, 1000);

                        final Runnable r = new Runnable() {
                            public void run() {
                                long totalDuration = dialogPlayer.getDuration();
                                long currentDuration = dialogPlayer.getCurrentPosition();
                                String totalTime = formatTime(totalDuration);


                                tvSecond.setText(totalTime);

                                String currentTime = formatTime(currentDuration);


                                tvSecond.setText(currentTime);
                                handler.postDelayed(this, 100);
                            }
                        };
                        handler.postDelayed(r, 500);
                        dialogTimer = timer;
                        stopWhenDismissed(alertDialog, timer, r);
                        Button btnno = dialogView.findViewById(R.id.btnNO);
                        btnno.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                        Button btnyes = (Button) dialogView.findViewById(R.id.btnYes);
                        btnyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The picker result arrives later in onActivityResult under
                                // request code 123. Pausing and dismissing here do not wait for
                                // it.
                                pickContact();

                                dialogPlayer.pause();
                                alertDialog.dismiss();
                            }
                        });
                    }

                });
                dialog.show();
                // Window layout, background and gravity are applied after show, giving a
                // full-width, content-height sheet with a transparent background at the bottom of
                // the screen.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view is handed to MyApplication.disableViewTemporarily before the
                // share starts. Main playback is paused, and MediaUtils.shareFile receives the
                // current path, so a file saved with Save As is shared from its new location.
                MyApplication.getInstance().disableViewTemporarily(view);
                player.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                MediaUtils.shareFile(ActivityVoiceRecorderSet.this, filePath);
            }
        });
        binding.ivCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.pause();
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
                // The cutter receives the current path under the "path" extra. This screen then
                // finishes, so returning from the cutter does not come back to this instance.
                Intent intent = new Intent(ActivityVoiceRecorderSet.this, ActivityVoiceRecorderCut.class);
                intent.putExtra("path", filePath);
                Log.d("eee", filePath);
                startActivityForResult(intent, 1);
                finish();


            }
        });
    }

    /**
     * Collects only the contact permissions not yet granted and requests them together under
     * permissionRequestCode. It returns true only when both are already granted. For example, with
     * read granted and write missing, only write is requested and the result is false.
     */
    private boolean requestContactsPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
        List<String> permissions = new ArrayList<>();

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_CONTACTS);
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), permissionRequestCode);
            return false;
        } else {
            return true;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkWriteSettingsPermission() {


        // When writing settings is not allowed, a bottom prompt appears. Its Yes opens the
        // settings screen through openWriteSettings, and No just closes it. The prompt does not
        // block, so the value returned below is the state at call time and is false whenever the
        // prompt was shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean settingsCanWrite = android.provider.Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + settingsCanWrite);
            if (!settingsCanWrite) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.write_setting_bottomshit);

                // The prompt cannot be cancelled by back or an outside tap, so the user must
                // choose Yes or No.
                dialog.setCancelable(false);
                Button btnYes = dialog.findViewById(R.id.btnYes);
                Button btnNO = dialog.findViewById(R.id.btnNO);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openWriteSettings();
                        dialog.dismiss();
                    }
                });
                btnNO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
        return android.provider.Settings.System.canWrite(this);
    }

    /**
     * Opens the system contact picker for the contacts directory type. The permission request is
     * made right after the picker is launched, and the chosen contact arrives in onActivityResult.
     */
    private void pickContact() {
        // Intent to pick a contact
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/contact");
        startActivityForResult(intent, 123);  // 123 identifies the result in onActivityResult
        requestContactsPermission();

    }

    /**
     * Derives the MIME type from the extension of the given path or URL. For example,
     * "songs/a.mp3" gives the extension "mp3", which MimeTypeMap maps to "audio/mpeg". Null is
     * returned only when no extension object comes back.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    public void loadBannerAd() {
        try {

            bannerContainer = findViewById(R.id.bannerContainer);
            // The banner is on unless the "Tag_Banner_Ad_Show" preference equals "off" in any
            // letter case. The default "0" therefore counts as on.
            boolean isBannerOn = (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off"));
            if (isBannerOn) {

                BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
                View bannerAdView = bannerAdLoader.getBannerView();
                // A new banner view replaces whatever the container held. When no view is
                // available, the container is hidden so it takes no space. Any exception is logged
                // and the screen loads without a banner.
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

    /**
     * Splits milliseconds into hours, minutes and seconds by division and remainder. Only seconds
     * are zero-padded, and hours appear only when non-zero. For example, 3725000 ms gives 1 hour,
     * a remainder of 125000 gives 2 minutes, and 5000 gives 5 seconds, so the result is "1:2:05".
     * 59000 gives "0:59".
     */
    public String formatTime(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        millis = millis % (1000 * 60 * 60);
        int mins = (int) ((millis) / (1000 * 60));
        millis = millis % (1000 * 60);
        int secs = (int) ((millis) / 1000);

        String timeString = "";
        if (hours > 0) {
            timeString = hours + ":";
        }
        timeString += mins + ":";
        if (secs < 10) {
            timeString += "0" + secs;
        } else {
            timeString += secs + "";
        }
        return timeString;

    }

    public void scanMediaFile(Context context, String imagepath) {
        // Asks the media scanner to index this one path. A null MIME type lets the scanner infer
        // the type from the file, and the completion callback does nothing.
        MediaScannerConnection.scanFile(context, new String[]{imagepath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });

    }

    public String getOutputFolder(String folderName) {
        String path;
        File dir;
        // From API 29 on, the result is a relative path such as "Music/<app name>/Alarm/" for
        // MediaStore RELATIVE_PATH. Below that, it is an absolute path under the public Music
        // folder. Both end with a separator, so a file name can be appended directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = Environment.DIRECTORY_MUSIC + File.separator + getString(R.string.app_name) + File.separator + folderName + File.separator;
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + getString(R.string.app_name) + File.separator + folderName + File.separator;
        }
        dir = new File(path);
        // mkdirs is attempted only when the folder is missing, and its result is not checked.
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /**
     * Removes the file only if it exists. The result of delete is not checked and no MediaStore
     * row is touched.
     */
    public void deleteAudioFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)

    {

        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only a successful contact pick (code 123). A cancelled pick or any other request
        // code does nothing here.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            try {
                // Query the picked contact's id and display name
                Uri contactUri = intent.getData();
                String lastPathSegment = contactUri.getLastPathSegment();

// Specify the fields to fetch
                String[] projection = new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                };


                // The projection limits the query to the id, name and phone flag. The picked URI
                // points at a single contact, so the first row is the one needed.
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);


                cursor.moveToFirst();


                String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                // The row URI is rebuilt from the contacts content URI and the queried id. That
                // row is what the custom ringtone update targets.
                Uri contactRowUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
                cursor.close();


                ContentValues values = new ContentValues();
                // MediaUtils.insertRingtone turns audioFile into a media URI, and its string is
                // written to CUSTOM_RINGTONE on the contact row.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, audioFile).toString());
                getContentResolver().update(contactRowUri, values, null, null);

                Toast.makeText(this, "Ringtone assigned to: " + displayName, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "give permission", Toast.LENGTH_LONG).show();
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Records the display count and one shown ad in MyApplication before leaving. The default
        // back handling is not called. Instead main playback stops and the home screen opens while
        // this screen finishes.
        MyApplication.getInstance().setDisplayCount(1);
        MyApplication.getInstance().incrementAdsShown();
        Intent intent = new Intent(this, ActivityHome.class);
        player.stop();
        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set as the content view before loadRecording, which writes into its
        // views. loadBannerAd runs last, after the screen and listeners are in place.
        binding = VoiceRecorderSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadRecording();
        setupClickListeners();
        loadBannerAd();

    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // Setting this listener replaces any dismiss listener already on the dialog. Cancelling
        // the timer ends its background thread, and removing the runnable stops the 100 ms label
        // loop.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    @Override
    protected void onDestroy() {
        // Only the latest timers are held in fields; earlier ones were cancelled on dismissal. The
        // null token removes every pending callback and message on the handler, including label
        // loops of dialogs still open.
        if (previewTimer != null) {
            previewTimer.cancel();
        }
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // All three players are released before super.onDestroy, so no player outlives the
        // activity.
        if (player != null) {
            player.release();
        }
        if (previewPlayer != null) {
            previewPlayer.release();
        }
        if (dialogPlayer != null) {
            dialogPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each player is paused only if it is playing, and the matching icon is reset. The preview
        // and dialog play buttons are assigned in the same setup that creates their players, so
        // they exist whenever those players do.
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        }
        if (previewPlayer != null && previewPlayer.isPlaying()) {
            previewPlayer.pause();
            previewPlayButton.setImageResource(R.drawable.ic_play_small);
        }
        if (dialogPlayer != null && dialogPlayer.isPlaying()) {
            dialogPlayer.pause();
            ringtonePlayButton.setImageResource(R.drawable.ic_play_small);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Only a return from the write-settings screen runs the pending assignments. The flag is
        // cleared first, so later resumes do nothing.
        if (waitingForWriteSettings) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            waitingForWriteSettings = false;
            // Each pending flag is cleared and its assignment is applied only if write access is
            // now granted. For example: the user confirms Alarm without access, taps Yes on the
            // prompt, grants access in settings and comes back. alarmPending is then true,
            // canWrite is true, and setAlarmRingtone receives audioFile.
            if (ringtonePending) {
                ringtonePending = false;
                Log.i("Tag-onResume", "isRingtone->give");
                if (android.provider.Settings.System.canWrite(this)) {
                    MediaUtils.setNotificationRingtone(this, audioFile);
                }
            }
            if (alarmPending) {
                alarmPending = false;
                Log.i("Tag-onResume", "isAlarm->give");
                if (android.provider.Settings.System.canWrite(this)) {
                    MediaUtils.setAlarmRingtone(this, audioFile);
                }
            }
            if (messagePending) {
                messagePending = false;
                Log.i("Tag-onResume", "isMessage->give");
                if (android.provider.Settings.System.canWrite(this)) {
                    MediaUtils.setMessageRingtone(this, audioFile);
                }
            }
        } else {
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }


}
