/*
 * Lets the user choose a time range of an audio file on a zoomable waveform, play it, and cut it
 * to a new MP3 with FFmpeg. onCreate builds the view binding, initFromIntent resolves the file
 * path and wires the markers and waveform, and loadFile decodes the audio on a background thread
 * behind a progress dialog before onSoundFileLoaded sets a 0–15 second selection. Marker, key and
 * waveform callbacks change shared pixel positions (startFrame, endFrame, scrollOffset,
 * targetOffset, flingSpeed), and every change goes through updateDisplay, which animates scrolling
 * and places the markers. Cutting, skipping, the toolbar, back and error dialogs all open
 * ActivityVoiceRecorderSet, with the cut file or with the uncut path.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import ads.BannerAdLoader;

import audio.AudioPlayer;
import audio.FileMetadata;
import audio.SoundFile;

import app.ui.binding.VoiceCutBinding;

import app.util.MediaUtils;
import app.util.PrefsHelper;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ActivityVoiceRecorderCut extends AppCompatActivity implements MarkerView.Listener, WaveformView.WaveformListener {
    private static String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Percentage shown by showCountdownDialog; it counts up from 0 to 100 there.
     */
    int progressCounter = 0;
    /**
     * True while the background decode runs; the progress listener returns it, and onDestroy and
     * the cancel listener set it false.
     */
    private boolean loading;
    private SoundFile soundFile;
    private String soundInfo = "";
    private boolean fromGetContent;
    private boolean cancelled;
    private boolean destroyed;
    private String title;
    private String artist;

    private Thread loadThread;
    private Thread processThread;
    private Thread cleanupThread;
    private File inputFile;

    private WaveformView waveformView;
    private TextView infoText;

    private MarkerView startMarker;
    private MarkerView endMarker;
    private int permissionRequestCode = 23;
    private long lastProgressUpdate;
    AlertDialog progressDialog;
    TextView progressText;
    Runnable counterRunnable;
    Handler counterHandler;
    /**
     * Builder for the loading dialog
     */
    private AlertDialog.Builder loadDialogBuilder;
    /**
     * Dialog dismissed when the activity is destroyed
     */
    private AlertDialog activeDialog;

    private String errorMessage;
    private boolean markerMoved;

    private String filePath;
    private String intentPath;

    private int viewWidth;
    /**
     * maxFrame, startFrame and endFrame are waveform pixel positions at the current zoom, not
     * audio frames; WaveformView converts them to seconds or milliseconds.
     */
    private int maxFrame;
    private int startFrame;
    private int endFrame;
    private boolean startMarkerVisible;
    private boolean endMarkerVisible;
    private int prevStartFrame;
    private int prevEndFrame;
    /**
     * scrollOffset is the waveform pixel at the left edge of the view, targetOffset is where
     * updateDisplay eases it toward, and flingSpeed is a decaying fling velocity.
     */
    private int scrollOffset;
    private int targetOffset;
    private int flingSpeed;

    /**
     * Despite the names, these two hold milliseconds: startPlayback fills them with
     * pixelsToMillisecs results, and updateDisplay compares them with the player position.
     */
    private int playStartFrame;
    private int playEndFrame;

    private Handler handler;
    private boolean playing;
    private AudioPlayer player;
    private boolean dragging;
    private float dragStartX;
    private int dragStartOffset;
    private int dragStartStartFrame;
    private int dragStartEndFrame;
    private long touchDownTime;

    /**
     * Screen density and marker offsets in pixels, all scaled from dp values in setupLayout.
     */
    private float density;
    private int startMarkerInset;
    private int endMarkerInset;
    private int markerTopInset;
    private int markerBottomInset;
    AudioManager audioManager;

    /**
     * Reposts itself every 100 ms on the main-thread handler until onDestroy removes it.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            handler.postDelayed(pollRunnable, 100);
        }
    };

    VoiceCutBinding binding;
    File tempDir;
    /**
     * Play button clicked
     */
    private View.OnClickListener playClickListener;
    /**
     * Reset button clicked
     */
    private View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Puts the markers back at 0 and 15 seconds and scrolls back to the start of the
            // waveform.
            setDefaultSelection();
            targetOffset = 0;
            updateDisplay();
        }
    };
    /**
     * Cut clicked start cutting
     */


    private View.OnClickListener cutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Marker pixel positions become seconds at the current zoom; equal values mean an
            // empty selection, so nothing is cut.
            double startTime = waveformView.pixelsToSeconds(startFrame);
            double endTime = waveformView.pixelsToSeconds(endFrame);

            if (startTime == endTime) {
                Toast.makeText(ActivityVoiceRecorderCut.this, "set start and end position", Toast.LENGTH_SHORT).show();
            } else {
                // Playback stops before the progress dialog and the FFmpeg job start.
                player.stop();
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderCut.this, R.style.fullscreenalert);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityVoiceRecorderCut.this).inflate(R.layout.loading_dailog, viewGroup, false);
                builder.setView(dialogView);
                progressDialog = builder.create();
                progressDialog.setCancelable(false);
                final float scale = dialogView.getResources().getDisplayMetrics().density;
                // The dialog view gets 78 dp of bottom padding, converted to pixels with the
                // screen density.
                progressDialog.setView(dialogView, 0, 0, 0, (int) (78 * scale));
                progressDialog.show();
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressText = dialogView.findViewById(R.id.tvProcessPerloading);

                waveformView.secondsToFrames(startTime);
                waveformView.secondsToFrames(endTime);
                double mDuration = endTime - startTime;
                // The value passed to -t is a duration, not an end time, and it is the selection
                // length plus half a second; for a selection from 10.0 s to 25.0 s the command
                // gets -ss 10.0 -t 15.5.
                double endSeconds = mDuration + 0.5;
                // The current time in milliseconds names the output file, so each cut writes a new
                // file.
                String time = String.valueOf(System.currentTimeMillis());

                // Up to Android 10 the output goes under the app's directory in Android/data; on
                // newer versions it goes to Music/mpTemp on external storage.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                    outputPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + "/" + time + ".mp3";
                } else {
                    tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                    outputPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp/" + time + ".mp3";
                }
                // The temp directory is created with any missing parents when it does not exist
                // yet.
                if (!tempDir.isDirectory()) {
                    boolean mkdirs = tempDir.exists();
                    if (!mkdirs) {
                        tempDir.mkdirs();
                    }
                }


                // -y lets FFmpeg overwrite an existing output file, -ss seeks the input to the
                // start time, and the .mp3 extension of the output path picks the output format.
                String[] complexCommand = {"-y", "-i", filePath, "-ss", String.valueOf(startTime), "-t", String.valueOf(endSeconds), outputPath};
                Log.e("output", outputPath);
                // The whole file's duration in milliseconds, taken from MediaPlayer (or the
                // selection's when the file cannot be opened), is the divisor that turns
                // statistics into a percentage.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(filePath));
                int duration = mediaPlayer != null ? mediaPlayer.getDuration() : (int) (endSeconds * 1000);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                        // Statistics time is the number of milliseconds FFmpeg has processed so
                        // far; for example 30000 processed against a duration of 60000 gives 50,
                        // shown as "50%".
                        float v = (Float.parseFloat(String.valueOf(statistics.getTime())) / duration) * 100;
                        Log.e("mobile-ffmpeg", "audio Length: " + v);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Values over 100 are not shown, so the label never goes above
                                // 100%.
                                if (v <= 100) {
                                    progressText.setText((int) v + "%");
                                }

                            }
                        });

                    }
                });

                // Clears the statistics left by any earlier FFmpeg run before this one starts.
                Config.resetStatistics();
                FFmpeg.executeAsync(complexCommand, new ExecuteCallback() {

                    @Override
                    public void apply(long executionId, int returnCode) {
                        // 0 means success, and the cut file plus the original "path" extra are
                        // passed to ActivityVoiceRecorderSet; 255 is the mobile-ffmpeg code for a
                        // cancelled run; any other code shows a failure toast.
                        if (returnCode == 0) {
                            Log.i("mobile-ffmpeg", "Success");
                            progressDialog.dismiss();
                            Intent intent = new Intent(ActivityVoiceRecorderCut.this, ActivityVoiceRecorderSet.class);
                            intent.putExtra("filepath", outputPath);
                            intent.putExtra("Withoutcut", originalPath);
                            startActivity(intent);


                        } else if (returnCode == 255) {
                            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
                            progressDialog.dismiss();
                        } else {
                            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
                            progressDialog.dismiss();
                            Toast.makeText(ActivityVoiceRecorderCut.this, "Could not cut the song", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    };

    String outputPath;
    String originalPath;

    /**
     * Blocks the calling thread until the given thread ends; null or finished threads return at
     * once, and an interruption is ignored.
     */
    private void joinThread(Thread thread) {
        if (thread != null && thread.isAlive()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Update button after play/pause play
     */
    private void updatePlayButton() {
        // The icon and accessibility text follow the playing flag, so callers must change playing
        // before calling this.
        if (playing) {
            binding.playPauseButton.setImageResource(R.drawable.ic_pause_small);
            binding.playPauseButton.setContentDescription(getResources().getText(R.string.stop));
        } else {
            binding.playPauseButton.setImageResource(R.drawable.ic_play_small);
            binding.playPauseButton.setContentDescription(getResources().getText(R.string.play));
        }
    }

    /**
     * Runs on the main thread, posted by the load thread once decoding succeeds; it binds the
     * decoded audio to the waveform and resets scrolling and the selection.
     */
    private void onSoundFileLoaded() {
        // Set the sound file in the waveform visualizer
        waveformView.setSoundFile(soundFile);
        waveformView.setDensity(density);

        // Get the various sizes and reset the view
        maxFrame = waveformView.getMaxPos();
        // -1 means no marker position has been recorded yet.
        prevStartFrame = -1;
        prevEndFrame = -1;

        dragging = false;
        scrollOffset = 0;
        targetOffset = 0;
        flingSpeed = 0;
        setDefaultSelection();

        // For audio shorter than 15 seconds, the default end marker is pulled back to the end of
        // the waveform.
        if (endFrame > maxFrame) {
            endFrame = maxFrame;
        }
        // The summary reads like "type, 44100 Hz, 128 kbps, 12.34" followed by the seconds label,
        // with the length taken from maxFrame.
        soundInfo = soundFile.getFiletype() + ", " + soundFile.getSampleRate() + " Hz, " + soundFile.getBitrate() + " kbps, " + formatFrameTime(maxFrame) + " " + getResources().getString(R.string.time_seconds);

        updateDisplay();
    }

    // Format seconds with hundredths precision
    private String formatTime(double time) {
        // Rounds to hundredths, carrying into the seconds when rounding reaches 100; for example
        // 3.996 gives 3 and 100, which becomes 4 and 0 and prints "4.00", while 2.5 prints "2.50".
        int seconds = (int) time;
        int hundredths = (int) (((time - seconds) * 100.0) + 0.5);
        if (hundredths >= 100) {
            seconds++;
            hundredths -= 100;
            if (hundredths < 10) {
                hundredths *= 10;
            }
        }
        return seconds + (hundredths < 10 ? ".0" : ".") + hundredths;
    }

    private String formatFrameTime(int frame) {
        // Returns an empty string until the waveform has a sound file, since pixel-to-second
        // conversion depends on it.
        if (waveformView != null && waveformView.isInitialized()) {
            return formatTime(waveformView.pixelsToSeconds(frame));
        }
        return "";
    }

    private long nowMillis() {
        // Uses the monotonic nanosecond clock, so elapsed-time checks are not affected by
        // wall-clock changes.
        return (System.nanoTime() / 1000000);
    }

    /**
     * Turns an exception's full stack trace into a string for logging.
     */
    private String stackTraceToString(Exception e) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        return result.toString();
    }

    // Stop audio playback if started
    private synchronized void stopPlayback() {
        // Pauses rather than stops, so the player can be sought and played again; -1 is passed to
        // the waveform as the playback position.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        waveformView.setPlayback(-1);
        playing = false;
        updatePlayButton();
    }

    /**
     * Load file
     */
    private void loadFile() {
        // Reads the title and artist, shows a percentage dialog, then decodes filePath on
        // loadThread; the outcome is posted back through handler, so handler must already exist.
        inputFile = new File(filePath);
        String name;
        FileMetadata mFileMetadata;
        mFileMetadata = new FileMetadata(this, filePath);
        title = mFileMetadata.title;
        artist = mFileMetadata.artist;
        // With no artist the window title is the title alone; otherwise it is "title - artist".
        if (artist == null || artist.length() <= 0) {
            name = title;
        } else {
            name = title + " - " + artist;
        }
        setTitle(name);
        /**For progress bar*/
        lastProgressUpdate = nowMillis();
        loading = true;
        cancelled = false;
        loadDialogBuilder = new AlertDialog.Builder(this, R.style.fullscreenalert);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dailog, viewGroup, false);
        loadDialogBuilder.setView(dialogView);
        final AlertDialog dialog = loadDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final float scale = dialogView.getResources().getDisplayMetrics().density;
        dialog.setView(dialogView, 0, 0, 0, (int) (78 * scale));
        progressText = dialogView.findViewById(R.id.tvProcessPerloading);
        // A new builder replaces the one used to build the shown dialog; the cancel listener below
        // is attached to this new builder.
        loadDialogBuilder = new AlertDialog.Builder(this);
        loadDialogBuilder.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        loading = false;
                        cancelled = true;
                    }
                });
        dialog.show();


        final SoundFile.ProgressListener listener = new SoundFile.ProgressListener() {
            // Called on the decode thread; at most about one label update every 100 ms is posted
            // to the UI thread, and it returns loading, which becomes false once onDestroy or the
            // cancel listener clears it.
            public boolean onProgress(final double frac) {

                final long now = nowMillis();
                if (now - lastProgressUpdate > 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            double value = frac * 100;
                            progressText.setText((int) value + "%");
                            lastProgressUpdate = now;
                        }
                    });

                }
                return loading;
            }
        };
        // Load the sound file in a background thread
        loadThread = new Thread() {
            public void run() {
                try {
                    // Decoding runs off the main thread; a null result means the file could not be
                    // read as a supported type.
                    soundFile = SoundFile.create(inputFile.getAbsolutePath(), listener);

                    if (soundFile == null) {
                        dialog.dismiss();

                        // The error names the file's last extension; "clip.wav" reports "wav", and
                        // a name with no dot, such as "notes", gets the no-extension message.
                        String name = inputFile.getName().toLowerCase();
                        String[] components = name.split("\\.");
                        String err;
                        if (components.length < 2) {
                            err = getResources().getString(R.string.no_extension_error);
                        } else {
                            err = getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                        }
                        final String finalErr = err;
                        Runnable runnable = new Runnable() {
                            public void run() {
                                showResultDialog(new Exception(), finalErr);
                            }
                        };
                        // The handler was created on the main thread in initFromIntent, so the
                        // error dialog is shown there.
                        handler.post(runnable);
                        return;
                    }
                    // The player is built here, so startPlayback does nothing until decoding has
                    // succeeded.
                    player = new AudioPlayer(soundFile);

                } catch (final Exception e) {

                    // A read failure closes the progress dialog, stores the error text and posts a
                    // failure dialog whose OK button leaves this screen.
                    dialog.dismiss();
                    loadDialogBuilder.setCancelable(true);
                    e.printStackTrace();
                    errorMessage = e.toString();
                    runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                    Runnable runnable = new Runnable() {
                        public void run() {
                            showResultDialog(e, getResources().getText(R.string.read_error));
                        }
                    };

                    handler.post(runnable);
                    return;

                }
                // After success, onSoundFileLoaded is posted only if loading is still true; if
                // loading was cleared and cancelled is set, the activity finishes instead.
                dialog.dismiss();
                if (loading) {
                    Runnable runnable = new Runnable() {
                        public void run() {
                            onSoundFileLoaded();
                        }
                    };
                    handler.post(runnable);
                } else if (cancelled) {
                    finish();
                }
            }
        };
        loadThread.start();
    }

    /**
     * Buttons setup
     */
    private void setupLayout() {
        // Called from initFromIntent and again from onConfigurationChanged; it scales the marker
        // offsets to the screen density and binds the buttons, waveform and markers.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // The offsets are 46 dp, 48 dp and 10 dp, converted to pixels; updateDisplay uses them to
        // place the markers over the waveform.
        startMarkerInset = (int) (46 * density);
        endMarkerInset = (int) (48 * density);
        markerTopInset = (int) (10 * density);
        markerBottomInset = (int) (10 * density);

        playClickListener = new View.OnClickListener() {
            public void onClick(View sender) {
                // Play always starts from the start marker; pressing it while playing stops
                // playback through startPlayback.
                startPlayback(startFrame);
            }
        };
        binding.playPauseButton.setOnClickListener(playClickListener);
        binding.refreshImage.setOnClickListener(resetClickListener);
        binding.btnTrimSong.setOnClickListener(cutClickListener);
        updatePlayButton();
        waveformView = (WaveformView) findViewById(R.id.waveform);
        waveformView.setListener(this);

        infoText = findViewById(R.id.info);

        maxFrame = 0;
        prevStartFrame = -1;
        prevEndFrame = -1;

        // When audio is already decoded but the waveform view has none, the view gets the sound
        // file and maxFrame is recalculated.
        if (soundFile != null && !waveformView.hasSoundFile()) {
            waveformView.setSoundFile(soundFile);
            waveformView.setDensity(density);
            maxFrame = waveformView.getMaxPos();
        }

        startMarker = (MarkerView) findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;
        endMarker = (MarkerView) findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;
        updateDisplay();
    }

    /**
     * Toggles playback: a call while playing only stops it. Otherwise it plays from pixel where
     * and picks the end from where it starts.
     */
    private synchronized void startPlayback(int where) {
        if (playing) {
            stopPlayback();
            return;
        }
        if (player == null) {
            return;
        }
        try {
            playStartFrame = waveformView.pixelsToMillisecs(where);
            // Starting before the selection plays up to the start marker, starting after it plays
            // to the end of the file, and starting inside it plays to the end marker; for example
            // with markers at 100 and 400, where = 50 stops at 100's time.
            if (where < startFrame) {
                playEndFrame = waveformView.pixelsToMillisecs(startFrame);
            } else if (where > endFrame) {
                playEndFrame = waveformView.pixelsToMillisecs(maxFrame);
            } else {

                playEndFrame = waveformView.pixelsToMillisecs(endFrame);
            }
            player.setCompletionListener(new AudioPlayer.CompletionListener() {
                @Override
                public void onComplete() {
                    stopPlayback();
                }
            });
            // playing is set before seeking and playing, so updateDisplay tracks the playhead at
            // once.
            playing = true;
            player.seekTo(playStartFrame);
            player.play();
            updateDisplay();
            updatePlayButton();
        } catch (final Exception e) {
            // Any playback failure opens the result dialog, which leaves this screen when
            // confirmed.
            showErrorRes(e, R.string.play_error);
            return;
        }
    }

    /**
     * Default Selector to 15 seconds
     */
    private void setDefaultSelection() {
        // Selection of 0 to 15 seconds, converted to pixels at the current zoom; it needs a sound
        // file already set on the waveform.
        startFrame = waveformView.secondsToPixels(0);
        endFrame = waveformView.secondsToPixels(15);
    }

    /**
     * Sets the scroll target and redraws once; the view then eases toward the target on later
     * draws.
     */
    private void scrollTo(int scrollTo) {
        clampOffset(scrollTo);
        updateDisplay();
    }

    private void centerOnEnd() {
        scrollTo(endFrame - viewWidth / 2);
    }

    /**
     * Sets the target so the end marker sits mid-view, without redrawing.
     */
    private void alignToEnd() {
        clampOffset(endFrame - viewWidth / 2);
    }

    /**
     * Ignored while a drag is active; otherwise the view center stays within 0..maxFrame. With
     * maxFrame 1000 and width 400, a request of 900 becomes 800, and negative requests become 0.
     */
    private void clampOffset(int scrollTo) {
        if (dragging) {
            return;
        }
        targetOffset = scrollTo;
        if (targetOffset + viewWidth / 2 > maxFrame)
            targetOffset = maxFrame - viewWidth / 2;
        if (targetOffset < 0)
            targetOffset = 0;
    }

    private void centerOnStart() {
        scrollTo(startFrame - viewWidth / 2);
    }

    /**
     * Sets the target so the start marker sits mid-view, without redrawing.
     */
    private void alignToStart() {
        clampOffset(startFrame - viewWidth / 2);
    }

    private void showErrorRes(final Exception exception, int stringId) {
        showResultDialog(exception, getResources().getText(stringId));
    }

    // Show a dialog box with the specified error message and exception,
    // then finish the activity.
    private void showResultDialog(final Exception exception, CharSequence message) {
        // An exception marks the dialog as a failure and sets RESULT_CANCELED. In both cases the
        // only button opens ActivityVoiceRecorderSet with the uncut path and finishes this screen.
        CharSequence title;
        if (exception != null) {
            Log.e("Ringdroid", "Error: " + message);
            Log.e("Ringdroid", stackTraceToString(exception));
            title = getResources().getText(R.string.alert_title_failure);
            setResult(RESULT_CANCELED, new Intent());
        } else {
            Log.v("Ringdroid", "Success: " + message);
            title = getResources().getText(R.string.alert_title_success);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVoiceRecorderCut.this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        R.string.alert_ok_button,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(ActivityVoiceRecorderCut.this, ActivityVoiceRecorderSet.class);
                                intent.putExtra("Withoutcut", filePath);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setCancelable(false)
                .show();

    }

    /**
     * Limits a pixel position to 0..maxFrame; for example -5 becomes 0, and 1200 with maxFrame
     * 1000 becomes 1000.
     */
    private int clampFrame(int frame) {
        if (frame < 0) {
            return 0;
        } else return Math.min(frame, maxFrame);
    }

    /**
     * All the updates
     */
    private synchronized void updateDisplay()
    {
        // While playing, the player's position in milliseconds becomes the playhead pixel, the
        // view is asked to keep it centered, and playback stops once it reaches playEndFrame.
        if (playing)
        {
            int now = player.getPosition();
            int frames = waveformView.millisecsToPixels(now);
            waveformView.setPlayback(frames);
            clampOffset(frames - (viewWidth / 2));
            if (now >= playEndFrame)
                stopPlayback();
        }

        // Each call moves the scroll one animation step; onWaveformDraw calls it again after each
        // redraw until scrolling settles.
        if (!dragging)
        {
            if (flingSpeed != 0)
            {
                // A fling moves flingSpeed/30 pixels per step and slows by 80 each time; 900 moves
                // 30 px and drops to 820, and any speed within ±80 stops.
                int deltaPixels = flingSpeed / 30;

                if (flingSpeed > 80)
                    flingSpeed -= 80;
                else if (flingSpeed < -80)
                    flingSpeed += 80;
                else
                    flingSpeed = 0;

                scrollOffset = scrollOffset + deltaPixels;

                // Hitting either end of the waveform stops the fling immediately.
                if (scrollOffset + (viewWidth / 2) > maxFrame)
                {
                    scrollOffset = maxFrame - (viewWidth / 2);
                    flingSpeed = 0;
                }
                if (scrollOffset < 0)
                {
                    scrollOffset = 0;
                    flingSpeed = 0;
                }

                targetOffset = scrollOffset;
            }
            else
            {
                // Without a fling, the scroll closes a tenth of the gap each step, or 1 px for
                // small gaps; a gap of 250 moves 25 px, and a gap of 7 moves 1 px.
                int offsetDelta = targetOffset - scrollOffset;

                if (offsetDelta > 10)
                    offsetDelta = offsetDelta / 10;
                else if (offsetDelta > 0)
                    offsetDelta = 1;
                else if (offsetDelta < -10)
                    offsetDelta = offsetDelta / 10;
                else if (offsetDelta < 0)
                    offsetDelta = -1;
                else
                    offsetDelta = 0;

                scrollOffset += offsetDelta;
            }
        }
        // Sends the selection and scroll to the waveform, then asks for a redraw, which calls
        // onWaveformDraw again.
        waveformView.setParameters(startFrame, endFrame, scrollOffset);
        waveformView.invalidate();

        startMarker.setContentDescription(getResources().getText(R.string.start_marker) + " " + formatFrameTime(startFrame));
        endMarker.setContentDescription(getResources().getText(R.string.end_marker) + " " + formatFrameTime(endFrame));

        // The start marker's x is its pixel minus the scroll and inset; once it is fully off the
        // left edge it is hidden and pinned at 0, and it is shown again through a posted runnable.
        int startX = startFrame - scrollOffset - startMarkerInset;
        if (startX + startMarker.getWidth() >= 0) {
            if (!startMarkerVisible) {
                handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        startMarkerVisible = true;
                        startMarker.setAlpha(1f);
                    }
                }, 0);
            }
        } else {
            if (startMarkerVisible) {
                startMarker.setAlpha(0f);
                startMarkerVisible = false;
            }
            startX = 0;
        }

        // The end marker is placed by its right side, the width subtracted and the inset added
        // back, so it lines up with endFrame from the left.
        int endX = endFrame - scrollOffset - endMarker.getWidth() + endMarkerInset;
        if (endX + endMarker.getWidth() >= 0) {
            if (!endMarkerVisible) {
                handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        endMarkerVisible = true;
                        endMarker.setAlpha(1f);
                    }
                }, 0);
            }
        } else {
            if (endMarkerVisible) {
                endMarker.setAlpha(0f);
                endMarkerVisible = false;
            }
            endX = 0;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The start marker is placed near the top and the end marker at the bottom of the
        // waveform, both using only margins.
        params.setMargins(startX, markerTopInset, -startMarker.getWidth(), -startMarker.getHeight());
        startMarker.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(endX, waveformView.getMeasuredHeight() - endMarker.getHeight() - markerBottomInset, -startMarker.getWidth(), -startMarker.getHeight());
        endMarker.setLayoutParams(params);
    }
    /**
     * Marker and waveform listeners
     */
    @Override
    public void onMarkerPress(MarkerView marker, float pos) {
        // Saves the press position and both marker frames as the base for onMarkerDrag.
        dragging = true;
        // The pixel where the drag started and both marker positions are the base that
        // onMarkerDrag adds the drag distance to.
        dragStartX = pos;
        dragStartStartFrame = startFrame;
        dragStartEndFrame = endFrame;
        //show reset button after dragging
        binding.refreshImage.setVisibility(View.VISIBLE);
    }

    /**
     * Getting Intent
     */
    public void initFromIntent() {
        // Resets the player, dialog and thread references before a new file is loaded.
        player = null;
        playing = false;
        activeDialog = null;

        loadThread = null;
        processThread = null;
        cleanupThread = null;

        Intent intent = getIntent();
        fromGetContent = intent.getBooleanExtra("was_get_content_intent", false);
        // Asks for read permission but does not wait for the answer; loading continues right away.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, permissionRequestCode);
        // The "path" extra is parsed as a URI and resolved to a file path; if that fails, the raw
        // extra is used instead.
        Uri uri = Uri.parse(intent.getStringExtra("path"));
        filePath=MediaUtils.getFilePath(this, uri);
         intentPath = intent.getStringExtra("path");
        originalPath = intent.getStringExtra("path");
        if (filePath == null) {
            filePath=intentPath;
        }
        if (originalPath == null) {
            filePath=originalPath;
        }
        File file = new File(filePath);
        String mFileName = file.getName();
        binding.songNameText.setText(mFileName);
        Log.e("mFileName",filePath);
        soundFile = null;
        markerMoved = false;
        // The handler is created here on the main thread; the load thread and the marker callbacks
        // post to it.
        handler = new Handler();
        setupLayout();
        handler.postDelayed(pollRunnable, 100);
        // The value "record" skips loading, so no sound file, player or selection is set up.
        if (!filePath.equals("record")) {
            loadFile();
        }
    }

    /**
     * The volume bar reads and writes the music stream directly; the minus and plus buttons step
     * it by one, and SeekBar keeps the value within 0..max.
     */
    public void setupButtons() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        binding.volumeSeekBar.setMax(maxVolume);
        binding.volumeSeekBar.setProgress(curVolume);
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.volumeDescImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.volumeSeekBar.setProgress(binding.volumeSeekBar.getProgress() - 1);
            }
        });
        binding.volumeInscImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.volumeSeekBar.setProgress(binding.volumeSeekBar.getProgress() + 1);
            }
        });
        // Tapping the toolbar opens ActivityVoiceRecorderSet with the uncut file and closes this
        // screen.
        binding.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityVoiceRecorderCut.this, ActivityVoiceRecorderSet.class);
                intent.putExtra("Withoutcut", filePath);
                startActivity(intent);
                finish();
            }
        });
        binding.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Skip runs a 3-second progress dialog before opening ActivityVoiceRecorderSet
                // with the uncut file.
                showCountdownDialog();

            }
        });
    }

    // Scroll
    @Override
    public void onWaveformDragStart(float pos) {
        // Records the touch position, scroll and time; a running fling stops, so the finger takes
        // over the scroll.
        dragging = true;
        dragStartX = pos;
        dragStartOffset = scrollOffset;
        flingSpeed = 0;
        touchDownTime = nowMillis();
    }

    @Override
    public void onWaveformDragEnd() {
        // A release within 300 ms of touch-down counts as a tap, and dragStartX + scrollOffset
        // turns the view x into a waveform pixel.
        dragging = false;
        targetOffset = scrollOffset;
        long elapsedMsec = nowMillis() - touchDownTime;
        if (elapsedMsec < 300) {
            if (playing) {
                int seekMsec = waveformView.pixelsToMillisecs((int) (dragStartX + scrollOffset));
                // A tap while playing seeks only inside the current play range, otherwise it stops
                // playback; a tap while stopped starts playback at the tapped pixel.
                if (seekMsec >= playStartFrame && seekMsec < playEndFrame) {
                    player.seekTo(seekMsec);
                } else {
                    stopPlayback();
                }
            } else {
                startPlayback((int) (dragStartX + scrollOffset));
            }
        }
    }

    @Override
    public void onMarkerRelease(MarkerView marker) {
        // After a marker drag, the view scrolls to center the marker that was moved.
        dragging = false;
        if (marker == startMarker) {
            centerOnStart();
        } else {
            centerOnEnd();
        }
        binding.refreshImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWaveformFling(float vel) {
        // The velocity is negated, since a leftward swipe scrolls forward; updateDisplay then
        // decays it step by step.
        dragging = false;
        targetOffset = scrollOffset;
        flingSpeed = (int) -vel;
        updateDisplay();
    }

    FrameLayout bannerContainer;

    /**
     * The banner is shown unless the "Tag_Banner_Ad_Show" preference is "off"; the container is
     * hidden when no ad view is available, and any error is only logged.
     */
    public void setupBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);


            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(ActivityVoiceRecorderCut.this);
                View adView = bannerAdLoader.getBannerView();
                if (adView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMoveLeft(MarkerView marker, int skip) {
        // Key moves set markerMoved, which keeps onWaveformDraw from animating the scroll until
        // onMarkerFocus or onKeyReleased clears it.
        markerMoved = true;
        if (marker == startMarker) {
            // Moving the start marker shifts the end by the distance the start really moved; with
            // start 5 and skip 10 the start stops at 0, and the end moves back by 5.
            int prevstartFrame = startFrame;
            startFrame = clampFrame(startFrame - skip);
            endFrame = clampFrame(endFrame - (prevstartFrame - startFrame));

            centerOnStart();
        }
        if (marker == endMarker) {
            // When the markers meet, moving the end marker left pushes both markers together, so
            // the end never goes below the start.
            if (endFrame == startFrame) {
                startFrame = clampFrame(startFrame - skip);
                endFrame = startFrame;
            } else {
                endFrame = clampFrame(endFrame - skip);
            }
            centerOnEnd();
        }
        updateDisplay();
    }

    @Override
    public void onMoveRight(MarkerView marker, int skip) {
        markerMoved = true;
        // Moving the start marker right moves the end by the same distance; both are capped at
        // maxFrame, so the selection can shrink at the right edge.
        if (marker == startMarker) {
            int prevstartFrame = startFrame;
            startFrame += skip;
            int max = maxFrame;
            if (startFrame > max) // too big
                startFrame = max;
            endFrame += startFrame - prevstartFrame;
            if (endFrame > max)
                endFrame = max;

            centerOnStart();
        }
        if (marker == endMarker) {
            endFrame += skip;
            int max = maxFrame;
            if (endFrame > max)
                endFrame = max; // too big
            centerOnEnd();
        }
        updateDisplay();
    }

    @Override
    public void onMarkerDrag(MarkerView marker, float pos) {
        // Dragging the start marker moves the whole selection by the distance dragged, from the
        // positions saved in onMarkerPress; dragStartX 200 and pos 230 move markers at 100 and 400
        // to 130 and 430.
        float delta = pos - dragStartX;
        if (marker == startMarker) {
            startFrame = clampFrame((int) (dragStartStartFrame + delta));
            endFrame = clampFrame((int) (dragStartEndFrame + delta));
        } else {
            // Dragging the end marker moves only the end, and it is never allowed below the start.
            endFrame = clampFrame((int) (dragStartEndFrame + delta));
            if (endFrame < startFrame)
                endFrame = startFrame;
        }
        updateDisplay();
        binding.refreshImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerFocus(MarkerView marker) {
        // Sets the scroll target for the focused marker, then redraws after 100 ms so the scroll
        // animation runs.
        markerMoved = false;
        if (marker == startMarker) {
            alignToStart();
        } else {
            alignToEnd();
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                updateDisplay();
            }
        }, 100);
    }

    @Override
    public void onWaveformDraw() {
        // The view width is read on every draw because the layout may have changed; the next step
        // is scheduled only while scrolling is unfinished and no key move is pending, while
        // playing, or while flinging.
        viewWidth = waveformView.getMeasuredWidth();
        if ((targetOffset != scrollOffset && !markerMoved) || playing || flingSpeed != 0) {
            updateDisplay();
        }
    }

    @Override
    public void onZoomIn() {
        // Zooming changes the pixel scale, so the selection, length and scroll are read back from
        // the waveform in the new units.
        waveformView.zoomIn();
        startFrame = waveformView.getStart();
        endFrame = waveformView.getEnd();
        maxFrame = waveformView.getMaxPos();
        scrollOffset = waveformView.getOffset();
        targetOffset = scrollOffset;
        updateDisplay();
    }

    @Override
    public void onZoomOut() {
        waveformView.zoomOut();
        startFrame = waveformView.getStart();
        endFrame = waveformView.getEnd();
        maxFrame = waveformView.getMaxPos();
        scrollOffset = waveformView.getOffset();
        targetOffset = scrollOffset;
        updateDisplay();
    }

    @Override
    public void onMarkerDraw() {
    }

    @Override
    public void onWaveformScroll(float delta) {
        // The new scroll is the scroll at touch-down plus how far the finger moved; starting at x
        // 300 and now at 250 adds 50 px.
        scrollOffset = clampFrame((int) (dragStartOffset + (dragStartX - delta)));
        updateDisplay();
    }

    @Override
    public void onMarkerSelect(MarkerView marker) {
    }

    @Override
    public void onKeyReleased() {
        // Ends a key move, so the scroll can animate again on the next draw.
        markerMoved = false;
        updateDisplay();
    }

    /**
     * when back button pressed
     */
    @Override
    public void onBackPressed() {
        // The base handler finishes this screen; ActivityVoiceRecorderSet is then opened with the
        // uncut file.
        super.onBackPressed();
        Intent intent = new Intent(ActivityVoiceRecorderCut.this, ActivityVoiceRecorderSet.class);
        intent.putExtra("Withoutcut", filePath);
        startActivity(intent);


    }

    /**
     * handling orientation change
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.v("Ringdroid", "EditActivity onConfigurationChanged");

        // Save the state of the waveform zoom.
        int saveZoomLevel = waveformView.getZoomLevel();

        // The zoom level is read before the layout is set up again, then restored 500 ms later
        // with the start marker refocused.
        super.onConfigurationChanged(newConfig);
        setupLayout();

        handler.postDelayed(new Runnable() {
            public void run() {
                startMarker.requestFocus();
                onMarkerFocus(startMarker);

                waveformView.setZoomLevel(saveZoomLevel);
                waveformView.setDensity(density);

                updateDisplay();
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // The binding must be set before initFromIntent, which writes the song name and wires
        // buttons through it.
        super.onCreate(icicle);
        binding = VoiceCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFromIntent();
        setupButtons();
        setupBannerAd();
    }

    @Override
    protected void onDestroy() {
        Log.v("Ringdroid", "EditActivity OnDestroy");
        // Clearing loading first makes the progress listener return false; the main thread then
        // waits for the background threads before releasing the player and any dialog.
        loading = false;
        destroyed = false;
        handler.removeCallbacks(pollRunnable);

        joinThread(loadThread);
        joinThread(processThread);
        joinThread(cleanupThread);

        loadThread = null;
        processThread = null;
        cleanupThread = null;

        if (activeDialog != null) {
            activeDialog.dismiss();
            activeDialog = null;
        }

        if (player != null) {
            if (player.isPlaying() || player.isPaused()) {
                player.stop();
            }
            player.release();
            player = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Space toggles playback from the start marker, like the play button.
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            startPlayback(startFrame);
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only pauses the player and shows the play icon.
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.playPauseButton.setImageResource(R.drawable.ic_play_small);
        }
    }
    /**
     * show dialog with a 3 second countdown
     */
    public void showCountdownDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dailog, viewGroup, false);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.fullscreenalert);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final float scale = dialogView.getResources().getDisplayMetrics().density;
        dialog.setView(dialogView, 0, 0, 0, (int) (78 * scale));
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressText = dialogView.findViewById(R.id.tvProcessPerloading);
        counterHandler = new Handler();
        // Adds one percent every 10 ms, so the label reaches 100% in about one second and then
        // stops.
        counterRunnable = new Runnable() {
            @Override
            public void run() {
                //here we checking if the counter is at most 100 we continuing increment the counter
                if (progressCounter <= 100) {
                    //here we storing counter into the instance
                    progressText.setText(progressCounter + "%");
                    //increasing the counter value
                    progressCounter++;
                    //here we calling handler with 10ms delay so that processbar incrementing slows
                    counterHandler.postDelayed(counterRunnable, 10);
                } else {
                    //here we removing the call back handler so that processbar does not increasing
                    counterHandler.removeCallbacks(counterRunnable);
                }
            }
        };
        //here we calling the runnable
        counterRunnable.run();
        // here we are starting the countDownTimer with 3 seconds

        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millis) {

            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                Intent intent = new Intent(ActivityVoiceRecorderCut.this, ActivityVoiceRecorderSet.class);
                intent.putExtra("Withoutcut", filePath);
                startActivity(intent);
                finish();
            }
        }.start();
    }


}
