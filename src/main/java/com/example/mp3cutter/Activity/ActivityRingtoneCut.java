/*
 * Lets the user pick a region of an audio file on a zoomable waveform with two draggable markers,
 * play it, and cut it into a new mp3 with mobile-ffmpeg, then opens ActivityRingtoneSet with the
 * result. onCreate resolves the intent path and builds the views, then starts a background thread
 * that decodes the file into a SoundFile and an AudioPlayer; when it finishes it posts
 * onSoundLoaded to the UI thread. Marker and waveform callbacks change the shared pixel state
 * (startPos, endPos, offset, offsetGoal, flingVelocity). updateDisplay reconciles that state each
 * frame, scrolling the view, following playback and placing the markers. The waveform's draw
 * callback calls updateDisplay again while an animation is pending, so scrolling runs frame by
 * frame without a timer.
 */
package com.example.mp3cutter.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import app.ui.binding.ActivityRingtoneCutBinding;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import audio.AudioPlayer;
import audio.FileMetadata;
import audio.SoundFile;

import ads.BannerAdLoader;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Receives press, drag, key-move and focus events from both MarkerViews, plus drag, fling, zoom
 * and draw events from the WaveformView; every handler ends by updating pixel state and usually
 * redrawing.
 */
public class ActivityRingtoneCut extends AppCompatActivity implements
    MarkerView.Listener,
    WaveformView.WaveformListener {

    // Banner ad
    FrameLayout bannerContainer;

    /**
     * View binding inflated in onCreate; it must exist before loadIntentExtras runs, because that
     * method writes the song name and the skip link visibility.
     */
    ActivityRingtoneCutBinding binding;

    // Data
    private int viewWidth;

    private int lastStartPos;
    private int lastEndPos;
    /**
     * True from a marker press or a waveform drag start until release or fling; while set,
     * setOffset ignores new goals and updateDisplay leaves offset alone.
     */
    private boolean isDragging;
    private boolean isPlaying;
    /**
     * X coordinate where the current touch began; drags add (x - touchStartX) to saved bases, and
     * a tap uses it plus offset as the touched waveform pixel.
     */
    private float touchStartX;
    /**
     * Scroll offset saved at waveform drag start, the base that onWaveformScroll moves from.
     */
    private int offsetStart;
    /**
     * Drag start time from currentTimeMillis; a drag ending within 300 ms of it is treated as a
     * tap.
     */
    private long lastTouchTime;
    /**
     * Playback range in milliseconds; updateDisplay stops the player once the position reaches
     * playEndPos.
     */
    private int playStartPos;
    private int playEndPos;

    // Waveform
    private int startPos;
    /**
     * Selection end in waveform pixels at the current zoom; like startPos it is kept within
     * 0..maxPos by the drag and key handlers.
     */
    private int endPos;
    /**
     * Mirror the markers' alpha so a marker is only hidden or shown when it crosses the left edge,
     * not on every frame.
     */
    private boolean startMarkerVisible;
    private boolean endMarkerVisible;
    /**
     * Total waveform width in pixels at the current zoom level, re-read after loading and after
     * each zoom.
     */
    private int maxPos;
    /**
     * Pixel of the waveform at the view's left edge; updateDisplay moves it toward offsetGoal, or
     * by flingVelocity while a fling is running.
     */
    private int offset;
    private int offsetGoal;
    /**
     * Negated fling velocity; each frame scrolls by a thirtieth of it and then shrinks it by 80
     * toward zero.
     */
    private int flingVelocity;

    // Audio / UI
    private AudioPlayer player;
    /**
     * Set by arrow-key marker moves and cleared by focus or key release; while set, onWaveformDraw
     * does not keep animating toward offsetGoal unless playing or flinging.
     */
    private boolean userDragging;
    /**
     * Created on the main thread in loadIntentExtras; the loader thread posts its results and
     * error dialogs here so they run on the UI thread.
     */
    private Handler uiHandler;

    // Output / file
    String outputPath;
    private File inputFile;
    private int pendingDelay = 23;

    /**
     * Screen density, used to turn the dp sizes below into pixels and passed to the waveform.
     */
    private float density;

    private int startMarkerWidthPx;
    private int endMarkerWidthPx;
    private int markerMarginTop;
    private int markerMarginBottom;

    /**
     * Time of the last progress text update, used to throttle updates to roughly one every 100 ms.
     */
    private long lastProgressTime;
    private String intentPath;
    AlertDialog loadingDialog;

    // Dialogs / progress
    private AlertDialog activeDialog;

    // UI state
    private boolean destroyed;

    // Async threads / handlers
    private Thread loadThread;
    private Thread secondThread;
    private Thread thirdThread;
    /**
     * Returned by the SoundFile progress listener, so setting it false stops decoding; onDestroy
     * clears it. loadAborted marks a cancel that should finish the activity.
     */
    private boolean loadActive;
    private boolean loadAborted;

    /**
     * Percent label of whichever loading dialog was shown last; load, cut and skip dialogs each
     * point it at their own layout.
     */
    TextView progressText;

    /**
     * Raw "path" extra, handed back to ActivityRingtoneSet by back, skip and the error dialog, so
     * those screens get the unedited file.
     */
    String filePath; // path passed in the intent
    AudioManager audioManager;

    // Path passed in the intent
    String extraPath;

    // Editor state
    private String title;
    private String infoText = "";
    private String artist;
    private String errorText;
    /**
     * Filesystem path used both to decode the audio and as the ffmpeg input.
     */
    private String sourcePath;

    // Sound file
    private SoundFile soundFile;

    Handler timerHandler;
    Runnable timerRunnable;
    /**
     * Percent shown by the skip dialog; it counts up from its current value and is not reset
     * between dialogs.
     */
    int progressCounter = 0;

    private WaveformView waveform;
    private MarkerView startMarker;
    private MarkerView endMarker;
    /**
     * Directory that receives the cut mp3, chosen by API level in the cut listener.
     */
    File tempDir; // temp directory used for output

    /**
     * Marker positions at the moment of a marker press; drags add the total finger delta to these,
     * so movement does not drift from rounding.
     */
    private int markerStartBase;
    private int markerEndBase;

    /* ============================================================
       Lifecycle
       ============================================================ */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must be inflated and set as content before loadIntentExtras, which reads and
        // writes binding views.
        super.onCreate(savedInstanceState);

        binding = ActivityRingtoneCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Also builds the waveform views and starts the background decode.
        loadIntentExtras();


        setupListeners();

        showBannerAd();

    }

    private void setupListeners() {

        // Skip shows a timed fake progress and then hands the original file on to
        // ActivityRingtoneSet.
        binding.skipText.setOnClickListener(view -> showLoadingDialog());

        binding.backButton.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityRingtoneCut.this, ActivityRingtoneSet.class);
            intent.putExtra("filepath", filePath); // passing data to another activity
            startActivity(intent);
            finish();
        });

        // The seek bar's range is the music stream's own maximum, so progress maps one-to-one to
        // the volume index.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        binding.volumeSeekBar.setMax(maxVolume);
        binding.volumeSeekBar.setProgress(currentVolume);

        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for the +/- buttons alike; flag 0 changes the volume
                // without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // Volume down
        binding.volumeDownIcon.setOnClickListener(v -> {
            // Out-of-range values are clamped by the bar, so at zero this press leaves the volume
            // unchanged.
            binding.volumeSeekBar.setProgress(binding.volumeSeekBar.getProgress() - 1);
        });

        // Volume up
        binding.volumeUpIcon.setOnClickListener(v -> {
            binding.volumeSeekBar.setProgress(binding.volumeSeekBar.getProgress() + 1);
        });
    }

    /**
     * Blocks the caller until the thread ends; null or finished threads are skipped, and an
     * interrupt ends the wait silently.
     */
    private void joinThread(Thread t) {
        if (t != null && t.isAlive()) {
            try {
                t.join();
            } catch (InterruptedException ignored) {}
        }
    }

    /* ============================================================
       UI / loading dialogs
       ============================================================ */

    private void updatePlayIcon() {
        // Icon and accessibility text follow isPlaying, so it must be called after every change to
        // that flag.
        if (isPlaying) {
            binding.playPauseButton.setImageResource(R.drawable.ic_pause_small);
            binding.playPauseButton.setContentDescription(getResources().getText(R.string.stop));
        } else {
            binding.playPauseButton.setImageResource(R.drawable.ic_play_small);
            binding.playPauseButton.setContentDescription(getResources().getText(R.string.play));
        }
    }

    /**
     * Runs on the UI thread once decoding succeeds: gives the sound file to the waveform, reads
     * its pixel width, resets scrolling and sets the selection to 0 to 15 seconds.
     */
    private void onSoundLoaded() {
        waveform.setSoundFile(soundFile);
        waveform.setDensity(density);
        maxPos = waveform.getMaxPos();
        lastStartPos = -1;
        lastEndPos = -1;
        isDragging = false;
        offset = 0;
        offsetGoal = 0;
        flingVelocity = 0;

        resetMarkerPositions();

        // For a clip shorter than 15 seconds the 15-second end lands past the waveform; e.g. a 10
        // s file gets endPos = maxPos, i.e. the whole clip.
        if (endPos > maxPos) {
            endPos = maxPos;
        }

        // Summary of type, sample rate, bitrate and length in seconds, built from the decoded
        // file.
        infoText = soundFile.getFiletype() + ", " + soundFile.getSampleRate() + " Hz, " + soundFile.getBitrate() + " kbps, " +
            formatTimeAt(maxPos) + " " + getResources().getString(R.string.time_seconds);

        updateDisplay();
    }

    /**
     * Formats seconds with two rounded decimals. E.g. 3.456 gives 3 and (int)(45.6+0.5)=46, so
     * "3.46"; 3.04 gives "3.04"; 2.996 rounds to 100 hundredths, which carries to 3 and 0, so
     * "3.00".
     */
    private String formatSeconds(double seconds) {
        int totalSecs = (int) seconds;
        int centiSec = (int) (100 * (seconds - totalSecs) + 0.5);
        if (centiSec >= 100) {
            totalSecs += 1;
            centiSec -= 100;
            if (centiSec < 10) {
                centiSec *= 10;
            }
        }
        if (centiSec < 10) {
            return Integer.toString(totalSecs) + ".0" + Integer.toString(centiSec);
        } else {
            return Integer.toString(totalSecs) + "." + Integer.toString(centiSec);
        }

    }

    /**
     * Returns an empty string until the waveform has a sound file, so marker descriptions stay
     * blank during loading.
     */
    private String formatTimeAt(int x) {
        if (waveform == null || !waveform.hasSoundFile()) {
            return "";
        }
        return formatSeconds(waveform.pixelsToSeconds(x));
    }

    /**
     * Monotonic milliseconds from nanoTime, unaffected by wall-clock changes; used only for
     * intervals (progress throttling and tap detection).
     */
    private long currentTimeMillis() {
        return System.nanoTime() / 1000000L;
    }

    private String stackTraceOf(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }


    /**
     * Pauses rather than stops, so a later startPlayback can seek and play again; synchronized
     * with startPlayback and updateDisplay, which share isPlaying.
     */
    private synchronized void stopPlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        waveform.setPlayback(-1);
        isPlaying = false;
        updatePlayIcon();
    }
    /**
     * Reads title and artist for the window title, shows a non-cancelable progress dialog and
     * decodes the file on loadThread; the thread dismisses the dialog and posts either
     * onSoundLoaded or an error dialog.
     */
    private void loadAudioFile() {

        inputFile = new File(sourcePath);
        FileMetadata metadata = new FileMetadata(this, sourcePath);
        title = metadata.title;
        artist = metadata.artist;

        String titleLabel = title;
        if (artist != null && artist.length() > 0) {
            titleLabel += " - " + artist;
        }
        setTitle(titleLabel);

        lastProgressTime = currentTimeMillis();
        loadActive = true;
        loadAborted = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.fullscreenalert);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dailog, viewGroup, false);
        builder.setView(dialogView);
        AlertDialog  dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        DisplayMetrics metrics = dialogView.getResources().getDisplayMetrics();
        // Bottom padding of 78 dp for the dialog view; on a density 2.0 screen that is 156 px.
        float dpHeight =  78;
        float density = metrics.density;
        int heightPx = (int) (dpHeight * density);
        dialog.setView(dialogView, 0, 0, 0, heightPx);
        progressText = dialogView.findViewById(R.id.tvProcessPerloading);

        AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(this)
            .setOnCancelListener(dialogInterface -> {
                loadActive = false;
                loadAborted = true;
            });

        dialog.show();

        // Progress listener; returning false stops the loading
        SoundFile.ProgressListener listener = fractionComplete -> {
            long now = currentTimeMillis();
            if ((now - lastProgressTime) > 100) {
                runOnUiThread(() -> {

                    // Fraction 0..1 becomes a whole percent, e.g. 0.537 shows "53%".
                    double perc = fractionComplete * 100;
                    progressText.setText((int) perc + "%"); // cast to int
                    lastProgressTime = now;
                });

            }
            return loadActive;
        };

        // Start loading the file in a thread
        loadThread =
            new Thread() {

                @Override
                public void run() {
                    try {

                        // Blocks this thread until the file is decoded or the listener returns
                        // false.
                        soundFile = SoundFile.create(inputFile.getAbsolutePath(), listener);

                        // A null SoundFile is reported as an unsupported type; the message ends
                        // with the text after the last dot, e.g. "song.xyz" gives "xyz".
                        if (soundFile == null) {
                            dialog.dismiss();
                            String[] components = inputFile.getName().toLowerCase().split("\\.");
                            String errorMessage;

                            if (components.length < 0) {
                                errorMessage = getResources().getString(R.string.no_extension_error);

                            } else {
                                errorMessage = getResources().getString(
                                    R.string.bad_extension_error) + " " +
                                    components[components.length - 1];

                            }

                            final String finalMessage = errorMessage;

                            Runnable showErrorRunnable = () ->
                                showMessageDialog(new Exception(), finalMessage);

                            // Dialogs must be created on the main thread, so the error is posted
                            // to uiHandler instead of shown here.
                            uiHandler.post(showErrorRunnable);
                            return;
                        }

                        // Created on the loader thread; startPlayback does nothing while this is
                        // still null.
                        player = new AudioPlayer(soundFile);
                    } catch (final Exception e) {

                        // Any decode or player failure dismisses the progress, keeps the text in
                        // errorText and shows the read error dialog.
                        dialog.dismiss();
                        e.printStackTrace();
                        errorText = e.toString();

                        runOnUiThread(() -> {

                            {
                            }

                        });

                        // post a short runnable to show the error dialog
                        Runnable showErrorRunnable = () -> showErrorDialog(e, R.string.read_error);
                        uiHandler.post(showErrorRunnable);
                        return;
                    }
                    // loading completed
                    dialog.dismiss();

                    // loadActive still true means a normal finish; after onDestroy it is false
                    // while loadAborted stays false, so a late finish posts nothing.
                    if (loadActive) {
                        Runnable onSoundLoadedRunnable = ActivityRingtoneCut.this::onSoundLoaded;
                        uiHandler.post(onSoundLoadedRunnable);
                    } else if (loadAborted) {
                        finish();
                    }
                }
            };

        // Async start action
        loadThread.start();
    }

    /**
     * Measures density-based sizes, wires the buttons and finds the waveform and markers; also
     * re-run from onConfigurationChanged, which is why it reattaches an existing sound file.
     */
    private void setupWaveformViews() {

        // Set defaults (used for various UI sizing computations)
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        // E.g. at density 3.0 the start marker offset is 138 px and the end marker offset 144 px.
        startMarkerWidthPx = (int) (46 * density);
        endMarkerWidthPx = (int) (48 * density);
        markerMarginTop = (int) (10 * density);
        markerMarginBottom = (int) (10 * density);

        binding.playPauseButton.setOnClickListener(playClickListener);
        binding.refreshIcon.setOnClickListener(resetClickListener);
        binding.trimButton.setOnClickListener(cutClickListener);

        updatePlayIcon();

        // Find the waveform view
        waveform = findViewById(R.id.waveform);
        waveform.setListener(this);

        maxPos = 0;
        lastStartPos = -1;
        lastEndPos = -1;

        // Only true on a re-run after loading; on the first run the sound file is still null and
        // onSoundLoaded does this later.
        if (soundFile != null && !waveform.isInitialized()) {
            waveform.setSoundFile(soundFile);
            waveform.setDensity(density);
            maxPos = waveform.getMaxPos();
        }

        startMarker = findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;
        updateDisplay();
    }

    /**
     * The play button always plays from the selection start; pressing it during playback stops
     * instead.
     */
    private View.OnClickListener playClickListener = v -> startPlayback(startPos);

    /**
     * Toggles playback from a pixel. The end depends on where it starts: with startPos 100 and
     * endPos 400, a start at 50 plays to 100, a start at 500 plays to the end of the file, and a
     * start at 200 plays to 400.
     */
    private synchronized void startPlayback(int startPosPx) {
        if (isPlaying) {
            stopPlayback();
            return;
        }

        if (player == null) {
            // Not initialized yet
            return;
        }

        try {
            playStartPos = waveform.pixelsToMillisecs(startPosPx);

            if (startPosPx < this.startPos) {
                playEndPos = waveform.pixelsToMillisecs(this.startPos);
            } else if (startPosPx > this.endPos) {
                playEndPos = waveform.pixelsToMillisecs(maxPos);
            } else {
                playEndPos = waveform.pixelsToMillisecs(this.endPos);
            }

            // Stop playback when the player completes
            player.setCompletionListener(() -> stopPlayback());

            isPlaying = true;

            // Seek must come before play so audio starts at the chosen point, not where the player
            // last paused.
            player.seekTo(playStartPos);
            player.play();
            updateDisplay();
            updatePlayIcon();
        } catch (Exception e) {
            showErrorDialog(e, R.string.play_error);
        }
    }

    /**
     * Puts the markers back at 0 and 15 seconds and scrolls back to the left edge; updateDisplay
     * then moves offset toward 0 step by step.
     */
    private View.OnClickListener resetClickListener = v -> {
        resetMarkerPositions();

        offsetGoal = 0;
        updateDisplay();

    };

    /**
     * Default selection is the first 15 seconds, converted to pixels at the current zoom.
     */
    private void resetMarkerPositions() {
        startPos = waveform.secondsToPixels(0.0);
        endPos = waveform.secondsToPixels(15.0);
    }

    /**
     * Converts the selection to seconds, rejects an empty one, then runs ffmpeg in the background
     * with a progress dialog and opens ActivityRingtoneSet with the new file on success.
     */
    private View.OnClickListener cutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            final double startTime = waveform.pixelsToSeconds(startPos);
            final double endTime = waveform.pixelsToSeconds(endPos);

            if (startTime == endTime){
                Toast.makeText(ActivityRingtoneCut.this, "set start and end position", Toast.LENGTH_SHORT).show();
            }else {
                // Build a full-screen loading dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRingtoneCut.this,R.style.fullscreenalert);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogui = LayoutInflater.from(ActivityRingtoneCut.this).inflate(R.layout.loading_dailog, viewGroup, false);
                builder.setView(dialogui);
                loadingDialog = builder.create();
                loadingDialog.setCancelable(false);
                DisplayMetrics metrics = dialogui.getResources().getDisplayMetrics();
                float dpHeight =  78;
                float density = metrics.density;
                int heightPx = (int) (dpHeight * density);
                loadingDialog.setView(dialogui, 0, 0, 0, heightPx);
                loadingDialog.show();
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));  // progress text view from dialog layout
                progressText = dialogui.findViewById(R.id.tvProcessPerloading);
                waveform.addMarker(startTime);
                waveform.addMarker(endTime);
                // Length passed to -t is the selection plus half a second; e.g. 5.0 to 12.3 s
                // gives 7.8 s.
                final double durationSec = endTime - startTime + .5;

                // Use timestamp as part of filename
                String timeStamp = String.valueOf(System.currentTimeMillis());

                // Up to API 29 output goes under the app's folder in Android/data; newer versions
                // write to Music/mpTemp in shared storage.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    tempDir = new File("/storage/emulated/0" + "/Android/data/" + getPackageName() + "/temp");
                    outputPath = "/storage/emulated/0" + "/Android/data/" +getPackageName()+ "/temp/" + timeStamp + ".mp3";
                } else {
                    tempDir = new File(Environment.getExternalStorageDirectory() + "/Music" + "/mpTemp");
                    outputPath = Environment.getExternalStorageDirectory() + "/Music" + "/mpTemp/" + timeStamp + ".mp3";
                }
                if (tempDir.isDirectory()) ;
                {
                    // Creates the whole directory chain when it is absent.
                    if (!tempDir.exists())
                        tempDir.mkdirs();
                }

                // Build ffmpeg args to save the selected region
                String[] cmd;
                // -y overwrites an existing output, -i names the input, and -ss placed after -i
                // seeks on the output side before -t limits the length.
                cmd = new String[8];
                cmd[0] = "-y";
                cmd[1] = "-i";
                cmd[2] = sourcePath;
                cmd[3] = "-ss";
                cmd[4] = String.valueOf(startTime);
                cmd[5] = "-t";
                cmd[6] = String.valueOf(durationSec);
                cmd[7] = outputPath;

                Log.e("output", outputPath);
                // Opened only to read the duration and released right away.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(sourcePath));
                // This is the length of the whole source file in ms (or of the selection when the
                // file cannot be opened), used below as the base for the percentage.
                final int durationMs = mediaPlayer != null ? mediaPlayer.getDuration() : (int) (durationSec * 1000);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // Replaces the global statistics callback. stats.getTime() is ffmpeg's processed
                // time in ms, divided by durationMs for a percent; e.g. 4000 of 8000 ms shows
                // "50%".
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics stats) {
                        float audioLength = (Float.parseFloat(String.valueOf(stats.getTime())) / durationMs);
                        float transVideoLengthPercent;
                        transVideoLengthPercent = audioLength * 100;
                        Log.d("mobile-ffmpeg", "audio Length: " + transVideoLengthPercent);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressText.setText((int) transVideoLengthPercent + "%");
                            }
                        });
                    }

                });

                // Clears counters left from a previous ffmpeg run before the new one starts.
                Config.resetStatistics();

                // Execute the ffmpeg command
                FFmpeg.executeAsync(cmd, new ExecuteCallback() {

                    @Override
                    public void apply(long executionId, int returnCode) {
                        // Only success opens the next screen with the new file. Cancel and failure
                        // are logged and close the dialog.
                        if (returnCode == Config.RETURN_CODE_SUCCESS) {
                            Log.i("mobile-ffmpeg", "Success");
                            loadingDialog.dismiss();
                            Intent intent = new Intent(ActivityRingtoneCut.this, ActivityRingtoneSet.class);
                            // The new file goes under the same "filepath" key the other screens
                            // use; this activity stays open behind it.
                            intent.putExtra("filepath", outputPath);
                            setResult(Activity.RESULT_OK, intent);
                            Log.e("song", outputPath);
                            startActivity(intent);

                        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
                            loadingDialog.dismiss();
                        } else {
                            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
                            loadingDialog.dismiss();
                            Toast.makeText(ActivityRingtoneCut.this, "Could not cut the song", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    };


    /**
     * Scrolls so the end marker sits mid-view and redraws at once; scrollEndIntoView only sets the
     * goal.
     */
    private void centerEndMarker() {
        setOffsetAndRedraw(endPos - viewWidth / 2);
    }

    private void scrollEndIntoView() {
        setOffset(endPos - viewWidth / 2);
    }

    private void setOffsetAndRedraw(int off) {
        setOffset(off);
        updateDisplay();
    }
    /**
     * Sets the scroll goal unless a drag is active. E.g. viewWidth 1000 and maxPos 2000: a request
     * of 1800 becomes 1500 so the middle of the view stays on the waveform, and -300 becomes 0.
     */
    private void setOffset(int off) {
        if (isDragging)
            return;
        offsetGoal = off;

        if (offsetGoal + (viewWidth / 2) > maxPos)
            offsetGoal = maxPos - (viewWidth / 2);

        if (offsetGoal < 0) {
            offsetGoal = 0;
        }
    }

    private void centerStartMarker() {
        setOffsetAndRedraw(startPos - viewWidth / 2);
    }

    private void scrollStartIntoView() {
        setOffset(startPos - viewWidth / 2);
    }

    /**
     * Looks up the message text and shows it as a failure dialog.
     */
    private void showErrorDialog(Exception e, int resourceId) {
        CharSequence message = getResources().getText(resourceId);
        showMessageDialog(e, message);
    }

    /**
     * A non-null exception marks failure (failure title and RESULT_CANCELED); the loader passes a
     * new Exception for unsupported types. OK always opens ActivityRingtoneSet with the original
     * file and finishes.
     */
    private void showMessageDialog(Exception e, CharSequence message) {
        CharSequence title = "";
        if (e != null) {
            Log.e("Ringdroid", "Error: " + message);
            Log.e("Ringdroid", stackTraceOf(e));
            title = getResources().getText(R.string.alert_title_failure);
            setResult(Activity.RESULT_CANCELED, new Intent());
        } else {
            Log.v("Ringdroid", "Success: " + message);
            title = getResources().getText(R.string.alert_title_success);
        }
        new AlertDialog.Builder(ActivityRingtoneCut.this)
            .setTitle(title).setMessage(message)
            .setPositiveButton(R.string.alert_ok_button,
                (di, i) -> {
                    Intent intent = new Intent(ActivityRingtoneCut.this, ActivityRingtoneSet.class);
                    intent.putExtra("filepath", filePath);
                    startActivity(intent);
                    finish();
                })
            .setCancelable(false)
            .show();
    }

    /**
     * Clamps a pixel to 0..maxPos; e.g. with maxPos 2000, -5 becomes 0 and 2500 becomes 2000.
     */
    private int clampToRange(int value) {
        if (value < 0)
            return 0;

        return (value > maxPos) ? maxPos : value;
    }

    /**
     * One frame: follow playback, move the scroll, pass the selection to the waveform and place
     * both markers. invalidate triggers onWaveformDraw, which calls this again while motion
     * remains.
     */
    private synchronized void updateDisplay() {
        if (isPlaying) {
            // During playback the cursor is kept centered by setting the scroll goal, and playback
            // stops once the position reaches playEndPos.
            int now = player.getPosition();
            int frames = waveform.millisecsToPixels(now);
            waveform.setPlayback(frames);
            setOffset(frames - (viewWidth / 2));
            if (now >= playEndPos) {
                stopPlayback();
            }
        }
        if (!isDragging) {
            if (flingVelocity != 0) {
                // Fling decay: a velocity of 900 scrolls 30 px, drops to 820, and so on until
                // within ±80, when it becomes 0. Hitting either edge clamps the offset and ends
                // the fling.
                int offsetDelta = flingVelocity / 30;
                if (flingVelocity > 80) {
                    flingVelocity -= 80;
                } else if (flingVelocity < -80) {
                    flingVelocity += 80;
                } else {
                    flingVelocity = 0;
                }

                offset += offsetDelta;

                if ((offset + (viewWidth / 2)) > maxPos) {
                    offset = maxPos - (viewWidth / 2);
                    flingVelocity = 0;
                }
                if (offset < 0) {
                    offset = 0;
                    flingVelocity = 0;
                }
                // Keeps the goal equal to the offset so scrolling stays put once the fling ends.
                offsetGoal = offset;
            } else {
                int offsetDelta;
                // Moves a tenth of the way each frame; e.g. diff 250 moves 25 px, diff 7 moves 1
                // px.
                int diff = offsetGoal - offset;

                // Move a tenth of the way towards the goal, at least one pixel
                if (diff > 10)
                    offsetDelta = diff / 10;
                else if (diff > 0)
                    offsetDelta = 1;
                else if (diff < -10)
                    offsetDelta = diff / 10;
                else if (diff < 0)
                    offsetDelta = -1;
                else
                    offsetDelta = 0;

                offset += offsetDelta;
            }
        }

        // Tells the waveform the selection and scroll; the redraw it triggers drives the next
        // frame.
        waveform.setParameters(startPos, endPos, offset);
        waveform.invalidate();

        startMarker.setContentDescription(
            getResources().getText(R.string.start_marker) + " " +
                formatTimeAt(startPos));
        endMarker.setContentDescription(
            getResources().getText(R.string.end_marker) + " " +
                formatTimeAt(endPos));

        // Places the start marker one marker width left of its pixel; once it would be fully off
        // the left edge it is hidden and pinned at x 0.
        int startX = startPos - offset - startMarkerWidthPx;
        if ((startX + startMarker.getWidth()) >= 0) {
            if (!startMarkerVisible) {

                // Showing it again is posted to the next loop pass instead of done inline.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

        // Places the end marker so its right side is shifted by endMarkerWidthPx; it is hidden and
        // pinned at 0 when fully off the left edge.
        int endX = endPos - offset - endMarker.getWidth() + endMarkerWidthPx;
        if ((endX + endMarker.getWidth()) >= 0) {
            if (!endMarkerVisible) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

        // New params each frame: the left margin sets x, and negative right and bottom margins
        // keep the layout from squeezing the marker near the right edge.
        ViewGroup.MarginLayoutParams paramsStart = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsStart.setMargins(
            startX,
            markerMarginTop,
            -startMarker.getWidth(),
            -startMarker.getHeight());
        startMarker.setLayoutParams(paramsStart);

        ViewGroup.MarginLayoutParams paramsEnd = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // The end marker sits at the bottom of the waveform, markerMarginBottom above its edge,
        // while the start marker sits at the top.
        paramsEnd.setMargins(
            endX,
            waveform.getMeasuredHeight() - endMarker.getHeight() - markerMarginBottom,
            -startMarker.getWidth(),
            -startMarker.getHeight());
        endMarker.setLayoutParams(paramsEnd);
    }

    /**
     * Saves the selection at press time as the base for onMarkerDrag, and shows the reset icon.
     */
    @Override
    public void onMarkerPress(MarkerView marker, float x) {
        isDragging = true;
        touchStartX = x;
        markerStartBase = startPos;
        markerEndBase = endPos;

        binding.refreshIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves "path" to a filesystem path through MediaUtils, falling back to the raw string, and
     * shows the file name. It then builds the views, starts the redraw loop and begins decoding
     * unless the path is "record".
     */
    public void loadIntentExtras() {

        player = null;
        isPlaying = false;
        activeDialog = null;

        loadThread = null;
        secondThread = null;
        thirdThread = null;

        Uri songUri = Uri.parse(getIntent().getExtras().getString("path"));
        sourcePath = MediaUtils.getFilePath(this, songUri);
        filePath = getIntent().getExtras().getString("path");
        intentPath = getIntent().getStringExtra("path");
        extraPath = getIntent().getStringExtra("path");

        if (sourcePath == null) {
            sourcePath = intentPath;
        }

        if (extraPath == null) {
            sourcePath = extraPath;
        }

        // The skip link is only offered for paths under /storage/emulated/.
        if (!sourcePath.startsWith("/storage/emulated/")) {
            binding.skipText.setVisibility(View.INVISIBLE);
            Log.e("mfilename1",sourcePath);
        }
        Log.e("mfilename2",sourcePath);
        File file = new File(sourcePath);
        String fileName = file.getName();
        binding.songName.setText(fileName);
        Log.e("mFileName",sourcePath);

        soundFile = null;

        userDragging = false;
        uiHandler = new Handler();
        setupWaveformViews();
        // First pass of a runnable that only reposts itself every 100 ms; onDestroy removes it.
        uiHandler.postDelayed(redrawRunnable, 100);

        if (!sourcePath.equals( "record")) {
            loadAudioFile();
        }
    }

    /**
     * Reposts itself forever until removed in onDestroy.
     */
    private Runnable redrawRunnable =
        new Runnable() {
            @Override
            public void run() {
                uiHandler.postDelayed(redrawRunnable, 100);
            }
        };

    /**
     * Shows a banner unless the "Tag_Banner_Ad_Show" preference is "off" in any case; the default
     * "0" shows it. If no ad view is returned the container is hidden, and any exception is only
     * logged.
     */
    public void showBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
                View adView = new BannerAdLoader(this).getBannerView();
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
    public void onMarkerDraw() {
    }

    @Override
    public void onMarkerSelect(MarkerView marker) {
    }

    /**
     * Ends the drag, so setOffset accepts goals again, then scrolls the released marker to the
     * middle of the view.
     */
    @Override
    public void onMarkerRelease(MarkerView marker) {
        isDragging = false;
        if (marker == startMarker) {
            centerStartMarker();
        } else {
            centerEndMarker();
        }
        binding.refreshIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Dragging the start moves the whole selection; e.g. a press at x 300 with bases 100 and 400
     * dragged to 350 gives 150 and 450. Each end is clamped separately, so at the right edge the
     * selection shrinks. The end marker moves alone and never goes before the start.
     */
    @Override
    public void onMarkerDrag(MarkerView marker, float x) {
        float delta = x - touchStartX;
        if (marker == startMarker) {
            startPos = clampToRange((int) (markerStartBase + delta));
            endPos = clampToRange((int) (markerEndBase + delta));
        } else {
            endPos = clampToRange((int) (markerEndBase + delta));
            if (endPos < startPos) {
                endPos = startPos;
            }
        }
        updateDisplay();
        binding.refreshIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Key move left. The start marker moves the whole selection, and the end follows by the
     * distance the start actually moved after clamping. If the end marker sits on the start, both
     * move left together; otherwise only the end moves.
     */
    @Override
    public void onMoveLeft(MarkerView marker, int velocity) {
        userDragging = true;
        if (marker == startMarker) {
            int saveStart = startPos;
            startPos = clampToRange(startPos - velocity);
            endPos = clampToRange(endPos - (saveStart - startPos));
            centerStartMarker();
        }
        if (marker == endMarker) {
            if (endPos == startPos) {
                startPos = clampToRange(startPos - velocity);
                endPos = startPos;
            } else {
                endPos = clampToRange(endPos - velocity);
            }
            centerEndMarker();
        }
        updateDisplay();
    }

    /**
     * Key move right, each position capped at maxPos; the start marker moves the end by the same
     * distance the start moved.
     */
    @Override
    public void onMoveRight(MarkerView marker, int velocity) {
        userDragging = true;
        if (marker == startMarker) {
            int saveStart = startPos;
            startPos += velocity;
            if (startPos > maxPos) {
                startPos = maxPos;
            }
            endPos += (startPos - saveStart);
            if (endPos > maxPos) {
                endPos = maxPos;
            }
            centerStartMarker();
        }
        if (marker == endMarker) {
            endPos += velocity;
            if (endPos > maxPos) {
                endPos = maxPos;
            }
            centerEndMarker();
        }
        updateDisplay();
    }

    /**
     * Only sets the scroll goal, then redraws after 100 ms so the animation starts once focus has
     * settled.
     */
    @Override
    public void onMarkerFocus(MarkerView marker) {
        userDragging = false;
        if (marker == startMarker) {
            scrollStartIntoView();
        } else {
            scrollEndIntoView();
        }

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDisplay();
            }
        }, 100);
    }

    /**
     * Stops any fling and records where and when the drag began.
     */
    @Override
    public void onWaveformDragStart(float x) {
        isDragging = true;
        touchStartX = x;
        offsetStart = offset;
        flingVelocity = 0;
        lastTouchTime = currentTimeMillis();
    }

    @Override
    public void onWaveformScroll(float x) {
        // Moving the finger left raises the offset; e.g. offsetStart 200, touchStartX 500 and x
        // 450 give 250.
        int newOffset = (int) (offsetStart + (touchStartX - x));

        offset = clampToRange(newOffset);
        updateDisplay();
    }

    /**
     * A drag shorter than 300 ms is a tap at waveform pixel touchStartX + offset. During playback
     * a tap inside the playing range seeks there, anywhere else stops; when stopped it starts
     * playback from the tapped pixel.
     */
    @Override
    public void onWaveformDragEnd() {
        isDragging = false;
        offsetGoal = offset;

        long now = currentTimeMillis();
        if (now - lastTouchTime < 300) {
            if (isPlaying) {
                int touchOffset = (int) (touchStartX + offset);
                int msec = waveform.pixelsToMillisecs(touchOffset);
                if (msec >= playStartPos && msec < playEndPos) {
                    player.seekTo(msec);
                } else {
                    stopPlayback();
                }
            } else {
                startPlayback((int) (touchStartX + offset));
            }
        }
    }

    @Override
    public void onWaveformFling(float velocity) {
        isDragging = false;
        offsetGoal = offset;
        // Negated so a swipe to the left scrolls the waveform to the right; updateDisplay then
        // decays it.
        flingVelocity = (int) (-velocity);
        updateDisplay();
    }

    @Override
    public void onWaveformDraw() {
        // Width is read on every draw; before the first draw viewWidth is 0, so centering uses a
        // half width of 0.
        viewWidth = waveform.getMeasuredWidth();
        // Keeps the frame loop going only while there is motion: a pending scroll goal without key
        // moves, playback, or a fling.
        if ((offsetGoal != offset && !userDragging) || isPlaying || flingVelocity != 0) {
            updateDisplay();
        }
    }

    @Override
    public void onKeyReleased() {
        userDragging = false;
        updateDisplay();
    }

    /**
     * Zooming changes every pixel value, so selection, width and scroll are read back from the
     * waveform and the scroll jumps without animating.
     */
    @Override
    public void onZoomIn() {
        waveform.zoomIn();

        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        maxPos = waveform.getMaxPos();
        offsetGoal = waveform.getOffset();
        offset = offsetGoal;

        updateDisplay();
    }

    @Override
    public void onZoomOut() {
        waveform.zoomOut();

        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        maxPos = waveform.getMaxPos();
        offsetGoal = waveform.getOffset();
        offset = offsetGoal;

        updateDisplay();
    }

    /**
     * Shows a progress dialog that counts its text up by one every 10 ms, stopping after 100, and
     * after 3 seconds opens ActivityRingtoneSet with the unedited file and finishes.
     */
    public void showLoadingDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogui = LayoutInflater.from(this).inflate(R.layout.loading_dailog, viewGroup, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this,R.style.fullscreenalert);
        builder.setView(dialogui);
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        DisplayMetrics metrics = dialogui.getResources().getDisplayMetrics();
        float dpHeight =  78;
        float density = metrics.density;
        int heightPx = (int) (dpHeight * density);
        dialog.setView(dialogui, 0, 0, 0, heightPx);

        if (!isFinishing()) {
            dialog.show();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));  // progress text view from dialog layout
        progressText = dialogui.findViewById(R.id.tvProcessPerloading);

        timerHandler = new Handler();
        timerRunnable = new Runnable() {

            @Override
            public void run() {
                // Counter is a field, so each run resumes from where the last one stopped.
                if (progressCounter <=100) {
                    progressText.setText(progressCounter +"%");
                    progressCounter++;
                } else {
                    timerHandler.removeCallbacks(timerRunnable);
                    return;
                }
                timerHandler.postDelayed(timerRunnable, 10);
            }

        };

        // Start counting the progress text up
        timerRunnable.run();


        CountDownTimer countDownTimer;
        countDownTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                dialog.dismiss();
                Intent intent = new Intent(ActivityRingtoneCut.this, ActivityRingtoneSet.class);// New activity
                intent.putExtra("filepath", filePath);
                startActivity(intent);
                finish();
            }
        };
        countDownTimer.start();

    }

    @Override
    public void onBackPressed(){
        // Back goes forward to ActivityRingtoneSet with the original path and closes this screen,
        // like the back button.
        Intent intent = new Intent(ActivityRingtoneCut.this, ActivityRingtoneSet.class);
        intent.putExtra("filepath",filePath);
        startActivity(intent);
        finish();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        Log.v("Ringdroid", "EditActivity onConfigurationChanged");

        // Zoom level is read before the views are rebuilt so it can be restored.
        int saveZoomLevel = waveform.getZoomLevel();
        super.onConfigurationChanged(newConfig);

        setupWaveformViews();

        // After 500 ms, focus the start marker to scroll to it, restore the zoom and redraw.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMarker.requestFocus();
                onMarkerFocus(startMarker);

                waveform.setZoomLevel(saveZoomLevel);
                waveform.setDensity(density);

                updateDisplay();

            }
        }, 500);

    }

    @Override
    protected void onDestroy() {
        Log.v("Ringdroid", "EditActivity OnDestroy");
        // Makes the progress listener return false so a running decode stops before the join
        // below.
        loadActive = false;
        destroyed = false;
        uiHandler.removeCallbacks(redrawRunnable);
        // These joins block the main thread until each worker ends.
        joinThread(loadThread);
        joinThread(secondThread);
        joinThread(thirdThread);
        loadThread = null;
        secondThread = null;
        thirdThread = null;

        if (activeDialog != null) {
            activeDialog.dismiss();
            activeDialog = null;
        }

        // Stops a playing or paused player before releasing it.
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
            // Space toggles playback from the selection start, like the play button.
            case KeyEvent.KEYCODE_SPACE:
                startPlayback(startPos);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground and shows the play icon.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                binding.playPauseButton.setImageResource(R.drawable.ic_play_small);
            }
        }
    }

}
