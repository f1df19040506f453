/*
 * Decodes the song in a background thread, draws it as a waveform, and keeps the selection as
 * startPos and endPos in waveform pixels, next to offset, the scroll position. Touch and key
 * callbacks from the waveform and the two markers change those fields, and each change ends in
 * updateDisplay, which redraws the waveform and moves the marker views. Playback runs from a
 * position given in milliseconds to a stop point, which updateDisplay checks on every frame drawn.
 * The cut turns the pixels into seconds, runs FFmpeg asynchronously and reopens the merger with
 * the new file.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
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
import com.arthenica.mobileffmpeg.FFmpeg;
import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import ads.BannerAdLoader;
import app.ui.binding.RingtonePositionCutBinding;
import app.util.MediaUtils;
import app.util.PrefsHelper;
import audio.AudioPlayer;
import audio.SoundFile;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import java.io.File;

/**
 * Trims the song of one slot of ActivityRingtoneMerger: two markers on the waveform choose the
 * part, play previews it, and trim cuts it with FFmpeg and hands the new file back to the slot.
 */
public class ActivityRingtonePositionCut extends AppCompatActivity implements MarkerView.Listener, WaveformView.WaveformListener {

    RingtonePositionCutBinding binding;
    AlertDialog progressDialog;
    TextView progressText;
    AudioManager audioManager;
    FrameLayout bannerContainer;
    File tempDir;
    String pathExtra;
    String mergerPath;
    int songPosition;
    String filePath;
    String outputPath;
    private SoundFile soundFile;
    private AudioPlayer player;
    private Handler handler;
    private boolean loading;
    private boolean playing;
    private int viewWidth;
    /**
     * Song length in waveform pixels at the current zoom; every position is clamped into
     * 0..maxPos.
     */
    private int maxPos;
    /**
     * startPos, endPos and offset share one pixel unit, and offset is the song pixel shown at the
     * view's left edge.
     */
    private int startPos;
    private int endPos;
    private int offset;
    /**
     * The playback window in milliseconds; updateDisplay stops playback once the player reaches
     * playEndMs.
     */
    private int playStartMs;
    private int playEndMs;
    /**
     * dragStartX is shared by waveform drags and marker presses, and each press overwrites it.
     */
    private float dragStartX;
    private int dragStartOffset;
    private int dragStartStart;
    private int dragStartEnd;
    private long touchDownTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RingtonePositionCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFromIntent();
        setupVolumeControls();
        loadBannerAd();
    }

    public void initFromIntent() {
        // "PATH" is a file path or a media Uri; a Uri that gives no file path is used as it is.
        pathExtra = getIntent().getStringExtra("PATH");
        songPosition = getIntent().getIntExtra("position", 0);
        mergerPath = getIntent().getStringExtra("filepath");
        filePath = MediaUtils.getFilePath(this, Uri.parse(pathExtra));
        if (filePath == null) {
            filePath = pathExtra;
        }
        binding.tvSongName.setText(new File(filePath).getName());
        // Made here, on the main thread, before loadAudioFile, so that what the decode thread
        // posts runs on the UI thread.
        handler = new Handler();

        binding.waveform.setListener(this);
        binding.startMarker.setListener(this);
        binding.endMarker.setListener(this);
        // Play always starts at the start marker; a tap on the waveform can start it elsewhere,
        // and a second press stops it.
        binding.ivPlayPause.setOnClickListener(v -> startPlayback(startPos));
        binding.ivRefresh.setOnClickListener(v -> {
            resetMarkers();
            offset = 0;
            updateDisplay();
        });
        binding.btnTrimSong.setOnClickListener(v -> cutSong());
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Skip leaves the slot as it is.
        binding.tvSkip.setOnClickListener(v -> onBackPressed());
        loadAudioFile();
    }

    /**
     * Each call inflates a new dialog and points progressText at its label, which the FFmpeg
     * statistics callback then updates.
     */
    private AlertDialog showProgressDialog() {
        ViewGroup root = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dailog, root, false);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.fullscreenalert).setView(dialogView).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressText = dialogView.findViewById(R.id.tvProcessPerloading);
        return dialog;
    }

    private void loadAudioFile() {
        AlertDialog loadingDialog = showProgressDialog();
        loading = true;
        new Thread() {
            public void run() {
                String error = null;
                try {
                    // A null result means SoundFile did not accept the file type; exceptions are
                    // reported as a read error.
                    soundFile = SoundFile.create(filePath, fractionComplete -> loading);
                    if (soundFile == null) {
                        // The text after the last dot is shown, e.g. "song.flac" gives "flac";
                        // with no dot, lastIndexOf gives -1, so the whole path is shown.
                        error = getString(R.string.bad_extension_error) + " " + filePath.substring(filePath.lastIndexOf('.') + 1);
                    }
                } catch (Exception e) {
                    Log.e("Ringdroid", "Error: " + e);
                    error = getString(R.string.read_error);
                }
                final String message = error;
                handler.post(() -> {
                    loadingDialog.dismiss();
                    if (message != null) {
                        showAlert(message);
                    } else if (loading) {
                        onSoundFileLoaded();
                    }
                });
            }
        }.start();
    }

    private void onSoundFileLoaded() {
        // The waveform gets the sound file and density before maxPos is read, and resetMarkers
        // clamps against that maxPos.
        binding.waveform.setSoundFile(soundFile);
        binding.waveform.setDensity(getResources().getDisplayMetrics().density);
        maxPos = binding.waveform.getMaxPos();
        player = new AudioPlayer(soundFile);
        // Reaching the end of the song also resets the play icon and the playing flag.
        player.setCompletionListener(this::stopPlayback);
        resetMarkers();
        updateDisplay();
    }

    private void showAlert(CharSequence message) {
        // OK leaves the screen through onBackPressed, back to the merger.
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, (dialog, which) -> onBackPressed())
                .setCancelable(false)
                .show();
    }

    /**
     * Selects the first 15 seconds, or the whole song when it is shorter.
     */
    private void resetMarkers() {
        startPos = 0;
        // secondsToPixels depends on zoom; if 15 s is 600 px and the song is 400 px, endPos
        // becomes 400.
        endPos = Math.min(binding.waveform.secondsToPixels(15), maxPos);
    }

    private int clampPosition(int value) {
        // E.g. -20 becomes 0, and maxPos + 5 becomes maxPos.
        return Math.max(0, Math.min(maxPos, value));
    }

    /**
     * Called from touch callbacks, from zoom changes and on every frame drawn while playing;
     * synchronized with start and stop.
     */
    private synchronized void updateDisplay() {
        if (playing) {
            int now = player.getPosition();
            int pos = binding.waveform.millisecsToPixels(now);
            binding.waveform.setPlayback(pos);
            // The view follows the playhead, keeping it in the middle.
            offset = clampPosition(pos - viewWidth / 2);
            if (now >= playEndMs) {
                stopPlayback();
            }
        }
        binding.waveform.setParameters(startPos, endPos, offset);
        binding.waveform.invalidate();

        // Each marker is centred on its position; the start marker sits at the top of the
        // waveform, the end marker at its bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: startPos 300, offset 100, marker width 40 gives a left margin of 180, so the
        // marker's centre sits at view x 200.
        params.setMargins(startPos - offset - binding.startMarker.getWidth() / 2, 0, 0, 0);
        binding.startMarker.setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin pushes the end marker down to the waveform's bottom edge, and never below
        // 0 when the marker is taller.
        params.setMargins(endPos - offset - binding.endMarker.getWidth() / 2, Math.max(0, binding.waveform.getMeasuredHeight() - binding.endMarker.getHeight()), 0, 0);
        binding.endMarker.setLayoutParams(params);
    }

    /**
     * Plays from pos to the next marker (to the end of the song past the end marker); a second
     * call stops.
     */
    private synchronized void startPlayback(int pos) {
        if (playing) {
            stopPlayback();
            return;
        }
        // Before decoding finishes there is no player, so a press does nothing.
        if (player == null) {
            return;
        }
        playStartMs = binding.waveform.pixelsToMillisecs(pos);
        // With markers at 100 and 400 and maxPos 1000: from 50 it plays to 100, from 200 to 400,
        // from 500 to 1000.
        if (pos < startPos) {
            playEndMs = binding.waveform.pixelsToMillisecs(startPos);
        } else if (pos > endPos) {
            playEndMs = binding.waveform.pixelsToMillisecs(maxPos);
        } else {
            playEndMs = binding.waveform.pixelsToMillisecs(endPos);
        }
        playing = true;
        // Seeking comes before play, so audio starts at the chosen point.
        player.seekTo(playStartMs);
        player.play();
        binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small);
        updateDisplay();
    }

    private synchronized void stopPlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        binding.waveform.setPlayback(-1);
        playing = false;
        binding.ivPlayPause.setImageResource(R.drawable.ic_play_small);
    }

    private void cutSong() {
        double startTime = binding.waveform.pixelsToSeconds(startPos);
        double endTime = binding.waveform.pixelsToSeconds(endPos);
        // The times are equal only when both markers sit on the same pixel.
        if (startTime == endTime) {
            Toast.makeText(this, "set start and end position", Toast.LENGTH_SHORT).show();
            return;
        }
        stopPlayback();
        progressDialog = showProgressDialog();
        double duration = endTime - startTime;

        // Android 10 and below write under the app's data folder, later versions under Music/mpTemp.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
        } else {
            tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
        }
        tempDir.mkdirs();
        // The name is the current time in milliseconds, so each cut writes a new file.
        outputPath = tempDir + "/" + timeStamp + ".mp3";

        // -y overwrites, -ss placed after -i seeks in the output, -t is the length in seconds, and
        // the .mp3 extension chooses the output format.
        String[] command = {"-y", "-i", filePath, "-ss", String.valueOf(startTime), "-t", String.valueOf(duration), outputPath};
        Config.enableStatisticsCallback(statistics -> {
            // time is in milliseconds, so time / (duration * 10) is a percent: 5000 ms into a 20 s
            // cut gives 25.
            int percent = (int) (statistics.getTime() / (duration * 10));
            runOnUiThread(() -> {
                // Values above 100 are not shown, so the label stops at 100%.
                if (percent <= 100) {
                    progressText.setText(percent + "%");
                }
            });
        });
        // The statistics callback is global to FFmpeg; resetting keeps values from an earlier run
        // out of the percent.
        Config.resetStatistics();
        FFmpeg.executeAsync(command, (executionId, returnCode) -> {
            progressDialog.dismiss();
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                Intent intent = new Intent(this, ActivityRingtoneMerger.class);
                intent.putExtra("song", outputPath);
                // position tells the merger which slot the new file belongs to.
                intent.putExtra("position", songPosition);
                intent.putExtra("filepath", mergerPath);
                MediaUtils.replaceSongPending = true;
                startActivity(intent);
                finish();
            } else {
                Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                // The markers stay as they are, so the cut can be tried again.
                Toast.makeText(ActivityRingtonePositionCut.this, "Could not cut the song", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setupVolumeControls() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The bar maps one to one onto the music stream's volume steps.
        binding.seekBarBlueVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        binding.seekBarBlueVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        binding.seekBarBlueVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires when setProgress is called, so the minus and plus buttons change the
                // volume through here too.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // SeekBar clamps progress into 0..max, so these buttons do nothing at the limits.
        binding.ivVolumeDesc.setOnClickListener(v -> binding.seekBarBlueVolume.setProgress(binding.seekBarBlueVolume.getProgress() - 1));
        binding.ivVolumeInsc.setOnClickListener(v -> binding.seekBarBlueVolume.setProgress(binding.seekBarBlueVolume.getProgress() + 1));
    }

    public void loadBannerAd() {
        bannerContainer = binding.bannerContainer;
        // Only the value "off", in any case, hides the banner; a missing value reads as "0" and
        // shows it.
        if (!PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0").equalsIgnoreCase("off")) {
            bannerContainer.removeAllViews();
            bannerContainer.addView(new BannerAdLoader(this).getBannerView());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ActivityRingtoneMerger.class);
        // Only filepath is passed, with no song or position.
        intent.putExtra("filepath", mergerPath);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses the preview, so audio does not keep playing in the background.
        if (playing) {
            stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a decode still running.
        loading = false;
        if (player != null) {
            // Set to null, so startPlayback and stopPlayback skip the player afterwards.
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWaveformDragStart(float x) {
        dragStartX = x;
        dragStartOffset = offset;
        touchDownTime = System.currentTimeMillis();
    }

    @Override
    public void onWaveformScroll(float x) {
        // Dragging left scrolls forward: offset 100, press at 300, finger now at 250 gives offset
        // 150.
        offset = clampPosition((int) (dragStartOffset + dragStartX - x));
        updateDisplay();
    }

    @Override
    public void onWaveformDragEnd() {
        // A touch shorter than 300 ms is a tap: it plays from there, or stops playing.
        if (System.currentTimeMillis() - touchDownTime < 300) {
            // A tap's song position is its view x plus offset, e.g. x 120 at offset 400 plays from
            // pixel 520.
            startPlayback((int) (dragStartX + offset));
        }
    }

    @Override
    public void onWaveformFling(float velocity) {
    }

    @Override
    public void onWaveformDraw() {
        // Kept for centring the playhead; it is 0 until the first frame is drawn.
        viewWidth = binding.waveform.getMeasuredWidth();
        // Each frame drawn while playing moves the playhead on.
        if (playing) {
            updateDisplay();
        }
    }

    @Override
    public void onZoomIn() {
        binding.waveform.zoomIn();
        onZoomChanged();
    }

    @Override
    public void onZoomOut() {
        binding.waveform.zoomOut();
        onZoomChanged();
    }

    /**
     * Positions are pixels at the zoom level, so they are read back from the waveform.
     */
    private void onZoomChanged() {
        startPos = binding.waveform.getStart();
        endPos = binding.waveform.getEnd();
        maxPos = binding.waveform.getMaxPos();
        offset = binding.waveform.getOffset();
        updateDisplay();
    }

    @Override
    public void onMarkerPress(MarkerView marker, float x) {
        dragStartX = x;
        // The positions at the press are kept, so a drag moves by its total distance from the
        // press, not step by step.
        dragStartStart = startPos;
        dragStartEnd = endPos;
    }

    @Override
    public void onMarkerDrag(MarkerView marker, float x) {
        // Dragging the start marker moves the whole selection; the end marker cannot pass the start.
        int delta = (int) (x - dragStartX);
        if (marker == binding.startMarker) {
            // Each end is clamped on its own, so the selection shrinks at the edges: maxPos 1000,
            // markers at 900 and 980, delta +50 gives 950 and 1000.
            startPos = clampPosition(dragStartStart + delta);
            endPos = clampPosition(dragStartEnd + delta);
        } else {
            endPos = Math.max(startPos, clampPosition(dragStartEnd + delta));
        }
        updateDisplay();
    }

    @Override
    public void onMoveLeft(MarkerView marker, int pixels) {
        if (marker == binding.startMarker) {
            startPos = clampPosition(startPos - pixels);
        } else {
            // The start marker moves left freely; the end marker stops at the start marker.
            endPos = Math.max(startPos, clampPosition(endPos - pixels));
        }
        updateDisplay();
    }

    @Override
    public void onMoveRight(MarkerView marker, int pixels) {
        if (marker == binding.startMarker) {
            // The start marker cannot move right past the end marker; the end marker moves right
            // up to maxPos.
            startPos = Math.min(endPos, clampPosition(startPos + pixels));
        } else {
            endPos = clampPosition(endPos + pixels);
        }
        updateDisplay();
    }

    @Override
    public void onMarkerRelease(MarkerView marker) {
    }

    @Override
    public void onMarkerFocus(MarkerView marker) {
    }

    @Override
    public void onKeyReleased() {
    }

    @Override
    public void onMarkerSelect(MarkerView marker) {
    }

    @Override
    public void onMarkerDraw() {
    }
}
