/*
 * Lets the user pick a segment of one song on a scrollable waveform with start and end markers,
 * preview it, and cut it with FFmpeg into a new MP3 that is handed back to ActivityMP3Merger with
 * the list position received in the intent. onCreate runs initFromIntent, which resolves the path,
 * calls initViews and starts loadAudioFile. The decode runs on a background thread that posts
 * onSoundFileLoaded to uiHandler. Marker and waveform callbacks change shared pixel state
 * (startPos, endPos, scrollOffset, targetOffset, flingVelocity) and call updateDisplay, which
 * eases the scroll, runs flings, follows playback and places the markers. onWaveformDraw calls
 * updateDisplay again while any of that is still moving, so redraws drive the animation until it
 * settles.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.content.ContextCompat;

import app.ui.binding.ActivityMergePositionSongCutBinding;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import audio.AudioPlayer;
import audio.FileMetadata;
import audio.SoundFile;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Registers itself as the listener for both marker views and the waveform, so every touch, key and
 * draw event from them arrives through the override methods below.
 */
public class ActivityMergePositionSongCut extends AppCompatActivity
        implements
        MarkerView.Listener, WaveformView.WaveformListener {

    /**
     * Output folder for the cut file, chosen from the SDK level when the save button is pressed.
     */
    File tempDir;
    /**
     * Monotonic time in ms of the last progress label update, used to limit decode progress
     * updates to roughly one per 100 ms.
     */
    private long lastProgressUpdate;
    /**
     * Returned by the decode progress listener, so setting it false stops decoding; onDestroy
     * clears it for that reason.
     */
    private boolean keepLoading;
    /**
     * Set together with keepLoading = false by the cancel listener; if the loader ends with this
     * true, the activity finishes instead of showing the waveform.
     */
    private boolean cancelled;
    private boolean isActive;
    private Thread loadThread;
    private Thread cutThread;
    private Thread workerThread;
    private String errorMessage;
    /**
     * Dialog shown while FFmpeg cuts; the execute callback dismisses it for every return code.
     */
    AlertDialog progressDialog;
    ActivityMergePositionSongCutBinding viewBinding;
    /**
     * Percentage label inside whichever loading dialog was built last; loadAudioFile, the save
     * listener and showLoadingDialog each reassign it to their own dialog.
     */
    TextView progressText;
    Handler progressHandler;
    Runnable progressRunnable;
    private AlertDialog.Builder loadingDialogBuilder;
    private boolean fromGetContent;
    private File mFile;
    private String inputPath;
    private String infoString = "";
    private String filePath;
    private SoundFile soundFile;
    private WaveformView waveform;
    private MarkerView startMarker;
    private MarkerView endMarker;
    private boolean isDragging;
    private int dragStartOffset;
    private int dragStartStart;
    private int dragStartEnd;
    private float dragStartX;
    private long touchDownTime;
    private TextView infoView;
    /**
     * The "position" extra from the starting intent, sent back unchanged with the cut file so the
     * merger knows which entry to replace.
     */
    int songPosition;
    /**
     * Counter for the timed percentage in showLoadingDialog; kept as a field because each posted
     * runnable step reads and advances it.
     */
    int progressCount = 0;

    /**
     * Measured waveform width in px, refreshed on every draw; half of it is subtracted from a
     * marker position to centre that marker on screen.
     */
    private int viewWidth;
    /**
     * Pixel positions in waveform coordinates at the current zoom; startPos and endPos are kept
     * within 0..maxPos by clampPosition or explicit caps.
     */
    private int maxPos;
    private int startPos;
    private int endPos;
    /**
     * Whether each marker is at alpha 1, tracked so updateDisplay only changes alpha when a marker
     * crosses the left edge.
     */
    private boolean startVisible;
    private boolean endVisible;
    private int lastStartPos;
    private int lastEndPos;
    /**
     * scrollOffset is the waveform pixel drawn at the left edge now; targetOffset is where
     * updateDisplay moves it step by step.
     */
    private int scrollOffset;
    private int targetOffset;
    /**
     * Scroll speed from a fling, negated to match the drag direction; each updateDisplay call
     * moves velocity/30 px and shrinks it by 80 toward zero.
     */
    private int flingVelocity;
    /**
     * Set by key-driven marker moves; while true, onWaveformDraw does not keep easing toward
     * targetOffset.
     */
    private boolean markerDragged;
    private String title;
    private String artist;

    /**
     * Both storage permissions, requested together by requestStoragePermissions.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    // Playback position
    private int playStartMs;
    /**
     * End of the current preview in ms; updateDisplay stops playback once the player position
     * reaches it.
     */
    private int playEndMs;

    private AlertDialog dialog;
    /**
     * Created on the main thread in initFromIntent before loading starts, because the loader
     * thread posts its results to it.
     */
    private Handler uiHandler;

    // Playback
    private boolean isPlaying;
    /**
     * Built only after a successful decode, so playback methods return early or are skipped while
     * it is null.
     */
    private AudioPlayer player;

    // Scaling
    private float density;
    /**
     * Marker shifts in px derived from 46 dp and 48 dp; updateDisplay uses them to line each
     * marker's drawn edge up with its position.
     */
    private int startMarkerOffset;
    private int endMarkerOffset;
    private int topMargin;
    private int bottomMargin;
    AudioManager audioManager;
    FrameLayout bannerContainer;
    String outputPath;

    public static void requestStoragePermissions(Activity activity) {
        int write = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both permissions are requested if either is missing, with request code 1.
        if (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are asked for with request code 1; the code right after the call
            // does not wait for the user's answer.
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }

    /**
     * Blocks the calling thread, the UI thread when called from onDestroy, until the thread ends;
     * an InterruptedException is swallowed, so the join simply returns early.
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
     * Records the touch x and both marker positions at press time, so onMarkerDrag can apply the
     * total movement since the press instead of adding small steps; isDragging also makes
     * setOffset ignore calls during the drag.
     */
    @Override
    public void onMarkerPress(MarkerView marker, float pos) {
        isDragging = true;
        dragStartX = pos;
        dragStartStart = startPos;
        dragStartEnd = endPos;
        viewBinding.ivRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Icon and accessibility text both follow isPlaying, so call this after every change to that
     * flag.
     */
    private void updatePlayButton() {
        if (isPlaying) {
            viewBinding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
            viewBinding.ivPlayPause.setContentDescription(getResources().getText(R.string.stop));

        } else {
            viewBinding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
            viewBinding.ivPlayPause.setContentDescription(getResources().getText(R.string.play));

        }
    }

    /**
     * Runs on the UI thread after a successful decode: it attaches the sound file, resets scroll
     * and fling state, puts the markers at 0 and 15 s, and caps the end marker at maxPos for songs
     * shorter than 15 s.
     */
    private void onSoundFileLoaded() {
        waveform.setSoundFile(soundFile);
        waveform.setDensity(density);
        maxPos = waveform.getMaxPos();
        lastStartPos = -1;
        lastEndPos = -1;
        isDragging = false;

        scrollOffset = 0;
        targetOffset = 0;
        flingVelocity = 0;
        resetMarkers();

        if (endPos > maxPos) endPos = maxPos;
        // Summary such as type, sample rate, bitrate and total length in seconds, with the length
        // formatted from maxPos through formatPosition.
        infoString = soundFile.getFiletype() + ", " + soundFile.getSampleRate() + " Hz, " + soundFile.getBitrate() + " kbps, " + formatPosition(maxPos) + " " + getResources().getString(R.string.time_seconds);

        updateDisplay();
    }

    /**
     * Rounds to two decimals by hand; 3.456 gives 45.6 + 0.5 = 46.1, truncated to 46, so "3.46";
     * 2.999 gives 100.4, truncated to 100, which carries to "3.00".
     */
    private String formatSeconds(double time) {
        int wholeSeconds = (int) time;
        int hundredths = (int) ((time - (int) time) * 100.0 + 0.5);
        // Since the fraction is below 1, rounding can reach at most exactly 100, so after the
        // carry hundredths is 0 and the zero-padded branch below prints it.
        if (hundredths >= 100) {
            wholeSeconds = (wholeSeconds + 1);
            hundredths = hundredths - 100;
            if (hundredths < 10) {
                hundredths = hundredths * 10;
            }
        }

        if (hundredths < 10) return wholeSeconds + ".0" + hundredths;
        return wholeSeconds + "." + hundredths;
    }

    /**
     * Returns an empty string until the waveform holds a sound file, so labels built before
     * loading stay blank.
     */
    private String formatPosition(int pos) {
        if (waveform == null || !waveform.hasSoundFile()) return "";
        else return formatSeconds(waveform.pixelsToSeconds(pos));
    }

    /**
     * Based on System.nanoTime, so values are only meaningful as differences, as in the progress
     * throttle and the 300 ms tap test.
     */
    private long getTimeMillis() {
        return System.nanoTime() / 1000000;
    }

    private String stackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Synchronized with startPlayback and updateDisplay so the playing flag and the player change
     * together; it pauses rather than stops, so a later seekTo and play can reuse the player.
     */
    private synchronized void stopPlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        waveform.setPlayback(-1);
        isPlaying = false;
        updatePlayButton();
    }

    /**
     * Sets the window title from file metadata, shows a non-cancelable loading dialog, then
     * decodes on loadThread; success posts onSoundFileLoaded, failure posts an alert that returns
     * to the merger.
     */
    private void loadAudioFile() {
        mFile = new File(filePath);

        FileMetadata metadata = new FileMetadata(this, filePath);
        title = metadata.title;
        artist = metadata.artist;
        String titleLabel = title;
        if (artist != null && artist.length() > 0) {
            titleLabel += " - " + artist;
        }
        setTitle(titleLabel);

        lastProgressUpdate = getTimeMillis();
        keepLoading = true;
        cancelled = false;

        loadingDialogBuilder = new AlertDialog.Builder(this, R.style.fullscreenalert);
        ViewGroup root = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dailog, root, false);
        loadingDialogBuilder.setView(dialogView);

        final AlertDialog loadingDialog = loadingDialogBuilder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = dialogView.getResources().getDisplayMetrics().density;
        // Bottom padding of 78 dp for the dialog content; at density 2.0 this is 156 px.
        int yOffset = (int) (78 * density);
        loadingDialog.setView(dialogView, 0, 0, 0, yOffset);

        progressText = dialogView.findViewById(R.id.tvProcessPerloading);
        loadingDialogBuilder = new AlertDialog.Builder(this);

        loadingDialogBuilder.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        keepLoading = false;
                        cancelled = true;
                    }
                });

        loadingDialog.show();

        // Called on the loading thread; it posts a label update only when more than 100 ms have
        // passed, and its return value lets keepLoading stop the decode, e.g. 0.537 shows "53%".
        SoundFile.ProgressListener listener =
                new SoundFile.ProgressListener() {
                    @Override
                    public boolean onProgress(double fractionComplete) {
                        final long now = getTimeMillis();

                        if (now - lastProgressUpdate > 100) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The timestamp is written here on the UI thread, so the
                                    // throttle check above uses the time of the last update that
                                    // actually ran.
                                    progressText.setText((int) (fractionComplete * 100) + "%");

                                    lastProgressUpdate = now;
                                }
                            });
                        }
                        return keepLoading;
                    }
                };

        // Load the sound file in a background thread
        loadThread =
                new Thread() {
                    public void run() {
                        try {
                            // A null result means the file type was not recognised; the message
                            // then names the lowercased extension, e.g. "Song.XYZ" splits into
                            // "song" and "xyz" and reports xyz, while a name with no dot gets the
                            // no-extension message.
                            soundFile = SoundFile.create(mFile.getAbsolutePath(), listener);

                            if (soundFile == null) {

                                loadingDialog.dismiss();
                                String name = mFile.getName().toLowerCase();
                                String[] components = name.split("\\.");
                                String message;
                                if (components.length < 2) {
                                    message = getResources().getString(R.string.no_extension_error);
                                } else {
                                    message =
                                            getResources()
                                                    .getString(R.string.bad_extension_error)
                                                    + " "
                                                    + components[components.length - 1];
                                }
                                final String finalMessage = message;
                                Runnable runnable =
                                        new Runnable() {
                                            public void run() {
                                                // A new empty Exception is passed so showAlert uses
                                                // the failure title and result code, even though no
                                                // exception was thrown.
                                                showAlert(new Exception(), finalMessage);
                                            }
                                        };
                                uiHandler.post(runnable);
                                return;
                            }
                            // The player is created here on the loading thread and only after
                            // decoding succeeded.
                            player = new AudioPlayer(soundFile);
                        } catch (final Exception e) {
                            loadingDialog.dismiss();
                            loadingDialogBuilder.setCancelable(true);
                            e.printStackTrace();
                            errorMessage = e.toString();
                            runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                        }
                                    });
                            Runnable runnable =
                                    new Runnable() {
                                        public void run() {
                                            showAlert(e, getResources().getText(R.string.read_error));
                                        }
                                    };
                            uiHandler.post(runnable);
                            return;
                        }
                        loadingDialog.dismiss();

                        // keepLoading is still true only if neither cancel nor onDestroy stopped
                        // the load, so only then is the waveform set up; a cancelled load closes
                        // the activity instead.
                        if (keepLoading) {
                            Runnable runnable =
                                    new Runnable() {
                                        public void run() {
                                            onSoundFileLoaded();
                                        }
                                    };
                            uiHandler.post(runnable);
                        } else if (cancelled) {
                            finish();
                        }
                    }
                };
        loadThread.start();
    }

    /**
     * Converts dp constants to px with the display density (at density 3, offsets of 138 and 144
     * px and margins of 30 px), binds the buttons and attaches this activity as listener;
     * onConfigurationChanged calls it again to rebind after a layout change.
     */
    private void initViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        density = metrics.density;
        startMarkerOffset = (int) (46.0f * density);
        endMarkerOffset = (int) (48.0f * density);
        topMargin = (int) (10 * density);
        bottomMargin = (int) (10 * density);

        viewBinding.ivPlayPause.setOnClickListener(playClickListener);
        viewBinding.ivRefresh.setOnClickListener(rewindClickListener);
        viewBinding.btnTrimSong.setOnClickListener(saveClickListener);

        updatePlayButton();

        waveform = findViewById(R.id.waveform);
        waveform.setListener(this);

        infoView = findViewById(R.id.info);
        maxPos = 0;

        lastStartPos = -1;
        lastEndPos = -1;

        // On a second call after loading, the decoded file is attached again if the waveform has
        // not been set up yet, so maxPos is correct before the first updateDisplay.
        if (soundFile != null && !waveform.isInitialized()) {
            waveform.setSoundFile(soundFile);
            waveform.setDensity(density);
            maxPos = waveform.getMaxPos();
        }

        startMarker =
                (MarkerView) findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startVisible = true;

        endMarker = findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endVisible = true;

        updateDisplay();
    }

    /**
     * Works as a toggle: when already playing it stops and returns. Otherwise it plays from
     * mStartPos to an end picked from where it starts.
     */
    private synchronized void startPlayback(int mStartPos) {
        if (isPlaying) {
            stopPlayback();
            return;
        }

        if (player == null) return;

        try {
            playStartMs = waveform.pixelsToMillisecs(mStartPos);

            // With markers at 100 and 400 px, a start at 50 plays up to 100, a start at 500 plays
            // to the end of the file, and a start between them plays to 400.
            if (mStartPos < startPos) playEndMs = waveform.pixelsToMillisecs(startPos);
            else if (mStartPos > endPos) playEndMs = waveform.pixelsToMillisecs(maxPos);
            else playEndMs = waveform.pixelsToMillisecs(endPos);

            player.setCompletionListener(
                    new AudioPlayer.CompletionListener() {
                        @Override
                        public void onComplete() {
                            stopPlayback();
                        }
                    });
            isPlaying = true;
            // Seek comes before play so the sound starts at playStartMs; isPlaying is set first so
            // the updateDisplay call below already follows the playback position.
            player.seekTo(playStartMs);
            player.play();
            updateDisplay();
            updatePlayButton();

        } catch (Exception e) {
            showErrorRes(e, R.string.play_error);
            return;
        }
    }

    /**
     * Puts the selection at 0 to 15 seconds, converted to pixels at the current zoom.
     */
    private void resetMarkers() {
        startPos = waveform.secondsToPixels(0.0);
        endPos = waveform.secondsToPixels(15);
    }

    /**
     * Only sets the target and redraws; the visible scroll then moves toward it over later
     * updateDisplay calls.
     */
    private void scrollTo(int pos) {
        setOffset(pos);
        updateDisplay();
    }

    private void scrollToEndMarker() {
        scrollTo(endPos - viewWidth / 2);
    }

    private void setOffsetToEnd() {
        setOffset(endPos - viewWidth / 2);
    }

    /**
     * Ignored while a finger is dragging, so the drag keeps control. It clamps so the screen
     * centre never passes maxPos, then to at least 0; with maxPos 1000 and viewWidth 600, an
     * offset of 800 becomes 700.
     */
    private void setOffset(int offset) {
        if (isDragging) return;
        targetOffset = offset;
        if (targetOffset + viewWidth / 2 > maxPos) {
            targetOffset = maxPos - viewWidth / 2;
        }
        if (targetOffset < 0) targetOffset = 0;
    }

    private void scrollToStartMarker() {
        scrollTo(startPos - viewWidth / 2);
    }

    private void setOffsetToStart() {
        setOffset(startPos - viewWidth / 2);
    }

    private void showErrorRes(final Exception e, final int messageResourceId) {
        CharSequence message = getResources().getText(messageResourceId);
        showAlert(e, message);
    }

    /**
     * A non-null exception logs the stack trace, uses the failure title and sets RESULT_CANCELED;
     * null uses the success title. The dialog cannot be cancelled, so its OK button, which opens
     * the merger and finishes, is the only way out.
     */
    private void showAlert(Exception exception, CharSequence message) {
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
        new AlertDialog.Builder(ActivityMergePositionSongCut.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        R.string.alert_ok_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                Intent intent = new Intent(ActivityMergePositionSongCut.this, ActivityMP3Merger.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setCancelable(false)
                .show();
    }

    /**
     * Limits a pixel value to 0..maxPos.
     */
    private int clampPosition(int value) {
        if (value < 0) return 0;
        if (value > maxPos) return maxPos;
        return value;
    }

    /**
     * Central redraw step, called after every state change and per frame from onWaveformDraw while
     * something is moving. Order matters: playback tracking may move the target, then fling or
     * easing moves scrollOffset, then the waveform and markers are placed with the final values.
     */
    private synchronized void updateDisplay() {
        if (isPlaying) {
            int now = player.getPosition();
            int frames = waveform.millisecsToPixels(now);

            waveform.setPlayback(frames);
            // While playing, the scroll target keeps the playback cursor centred.
            setOffset(frames - viewWidth / 2);

            if (now >= playEndMs) {
                stopPlayback();
            }
        }

        if (!isDragging) {
            if (flingVelocity != 0) {
                // Fling step: a velocity of 500 moves 16 px and drops to 420, then 14 px and 340,
                // and so on until it is within ±80 and becomes 0.
                int deltaPixels = flingVelocity / 30;

                if (flingVelocity > 80) {
                    flingVelocity -= 80;
                } else if (flingVelocity < -80) {
                    flingVelocity += 80;
                } else {
                    flingVelocity = 0;
                }
                scrollOffset += deltaPixels;

                // Hitting either scroll limit also cancels the fling so it cannot keep pushing
                // past the edge.
                if (scrollOffset + viewWidth / 2 > maxPos) {
                    scrollOffset = maxPos - viewWidth / 2;
                    flingVelocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    flingVelocity = 0;
                }
                // The target follows the fling so that easing does not pull the view back once the
                // fling stops.
                targetOffset = scrollOffset;
            } else {
                int delta = targetOffset - scrollOffset;
                // Easing step: gaps larger than 10 px move a tenth of the gap, gaps of 1 to 10 px
                // move 1 px, and 0 stays; a gap of 250 moves 25, a gap of 7 moves 1.
                delta = (delta <= 10) ? (delta > 0) ? 1 : (delta >= -10) ? (delta < 0) ? -1 : 0 : delta / 10 : delta / 10;
                scrollOffset += delta;
            }
        }

        waveform.setParameters(
                startPos,
                endPos,
                scrollOffset);
        waveform.invalidate();

        startMarker.setContentDescription(getResources().getText(R.string.start_marker) + " " + formatPosition(startPos));
        endMarker.setContentDescription(getResources().getText(R.string.end_marker) + " " + formatPosition(endPos));

        // Screen x of the start marker; once it is wholly past the left edge it is hidden with
        // alpha 0 and pinned at x 0, and a posted runnable shows it again when it comes back into
        // view.
        int startX = startPos - scrollOffset - startMarkerOffset;
        if (startX + startMarker.getWidth() >= 0) {
            if (!startVisible) {
                Runnable r =
                        new Runnable() {
                            @Override
                            public void run() {
                                startVisible = true;
                                startMarker.setAlpha(1f);
                            }
                        };
                uiHandler.postDelayed(r, 0);
            }
        } else {
            if (startVisible) {
                startMarker.setAlpha(0f);
                startVisible = false;
            }
            startX = 0;
        }

        // The end marker is right-aligned to its position: its own width is subtracted and the 48
        // dp offset added back.
        int endX = endPos - scrollOffset - endMarker.getWidth() + endMarkerOffset;
        if (endX + endMarker.getWidth() >= 0) {
            if (!endVisible) {
                Runnable r =
                        new Runnable() {
                            @Override
                            public void run() {
                                endVisible = true;
                                endMarker.setAlpha(1f);
                            }
                        };
                uiHandler.postDelayed(r, 0);
            }
        } else {
            if (endVisible) {
                endMarker.setAlpha(0f);
                endVisible = false;
            }
            endX = 0;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The start marker sits topMargin from the top; the negative right and bottom margins
        // equal the marker's size.
        params.setMargins(startX, topMargin, -startMarker.getWidth(), -startMarker.getHeight());
        startMarker.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The end marker sits at the bottom: waveform height minus marker height minus
        // bottomMargin.
        params.setMargins(endX, waveform.getMeasuredHeight() - endMarker.getHeight() - bottomMargin, -startMarker.getWidth(), -startMarker.getHeight());
        endMarker.setLayoutParams(params);
    }


    /**
     * Key-driven move. The start marker drags the end by the amount the start actually moved, so
     * the selection width stays the same; start 100, end 300, 150 px gives start 0 and end 200.
     * The end marker moves alone unless it sits on the start, then both move.
     */
    @Override
    public void onMoveLeft(MarkerView marker, int pixels) {
        markerDragged = true;
        if (marker == startMarker) {
            int oldStart = startPos;
            startPos = clampPosition(startPos - pixels);
            endPos = clampPosition(endPos - (oldStart - startPos));
            scrollToStartMarker();
        }
        if (marker == endMarker) {
            if (endPos == startPos) {
                startPos = clampPosition(startPos - pixels);
                endPos = startPos;
            } else {
                endPos = clampPosition(endPos - pixels);
            }
            scrollToEndMarker();
        }
        updateDisplay();
    }

    /**
     * The start marker pushes the end by its actual movement, but the end is capped at maxPos, so
     * near the right edge the selection can shrink; maxPos 1000, start 800, end 950, 100 px gives
     * 900 and 1000.
     */
    @Override
    public void onMoveRight(MarkerView marker, int pixels) {
        markerDragged = true;
        if (marker == startMarker) {
            int oldStart = startPos;
            startPos = startPos + pixels;
            if (startPos > maxPos) startPos = maxPos;
            endPos = endPos + (startPos - oldStart);
            if (endPos > maxPos) endPos = maxPos;
            scrollToStartMarker();
        }
        if (marker == endMarker) {
            endPos = endPos + pixels;
            if (endPos > maxPos) endPos = maxPos;
            scrollToEndMarker();
        }
        updateDisplay();
    }

    /**
     * Uses the total movement since onMarkerPress; dragging the start marker moves the whole
     * selection, while dragging the end marker cannot go before the start.
     */
    @Override
    public void onMarkerDrag(MarkerView marker, float pos) {
        float delta = pos - dragStartX;
        if (marker == startMarker) {
            startPos = clampPosition((int) (dragStartStart + delta));
            endPos = clampPosition((int) (dragStartEnd + delta));
        } else {
            endPos = clampPosition((int) (dragStartEnd + delta));
            if (endPos < startPos) endPos = startPos;
        }
        updateDisplay();
        viewBinding.ivRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerRelease(MarkerView marker) {
        // isDragging is cleared first, since setOffset ignores requests while it is true and the
        // scroll to the released marker would be lost.
        isDragging = false;
        if (marker == startMarker) {
            scrollToStartMarker();
        } else {
            scrollToEndMarker();
        }
        viewBinding.ivRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerFocus(MarkerView marker) {
        // Clearing markerDragged lets onWaveformDraw ease again; the redraw is posted 100 ms
        // later, after the focus change.
        markerDragged = false;
        if (marker == startMarker) {
            setOffsetToStart();
        } else {
            setOffsetToEnd();
        }

        Runnable runnable =
                new Runnable() {
                    public void run() {
                        updateDisplay();
                    }
                };
        uiHandler.postDelayed(runnable, 100);
    }

    @Override
    public void onKeyReleased() {
        markerDragged = false;
        updateDisplay();
    }

    @Override
    public void onMarkerSelect(MarkerView marker) {
    }

    @Override
    public void onMarkerDraw() {
    }

    /**
     * Drag scroll is the offset at drag start plus how far the finger moved left; start offset
     * 200, start x 500 and current x 420 give 280. It clamps to 0..maxPos, not to the tighter
     * range used by setOffset.
     */
    @Override
    public void onWaveformScroll(float pos) {
        scrollOffset = clampPosition((int) (dragStartOffset + (dragStartX - pos)));
        updateDisplay();
    }

    @Override
    public void onWaveformFling(float pos) {
        // Ends the drag and points the target at the current offset so easing does not fight the
        // fling; the velocity is negated to match the drag direction.
        isDragging = false;
        targetOffset = scrollOffset;
        flingVelocity = (int) -pos;
        updateDisplay();
    }

    @Override
    public void onZoomIn() {
        // Zooming changes the pixel scale, so every pixel field is read back from the waveform,
        // and target equals scroll so the view does not ease after the zoom.
        waveform.zoomIn();
        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        maxPos = waveform.getMaxPos();
        scrollOffset = waveform.getOffset();
        targetOffset = scrollOffset;
        updateDisplay();
    }

    @Override
    public void onWaveformDragEnd() {
        isDragging = false;
        targetOffset = scrollOffset;
        // A touch shorter than 300 ms counts as a tap; dragStartX + scrollOffset turns the tap's
        // screen x into a waveform pixel. When playing, a tap inside the current range seeks and
        // one outside stops; otherwise playback starts there.
        if (getTimeMillis() - touchDownTime < 300) {
            if (isPlaying) {
                int seekMs = waveform.pixelsToMillisecs((int) (dragStartX + scrollOffset));
                if (seekMs >= playStartMs && seekMs < playEndMs) player.seekTo(seekMs);
                else stopPlayback();
            } else {
                startPlayback((int) (dragStartX + scrollOffset));
            }
        }
    }

    @Override
    public void onWaveformDraw() {
        // Width is refreshed on every draw; updateDisplay invalidates the waveform, so the call
        // below repeats each frame until scrolling, fling and playback have all settled.
        viewWidth = waveform.getMeasuredWidth();
        if ((targetOffset != scrollOffset && !markerDragged) || isPlaying || flingVelocity != 0) {
            updateDisplay();
        }
    }

    @Override
    public void onZoomOut() {
        waveform.zoomOut();
        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        maxPos = waveform.getMaxPos();
        scrollOffset = waveform.getOffset();
        targetOffset = scrollOffset;
        updateDisplay();
    }

    /**
     * Reposts itself every 100 ms on uiHandler from initFromIntent until onDestroy removes it.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            uiHandler.postDelayed(updateRunnable, 100);
        }
    };

    private View.OnClickListener playClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            // Plays from the start marker, or stops when already playing, through the toggle in
            // startPlayback.
            startPlayback(startPos);
        }
    };

    private View.OnClickListener rewindClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            // Moves the markers back to 0 to 15 s and eases the view back to the left end.
            resetMarkers();
            targetOffset = 0;
            updateDisplay();
        }
    };
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            // Marker pixels are turned into seconds; equal values mean an empty selection, so only
            // a toast is shown.
            double startTime = waveform.pixelsToSeconds(startPos);
            double endTime = waveform.pixelsToSeconds(endPos);
            if (startTime == endTime) {
                Toast.makeText(ActivityMergePositionSongCut.this, "set start and end position", Toast.LENGTH_SHORT).show();
            } else {
                ActivityMergePositionSongCut.requestStoragePermissions(ActivityMergePositionSongCut.this);

                player.stop();

                AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(ActivityMergePositionSongCut.this, R.style.fullscreenalert);
                ViewGroup root = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityMergePositionSongCut.this).inflate(R.layout.loading_dailog, root, false);
                loadingDialogBuilder.setView(dialogView);

                progressDialog = loadingDialogBuilder.create();
                progressDialog.setCancelable(false);

                float density = dialogView.getResources().getDisplayMetrics().density;
                int yOffset = (int) (78 * density);
                progressDialog.setView(dialogView, 0, 0, 0, yOffset);

                progressDialog.show();
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                progressText = dialogView.findViewById(R.id.tvProcessPerloading);

                waveform.addMarker(startTime);
                waveform.addMarker(endTime);
                // The cut length gets 0.5 s extra; start 12.3 s and end 27.8 s give "-ss 12.3 -t
                // 16.0".
                double duration = endTime - startTime;
                duration = duration + .5;

                String timeStamp = String.valueOf(System.currentTimeMillis());
                // Output goes under the app's Android/data path up to Q and under Music/mpTemp on
                // later versions; the name is the current time in ms plus ".mp3".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    tempDir = new File(
                            "/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                    outputPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + timeStamp + ".mp3";

                } else {
                    tempDir = new File(
                            Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                    outputPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp/" + timeStamp + ".mp3";

                }
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                // "-y" lets FFmpeg overwrite, "-ss" seeks to the start and "-t" limits the length;
                // both times are in seconds.
                String command[] = {"-y", "-i", filePath, "-ss", String.valueOf(startTime), "-t", String.valueOf(duration), outputPath};
                Log.e("output", outputPath);

                Uri myUri = Uri.parse(filePath);
                // A MediaPlayer is created only to read the full song length in ms for the
                // progress percentage.
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), myUri);
                int currentDuration = mp.getDuration(); // in milliseconds

                // Progress is the processed time relative to the song's full length
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(final Statistics statistics) {
                        // Processed time is divided by the full song length rather than by the cut
                        // length; 30000 ms of a 120000 ms song shows "25%", and values above 100
                        // are not shown.
                        float time = Float.parseFloat(String.valueOf(statistics.getTime()));

                        float audioLength = (time / currentDuration) * 100;
                        Log.e("mobile-ffmpeg", "audio Length: " + audioLength);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (audioLength <= 100)
                                    progressText.setText((int) audioLength + "%");
                            }
                        });
                    }
                });
                // Statistics are reset before the run so values from an earlier run do not feed
                // the percentage.
                Config.resetStatistics();

                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    @Override
                    public void apply(long executionId, int returnCode) {
                        // Return code 0 passes the new file path and the list position to the
                        // merger and sets MediaUtils.replaceSongPending; 255 marks a user cancel;
                        // any other code shows a failure toast.
                        if (returnCode == 0) {
                            Log.i("mobile-ffmpeg", "Success");
                            progressDialog.dismiss();
                            Intent intent = new Intent(ActivityMergePositionSongCut.this, ActivityMP3Merger.class);
                            intent.putExtra("song", outputPath);
                            intent.putExtra("position", songPosition);
                            MediaUtils.replaceSongPending = true;
                            startActivity(intent);
                            finish();
                        } else if (returnCode == 255) {
                            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
                            progressDialog.dismiss();
                        } else {
                            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
                            progressDialog.dismiss();
                            Toast.makeText(ActivityMergePositionSongCut.this, "Could not cut the song", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    };

    /**
     * Called with the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set before initFromIntent because that method writes
        // tvSongName and initViews binds its buttons.
        super.onCreate(savedInstanceState);
        viewBinding = ActivityMergePositionSongCutBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initFromIntent();
        setupVolumeControls();
        loadBannerAd();
    }

    /**
     * Resets playback and thread state, reads the "position" and "PATH" extras, and falls back to
     * the raw PATH string when MediaUtils cannot resolve a file path from it.
     */
    public void initFromIntent() {
        player = null;
        isPlaying = false;
        dialog = null;

        loadThread = null;
        cutThread = null;
        workerThread = null;
        Intent intent = getIntent();
        fromGetContent = intent.getBooleanExtra("was_get_content_intent", false);
        songPosition = intent.getExtras().getInt("position");
        Log.e("pos", String.valueOf(songPosition));

        filePath = intent.getStringExtra("PATH");
        filePath = MediaUtils.getFilePath(this, Uri.parse(filePath));
        inputPath = intent.getStringExtra("PATH");
        if (filePath == null) {
            filePath = inputPath;
        }

        Intent mergerIntent = new Intent(this, ActivityMP3Merger.class);
        File mediaFile = new File(filePath);
        Log.e("OUT", filePath);
        String file_name = mediaFile.getName();
        viewBinding.tvSongName.setText(file_name);
        Log.e("mFileName", filePath);

        soundFile = null;
        markerDragged = false;

        // The handler must exist before initViews and loadAudioFile, since both the marker code
        // and the loader post to it.
        uiHandler = new Handler();
        initViews();
        uiHandler.postDelayed(updateRunnable, 100);

        // A path of "record" skips decoding, so the waveform stays empty.
        if (!filePath.equals("record")) {
            loadAudioFile();
        }

    }

    public void setupVolumeControls() {
        // Initialize AudioManager
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Get maximum and current volume levels
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Configure SeekBar
        viewBinding.seekBarBlueVolume.setMax(maxVolume);
        // The bar maps directly to the STREAM_MUSIC index, from 0 to the stream maximum.
        viewBinding.seekBarBlueVolume.setProgress(currentVolume);

        // Add listener for SeekBar change
        viewBinding.seekBarBlueVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flag 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }
        });
        viewBinding.ivVolumeDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons step by one; setProgress clamps to the bar's range and triggers
                // onProgressChanged, so they change the stream volume too.
                viewBinding.seekBarBlueVolume.setProgress(viewBinding.seekBarBlueVolume.getProgress() - 1);
            }
        });
        viewBinding.ivVolumeInsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.seekBarBlueVolume.setProgress(viewBinding.seekBarBlueVolume.getProgress() + 1);
            }
        });
        viewBinding.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toolbar tap returns to the merger without a cut file.
                Intent intent = new Intent(ActivityMergePositionSongCut.this, ActivityMP3Merger.class);
                startActivity(intent);
                finish();
            }
        });
        viewBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip shows a short timed dialog and then returns to the merger without cutting.
                showLoadingDialog();

            }
        });
    }

    @Override
    public void onWaveformDragStart(float pos) {
        // Stores the starting touch x, scroll offset and time for onWaveformScroll and the tap
        // test in onWaveformDragEnd; any fling in progress stops.
        isDragging = true;
        dragStartX = pos;
        dragStartOffset = scrollOffset;
        flingVelocity = 0;
        touchDownTime = getTimeMillis();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ActivityMP3Merger.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.v("Ringdroid", "EditActivity onConfigurationChanged");
        // The zoom level is read before initViews rebinds the views, and it is restored 500 ms
        // later together with focus on the start marker.
        int saveZoomLevel = waveform.getZoomLevel();
        super.onConfigurationChanged(newConfig);
        initViews();
        uiHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        startMarker.requestFocus();
                        onMarkerFocus(startMarker);

                        waveform.setZoomLevel(saveZoomLevel);
                        waveform.setDensity(density);
                        updateDisplay();
                    }
                },
                500);
    }

    @Override
    protected void onDestroy() {
        Log.v("Ringdroid", "EditActivity OnDestroy");
        // Clearing keepLoading makes the progress listener return false, so the loader can end
        // before the joins below wait on the UI thread.
        keepLoading = false;
        isActive = false;
        uiHandler.removeCallbacks(updateRunnable);

        joinThread(loadThread);
        joinThread(cutThread);
        joinThread(workerThread);

        loadThread = null;
        cutThread = null;
        workerThread = null;

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // The player is stopped if active, then released and dropped, so later null checks skip
        // playback.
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
        switch (keyCode) {
            // Space toggles playback from the start marker, like the play button.
            case KeyEvent.KEYCODE_SPACE:
                startPlayback(startPos);
                return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            // Only the icon is switched here; isPlaying is left as it was.
            player.pause();
            viewBinding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        }
    }

    /**
     * Shows the loading dialog with a timed count from 0 to 100 at 10 ms per step, about one
     * second, while a separate 3-second timer dismisses it and opens the merger.
     */
    public void showLoadingDialog() {

        ViewGroup root = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dailog, root, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.fullscreenalert);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final androidx.appcompat.app.AlertDialog loadingDialog = builder.create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        float density = dialogView.getResources().getDisplayMetrics().density;
        int yOffset = (int) (78 * density);
        loadingDialog.setView(dialogView, 0, 0, 0, yOffset);
        // Showing is skipped when the activity is already finishing.
        if (!isFinishing())
            loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressText = dialogView.findViewById(R.id.tvProcessPerloading);

        progressHandler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressCount <= 100) {
                    progressText.setText(progressCount + "%");
                    progressCount++;
                } else {
                    progressHandler.removeCallbacks(progressRunnable);
                    return;
                }
                progressHandler.postDelayed(progressRunnable, 10);
            }
        };
        progressRunnable.run();

        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                loadingDialog.dismiss();
                Intent intent = new Intent(ActivityMergePositionSongCut.this, ActivityMP3Merger.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }

    /**
     * Any value other than "off" (any case) for the "Tag_Banner_Ad_Show" preference, including the
     * default "0", loads a banner; a null banner hides the container, and exceptions are only
     * printed.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String showAds = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!showAds.equalsIgnoreCase("off")) {
                BannerAdLoader manager = new BannerAdLoader(this);
                View bannerView = manager.getBannerView();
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
}
