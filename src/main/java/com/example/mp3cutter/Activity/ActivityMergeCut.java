/*
 * Lets the user pick a segment of one audio file on a zoomable waveform with two draggable
 * markers, preview it, and cut it out with FFmpeg before returning to ActivityMP3MergeSet.
 * onCreate calls initialize, which reads the "path" extra and builds the views; loadAudioFile then
 * decodes the file on a background thread behind a progress dialog and posts setupWaveform back to
 * the main thread. Marker, waveform and key callbacks change shared pixel state (startPos, endPos,
 * offset, targetOffset, flingVelocity, playing), and each change ends in updateDisplay, which
 * redraws the waveform and repositions the markers. The cut button runs an FFmpeg trim into a
 * timestamped mp3 and, on success, opens ActivityMP3MergeSet with both the cut file and the
 * original path, while the skip button shows a timed counter and passes only the original path.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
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

import app.ui.binding.MergeCutBinding;
import app.util.PrefsHelper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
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
 * The activity is both the marker listener and the waveform listener, so every touch, key and draw
 * callback from those views lands in this class and updates the same position fields.
 */
public class ActivityMergeCut extends AppCompatActivity implements MarkerView.Listener, WaveformView.WaveformListener
{
    /**
     * Time of the last progress text update during loading, used to limit updates to one per 100
     * ms.
     */
    private long lastUpdateMs;
    /**
     * Value returned from the decoding progress listener; it is cleared by onDestroy and by the
     * cancel listener.
     */
    private boolean loadingActive;
    private boolean cancelled;
    private boolean finishing;
    private String title;
    private String artist;
    private Thread loadThread;
    private Thread saveThread;
    private Thread cutThread;
    private TextView infoText;
    private WaveformView waveform;
    private MarkerView startMarker;
    private MarkerView endMarker;
    private Handler handler;
    private String fileInfo = "";
    private float density;
    AudioManager audioManager;
    private String inputPath;
    String outputPath;
    String withoutCutPath;
    private File inputFile;
    File tempDir;
    private String errorMessage;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    private SoundFile soundFile;
    private AudioPlayer player;
    private boolean userMoved;

    private int permissionRequestCode = 23;

    /**
     * Scroll position that updateDisplay eases offset towards, in waveform pixels.
     */
    private int targetOffset;
    /**
     * Current horizontal scroll of the waveform in pixels; a screen x plus offset gives a waveform
     * pixel position.
     */
    private int offset;
    private int waveformWidth;

    /**
     * numFrames holds waveform.getMaxPos() and is the upper bound used by clampPosition and
     * setOffset; flingVelocity is the remaining fling speed that updateDisplay decays on each
     * pass.
     */
    private int numFrames, oldStartPos, oldEndPos, flingVelocity;
    /**
     * Selection start and end, in waveform pixels at the current zoom level, not in seconds.
     */
    private int startPos, endPos;
    private boolean dragging;
    /**
     * Screen x of the last press on a marker or the waveform; drags and scrolls measure their
     * movement from it.
     */
    private float touchX;
    /**
     * Value of offset when a waveform drag began, so a scroll is applied relative to it.
     */
    private int startOffset;
    /**
     * Despite the name, the play bounds hold milliseconds, since startPlayback fills them with
     * pixelsToMillisecs.
     */
    private int playStartFrame;
    private int playEndFrame;

    private boolean playing, startMarkerVisible, endMarkerVisible;

    /**
     * Snapshot of startPos and endPos at marker press, so a drag moves the markers relative to
     * where they began.
     */
    private int dragStartPos, dragEndPos;
    private long touchDownMs;

    /**
     * Pixel sizes derived from screen density in setupViews, used to place the marker views next
     * to the waveform.
     */
    private int startMarkerOffset, endMarkerOffset, topMargin, bottomMargin;

    AlertDialog loadingDialog;
    MergeCutBinding binding;
    FrameLayout bannerContainer;
    TextView progressText;
    /**
     * Value shown by the skip dialog's counter; it is a field, so it keeps its value between calls
     * of showSavingDialog.
     */
    int  progressCounter =0;
    android.os.Handler counterHandler;
    Runnable progressRunnable;

