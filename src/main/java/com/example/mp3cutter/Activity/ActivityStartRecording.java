/*
 * Records microphone audio to a timestamped file and then hands that file's path to
 * ActivityVoiceRecorderSet. A tap on the record icon first checks the RECORD_AUDIO permission and
 * shows a countdown dialog, and only then calls startRecording. startRecording starts the
 * MediaRecorder, schedules an automatic stop after maxRecordSeconds, starts waveform polling
 * through amplitudeHandler, and starts a once-per-second Timer task that updates the clock and
 * seek bar. A stop comes from either the play/pause tap or the auto-stop. Either path stops the
 * recorder, cancels the timer and opens showLoadingDialog. Three seconds later that dialog calls
 * showAdThenNext, which either shows an ad whose callback navigates or navigates directly. The
 * handlers and the recorder are shared state, so every exit path removes pending callbacks before
 * the activity finishes.
 */
package com.example.mp3cutter.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.mp3cutter.Class.MyApplication;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import ads.AdCallback;
import ads.BannerAdLoader;

import app.ui.binding.StartRecordingBinding;

import app.util.MediaUtils;
import app.util.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityStartRecording extends AppCompatActivity {

    /**
     * Non-null from the start of startRecording until stopRecorder or releaseRecorder runs, or
     * until a failed prepare/start. Their null checks make a second stop a no-op.
     */
    private MediaRecorder recorder = null;
    /**
     * Set true only after recorder.start() succeeds. It gates amplitudeRunnable's reposting and
     * keeps startRecording from building a second recorder.
     */
    private boolean isRecording = false;
    private boolean isPaused = false;
    StartRecordingBinding binding;
    /**
     * Same value as recordingPath. It is sent to the next screen as the "filepath" extra.
     */
    String filePath;
    /**
     * Created once in onCreate and cancelled on every stop. A cancelled java.util.Timer cannot
     * schedule again, so this instance supports only one timed recording.
     */
    Timer timer;
    String recordingPath;
    private Handler amplitudeHandler;
    File tempDir;
    /**
     * Clock counters advanced only inside the timer task's posted runnable, so they change on the
     * main thread.
     */
    int seconds = 0;
    int minutes = 0;
    TextView processText;
    Handler loadingHandler;
    Handler autoStopHandler;
    Runnable autoStopRunnable;
    private String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO};
    int hours = 0;
    FrameLayout bannerContainer;
    /**
     * The auto-stop delay is maxRecordSeconds * 1000L, so 60 gives 60000 ms.
     */
    private int maxRecordSeconds = 60;
    /**
     * Percent shown in the loading dialog. It counts up from 0, and the text stops changing after
     * it shows 100%.
     */
    int loadingProgress = 0;
    Runnable loadingRunnable;

    /**
     * Polls the recorder's peak amplitude every 40 ms, about 25 samples a second, and feeds it to
     * the visualizer. It reposts itself only while isRecording is true, so clearing that flag plus
     * removeCallbacks ends the loop.
     */
    Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRecording) {
                int amplitude = recorder.getMaxAmplitude();
                binding.visualizer.addAmplitude(amplitude);
                binding.visualizer.invalidate();
                amplitudeHandler.postDelayed(this, 40);
            }
        }
    };

    /**
     * Called by the auto-stop runnable. It runs the same stop sequence as the play/pause button,
     * ending in the loading dialog.
     */
    private void stopRecordingAndReset() {
        stopRecorder();
        timer.cancel();
        binding.playPauseIcon.setImageResource(R.drawable.ic_microphone_home);
        showLoadingDialog();
    }

    /**
     * Removes the pending loading and auto-stop callbacks first so neither fires after finish().
     * It then opens the next screen with the recorded path and closes this one.
     */
    private void openVoiceRecorderSet() {
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunnable);
        }
        if (autoStopHandler != null) {
            autoStopHandler.removeCallbacks(autoStopRunnable);
        }
        Intent intent = new Intent(ActivityStartRecording.this, ActivityVoiceRecorderSet.class);
        intent.putExtra("filepath", filePath);
        Log.e("song", recordingPath);
        startActivity(intent);
        finish();
    }

    /**
     * Each path out of an ad, whether closed or failed to show, ends in openVoiceRecorderSet. On
     * close it also asks MyApplication to load a fresh default ad.
     */
    AdCallback adListener = new AdCallback() {
        @Override
        public void onAdClosed() {
            openVoiceRecorderSet();
            MyApplication.getInstance().loadDefaultAd();
        }

        @Override
        public void onAdShown() {
            MyApplication.getInstance().incrementAdsShown();
            MyApplication.getInstance().maxAdsPerSession++;
        }

        @Override
        public void onAdFailedToShow() {
            // Drops the shared voiceRecorderAd reference after a failed show.
            MyApplication.getInstance().voiceRecorderAd = null;
            openVoiceRecorderSet();
        }

        @Override
        public void onAdClicked() {
        }
    };

    /**
     * Teardown used by onDestroy. Unlike stopRecorder it also resets the recorder and clears the
     * visualizer's stored amplitudes.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            isRecording = false;
            amplitudeHandler.removeCallbacks(amplitudeRunnable);
            binding.visualizer.clearAmplitudes();
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Clears isRecording and removes the amplitude callback before stop(), so the polling loop
     * cannot call getMaxAmplitude on a released recorder. Nulling the field makes the later
     * releaseRecorder in onDestroy do nothing.
     */
    private void stopRecorder() {
        if (recorder != null) {
            isRecording = false;
            amplitudeHandler.removeCallbacks(amplitudeRunnable);
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Ads are tried only when isAdLimitReached() returns true. voiceRecorderAd is preferred if
     * loaded; otherwise defaultAd is used unless "Tag_Voice_Recorder_Ad_Show" is "off"
     * (case-insensitive, default "2"). Each return leaves navigation to adListener, so the screen
     * is opened only once.
     */
    private void showAdThenNext() {
        if (MyApplication.getInstance().isAdLimitReached()) {
            String showAd = MyApplication.getInstance().preferences.getString("Tag_Voice_Recorder_Ad_Show", "2");

            if (MyApplication.getInstance().voiceRecorderAd != null && MyApplication.getInstance().voiceRecorderAd.isLoaded()) {
                MyApplication.getInstance().voiceRecorderAd.callback = adListener;
                MyApplication.getInstance().voiceRecorderAd.show(this);
                return;
            }

            if (MyApplication.getInstance().defaultAd != null && MyApplication.getInstance().defaultAd.isLoaded() &&
                    !showAd.equalsIgnoreCase("off")) {
                MyApplication.getInstance().defaultAd.callback = adListener;
                MyApplication.getInstance().defaultAd.show(this);
                return;
            }
        }
        openVoiceRecorderSet();
    }

    private void initTimerAndHandler() {
        // A daemon timer thread, so it does not keep the process alive. Its tasks must post back
        // to a view to touch the UI.
        timer = new Timer("hello", true);
        // Created on the main thread in onCreate, so posted runnables run on the UI thread.
        amplitudeHandler = new Handler();
    }

    private void requestRecordPermission() {
        // Request code 200 is the one matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
    }

    private void setClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.audioRecorderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counted on every tap, whether or not recording starts.
                MyApplication.getInstance().incrementAdsShown();

                if (hasRecordPermission()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStartRecording.this,
                            R.style.fullscreenalert);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(ActivityStartRecording.this)
                            .inflate(R.layout.record_countdowndialog, viewGroup, false);
                    TextView countText = dialogView.findViewById(R.id.tvCount);
                    builder.setCancelable(false);
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Converts 78 dp to pixels for bottom spacing. At density 2.0 this gives
                    // (int)(78 * 2.0) = 156 px.
                    float density = dialogView.getResources().getDisplayMetrics().density;
                    int bottomMarginPixels = (int) (78 * density);
                    alertDialog.setView(dialogView, 0, 0, 0, bottomMarginPixels);

                    alertDialog.show();
                    // Runs 6000 ms with a 1 ms tick. Integer division turns the remaining time
                    // into whole seconds, so 5400 ms left shows "5".
                    new CountDownTimer(6000, 1) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            countText.setText(millisUntilFinished / 1000 + "");
                        }

                        @Override
                        public void onFinish() {
                            alertDialog.dismiss();
                            binding.tapToRecordText.setVisibility(View.GONE);
                            binding.audioRecorderIcon.setVisibility(View.GONE);
                            binding.mainLayout.setVisibility(View.VISIBLE);
                            startRecording();
                        }
                    }.start();

                } else {
                    // Nothing starts after the grant, because onRequestPermissionsResult only
                    // shows a toast. The user must tap again.
                    requestRecordPermission();
                }
            }
        });

        binding.playPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The auto-stop callback is still pending here. It is removed later by
                // openVoiceRecorderSet, onBackPressed or onDestroy.
                MyApplication.getInstance().incrementAdsShown();
                stopRecorder();
                timer.cancel();
                binding.playPauseIcon.setImageResource(R.drawable.ic_microphone_home);
                showLoadingDialog();
            }
        });
    }

    /**
     * Shows a banner unless "Tag_Banner_Ad_Show" is "off"; the unset default "0" still shows it. A
     * null banner view hides the container. Any exception is printed, and the screen carries on
     * without a banner.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String showAd = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!showAd.equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(ActivityStartRecording.this);
                View bannerView = bannerAdLoader.getBannerView();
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

    /**
     * Registers the recorded file with the media scanner, then shows a non-cancelable progress
     * dialog. After 3000 ms the dialog is dismissed and the ad-or-navigate step runs.
     */
    public void showLoadingDialog() {
        MediaUtils.scanMediaFile(this, recordingPath);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dailog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.fullscreenalert);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        float density = dialogView.getResources().getDisplayMetrics().density;
        int bottomMarginPixels = (int) (78 * density);
        dialog.setView(dialogView, 0, 0, 0, bottomMarginPixels);

        // Skips show() while the activity is finishing, which avoids showing a window for an
        // activity that is going away.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        processText = dialogView.findViewById(R.id.tvProcessPerloading);
        loadingHandler = new Handler();
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                // Advances one percent per 10 ms tick, reaching "100%" after about one second. The
                // runnable keeps being posted until a removeCallbacks call made when the screen is
                // left.
                if (loadingProgress <= 100) {
                    processText.setText(loadingProgress + "%");
                    loadingProgress++;
                } else {
                    loadingHandler.removeCallbacks(loadingRunnable);
                }
                loadingHandler.postDelayed(loadingRunnable, 10);
            }
        };
        // The first run is synchronous, so "0%" appears as soon as the dialog opens.
        loadingRunnable.run();

        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                showAdThenNext();
            }
        };
        countDownTimer.start();
    }

    /**
     * The recorder is built only when not already recording. The button lockout and clock timer
     * below run only when the try block did not return early.
     */
    public void startRecording() {
        if (!isRecording) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.OutputFormat.THREE_GPP);

            String timestamp = String.valueOf(System.currentTimeMillis());
            // API level 29 and below write under Android/data/<package>; newer levels write under
            // Music/mpTemp. For example, timestamp 12345 on a newer device gives
            // <external>/Music/mpTemp/12345.mp3.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                recordingPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + timestamp + ".mp3";
            } else {
                tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                recordingPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp" + "/" + timestamp + ".mp3";
            }

            tempDir.isDirectory();
            // mkdirs creates any missing parent folders; its boolean result is not checked.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            // MediaRecorder needs source, format, encoder and output file set before prepare(), so
            // this must stay ahead of prepare.
            recorder.setOutputFile(recordingPath);
            Log.e("recordpath", recordingPath);
            filePath = recordingPath;

            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            try {
                // If prepare or start throws, the recorder is released and the idle UI restored.
                // The return then skips auto-stop, amplitude polling, the button lockout and the
                // clock.
                recorder.prepare();
                recorder.start();
                isRecording = true;
                final ActivityStartRecording activity = ActivityStartRecording.this;
                // stop automatically once the maximum recording time has passed
                autoStopHandler = new Handler();
                autoStopRunnable = () -> activity.stopRecordingAndReset();
                // 60 * 1000L is evaluated as a long, so large second counts cannot overflow int.
                autoStopHandler.postDelayed(autoStopRunnable, maxRecordSeconds * 1000L);
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
                binding.mainLayout.setVisibility(View.GONE);
                binding.tapToRecordText.setVisibility(View.VISIBLE);
                binding.audioRecorderIcon.setVisibility(View.VISIBLE);
                return;
            }
            // This is only posted once prepare and start have succeeded.
            amplitudeHandler.post(amplitudeRunnable);
        }
        // The stop button stays disabled for 5000 ms and is then re-enabled with the blue
        // background.
        binding.playPauseIcon.setEnabled(false);
        CountDownTimer countDownTimer = new CountDownTimer(5000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.playPauseIcon.setEnabled(true);
                binding.playPauseIcon.setBackgroundResource(R.drawable.blue_circle_bg);
            }
        };
        countDownTimer.start();

        // First fires after 1000 ms, then every 1000 ms on the timer thread. Each tick posts its
        // work to secondText so counters and views change on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                binding.secondText.post(new Runnable() {
                    @Override
                    public void run() {
                        seconds++;
                        // Rollover example: after 75 ticks, seconds = 15 and minutes = 1. The
                        // clock shows "01 : 15", the label shows "15 sec" and the seek bar
                        // progress is 75, which is capped at its max of 60.
                        if (seconds == 60) {
                            seconds = 0;
                            minutes++;
                        }
                        if (minutes == 60) {
                            minutes = 0;
                            hours++;
                        }
                        binding.secondText.setText("" + (minutes > 9 ? minutes : "0" + minutes) + " : " + (seconds > 9 ? seconds : "0" + seconds));
                        binding.processSecondsText.setText("" + (seconds > 9 ? seconds : "0" + seconds) + " sec");
                        binding.seekBar.setMax(60);
                        binding.seekBar.setProgress(binding.seekBar.getProgress() + 1);
                        // Returning true consumes every touch, so the user cannot drag the seek
                        // bar. The listener is reassigned on every tick.
                        binding.seekBar.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                return true;
                            }
                        });
                    }
                });
            }
        }, 1000, 1000);
    }

    public boolean hasRecordPermission() {
        int record_state = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        return record_state == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clears pending callbacks, then goes to ActivityHome without calling super. A recording still
     * in progress is stopped by releaseRecorder in onDestroy.
     */
    @Override
    public void onBackPressed() {
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunnable);
        }
        if (autoStopHandler != null) {
            autoStopHandler.removeCallbacks(autoStopRunnable);
        }
        MyApplication.getInstance().incrementAdsShown();
        Intent intent = new Intent(ActivityStartRecording.this, ActivityHome.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StartRecordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTimerAndHandler();
        setClickListeners();
        loadBannerAd();
        MyApplication.getInstance().loadVoiceRecorderAd();
    }

    /**
     * Cancels the timer and releases the recorder if it is still active, for example when the
     * screen is left mid-recording.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunnable);
        }
        if (autoStopHandler != null) {
            autoStopHandler.removeCallbacks(autoStopRunnable);
        }
        timer.cancel();
        releaseRecorder();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // An empty result array, as when the request is interrupted, produces no toast.
                if (grantResults.length > 0) {
                    boolean permissionToRecordAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // only RECORD_AUDIO is requested, so a second result may be absent
                    boolean permissionToStoreAccepted = grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (permissionToRecordAccepted && permissionToStoreAccepted) {
                        Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
        }
    }
}
