/*
 * Lets the user pick a time range on the waveform of a media file, plays it back, and extracts
 * that range to an MP3 with FFmpeg. initActivity reads the "path" extra and builds the waveform
 * and marker views. loadFile then decodes the file on a background thread and posts onFileLoaded
 * back through uiHandler. Marker, key and waveform callbacks all change the shared pixel fields
 * startPos, endPos, currentOffset and targetOffset, and finish by calling updateLayout, which
 * eases the scroll, follows playback and places the markers. The trim button turns the pixel range
 * into seconds, runs FFmpeg asynchronously and, on success, opens ActivityVideoToAudioSet with the
 * new file.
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

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import ads.BannerAdLoader;

import audio.AudioPlayer;
import audio.FileMetadata;
import audio.SoundFile;

import app.ui.binding.VideoToAudioCutBinding;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import app.util.PrefsHelper;

public class ActivityVideoToAudioCut extends AppCompatActivity implements MarkerView.Listener, WaveformView.WaveformListener {
    private boolean active;
    private int selectKeyCode;

    VideoToAudioCutBinding binding;
    private SoundFile soundFile;
    private File sourceFile;
    private String filePath;
    private String fileInfo;

    private String fileTitle;
    private String fileArtist;
    TextView progressText;

    private boolean keepLoading;
    private boolean finishAfterLoad;

    /**
     * Time from currentTimeMillis of the last progress text update, used to throttle the loading
     * percentage to one update per 100 ms.
     */
    private long lastProgressTime;
    int progressCounter;

    private WaveformView waveform;
    private MarkerView startMarker;
    private MarkerView endMarker;
    private boolean startMarkerShown;
    private boolean endMarkerShown;
    /**
     * Selection bounds in waveform pixels at the current zoom. They are converted to seconds or
     * milliseconds through the waveform whenever playback or cutting needs real time.
     */
    private int startPos;
    private int endPos;
    private int prevStart;
    private int prevEnd;
    /**
     * currentOffset is the scroll position drawn now. targetOffset is where updateLayout moves it,
     * a step per call, unless a fling is running.
     */
    private int currentOffset;
    private int targetOffset;
    /**
     * Fling speed, set from the negated gesture velocity. updateLayout scrolls by a thirtieth of
     * it and reduces it by 80 on each call until it reaches zero.
     */
    private int flingVelocity;
    /**
     * Despite the names, these hold milliseconds: the point playback starts from and the point
     * where updateLayout stops it.
     */
    private int playStartPos;
    private int playEndPos;
    /**
     * Width of the whole waveform in pixels at the current zoom, and the upper bound for
     * clampToRange and setOffset.
     */
    private int maxPos;
    private Handler uiHandler;

    private boolean isPlaying;
    private AudioPlayer player;
    /**
     * Set by key-driven marker moves. While true, onWaveformDraw does not call updateLayout just
     * to ease the scroll offset.
     */
    private boolean markerDragged;
    /**
     * True while a finger is on a marker or the waveform. setOffset ignores requests during that
     * time and updateLayout leaves currentOffset alone.
     */
    private boolean touchActive;
    private int viewWidth;
    private float touchX;
    private int scrollStartOffset;
    private int pressStartPos;
    private int pressEndPos;
    private long touchDownTime;
    private float density;
    /**
     * Pixel insets and margins for the markers, scaled from dp by the screen density in
     * setupWaveform.
     */
    private int startMarkerInset;
    private int endMarkerInset;
    private int markerTopMargin;
    private int markerBottomMargin;
    private Thread loadThread;
    private Thread workerThread;
    private Thread saveThread;
    private AlertDialog lastDialog;
    private String lastError;
    String sourcePath, outputPath;
    File tempDir;
    AudioManager audioManager;
    AlertDialog progressDialog;

    /**
     * fileInfo starts empty until onFileLoaded fills it with the decoded file's type, rate and
     * length.
     */
    public ActivityVideoToAudioCut() {
        fileInfo = "";
        progressCounter = 0;
        selectKeyCode = KeyEvent.KEYCODE_DPAD_CENTER;

    }

    /**
     * Blocks the caller until the thread ends. An interrupt ends the wait early and is ignored.
     * onDestroy calls it on the UI thread, so destruction waits for any running load.
     */
    private void joinThread(Thread thread) {
        if (thread != null && thread.isAlive()) {
            try {
                thread.join();
            } catch (InterruptedException interruptedException) {
            }
        }
    }

    /**
     * Icon and accessibility text follow isPlaying, so callers must set isPlaying before calling
     * this.
     */
    private void updatePlayButton() {
        if (this.isPlaying) {
            binding.ivPlayPause.setImageResource(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.drawable.ic_pause_small);
            this.binding.ivPlayPause.setContentDescription(getResources().getText(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.stop));
        } else {
            binding.ivPlayPause.setImageResource(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.drawable.ic_play_small);
            this.binding.ivPlayPause.setContentDescription(getResources().getText(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.play));
        }
    }

    /**
     * Runs on the UI thread once decoding succeeds. It binds the decoded audio to the waveform,
     * resets scroll and fling state, and selects 0 to 15 seconds.
     */
    private void onFileLoaded() {
        this.waveform.setSoundFile(this.soundFile);
        this.waveform.setDensity(this.density);
        this.maxPos = this.waveform.getMaxPos();
        this.prevStart = -1;
        this.prevEnd = -1;
        this.touchActive = false;
        this.currentOffset = 0;
        this.targetOffset = 0;
        this.flingVelocity = 0;
        this.setDefaultRange();
        // For clips shorter than 15 seconds, secondsToPixels(15.0) lies past the last pixel, so
        // the end is pulled back to maxPos. A 10 second file therefore starts fully selected.
        if (this.endPos > this.maxPos) {
            this.endPos = this.maxPos;
        }
        this.fileInfo =
                this.soundFile.getFiletype() + ", " + this.soundFile.getSampleRate() + " Hz, " + this.soundFile.getBitrate() + " kbps, " + this.formatTimeAt(this.maxPos) + " " + this.getResources().getString(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.time_seconds);
        this.updateLayout();
    }

    /**
     * Rounds to hundredths and always prints two decimals. 3.456 gives (45.6 + 0.5) truncated to
     * 46, so "3.46". 2.05 gives "2.05" through the ".0" padding branch.
     */
    private String formatSeconds(double seconds) {
        int wholeSeconds = (int) seconds;
        int hundredths = (int) (100.0 * (seconds - wholeSeconds) + 0.5);
        // Reached only for fractions of at least 0.995. For example, 3.999 gives 100, which rolls
        // over to "4.00". Because the fraction is below 1, hundredths here is exactly 100 and
        // becomes 0.
        if (hundredths >= 100) {
            ++wholeSeconds;
            hundredths -= 100;
            if (hundredths < 10) {
                hundredths *= 10;
            }
        }
        if (hundredths < 10) {
            return wholeSeconds + ".0" + hundredths;
        }
        return wholeSeconds + "." + hundredths;
    }

    /**
     * Converts a pixel position to a seconds string. It returns an empty string until the waveform
     * holds a decoded file, so marker descriptions stay blank during loading.
     */
    private String formatTimeAt(int pixels) {
        if (this.waveform != null && this.waveform.hasSoundFile()) {
            return this.formatSeconds(this.waveform.pixelsToSeconds(pixels));
        }
        return "";
    }

    /**
     * Milliseconds from the monotonic nanoTime clock, not wall time. It is only used for
     * intervals: progress throttling and tap length.
     */
    private long currentTimeMillis() {
        return System.nanoTime() / 1000000L;
    }

    /**
     * Renders the full stack trace as text so showResultDialog can write it to the log.
     */
    private String stackTraceToString(Exception exception) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exception.printStackTrace(printWriter);
        return stringWriter.toString();
    }

    /**
     * Called by the completion listener, by togglePlayback when already playing, and by
     * updateLayout once the position passes playEndPos. It shares the activity lock with both of
     * those methods.
     */
    private synchronized void stopPlayback() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
        }
        this.waveform.setPlayback(-1);
        this.isPlaying = false;
        this.updatePlayButton();
    }

    /**
     * Sets the window title from the file's metadata, shows a loading dialog with a percentage,
     * and decodes the file on loadThread. Success and failure are both posted back to the UI
     * thread through uiHandler.
     */
    private void loadFile() {
        this.sourceFile = new File(this.filePath);


        FileMetadata metadata = new FileMetadata(this, this.filePath);
        String title = metadata.title;
        this.fileTitle = title;
        String artist = metadata.artist;
        this.fileArtist = artist;
        // The title gets " - artist" appended only when the artist is non-null and non-empty.
        // Otherwise only the title is used.
        String windowTitle = title;
        if (artist != null) {
            windowTitle = title;
            if (artist.length() > 0) {
                windowTitle = title + " - " + this.fileArtist;
            }
        }
        this.setTitle(windowTitle);
        this.lastProgressTime = this.currentTimeMillis();
        this.keepLoading = true;
        this.finishAfterLoad = false;
        // This loading dialog cannot be cancelled. It is dismissed from the loader thread on
        // success, on a null result and on an exception.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityVideoToAudioCut.this, free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.style.fullscreenalert);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View layout = LayoutInflater.from(this).inflate(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.layout.loading_dailog, viewGroup, false);
        builder.setView(layout);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = layout.getResources().getDisplayMetrics().density;
        alertDialog.setView(layout, 0, 0, 0, (int) (78 * density));


        progressText = layout.findViewById(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.id.tvProcessPerloading);

        AlertDialog.Builder progressDialogBuilder = new AlertDialog.Builder(this);
        progressDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                ActivityVideoToAudioCut.this.keepLoading = false;
                ActivityVideoToAudioCut.this.finishAfterLoad = true;
            }
        });

        alertDialog.show();
        // Called by SoundFile while it decodes, with the fraction done. Its return value is
        // keepLoading, which onDestroy clears so that loading can end before the thread is joined.
        SoundFile.ProgressListener progressListener = new SoundFile.ProgressListener() {
            @Override
            public boolean onProgress(double fractionComplete) {
                long now = currentTimeMillis();
                // Throttle progress text updates to one every 100 ms
                if (now - (ActivityVideoToAudioCut.this.lastProgressTime) > 100L) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fraction is truncated when shown, so 0.437 displays "43%".
                            // lastProgressTime is updated here, on the UI thread, when the text is
                            // set.
                            double percent = fractionComplete * 100;
                            progressText.setText((int) percent + "%");
                            lastProgressTime = now;
                        }
                    });


                }
                return ActivityVideoToAudioCut.this.keepLoading;
            }
        };
        // A null result from SoundFile.create is treated as an unsupported file type. Exceptions
        // show a read error instead. In both cases the error dialog is posted through uiHandler,
        // because dialogs must be shown on the UI thread.
        ActivityVideoToAudioCut.this.loadThread = new Thread() {
            @Override
            public void run() {
                try {
                    ActivityVideoToAudioCut.this.soundFile = SoundFile.create(ActivityVideoToAudioCut.this.sourceFile.getAbsolutePath(), progressListener);
                    if (ActivityVideoToAudioCut.this.soundFile == null) {


                        alertDialog.dismiss();
                        // For "Clip.MP4" the lowercased split gives ["clip", "mp4"], so the
                        // message is the bad-extension text plus " mp4". For "clip" there is only
                        // one part, so the no-extension text is used.
                        String[] nameParts = ActivityVideoToAudioCut.this.sourceFile.getName().toLowerCase().split("\\.");
                        CharSequence errorMessage = nameParts.length < 2 ? ActivityVideoToAudioCut.this.getResources().getString(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.no_extension_error) : ActivityVideoToAudioCut.this.getResources().getString(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.bad_extension_error) + " " + nameParts[nameParts.length - 1];
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                // A non-null exception makes showResultDialog use the failure
                                // title and RESULT_CANCELED. Its OK button then finishes the
                                // activity.
                                ActivityVideoToAudioCut.this.showResultDialog(new Exception(), errorMessage);
                            }
                        };
                        uiHandler.post(r);

                        return;
                    }
                    // The player is built here, on the loader thread, before onFileLoaded is
                    // posted, so play controls stay inactive until decoding finishes.
                    ActivityVideoToAudioCut.this.player = new AudioPlayer(ActivityVideoToAudioCut.this.soundFile);
                } catch (Exception e) {

                    alertDialog.dismiss();

                    e.printStackTrace();
                    // Keeps the exception text. The read_error dialog below shows the resource
                    // message, and the stack trace goes to the log.
                    ActivityVideoToAudioCut.this.lastError = e.toString();

                    ActivityVideoToAudioCut.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            ActivityVideoToAudioCut.this.showResultDialog(e, ActivityVideoToAudioCut.this.getResources().getText(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.read_error));
                        }
                    };
                    ActivityVideoToAudioCut.this.uiHandler.post(r);

                    return;
                }
                alertDialog.dismiss();
                // keepLoading is still true on a normal finish, so the UI is filled in. onDestroy
                // clears keepLoading without setting finishAfterLoad, so a load stopped by
                // destruction takes neither branch.
                if (ActivityVideoToAudioCut.this.keepLoading) {
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            ActivityVideoToAudioCut.this.onFileLoaded();
                        }
                    };
                    ActivityVideoToAudioCut.this.uiHandler.post(r);


                } else if (ActivityVideoToAudioCut.this.finishAfterLoad) {
                    ActivityVideoToAudioCut.this.finish();
                }
            }
        };
        ActivityVideoToAudioCut.this.loadThread.start();
    }


    /**
     * Called from initActivity and again from onConfigurationChanged. It reads density, wires the
     * play, refresh and trim buttons, and attaches listeners to the waveform and both markers.
     * Both markers start fully visible.
     */
    private void setupWaveform() {


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.density = metrics.density;
        // At density 2.0 the start inset is 92 px, the end inset 96 px and each vertical margin 20
        // px.
        this.startMarkerInset = (int) (46.0f * this.density);
        this.endMarkerInset = (int) (48.0f * this.density);
        this.markerTopMargin = (int) (10.0f * this.density);
        this.markerBottomMargin = (int) (10.0f * this.density);
        this.binding.ivPlayPause.setOnClickListener(this.playClickListener);
        this.binding.ivRefresh.setOnClickListener(this.stopClickListener);
        this.binding.btnTrimSong.setOnClickListener(this.cutClickListener);
        this.updatePlayButton();
        this.waveform = this.findViewById(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.id.waveform);
        this.waveform.setListener(this);
        this.maxPos = 0;
        this.prevStart = -1;
        this.prevEnd = -1;
        // After a configuration change the sound file already exists, so it is reattached here
        // unless the waveform view reports it is already initialized. On first start soundFile is
        // still null and onFileLoaded does this later.
        if (this.soundFile != null && !this.waveform.isInitialized()) {
            this.waveform.setSoundFile(this.soundFile);
            this.waveform.setDensity(this.density);
            this.maxPos = this.waveform.getMaxPos();
        }
        this.startMarker = this.findViewById(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.id.startmarker);
        this.startMarker.setListener(this);
        this.startMarker.setAlpha(1.0f);
        this.startMarker.setFocusable(true);
        this.startMarker.setFocusableInTouchMode(true);
        this.startMarkerShown = true;
        this.endMarker = this.findViewById(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.id.endmarker);
        this.endMarker.setListener(this);
        this.endMarker.setAlpha(1.0f);
        this.endMarker.setFocusable(true);
        this.endMarker.setFocusableInTouchMode(true);
        this.endMarkerShown = true;
        this.updateLayout();
    }

    /**
     * Plays from the start marker. togglePlayback stops playback instead if it is already running.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            ActivityVideoToAudioCut.this.togglePlayback(ActivityVideoToAudioCut.this.startPos);
        }
    };
    /**
     * Resets the selection to 0 to 15 seconds and asks for scroll offset 0. updateLayout then
     * eases the view back to the start instead of jumping.
     */
    private View.OnClickListener stopClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            ActivityVideoToAudioCut.this.setDefaultRange();
            ActivityVideoToAudioCut.this.targetOffset = 0;
            ActivityVideoToAudioCut.this.updateLayout();
        }
    };

    private View.OnClickListener cutClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            // Both marker pixels become seconds at the current zoom. Equal values mean an empty
            // range, and only a toast is shown.
            double startTime = ActivityVideoToAudioCut.this.waveform.pixelsToSeconds(ActivityVideoToAudioCut.this.startPos);
            double endTime = ActivityVideoToAudioCut.this.waveform.pixelsToSeconds(ActivityVideoToAudioCut.this.endPos);
            if (startTime == endTime) {

                Toast.makeText(ActivityVideoToAudioCut.this, "set start and end position", Toast.LENGTH_SHORT).show();
            } else {


                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityVideoToAudioCut.this, free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.style.fullscreenalert);
                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                View songDialog = LayoutInflater.from(ActivityVideoToAudioCut.this).inflate(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.layout.loading_dailog, viewGroup, false);
                alertDialogBuilder.setView(songDialog);

                progressDialog = alertDialogBuilder.create();
                progressDialog.setCancelable(false);
                float density = songDialog.getResources().getDisplayMetrics().density;
                progressDialog.setView(songDialog, 0, 0, 0, (int) (78 * density));
                progressDialog.show();
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                progressText = songDialog.findViewById(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.id.tvProcessPerloading);


                waveform.addMarker(startTime);
                waveform.addMarker(endTime);

                // Half a second is added to the length given to FFmpeg's -t. A range of 2.0 to
                // 12.0 seconds is cut with -t 10.5.
                double mDuration = endTime - startTime + 0.5;

                // The current time in milliseconds names the output, so each cut writes a separate
                // file.
                String createdTimeMs = String.valueOf(System.currentTimeMillis());

                // On API 29 and below the output goes under the app's Android/data folder on
                // primary storage. On newer versions it goes to Music/mpTemp on external storage,
                // which is created first if missing.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                    outputPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + createdTimeMs + ".mp3";
                } else {
                    tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                    outputPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp/" + createdTimeMs + ".mp3";
                }
                tempDir.isDirectory();
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }

                // -y overwrites any existing output, -ss seeks to the start in seconds, and -t
                // limits the length. FFmpeg picks the MP3 encoder from the ".mp3" output name.
                String[] complexCommand = {"-y", "-i", filePath, "-ss", String.valueOf(startTime), "-t", String.valueOf(mDuration), outputPath};
                Log.e("output", outputPath);


                // The source duration is used only to scale the progress percentage.
                // MediaPlayer.create returns null when it cannot open the file, and then the cut
                // length is used instead. The player is released at once.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(filePath));
                int durationMs = mediaPlayer != null ? mediaPlayer.getDuration() : (int) (mDuration * 1000);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }


                // Report ffmpeg progress as a percentage of the source duration
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {

                        // statistics.getTime() is the processed media time in milliseconds, so
                        // 4500 ms of a 90000 ms source shows 5%. The text is set on the UI thread
                        // because this callback comes from FFmpeg's side.
                        float avgAudioBitrate = (Float.parseFloat(String.valueOf(statistics.getTime())) / durationMs) * 100;
                        Log.d("mobile-ffmpeg", "audio Length: " + avgAudioBitrate);

                        runOnUiThread(() -> {
                            progressText.setText((int) avgAudioBitrate + "%");


                        });

                    }
                });


                // Clears statistics from any earlier run, so the percentage starts from this
                // command.
                Config.resetStatistics();
                FFmpeg.executeAsync(complexCommand, new ExecuteCallback() {
                    @Override
                    public void apply(long executionId, int returnCode) {
                        // Only return code 0 opens the next screen with the new file. Other codes
                        // are logged and close the dialog.
                        if (returnCode == 0) {
                            Log.i("mobile-ffmpeg", "Success");
                            progressDialog.dismiss();
                            Intent intent = new Intent(ActivityVideoToAudioCut.this, ActivityVideoToAudioSet.class);
                            intent.putExtra("filepath", outputPath);
                            // The result intent is set and the next screen is started, but this
                            // activity is not finished here. Back from the next screen returns to
                            // it.
                            setResult(RESULT_OK, intent);
                            Log.e("song", outputPath);
                            startActivity(intent);

                        } else if (returnCode == 255) {
                            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
                            progressDialog.dismiss();
                        } else {
                            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
                            progressDialog.dismiss();
                            Toast.makeText(ActivityVideoToAudioCut.this, "Could not cut the song", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }

        }

    };

    /**
     * Stops if already playing, and does nothing before a player exists. Otherwise the end point
     * depends on where playback starts, relative to the selection.
     */
    private synchronized void togglePlayback(int startXPix) {
        if (this.isPlaying) {
            this.stopPlayback();
            return;
        }
        if (this.player == null) {
            return;
        }
        try {
            this.playStartPos = this.waveform.pixelsToMillisecs(startXPix);
            // With startPos 100, endPos 400 and maxPos 1000: starting at 50 plays up to the start
            // marker at 100, starting at 250 plays to 400, and starting at 600 plays to the end of
            // the file.
            this.playEndPos = startXPix < this.startPos ? this.waveform.pixelsToMillisecs(this.startPos) : (startXPix > this.endPos ? this.waveform.pixelsToMillisecs(this.maxPos) : this.waveform.pixelsToMillisecs(this.endPos));
            this.player.setCompletionListener(new AudioPlayer.CompletionListener() {
                @Override
                public void onComplete() {
                    ActivityVideoToAudioCut.this.stopPlayback();
                }
            });
            // isPlaying is set before updateLayout, so that call already moves the playback cursor
            // and centers the view on it.
            this.isPlaying = true;
            this.player.seekTo(this.playStartPos);
            this.player.play();
            this.updateLayout();
            this.updatePlayButton();
            return;
        } catch (Exception exception) {
            // Any failure while seeking or playing opens the play_error dialog, which finishes the
            // activity when dismissed.
            this.showErrorRes(exception, free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.play_error);
            return;
        }
    }

    /**
     * Sets 0 to 15 seconds in pixels at the current zoom. It is not clamped here; onFileLoaded
     * clamps endPos afterwards.
     */
    private void setDefaultRange() {
        this.startPos = this.waveform.secondsToPixels(0.0);
        this.endPos = this.waveform.secondsToPixels(15.0);
    }

    private void setOffsetAndRedraw(int offset) {
        this.setOffset(offset);
        this.updateLayout();
    }

    /**
     * Centers the view on the end marker by placing it half a view width from the left edge, and
     * redraws at once.
     */
    private void moveEndMarkerToView() {
        this.setOffsetAndRedraw(this.endPos - this.viewWidth / 2);
    }

    /**
     * Same centering as moveEndMarkerToView but without a redraw. onMarkerFocus schedules the
     * redraw itself.
     */
    private void moveEndMarkerToStart() {
        this.setOffset(this.endPos - this.viewWidth / 2);
    }

    /**
     * Ignored during touch, so a drag is not fought by scroll requests. The value is clamped so
     * the view center stays within 0..maxPos: with maxPos 2000 and viewWidth 800, a request of
     * 1800 becomes 1600. The lower clamp runs last, so a waveform narrower than half the view
     * gives 0.
     */
    private void setOffset(int offset) {
        if (this.touchActive) {
            return;
        }
        this.targetOffset = offset;
        if (this.targetOffset + this.viewWidth / 2 > this.maxPos) {
            this.targetOffset = this.maxPos - this.viewWidth / 2;
        }
        if (this.targetOffset < 0) {
            this.targetOffset = 0;
        }
    }

    private void moveStartMarkerToView() {
        this.setOffsetAndRedraw(this.startPos - this.viewWidth / 2);
    }

    private void moveStartMarkerToStart() {
        this.setOffset(this.startPos - this.viewWidth / 2);
    }

    /**
     * Looks up the message resource and shows it in the same finishing dialog as other errors.
     */
    private void showErrorRes(Exception exception, int messageResId) {
        this.showResultDialog(exception, this.getResources().getText(messageResId));
    }

    /**
     * A non-null exception logs the message and stack trace, uses the failure title and sets
     * RESULT_CANCELED. Otherwise the success title is used. The dialog cannot be cancelled, and
     * its OK button always finishes the activity.
     */
    private void showResultDialog(Exception exception, CharSequence message) {
        CharSequence title;
        if (exception != null) {
            Log.e("Ringdroid", "Error: " + message);
            Log.e("Ringdroid", this.stackTraceToString(exception));
            title = this.getResources().getText(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.alert_title_failure);
            this.setResult(RESULT_CANCELED, new Intent());
        } else {
            Log.v("Ringdroid", "Success: " + message);
            title = this.getResources().getText(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.alert_title_success);
        }
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.alert_ok_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ActivityVideoToAudioCut.this.finish();
            }
        }).setCancelable(false).show();
    }

    /**
     * Keeps a pixel position within 0..maxPos.
     */
    private int clampToRange(int pos) {
        if (pos < 0) {
            return 0;
        }
        if (pos > this.maxPos) {
            return this.maxPos;
        }
        return pos;
    }

    /**
     * Each call advances scrolling one step. updateLayout invalidates the waveform, whose draw
     * calls onWaveformDraw, which calls this again while motion or playback remains, so the
     * animation runs frame by frame.
     */
    private synchronized void updateLayout() {
        if (this.isPlaying) {
            // While playing, the player position in milliseconds becomes pixels for the cursor,
            // the view is centered on it, and playback stops once playEndPos is reached.
            int playbackMs = this.player.getPosition();
            int playbackPx = this.waveform.millisecsToPixels(playbackMs);
            this.waveform.setPlayback(playbackPx);
            this.setOffset(playbackPx - this.viewWidth / 2);
            if (playbackMs >= this.playEndPos) {
                this.stopPlayback();
            }
        }
        if (!this.touchActive) {
            if (this.flingVelocity != 0) {
                // A fling of 400 scrolls 13 px and drops to 320, then 10 px and 240, and so on,
                // until its size is 80 or less and it ends. Hitting either edge also ends it.
                int step = this.flingVelocity / 30;
                if (this.flingVelocity > 80) {
                    this.flingVelocity -= 80;
                } else if (this.flingVelocity < -80) {
                    this.flingVelocity += 80;
                } else {
                    this.flingVelocity = 0;
                }
                this.currentOffset += step;
                if (this.currentOffset + this.viewWidth / 2 > this.maxPos) {
                    this.currentOffset = this.maxPos - this.viewWidth / 2;
                    this.flingVelocity = 0;
                }
                if (this.currentOffset < 0) {
                    this.currentOffset = 0;
                    this.flingVelocity = 0;
                }
                // The target follows the fling, so the easing branch does not pull the view back
                // once the fling stops.
                this.targetOffset = this.currentOffset;
            } else {
                // Move the current offset a step toward the target offset
                int step;
                // Moves a tenth of the gap when the gap is over 10 px, otherwise 1 px. A gap of
                // 250 gives steps of 25, then 22, and so on, down to single pixels. Negative gaps
                // mirror this.
                int gap = this.targetOffset - this.currentOffset;
                if (gap > 10) {
                    step = gap / 10;
                } else if (gap > 0) {
                    step = 1;
                } else if (gap >= -10) {
                    step = gap < 0 ? -1 : 0;
                } else {
                    step = gap / 10;
                }
                this.currentOffset += step;
            }
        }
        this.waveform.setParameters(this.startPos, this.endPos, this.currentOffset);
        this.waveform.invalidate();
        this.startMarker.setContentDescription(this.getResources().getText(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.start_marker) + " " + this.formatTimeAt(this.startPos));
        this.endMarker.setContentDescription(this.getResources().getText(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.string.end_marker) + " " + this.formatTimeAt(this.endPos));
        // The start marker sits startMarkerInset left of startPos on screen. Once it has scrolled
        // fully off the left edge it is made transparent and pinned at x 0. Showing it again is
        // posted to the handler rather than done in this pass.
        int startMarkerX = this.startPos - this.currentOffset - this.startMarkerInset;
        if (startMarkerX + this.startMarker.getWidth() >= 0) {
            if (!this.startMarkerShown) {
                this.uiHandler.postDelayed(new Runnable() {
                    public void run() {
                        ActivityVideoToAudioCut.this.startMarkerShown = true;
                        ActivityVideoToAudioCut.this.startMarker.setAlpha(1.0f);
                    }
                }, 0L);
            }
        } else {
            // Start marker has scrolled off the left edge
            if (this.startMarkerShown) {
                this.startMarker.setAlpha(0.0f);
                this.startMarkerShown = false;
            }
            startMarkerX = 0;
        }
        int endMarkerLeft = 0;
        // The end marker's right side sits endMarkerInset past endPos on screen. When it has
        // scrolled fully off the left edge it is hidden and endMarkerLeft stays 0.
        int endMarkerX = this.endPos - this.currentOffset - this.endMarker.getWidth() + this.endMarkerInset;
        if (endMarkerX + this.endMarker.getWidth() >= 0) {
            if (!this.endMarkerShown) {
                this.uiHandler.postDelayed(new Runnable() {
                    public void run() {
                        ActivityVideoToAudioCut.this.endMarkerShown = true;
                        ActivityVideoToAudioCut.this.endMarker.setAlpha(1.0f);
                    }
                }, 0L);
            }
            endMarkerLeft = endMarkerX;
        } else if (this.endMarkerShown) {
            this.endMarker.setAlpha(0.0f);
            this.endMarkerShown = false;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Markers are placed only through the left and top margins. The end marker is pinned
        // markerBottomMargin above the bottom of the waveform's measured height.
        layoutParams.setMargins(startMarkerX, this.markerTopMargin, -this.startMarker.getWidth(), -this.startMarker.getHeight());
        this.startMarker.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(endMarkerLeft, this.waveform.getMeasuredHeight() - this.endMarker.getHeight() - this.markerBottomMargin, -this.startMarker.getWidth(), -this.startMarker.getHeight());
        this.endMarker.setLayoutParams(layoutParams);
    }

    /**
     * Records the finger position and both bounds at press time, so onMarkerDrag can apply the
     * total movement to these snapshots instead of adding up deltas.
     */
    @Override
    public void onMarkerPress(MarkerView markerView, float x) {
        this.touchActive = true;
        this.touchX = x;
        this.pressStartPos = this.startPos;
        this.pressEndPos = this.endPos;

        binding.ivRefresh.setVisibility(View.VISIBLE);

    }

    @Override
    public void onMarkerSelect(MarkerView markerView) {

    }

    /**
     * Dragging the start marker moves the whole range, while dragging the end marker changes only
     * the end, never below the start. With touchX 100, start 200 and end 500, a move to x 150
     * gives start 250 and end 550. Each bound is clamped separately, so the range shrinks near
     * maxPos.
     */
    @Override
    public void onMarkerDrag(MarkerView markerView, float x) {
        x = x - this.touchX;
        if (markerView == this.startMarker) {
            this.startPos = this.clampToRange((int) (this.pressStartPos + x));
            this.endPos = this.clampToRange((int) (this.pressEndPos + x));
        } else {
            this.endPos = this.clampToRange((int) (this.pressEndPos + x));
            if (this.endPos < this.startPos) {
                this.endPos = this.startPos;
            }
        }
        this.updateLayout();
        binding.ivRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerDraw() {

    }

    /**
     * Touch ends, so setOffset works again and the view eases to center the released marker.
     */
    @Override
    public void onMarkerRelease(MarkerView markerView) {
        this.touchActive = false;
        if (markerView == this.startMarker) {
            this.moveStartMarkerToView();
        } else {
            this.moveEndMarkerToView();
        }
        binding.ivRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Ends a key-driven move, letting onWaveformDraw resume easing toward targetOffset.
     */
    @Override
    public void onKeyReleased() {

        this.markerDragged = false;
        this.updateLayout();
    }

    /**
     * Key-driven move. The start marker carries the end with it by the distance the start really
     * moved after clamping: start 5 with 10 pixels ends at 0 and moves the end back by 5. When the
     * end sits on the start, both move together; otherwise only the end moves.
     */
    @Override
    public void onMoveLeft(MarkerView markerView, int pixels) {

        int previousPos;

        this.markerDragged = true;
        if (markerView == this.startMarker) {
            previousPos = this.startPos;
            this.startPos = this.clampToRange(previousPos - pixels);
            this.endPos = this.clampToRange(this.endPos - (previousPos - this.startPos));
            this.moveStartMarkerToView();
        }
        if (markerView == this.endMarker) {
            previousPos = this.endPos;
            if (previousPos == this.startPos) {
                this.startPos = this.clampToRange(this.startPos - pixels);
                this.endPos = this.startPos;
            } else {
                this.endPos = this.clampToRange(previousPos - pixels);
            }
            this.moveEndMarkerToView();
        }
        this.updateLayout();
    }

    /**
     * previousStart is read before any change, so the end shifts by the start's real movement
     * after the maxPos clamp. The end marker alone only grows, limited by maxPos.
     */
    @Override
    public void onMoveRight(MarkerView markerView, int pixels) {

        this.markerDragged = true;
        int previousStart = this.startPos;
        if (markerView == this.startMarker) {
            this.startPos += pixels;
            if (this.startPos > this.maxPos) {
                this.startPos = this.maxPos;
            }
            this.endPos += this.startPos - previousStart;
            if (this.endPos > this.maxPos) {
                this.endPos = this.maxPos;
            }
            this.moveStartMarkerToView();
        }
        if (markerView == this.endMarker) {
            this.endPos += pixels;
            if (this.endPos > this.maxPos) {
                this.endPos = this.maxPos;
            }
            this.moveEndMarkerToView();
        }
        this.updateLayout();
    }

    /**
     * Only sets the target offset to center the focused marker. The redraw runs after 100 ms,
     * which starts the easing loop through updateLayout.
     */
    @Override
    public void onMarkerFocus(MarkerView markerView) {

        this.markerDragged = false;
        if (markerView == this.startMarker) {
            this.moveStartMarkerToStart();
        } else {
            this.moveEndMarkerToStart();
        }
        this.uiHandler.postDelayed(new Runnable() {
            public void run() {
                ActivityVideoToAudioCut.this.updateLayout();
            }
        }, 100L);
    }

    /**
     * viewWidth is read from each draw, and all centering math uses it. updateLayout runs again
     * while the offset is still easing (unless a key move is active), while playing, or while a
     * fling continues.
     */
    @Override
    public void onWaveformDraw() {

        this.viewWidth = this.waveform.getMeasuredWidth();
        if (this.targetOffset != this.currentOffset && !this.markerDragged || this.isPlaying || this.flingVelocity != 0) {
            this.updateLayout();
        }
    }

    /**
     * The waveform recomputes every position for the new zoom, so the local copies are reloaded
     * from it. The offset jumps straight to the new value without easing.
     */
    @Override
    public void onZoomIn() {

        this.waveform.zoomIn();
        this.startPos = this.waveform.getStart();
        this.endPos = this.waveform.getEnd();
        this.maxPos = this.waveform.getMaxPos();
        this.targetOffset = this.currentOffset = this.waveform.getOffset();
        this.updateLayout();
    }

    /**
     * Stops any fling and records the finger position, start offset and time. Scroll uses the
     * position and offset, and onWaveformDragEnd uses the time to detect a tap.
     */
    @Override
    public void onWaveformDragStart(float x) {

        this.touchActive = true;
        this.touchX = x;
        this.scrollStartOffset = this.currentOffset;
        this.flingVelocity = 0;
        this.touchDownTime = this.currentTimeMillis();
    }

    /**
     * Dragging left raises the offset by the distance moved: with a start offset of 300, touchX
     * 500 and x 420, the offset becomes 380. The clamp is 0..maxPos, not setOffset's half-width
     * limit.
     */
    @Override
    public void onWaveformScroll(float x) {

        this.currentOffset = this.clampToRange((int) (this.scrollStartOffset + (this.touchX - x)));
        this.updateLayout();
    }

    @Override
    public void onWaveformFling(float velocity) {

        this.touchActive = false;
        this.targetOffset = this.currentOffset;
        // Velocity is negated so the content follows the finger. A leftward fling of -1200 gives
        // 1200, scrolling 40 px on the first frame.
        this.flingVelocity = (int) (-velocity);
        this.updateLayout();
    }

    @Override
    public void onZoomOut() {
        this.waveform.zoomOut();
        this.startPos = this.waveform.getStart();
        this.endPos = this.waveform.getEnd();
        this.maxPos = this.waveform.getMaxPos();
        this.targetOffset = this.currentOffset = this.waveform.getOffset();
        this.updateLayout();
    }


    /**
     * A touch under 300 ms counts as a tap at touchX, the down position, plus the offset. While
     * playing, a tap inside the playing span seeks there and a tap outside stops. Otherwise
     * playback starts at the tapped pixel.
     */
    @Override
    public void onWaveformDragEnd() {
        this.touchActive = false;
        this.targetOffset = this.currentOffset;
        // A short tap seeks within or starts playback
        if (this.currentTimeMillis() - this.touchDownTime < 300L) {
            if (this.isPlaying) {
                int seekMs = this.waveform.pixelsToMillisecs((int) (this.touchX + this.currentOffset));
                if (seekMs >= this.playStartPos && seekMs < this.playEndPos) {
                    this.player.seekTo(seekMs);
                    return;
                }
                this.stopPlayback();
                return;
            }
            this.togglePlayback((int) (this.touchX + this.currentOffset));
        }
    }

    /**
     * Reads the "path" extra into both filePath and sourcePath. sourcePath is what the skip, back
     * and trim paths pass on. The value "record" skips loading. uiHandler is created on the main
     * thread before loadFile, because the loader thread posts its results to it.
     */
    public void initActivity() {
        this.player = null;
        this.isPlaying = false;
        this.lastDialog = null;
        this.loadThread = null;
        this.workerThread = null;
        this.saveThread = null;
        this.filePath = this.getIntent().getExtras().getString("path");
        this.sourcePath = this.getIntent().getExtras().getString("path");

        String fileName = new File(filePath).getName();
        binding.tvSongName.setText(fileName);

        Log.e("mFileName", filePath);
        this.soundFile = null;
        this.markerDragged = false;

        uiHandler = new Handler();

        this.setupWaveform();
        // The ticker only reposts itself every 100 ms, until onDestroy removes it.
        this.uiHandler.postDelayed(this.playbackTicker, 100L);
        if (!this.filePath.equals("record")) {

            ActivityVideoToAudioCut.this.loadFile();
        }


    }

    /**
     * Skip and back both reopen ActivityVideoToAudioSet with the original path. The volume bar
     * mirrors the music stream's range and writes each change straight to that stream with no
     * system volume UI.
     */
    public void setupClickListeners() {
        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showLoadingAndOpenSettings();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent_cut = new Intent(ActivityVideoToAudioCut.this, ActivityVideoToAudioSet.class);
                intent_cut.putExtra("filepath", sourcePath);
                startActivity(intent_cut);
                finish();

            }
        });

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        binding.seekBarBlueVolume.setMax(maxVolume);
        binding.seekBarBlueVolume.setProgress(currentVolume);
        binding.seekBarBlueVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        binding.ivVolumeDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus and plus buttons step the bar by one. SeekBar keeps progress within
                // 0..max, and its change listener applies the new volume.
                binding.seekBarBlueVolume.setProgress(binding.seekBarBlueVolume.getProgress() - 1 );
            }
        });
        binding.ivVolumeInsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.seekBarBlueVolume.setProgress(binding.seekBarBlueVolume.getProgress() + 1 );
            }
        });


    }

    /**
     * The binding is inflated and set before initActivity, which reads its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoToAudioCutBinding.inflate(getLayoutInflater());
        View parent = binding.getRoot();
        setContentView(parent);

        this.initActivity();
        this.setupClickListeners();

        loadBannerAd();
    }

    /**
     * The zoom level is read before the views are rebuilt. After 500 ms the start marker is
     * focused, which centers it, and the zoom and density are restored on the waveform.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Log.v("Ringdroid", "EditActivity onConfigurationChanged");
        int zoomLevel = this.waveform.getZoomLevel();
        super.onConfigurationChanged(configuration);
        this.setupWaveform();
        this.uiHandler.postDelayed(new Runnable() {
            public void run() {
                ActivityVideoToAudioCut.this.startMarker.requestFocus();
                ActivityVideoToAudioCut.this.onMarkerFocus(ActivityVideoToAudioCut.this.startMarker);
                ActivityVideoToAudioCut.this.waveform.setZoomLevel(zoomLevel);
                ActivityVideoToAudioCut.this.waveform.setDensity(ActivityVideoToAudioCut.this.density);
                ActivityVideoToAudioCut.this.updateLayout();
            }
        }, 500L);
    }

    /**
     * keepLoading is cleared before joining, so the loader's progress listener returns false and
     * the joins, which block the UI thread, can end. The ticker is removed and the player is
     * stopped and released last.
     */
    @Override
    protected void onDestroy() {
        Log.v("Ringdroid", "EditActivity OnDestroy");
        this.keepLoading = false;
        this.active = false;
        this.uiHandler.removeCallbacks(this.playbackTicker);
        this.joinThread(this.loadThread);
        this.joinThread(this.workerThread);
        this.joinThread(this.saveThread);
        this.loadThread = null;
        this.workerThread = null;
        this.saveThread = null;
        if (this.lastDialog != null) {
            this.lastDialog.dismiss();
            this.lastDialog = null;
        }
        if (this.player != null) {
            if (this.player.isPlaying() || this.player.isPaused()) {
                this.player.stop();
            }
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    /**
     * The space key toggles playback from the start marker, like the play button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            this.togglePlayback(this.startPos);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Pauses playback when the activity leaves the foreground and shows the play icon.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
            binding.ivPlayPause.setImageResource(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.drawable.ic_play_small);
        }
    }

    Handler progressHandler;
    Runnable progressRunnable;

    /**
     * Shows the loading dialog with a counter that climbs from 0 to 100% in 10 ms steps. After 3
     * seconds it opens ActivityVideoToAudioSet with the original, uncut path and finishes this
     * activity.
     */
    public void showLoadingAndOpenSettings() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.layout.loading_dailog, viewGroup, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.style.fullscreenalert);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = dialogView.getResources().getDisplayMetrics().density;
        alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * density));
        // The dialog is not shown once the activity is finishing, since a window cannot be added
        // then.
        if (!this.isFinishing()) {
            alertDialog.show();
        }
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressText = dialogView.findViewById(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.id.tvProcessPerloading);

        progressHandler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // The counter reaches 100% after about one second. The dialog stays up until the 3
                // second timer ends.
                if (progressCounter <= 100) {
                    progressText.setText(progressCounter + "%");
                    progressCounter++;
                } else {
                    progressHandler.removeCallbacks(progressRunnable);
                }
                progressHandler.postDelayed(progressRunnable, 10);
            }
        };
        progressRunnable.run();

        // Start the countdown timer
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                alertDialog.dismiss();
                Intent intent_cut = new Intent(ActivityVideoToAudioCut.this, ActivityVideoToAudioSet.class);
                intent_cut.putExtra("filepath", sourcePath);
                startActivity(intent_cut);
                finish();
            }
        }.start();
    }

    FrameLayout bannerContainer;

    /**
     * The banner loads unless the "Tag_Banner_Ad_Show" preference is "off", ignoring case; a
     * missing value reads as "0". A null banner view hides the container, and any exception is
     * only logged.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.id.bannerContainer);
            String ad = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!ad.equalsIgnoreCase("off")) {
                View bannerAdView = new BannerAdLoader(this).getBannerView();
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


    private Runnable playbackTicker = new Runnable() {
        public void run() {
            ActivityVideoToAudioCut.this.uiHandler.postDelayed(ActivityVideoToAudioCut.this.playbackTicker, 100L);
        }
    };

    /**
     * After the default back handling, reopens ActivityVideoToAudioSet with the original path and
     * finishes this activity, like the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent_cut = new Intent(ActivityVideoToAudioCut.this, ActivityVideoToAudioSet.class);
        intent_cut.putExtra("filepath", sourcePath);
        startActivity(intent_cut);
        finish();

    }
}