    /**
     * Blocks the calling thread until the given thread ends; null or finished threads are skipped
     * and an interrupt simply ends the wait.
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
     * Reposts itself every 100 ms on handler once initialize starts it, until onDestroy removes
     * it.
     */
    private Runnable updateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            handler.postDelayed(updateRunnable, 100);
        }
    };

    /**
     * Keeps the play/pause icon and its accessibility text in step with the playing flag; call it
     * after every change to playing.
     */
    private void updatePlayButton()
    {
        if (playing)
        {
            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
            binding.ivPlayPause.setContentDescription(getResources().getText(R.string.stop));
        }
        else
        {
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
            binding.ivPlayPause.setContentDescription(getResources().getText(R.string.play));
        }
    }



    /**
     * Runs on the main thread once decoding finishes: it hands the decoded sound to the waveform,
     * resets scrolling and drag state, and places the default selection before the first redraw.
     */
    private void setupWaveform()
    {
        waveform.setSoundFile(soundFile);
        waveform.setDensity(density);
        numFrames = waveform.getMaxPos();
        // -1 for both old positions means no previous marker position is known yet.
        oldStartPos = oldEndPos = -1;
        dragging = false;
        offset = targetOffset = flingVelocity = 0;
        setDefaultMarkers();
        // For files shorter than the default selection, the end marker is pulled back to the last
        // waveform position.
        if (endPos > numFrames)
        {
            endPos = numFrames;
        }
        // Summary of type, sample rate, bitrate and length in seconds, built from the decoded
        // SoundFile.
        fileInfo =
                soundFile.getFiletype() +
                        ", " + soundFile.getSampleRate() + " Hz" +
                        ", " + soundFile.getBitrate() + " kbps" +
                        ", " + formatFrameTime(numFrames) + " " + getResources().getString(R.string.time_seconds);
        updateDisplay();
    }

    /**
     * Formats a value with exactly two decimals, rounding half up: 2.3 gives 2.30, 1.05 gives
     * 1.05, and 2.996 gives an xFrac of 100, which carries into the whole part and yields 3.00.
     */
    private String formatDecimal(double x)
    {
        int xWhole = (int) x;
        int xFrac = (int) (100 * (x - xWhole) + 0.5);

        if (xFrac >= 100)
        {
            xWhole++; //Round up
            xFrac -= 100; //Now we need the remainder after the round up
            if (xFrac < 10)
            {
                xFrac *= 10; //we need a fraction that is 2 digits long
            }
        }
        if (xFrac < 10)
        {
            return xWhole + ".0" + xFrac;
        } else
        {
            return xWhole + "." + xFrac;
        }
    }

    /**
     * Converts a waveform pixel position to seconds text with two decimals; it returns an empty
     * string until a sound file is attached.
     */
    private String formatFrameTime(int frame)
    {
        if (waveform == null || !waveform.hasSoundFile())
        {
            return "";
        } else
        {
            double time = waveform.pixelsToSeconds(frame);
            return formatDecimal(time);
        }
    }

    /**
     * Milliseconds from the monotonic nanoTime clock, so differences are valid for intervals but
     * the value is not wall-clock time.
     */
    private long currentTimeMs() {
        return System.nanoTime() / 1000000;
    }

    /**
     * Captures the full stack trace of an exception as text so it can be written to the log.
     */
    private String stackTraceToString(Exception e)
    {
        StringWriter errorWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(errorWriter);
        e.printStackTrace(printWriter);
        return errorWriter.toString();
    }

    /**
     * Synchronized on the activity like startPlayback and updateDisplay, so a stop never
     * interleaves with a start or a redraw; -1 is passed to the waveform as the playback position
     * while stopped.
     */
    private synchronized void stopPlayback()
    {
        if (player != null && player.isPlaying())
        {
            player.pause();
        }
        waveform.setPlayback(-1);
        playing = false;
        updatePlayButton();
    }

    /**
     * Shows a non-cancelable loading dialog, then decodes the file on loadThread while the
     * progress listener writes a percentage into that dialog.
     */
    private void loadAudioFile()
    {
        inputFile = new File(inputPath);
        FileMetadata metadata = new FileMetadata(ActivityMergeCut.this, inputPath);
        title = metadata.title;
        artist = metadata.artist;

        // The window title shows "title - artist" when an artist is known, or the title alone
        // otherwise.
        if (artist != null && artist.length() > 0)
        {
            setTitle(title + " - " + artist);
        }
        else
        {
            setTitle(title);
        }

        lastUpdateMs = currentTimeMs();
        loadingActive = true;
        cancelled = false;
        dialogBuilder = new AlertDialog.Builder(ActivityMergeCut.this, R.style.fullscreenalert);
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        final View view = LayoutInflater.from(ActivityMergeCut.this).inflate(R.layout.loading_dailog, viewGroup, false);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        float mDensity = view.getResources().getDisplayMetrics().density;
        // Adds a bottom padding of 78 dp, converted to pixels with the view's density.
        alertDialog.setView(view, 0, 0, 0, (int) (mDensity * 78));
        progressText = view.findViewById(R.id.tvProcessPerloading);
        // The builder used for the dialog above is replaced here, and the cancel listener is
        // registered on the new builder.
        this.dialogBuilder = new AlertDialog.Builder(this);
        this.dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
                loadingActive = false;
                cancelled = true;
            }
        });
        alertDialog.show();
        // Called from the decoding thread; UI changes go through runOnUiThread, and text updates
        // come at most once per 100 ms, so 0.4567 complete shows as 45%.
        final SoundFile.ProgressListener progressListener = new SoundFile.ProgressListener() {
            @Override
            public boolean onProgress(double fractionComplete) {
                final long now = currentTimeMs();
                if (now - lastUpdateMs > 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            double  progress = fractionComplete * 100.0;
                            progressText.setText((int)progress + "%");
                            lastUpdateMs = now;
                        }
                    });
                }
                // Reports false once loadingActive has been cleared by onDestroy or the cancel
                // listener.
                return loadingActive;
            }
        };

        loadThread = new Thread()
        {
            public void run()
            {
                try
                {
                    soundFile = SoundFile.create(inputFile.getAbsolutePath(), progressListener);
                    // A null SoundFile means the file could not be read; the error names the
                    // extension, so "song.MP3" reports "mp3" and "song" reports the no-extension
                    // message.
                    if (soundFile == null)
                    {
                        alertDialog.dismiss();

                        String[] components = inputFile.getName().toLowerCase().split("\\.");

                        String errorMessage;

                        if (components.length < 2)
                        {
                            errorMessage = getResources().getString(R.string.no_extension_error);
                        }
                        else
                        {
                            errorMessage = getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                        }
                        final String finalErrorMessage = errorMessage;
                        Runnable runnable = new Runnable()
                        {
                            public void run()
                            {
                                // A new Exception is passed so showResultDialog uses the failure
                                // title and logs it as an error.
                                showResultDialog(new Exception(), finalErrorMessage);
                            }
                        };
                        // handler was created on the main thread in initialize, so the dialog is
                        // built and shown on that thread.
                        handler.post(runnable);
                        return;

                    }

                    player = new AudioPlayer(soundFile);
                }
                catch (final Exception e)
                {
                    alertDialog.dismiss();
                    dialogBuilder.setCancelable(true);
                    e.printStackTrace();

                    errorMessage = e.toString();
                    runOnUiThread(new Runnable() {
                        public void run() {

                        }
                    });
                    handler.post(new Runnable() {
                        public void run() {
                            showResultDialog(e, getResources().getText(R.string.read_error));
                        }
                    });
                    return;
                }
                alertDialog.dismiss();
                // setupWaveform is posted only while loading is still active; a cancelled load
                // ends the activity instead.
                if (loadingActive)
                {
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            setupWaveform();
                        }
                    });
                }
                else
                    {
                    if (cancelled)
                    {
                        finish();
                    }
                }
            }
        };
        loadThread.start();

    }

    /**
     * Reads screen density, turns the fixed marker offsets and margins into pixels, wires the
     * buttons and finds the waveform and marker views; it is called from initialize and again
     * after a configuration change.
     */
    private void setupViews()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        startMarkerOffset = (int) (46 * density);
        endMarkerOffset = (int) (48 * density);
        topMargin = (int) (10 * density);
        bottomMargin = (int) (10 * density);

        binding.ivPlayPause.setOnClickListener(playClickListener);
        binding.ivRefresh.setOnClickListener(resetClickListener);
        binding.btnTrimSong.setOnClickListener(cutClickListener);
        updatePlayButton();


        waveform = findViewById(R.id.waveform);
        waveform.setListener(this);

        infoText = findViewById(R.id.info);
        numFrames = 0;
        oldStartPos = -1;
        oldEndPos = -1;

        // In initialize the sound file is still null here, so the waveform is fed at this point
        // only when views are rebuilt after loading has finished.
        if ((soundFile != null) && !waveform.isInitialized())
        {
            waveform.setSoundFile(soundFile);
            waveform.setDensity(density);
            numFrames = waveform.getMaxPos();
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

    @Override
    public void onMarkerDraw()
    {

    }

    /**
     * Toggles playback: a call while playing stops it. offset is a waveform pixel, and the end
     * point depends on where it lies. Before startPos, play stops at startPos. Past endPos, it
     * runs to the end of the file. Inside the selection, it stops at endPos.
     */
    private synchronized void startPlayback(int offset)
    {
        if (playing)
        {
            stopPlayback();
            return;
        }
        if (player == null)
        {
            return;
        }
        try {
            playStartFrame = waveform.pixelsToMillisecs(offset);
            if (offset < startPos)
            {
                playEndFrame = waveform.pixelsToMillisecs(startPos);
            }
            else
            {
                if (offset > endPos) {
                    playEndFrame = waveform.pixelsToMillisecs(numFrames);
                } else {
                    playEndFrame = waveform.pixelsToMillisecs(endPos);
                }

            }

            player.setCompletionListener(new AudioPlayer.CompletionListener() {
                @Override
                public void onComplete()
                {
                    stopPlayback();
                }
            });
            // playing is set before seeking and starting, so updateDisplay begins following the
            // player position.
            playing = true;
            player.seekTo(playStartFrame);
            player.play();

            updateDisplay();
            updatePlayButton();

        }
        catch (Exception e)
        {
            showErrorResId(e, R.string.play_error);
        }
    }


    /**
     * Default selection runs from 0 to 15 seconds, converted to pixels at the current zoom.
     */
    private void setDefaultMarkers()
    {
        startPos = waveform.secondsToPixels(0.0);
        endPos = waveform.secondsToPixels(5.0 + 10.0);

    }

    /**
     * Sets the target scroll and redraws; the view then eases towards the target over later
     * updateDisplay passes.
     */
    private void scrollTo(int pos)
    {
        setOffset(pos);
        updateDisplay();
    }

    private void scrollToEndMarker()
    {
        // Subtracting half the view width centres the end marker on screen.
        scrollTo(endPos - waveformWidth / 2);
    }

    private void setOffsetToEndMarker()
    {
        int offset = endPos - waveformWidth / 2;
        setOffset(offset);
    }

    /**
     * Ignored while a drag is in progress. Otherwise it clamps the target so the view's centre
     * never passes the last position and the offset never goes below 0. With numFrames 2000 and
     * width 800, a request of 1800 becomes 1600.
     */
    private void setOffset(int offset)
    {
        if (dragging)
        {
            return;
        }
        targetOffset = offset;
        if (targetOffset + waveformWidth / 2 > numFrames)
        {
            targetOffset = numFrames - waveformWidth / 2;
        }
        if (targetOffset < 0)
        {
            targetOffset = 0;
        }
    }

    private void scrollToStartMarker()
    {
        scrollTo(startPos - waveformWidth / 2);
    }

    private void setOffsetToStartMarker()
    {
        // Offsets the waveform so that the start marker sits in the middle of the view.
        int offset = startPos - waveformWidth / 2;
        setOffset(offset);
    }

    // Called when something went wrong.
    private void showErrorResId(final Exception exception, final int exceptionResID)
    {
        showResultDialog(exception, getResources().getText(exceptionResID));
    }

    /**
     * On a failure it logs the message and stack trace and sets RESULT_CANCELED. Success only logs
     * a verbose line. Either way, OK opens ActivityMP3MergeSet with the original path and ends
     * this activity.
     */
    private void showResultDialog(final Exception exception, CharSequence message)
    {
        int titleId;

        if (exception != null)
        {
            Log.e("Ringdroid", "Error: " + message);
            Log.e("Ringdroid", stackTraceToString(exception));
            titleId = R.string.alert_title_failure;
            setResult(RESULT_CANCELED, new Intent());
        }
        else
        {
            Log.v("Ringdroid", "Success: " + message);
            titleId = R.string.alert_title_success;
        }

        new AlertDialog.Builder(ActivityMergeCut.this)
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton
                        (R.string.alert_ok_button, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                Intent intent = new Intent(ActivityMergeCut.this, ActivityMP3MergeSet.class);
                                intent.putExtra("Withoutcut", withoutCutPath);
                                startActivity(intent);
                                ActivityMergeCut.this.finish();

                            }
                        }
                )
                .setCancelable(false)
                .show();
    }

    /**
     * Limits a pixel position to the inclusive range 0 to numFrames.
     */
    private int clampPosition(int pos)
    {
        if (pos < 0) {
            return 0;
        } else if (pos > numFrames) {
            return numFrames;
        } else {
            return pos;
        }
    }

    /**
     * Called after every state change and from the draw callback; each call advances scrolling by
     * one step, follows playback, and then lays out the waveform and both markers.
     */
    private synchronized void updateDisplay()
    {

        // While playing, the view is recentred on the playback cursor, and playback stops once the
        // player position in ms reaches playEndFrame.
        if (playing)
        {
            int now = player.getPosition();
            int frames = waveform.millisecsToPixels(now);

            waveform.setPlayback(frames);
            setOffset(frames - waveformWidth / 2);
            if (now >= playEndFrame)
            {
                stopPlayback();
            }
        }

        if (!dragging)
        {
            // A fling moves offset by velocity/30 per pass and slows by 80 each time. A velocity
            // of 1000 moves 33 pixels and drops to 920. Below 80 in size it stops, and hitting
            // either end also stops it.
            if (flingVelocity != 0)
            {
                int offsetDelta = flingVelocity / 30;

                if (flingVelocity > 80) {
                    flingVelocity -= 80;
                } else if (flingVelocity < -80) {
                    flingVelocity += 80;
                } else {
                    flingVelocity = 0;
                }

                offset += offsetDelta;

                if (offset + waveformWidth / 2 > numFrames) {
                    offset = numFrames - waveformWidth / 2;
                    flingVelocity = 0;
                }
                if (offset < 0) {
                    offset = 0;
                    flingVelocity = 0;
                }
                targetOffset = offset;
            }
            else
            {
                // Without a fling, offset moves a tenth of the remaining distance, but at least
                // one pixel. 250 pixels away moves 25, 7 away moves 1, and equal values move 0.
                int delta = targetOffset - offset;
                if (delta > 10)
                {
                    delta = delta / 10;
                } else if (delta > 0)
                {
                    delta = 1;
                } else if (delta < -10) {
                    delta = delta / 10;
                } else if (delta < 0) {
                    delta = -1;
                } else {
                    delta = 0;
                }
                offset += delta;
            }
        }

        waveform.setParameters(startPos, endPos, offset);
        waveform.invalidate();

        startMarker.setContentDescription(getResources().getText(R.string.start_marker) + " " + formatFrameTime(startPos));
        endMarker.setContentDescription(getResources().getText(R.string.end_marker) + " " + formatFrameTime(endPos));

        // Marker x on screen is its waveform pixel minus the scroll, shifted by the marker offset;
        // once the marker is wholly off the left edge it is made transparent and pinned at x 0.
        int startX = startPos - offset - startMarkerOffset;

        if (startX + startMarker.getWidth() >= 0)
        {
            if (!startMarkerVisible)
            {
                // Showing the marker again is posted rather than done inline.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        startMarkerVisible = true;
                        startMarker.setAlpha(1f);
                    }
                }, 0);
            }
        }
        else
            {

            if (startMarkerVisible)
            {
                startMarker.setAlpha(0f);
                startMarkerVisible = false;
            }
            startX = 0;
        }

        // The end marker is placed so that its right edge, plus endMarkerOffset, lines up with
        // endPos.
        int endX = endPos - offset - endMarker.getWidth() + endMarkerOffset;
        if (endX + endMarker.getWidth() >= 0)
        {
            if (!endMarkerVisible)
            {
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        endMarkerVisible = true;
                        endMarker.setAlpha(1f);
                    }
                }, 0);
            }
        }
        else
            {

            if (endMarkerVisible)
            {
                endMarker.setAlpha(0f);
                endMarkerVisible = false;
            }
            endX = 0;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(startX, topMargin, -startMarker.getWidth(), -startMarker.getHeight());
        startMarker.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin puts the end marker at the bottom of the waveform, bottomMargin above its
        // lower edge.
        params.setMargins(endX, waveform.getMeasuredHeight() - endMarker.getHeight() - bottomMargin, -startMarker.getWidth(), -startMarker.getHeight());
        endMarker.setLayoutParams(params);
    }

    private View.OnClickListener playClickListener = new View.OnClickListener()
    {
        public void onClick(View sender)
        {
            // Plays from the selection start, so playback runs to endPos; a second press stops it.
            startPlayback(startPos);
        }
    };

    /**
     * Restores the 0 to 15 second selection and scrolls back to the start.
     */
    private View.OnClickListener resetClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            setDefaultMarkers();
            targetOffset = 0;
            updateDisplay();

        }
    };

    /**
     * Trims the selected range into a new mp3 with FFmpeg, showing a loading dialog with a
     * percentage while it runs.
     */
    private View.OnClickListener cutClickListener = new View.OnClickListener() {
        public void onClick(View sender) {

            double  sStartTime = waveform.pixelsToSeconds(startPos);
            double sEndTime = waveform.pixelsToSeconds(endPos);
            double  sDuration = sEndTime - sStartTime;
            // An empty selection only shows a toast and starts no cut.
            if (sStartTime == sEndTime) {
                Toast.makeText(ActivityMergeCut.this, "set start and end position", Toast.LENGTH_SHORT).show();
            } else {
                player.stop();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityMergeCut.this, R.style.fullscreenalert);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                View view = LayoutInflater.from(ActivityMergeCut.this).inflate(R.layout.loading_dailog, viewGroup, false);

                alertDialog.setView(view);
                loadingDialog = alertDialog.create();
                loadingDialog.setCancelable(false);

                float density = view.getResources().getDisplayMetrics().density;
                loadingDialog.setView(view, 0, 0, 0, (int) (density * 78));
                loadingDialog.show();

                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressText = view.findViewById(R.id.tvProcessPerloading);

                waveform.addMarker(sStartTime);
                waveform.addMarker(sEndTime);

                // Half a second is added to the length; a selection from 3.0 to 8.0 s runs with
                // -ss 3.0 -t 5.5.
                sDuration += 0.5;

                String timeStamp = String.valueOf(System.currentTimeMillis());
                // On API level 29 and below the temp file goes under the app's data folder path,
                // otherwise into Music/mpTemp; in both cases the name is the current time in ms.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                    outputPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + timeStamp + ".mp3";
                } else {
                    tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                    outputPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp/" + timeStamp + ".mp3";
                }
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                // Ffmpeg script
                String command[] = {"-y", "-i", inputPath, "-ss", String.valueOf(sStartTime), "-t", String.valueOf(sDuration), outputPath};

                // Calculation song duration
                Log.e("output", outputPath);
                Uri mUri = Uri.parse(inputPath);
                MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), mUri);
                // mDuration is the source length in ms from MediaPlayer (or the selection's when
                // the file cannot be opened), used as the denominator for the percentage.
                int mDuration = mPlayer != null ? mPlayer.getDuration() : (int) (sDuration * 1000);
                if (mPlayer != null) {
                    mPlayer.release();
                }
                // Progress is the processed time as a share of the source duration.
                Config.enableStatisticsCallback(stats -> {
                    // For example, a statistics time of 45000 with a duration of 180000 gives 25;
                    // values over 100 are not shown.
                    float audioLength = Float.parseFloat(String.valueOf(stats.getTime()));
                    audioLength = audioLength / mDuration;
                    audioLength = audioLength * 100;

                    float finalAudioLength = audioLength;
                    Log.e("mobile-ffmpeg", "audio Length: " + audioLength);
                    runOnUiThread(
                            () -> {
                                if (finalAudioLength <= 100) {
                                    progressText.setText((int) finalAudioLength + "%");
                                }
                            });
                });

                // Clears statistics from any earlier run before the new command starts.
                Config.resetStatistics();
                // Calling Ffmpeg
                FFmpeg.executeAsync(command, (executionId, returnCode) -> {
                    // A return code of 0 is success and 255 is a cancelled run. Every result
                    // dismisses the dialog; only success opens the next screen.
                    if (returnCode == 0) {
                        // SUCCESS
                        Log.i("mobile-ffmpeg", "Success");
                        loadingDialog.dismiss();

                        // On success the activity stays open underneath and the next screen gets
                        // both the cut file and the original path.
                        Intent intent = new Intent(ActivityMergeCut.this, ActivityMP3MergeSet.class);
                        intent.putExtra("filepath", outputPath);
                        intent.putExtra("Withoutcut", withoutCutPath);
                        Log.e("song", outputPath);
                        startActivity(intent);

                    } else if (returnCode == 255) {
                        // CANCEL
                        Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
                        loadingDialog.dismiss();
                    } else {
                        // FAILURE
                        Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
                        loadingDialog.dismiss();
                        Toast.makeText(ActivityMergeCut.this, "Could not cut the song", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };


    /**
     * Focusing a marker centres the view on it and clears userMoved, so onWaveformDraw resumes
     * easing; the redraw is delayed by 100 ms.
     */
    @Override
    public void onMarkerFocus(MarkerView marker)
    {
        userMoved = false;
        if (marker == startMarker)
        {
            setOffsetToStartMarker();
        } else {
            setOffsetToEndMarker();
        }

        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                updateDisplay();
            }
        }, 100);
    }

    /**
     * x is measured against touchX from onMarkerPress. Dragging the start marker shifts both ends
     * by the same amount, each clamped separately. Dragging the end marker moves only the end,
     * which is kept at or after the start.
     */
    @Override
    public void onMarkerDrag(MarkerView marker, float x)
    {
        float deltaPixels = x - touchX;
        if (marker == startMarker) {
            startPos = clampPosition((int) (dragStartPos + deltaPixels));
            endPos = clampPosition((int) (dragEndPos + deltaPixels));
        }
        else
        {
            endPos = clampPosition((int) (dragEndPos + deltaPixels));
            if (endPos < startPos)
            {
                endPos = startPos;
            }
        }

        updateDisplay();
        binding.ivRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerSelect(MarkerView marker) {

    }

    /**
     * Marks a drag in progress, which freezes setOffset and easing, and records the press point
     * and both positions as the drag origin.
     */
    @Override
    public void onMarkerPress(MarkerView marker, float x) {
        dragging = true;
        touchX = x;
        dragStartPos = startPos;
        dragEndPos = endPos;
        binding.ivRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the drag and scrolls so the released marker sits in the middle of the view.
     */
    @Override
    public void onMarkerRelease(MarkerView marker)
    {
        dragging = false;
        if (marker == startMarker)
        {
            scrollToStartMarker();
            binding.ivRefresh.setVisibility(View.VISIBLE);
        } else {
            scrollToEndMarker();
            binding.ivRefresh.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Resets playback and thread state, asks for storage read permission, takes both inputPath and
     * withoutCutPath from the "path" extra, and starts loading unless the path is "record".
     */
    public void initialize()
    {
        player = null;
        playing = false;

        dialog = null;
        loadThread = null;
        saveThread = null;
        cutThread = null;
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);

        inputPath = getIntent().getExtras().getString("path");

        withoutCutPath = getIntent().getExtras().getString("path");

        String title = new File(inputPath).getName();
        binding.tvSongName.setText(title);

        Log.e("mFileName", inputPath);

        soundFile = null;
        userMoved = false;
        // The handler is created before setupViews because updateDisplay may post marker changes
        // to it.
        handler = new Handler();
        setupViews();
        handler.postDelayed(updateRunnable, 100);

        if (!inputPath.equals("record"))
        {
            loadAudioFile();
        }
    }

    /**
     * Binds the volume bar directly to the music stream index, from 0 to its maximum, and wires
     * the volume, back and skip buttons.
     */
    public void setupVolumeAndButtons()
    {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        binding.seekbarbluevolume.setMax(maxVolume);
        binding.seekbarbluevolume.setProgress(currentVolume);
        binding.seekbarbluevolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Flag 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.ivVolumeDesc.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The step buttons change the bar by one; SeekBar keeps progress inside 0 to max,
                // and the change listener then applies the new volume.
                binding.seekbarbluevolume.setProgress( binding.seekbarbluevolume.getProgress()-1);
            }
        });

        binding.ivVolumeInsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.seekbarbluevolume.setProgress(binding.seekbarbluevolume.getProgress()+1);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ActivityMergeCut.this, ActivityMP3MergeSet.class);
                intent.putExtra("Withoutcut",withoutCutPath);
                startActivity(intent);
                finish();
            }
        });

        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {

                        showSavingDialog();
                    }
                });

    }

    /**
     * A waveform press stops any fling and records the time, position and scroll so a scroll or
     * tap can be measured from them.
     */
    @Override
    public void onWaveformDragStart(float x)
    {
        dragging = true;
        touchX = x;
        startOffset = offset;
        flingVelocity = 0;
        touchDownMs = currentTimeMs();
    }

    /**
     * A press shorter than 300 ms counts as a tap. While playing, a tap inside the play range
     * seeks there and a tap outside stops playback. Otherwise playback starts from the tapped
     * pixel, where touchX plus offset is the waveform position.
     */
    @Override
    public void onWaveformDragEnd()
    {
        dragging = false;
        targetOffset = offset;
        long elapsedMs = currentTimeMs() - touchDownMs;

        if (elapsedMs < 300)
        {
            if (playing)
            {
                int seekMs = waveform.pixelsToMillisecs((int) (touchX + offset));

                if (seekMs >= playStartFrame && seekMs < playEndFrame)
                {
                    player.seekTo(seekMs);
                }
                else
                {
                    stopPlayback();
                }
            }
            else
            {
                int startFrame = (int) (touchX + offset);

                startPlayback(startFrame);
            }
        }
    }


    /**
     * Velocity is negated because a swipe to the left must increase the offset; updateDisplay then
     * runs the decaying fling.
     */
    @Override
    public void onWaveformFling(float x)
    {
        dragging = false;
        targetOffset = offset;
        flingVelocity = (int) (-x);
        updateDisplay();
    }


    /**
     * Shows the banner unless the stored preference is "off" in any case; a null banner view hides
     * the container, and any exception is only printed.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            PrefsHelper prefsHelper = PrefsHelper.getInstance(ActivityMergeCut.this);
            String bannerShow = prefsHelper.getString("Tag_Banner_Ad_Show", "0");
            if (!bannerShow.equalsIgnoreCase("off")) {

                BannerAdLoader bannerAdLoader = new BannerAdLoader(ActivityMergeCut.this);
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

    /**
     * Key step to the left. The start marker pulls the end back by the distance the start really
     * moved, so a start at 10 moved 30 goes to 0 and the end moves 10. An end marker on top of the
     * start pushes both back together.
     */
    @Override
    public void onMoveLeft(MarkerView marker, int pixels)
    {
        userMoved = true;
        if (marker == startMarker) {
            int saveStart = startPos;
            startPos = clampPosition(startPos - pixels);
            endPos = clampPosition(endPos - (saveStart - startPos));
            scrollToStartMarker();  // Keep marker on-screen.
        }
        if (marker == endMarker) {
            if (endPos == startPos) {
                startPos = clampPosition(startPos - pixels);
                endPos = startPos;
            } else {
                endPos = clampPosition(endPos - pixels);
            }
            scrollToEndMarker();  // Keep marker on-screen.

        }
        updateDisplay();
    }

    /**
     * Key step to the right. The start marker carries the end by the clamped distance the start
     * moved, and the end marker moves alone; both stay at or below numFrames.
     */
    @Override
    public void onMoveRight(MarkerView marker, int pixels)
    {
        userMoved = true;
        if (marker == startMarker)
        {
            int saveStart = startPos;
            startPos += pixels;
            if (startPos > numFrames) {
                startPos = numFrames;
            }
            endPos += (startPos - saveStart);
            if (endPos > numFrames)
            {
                endPos = numFrames;
            }
            scrollToStartMarker();  // Keep marker on-screen.
        }
        if (marker == endMarker) {
            endPos += pixels;
            if (endPos > numFrames) {
                endPos = numFrames;
            }
            scrollToEndMarker();  // Keep marker on-screen.
        }
        updateDisplay();

    }
    /**
     * The system back and the back button both return to ActivityMP3MergeSet with the original
     * path.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(ActivityMergeCut.this, ActivityMP3MergeSet.class);
        intent.putExtra("Withoutcut",withoutCutPath);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a loading dialog whose counter climbs one percent every 10 ms, then after 3 seconds
     * closes it and returns to ActivityMP3MergeSet with the original path only.
     */
    public void showSavingDialog()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.loading_dailog, (ViewGroup)this.findViewById(android.R.id.content), false);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.fullscreenalert);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = view.getResources().getDisplayMetrics().density;
        dialog.setView(view, 0, 0, 0, (int) (density * 78));
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressText = view.findViewById(R.id.tvProcessPerloading);

        counterHandler = new android.os.Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressCounter <= 100) {
                    progressText.setText(progressCounter + "%");
                    progressCounter++;
                    counterHandler.postDelayed(this, 10);
                } else {
                    counterHandler.removeCallbacks(progressRunnable);
                }
            }
        };
        progressRunnable.run();

        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                dialog.dismiss();
                Intent intent = new Intent(ActivityMergeCut.this, ActivityMP3MergeSet.class);
                intent.putExtra("Withoutcut", withoutCutPath);
                startActivity(intent);
                finish();
            }
        }.start();
    }

    /**
     * Dragging the finger left makes delta positive and scrolls forward; the offset is clamped to
     * 0 to numFrames.
     */
    @Override
    public void onWaveformScroll(float x)
    {
        float delta = touchX - x;
        offset = clampPosition((int) (startOffset + delta));
        updateDisplay();

    }

    /**
     * Stores the measured width for the centring maths, and keeps redrawing while the scroll is
     * easing and the user has not moved a marker by key, while playing, or during a fling. Each
     * updateDisplay invalidates the waveform, which brings this callback back.
     */
    @Override
    public void onWaveformDraw()
    {
        waveformWidth = waveform.getMeasuredWidth();

        if ((targetOffset != offset && !userMoved) || playing || flingVelocity != 0) {
            updateDisplay();
        }

    }

    /**
     * Zooming rescales every pixel position, so the selection, bounds and offset are read back
     * from the waveform and any easing target is dropped.
     */
    @Override
    public void onZoomIn()
    {
        waveform.zoomIn();
        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        numFrames = waveform.getMaxPos();
        offset = waveform.getOffset();
        targetOffset = offset;
        updateDisplay();
    }

    /**
     * Clears userMoved after a key step so the draw callback can ease the view again.
     */
    @Override
    public void onKeyReleased() {
        userMoved = false;
        updateDisplay();
    }

    @Override
    public void onZoomOut() {
        waveform.zoomOut();
        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        numFrames = waveform.getMaxPos();
        offset = waveform.getOffset();
        targetOffset = offset;
        updateDisplay();
    }

    /**
     * The zoom level is read before views are rebuilt; 500 ms later the start marker is refocused
     * and that zoom and the density are restored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        Log.v("Ringdroid", "EditActivity onConfigurationChanged");

        final int saveZoomLevel = waveform.getZoomLevel();
        super.onConfigurationChanged(newConfig);

        setupViews();

        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                startMarker.requestFocus();
                onMarkerFocus(startMarker);
                waveform.setZoomLevel(saveZoomLevel);
                waveform.setDensity(density);
                updateDisplay();
            }
        }, 500);
    }

    /**
     * Inflates the binding first, because initialize and the later setup calls use its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = MergeCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setupVolumeAndButtons();
        loadBannerAd();


    }

    /**
     * Clears loadingActive so the decoding listener reports false, stops the repeating runnable,
     * and waits on the main thread for the worker threads to end before releasing the player.
     */
    @Override
    protected void onDestroy() {
        Log.v("Ringdroid", "EditActivity OnDestroy");
        loadingActive = false;
        handler.removeCallbacks(updateRunnable);

        finishing = false;
        joinThread(loadThread);
        joinThread(saveThread);
        joinThread(cutThread);

        loadThread = null;
        saveThread = null;
        cutThread = null;

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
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

    /**
     * Space toggles playback from the selection start.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            startPlayback(startPos);
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    /**
     * Pauses playback on leaving the screen and shows the play icon.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
        }
    }
}
