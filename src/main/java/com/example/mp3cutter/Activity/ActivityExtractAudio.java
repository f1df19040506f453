/*
 * Plays a video chosen in ActivityVideoToAudioGallery and extracts its audio track with
 * mobile-ffmpeg into a file of the chosen format and bitrate. loadVideo stores the "video" extra
 * both as videoPath and as the static videoUri, which later becomes the input of the FFmpeg
 * command. Pressing the extract button shows a non-cancelable progress dialog and runs FFmpeg
 * asynchronously, turning its statistics into a percentage. On success the dialog closes, and
 * showAdThenOpenSet may show an interstitial before ActivityVideoToAudioSet receives the output
 * path and the video path. Format and bitrate come from static fields written by the two spinners'
 * selection listeners.
 */
package com.example.mp3cutter.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.mp3cutter.Class.MyApplication;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.ExtractAudioBinding;
import app.util.PrefsHelper;

import ads.AdCallback;
import ads.BannerAdLoader;

import java.io.File;
import java.util.ArrayList;

public class ActivityExtractAudio extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance. It is set in loadVideo and read both when the
     * extract command is built and when MediaPlayer measures the duration.
     */
    public static Uri videoUri;
    ExtractAudioBinding binding;
    /**
     * Extraction progress in percent; reset to 0 on each extract press and written by the
     * statistics callback.
     */
    float progressPercent = 0.0F;
    String videoPath;
    private static String[] storagePermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Format label "MP3", "AAC" or "FLAC" from the spinner; lowercased, it is both the output file
     * extension and the -acodec value.
     */
    private static String audioCodec;
    /**
     * A bitrate string such as "160k", passed unchanged as the -b:a value.
     */
    private static String audioBitrate;
    FrameLayout bannerContainer;
    AlertDialog loadingDialog;
    TextView progressText;
    /**
     * progressHandler drives the seek bar refresh and is cleared in onDestroy; iconHideHandler
     * hides the play/pause icon 2000 ms after each toggle.
     */
    Handler progressHandler = new Handler();
    Handler iconHideHandler = new Handler();

    /**
     * Duration in milliseconds, measured when extraction starts and used as the denominator of the
     * progress percentage.
     */
    private int videoDuration;
    /**
     * Playback position recorded in onPause and restored in onResume.
     */
    private int savedPosition;

    File tempDir;
    private String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExtractAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        loadVideo();
        loadBannerAd();
        MyApplication.getInstance().loadExtractAudioAd();
    }

    private void setupListeners() {
        // Once prepared, the video loops and the seek bar maximum becomes the duration in
        // milliseconds, so seek bar progress and player positions share the same unit.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                MyApplication.getInstance().incrementAdsShown();
                mediaPlayer.setLooping(true);
                binding.seekBar.setMax(binding.videoView.getDuration());
                binding.videoView.start();
            }
        });

        binding.rlVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().incrementAdsShown();

                togglePlayback();
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from the refresh loop also fires this callback, but with fromUser
                // false; only user drags seek, which avoids a loop of seek and update.
                if (fromUser) {
                    binding.videoView.seekTo(progress);
                    binding.videoView.start();
                    int currentPosition = binding.videoView.getCurrentPosition();
                    binding.secondText.setText(formatTime(currentPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Backing lists for the two spinners; the format labels are lowercased later to give
        // FFmpeg codec names and file extensions.
        ArrayList<String> format = new ArrayList<>();
        ArrayList<String> bitrate = new ArrayList<>();
        format.add("MP3");
        format.add("AAC");
        format.add("FLAC");
        bitrate.add("32k");
        bitrate.add("96k");
        bitrate.add("160k");
        bitrate.add("256k");
        binding.formatSpinner.setAdapter(new ArrayAdapter<>(ActivityExtractAudio.this, R.layout.bitratetext,format));
        binding.formatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                audioCodec = parent.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.bitrateSpinner.setAdapter(new ArrayAdapter<>(this,R.layout.bitratetext, bitrate));
        binding.bitrateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                audioBitrate = parent.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.toolbar.setOnClickListener(this::openGallery);

        binding.extractAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().incrementAdsShown();
                requestStoragePermission(ActivityExtractAudio.this);
                progressPercent = 0f;
                binding.videoView.pause();

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityExtractAudio.this, R.style.fullscreenalert);
                LayoutInflater inflater = ActivityExtractAudio.this.getLayoutInflater();
                View view = inflater.inflate(R.layout.loading_dailog, null);
                builder.setView(view);
                loadingDialog = builder.create();
                loadingDialog.setCancelable(false);
                Resources r = view.getResources();
                // Converts 78 dp to pixels with the screen density; for example, a density of 2.0
                // gives 156 px of bottom spacing around the dialog view.
                int px = (int) (r.getDisplayMetrics().density * 78.0F);
                loadingDialog.setView(view, 0, 0, 0, px);
                loadingDialog.show();
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                progressText = view.findViewById(R.id.tvProcessPerloading);
                // The current time in milliseconds makes each output name distinct, giving names
                // such as "<millis>.mp3".
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Up to Android 10 the output goes under the app's folder in Android/data, named
                // "temp<millis>.<ext>" in the package folder itself. On later versions it goes
                // into Music/mpTemp on shared storage.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    tempDir = new File("/storage/emulated/0/Android/data/" + getPackageName() + "/temp");
                    outputPath = "/storage/emulated/0/Android/data/" + getPackageName() + "/temp" + timestamp + "." + audioCodec.toLowerCase();
                } else {
                    tempDir = new File(Environment.getExternalStorageDirectory() + "/Music/mpTemp");
                    outputPath = Environment.getExternalStorageDirectory() + "/Music/mpTemp/" + timestamp + "." + audioCodec.toLowerCase();
                }
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                String codec = audioCodec;
                String bitrate = audioBitrate;

                // -y overwrites an existing output, -i takes the video URI as text, -vn drops the
                // video stream, -acodec sets the encoder and -b:a sets the audio bitrate; for
                // example, AAC at 96k gives "-acodec aac -b:a 96k".
                String[] cmd = new String[]{"-y", "-i", String.valueOf(videoUri), "-vn", "-acodec", codec.toLowerCase(), "-b:a", bitrate, outputPath};

                Log.e("output", outputPath);

              // A separate MediaPlayer is created only to read the duration in milliseconds that
              // the progress formula needs.
              MediaPlayer mp = MediaPlayer.create(getApplicationContext(), videoUri);
                videoDuration = mp.getDuration();

                // progress is the processed time as a share of the video duration
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                        // statistics.getTime is the processed media time in milliseconds; for
                        // example, 15000 of a 60000 ms video gives 0.25, shown as "25%".
                        Float results = Float.parseFloat(String.valueOf(statistics.getTime()));
                        Float percentage = new Float(results / videoDuration);
                        Log.e("processs", String.valueOf(videoDuration));
                        progressPercent = (percentage * 100);
                        Log.d("mobile-ffmpeg", "Video Length: " + progressPercent);
                        float finalPercentage = progressPercent;
                        // The statistics callback runs off the UI thread, so the text is set
                        // through runOnUiThread; the Runnable reads the field when it runs, so it
                        // shows the latest value.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressText.setText((int) progressPercent + "%");
                            }
                        });


                    }
                });
                // Clears counters left from an earlier run before the new command starts.
                Config.resetStatistics();

                // executeAsync returns at once and reports the FFmpeg return code to the callback.
                // Any code other than success or cancel is reported to the user as a video with no
                // audio content.
                FFmpeg.executeAsync(cmd, new ExecuteCallback() {
                    public void apply(final long executionId, final int returnCode) {
                        if (returnCode == Config.RETURN_CODE_SUCCESS) {
                            Log.i(Config.TAG, "Success");
                            loadingDialog.dismiss();
                            showAdThenOpenSet();
                        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                            Log.i(Config.TAG, "Async command execution cancelled by user.");
                        } else {
                            Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                            loadingDialog.dismiss();
                            Toast.makeText(ActivityExtractAudio.this, "Video has no audio content", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void openGallery(View view) {
        MyApplication.getInstance().incrementAdsShown();
        startActivity(new Intent(this, ActivityVideoToAudioGallery.class));
        finish();
    }

    /**
     * Passes "filepath" (the extracted audio) and "video" (the source path) to the next screen;
     * this activity is not finished here.
     */
    private void openVideoToAudioSet() {
        Intent intent = new Intent(this, ActivityVideoToAudioSet.class);
        intent.putExtra("filepath", outputPath);
        intent.putExtra("video", videoPath);
        Log.e("path", outputPath);
        startActivity(intent);
    }

    /**
     * The first run comes after 500 ms; each run then reposts itself with zero delay, copying the
     * current position onto the seek bar and the time label while a duration is known. The loop
     * continues until onDestroy clears the handler.
     */
    private void startProgressUpdates() {
        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (binding.videoView.getDuration() > 0) {
                    int currentPosition = binding.videoView.getCurrentPosition();
                    binding.seekBar.setProgress(currentPosition);
                    binding.secondText.setText(formatTime(currentPosition));
                }
                progressHandler.postDelayed(this, 0);
            }
        };

        progressHandler.postDelayed(progressRunnable, 500);
    }

    /**
     * The next screen opens when the ad is dismissed or fails to show. A shown ad resets the shown
     * counter and raises maxAdsPerSession by one. A failed ad clears extractAudioAd so it is not
     * shown again.
     */
    AdCallback adCallback = new AdCallback() {
        @Override
        public void onAdClosed() {
            openVideoToAudioSet();
            MyApplication.getInstance().loadDefaultAd();
        }

        @Override
        public void onAdShown() {
            MyApplication.getInstance().resetAdsShown();
            MyApplication.getInstance().maxAdsPerSession++;
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdFailedToShow() {
            MyApplication.getInstance().extractAudioAd = null;
            openVideoToAudioSet();
        }
    };

    /**
     * An ad is tried only when isAdLimitReached returns true: extractAudioAd first if loaded,
     * otherwise defaultAd if loaded and "Tag_Extract_Audio_Ad_Show" is not "off". When an ad is
     * shown, the method returns and adCallback opens the next screen. In every other case, the
     * next screen opens directly.
     */
    private void showAdThenOpenSet() {
        if (MyApplication.getInstance().isAdLimitReached()) {
            String adShowStatus = MyApplication.getInstance().preferences.getString("Tag_Extract_Audio_Ad_Show", "2");
            if (MyApplication.getInstance().extractAudioAd != null && MyApplication.getInstance().extractAudioAd.isLoaded()) {
                MyApplication.getInstance().extractAudioAd.callback = adCallback;
                MyApplication.getInstance().extractAudioAd.show(this);
                return;
            } else {
                if (MyApplication.getInstance().defaultAd != null && MyApplication.getInstance().defaultAd.isLoaded() && !adShowStatus.equalsIgnoreCase("off")) {
                    MyApplication.getInstance().defaultAd.callback = adCallback;
                    MyApplication.getInstance().defaultAd.show(this);
                    return;
                }
            }
        }
        openVideoToAudioSet();
    }


    /**
     * Requests read and write storage access together when either one is missing; when both are
     * granted, nothing is requested.
     */
    public static void requestStoragePermission(Activity activity) {
        int write = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }

    /**
     * When the "video" extra is present, the same string is kept as the path for the next screen
     * and parsed as the playback URI. Playback then starts and the seek bar refresh loop begins.
     */
    private void loadVideo() {
        String path = getIntent().getExtras().getString("video");
        if (path != null) {
            videoPath = path;
            videoUri = Uri.parse(path);
            binding.videoView.setVideoURI(videoUri);
            Log.d("ssasa", String.valueOf(videoUri));
            binding.videoView.start();
            startProgressUpdates();
        }
        // File.getName keeps the text after the last separator; for example,
        // "/sdcard/Movies/clip.mp4" shows "clip.mp4".
        String videoName = new File(path).getName();
        binding.videoNameText.setText(videoName);
    }

    /**
     * Uses the same banner rule as the other screens: any "Tag_Banner_Ad_Show" value other than
     * "off" tries a banner, a null view hides the slot, and exceptions are only printed.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String tag_Banner_Ad_Show = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!(tag_Banner_Ad_Show.equalsIgnoreCase("off"))) {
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

    /**
     * Hours appear only when nonzero, minutes are not padded, and seconds are padded to two
     * digits. For example, 3725000 ms gives 1 h, 2 min and 5 s, shown as "1:2:05", and 65000 ms
     * gives "1:05".
     */
    public String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60)) / 1000);
        String timeString = "";
        if (hours > 0) {
            timeString += hours + ":";
        }
        timeString += minutes + ":";
        if (seconds < 10) {
            timeString += "0" + seconds;
        } else {
            timeString += seconds;
        }

        return timeString;
    }

    /**
     * Flips the playback state and shows the icon of the new state: the play icon after pausing,
     * or the pause icon after resuming. The icon is hidden again 2000 ms later.
     */
    public void togglePlayback() {
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.playPauseButton.setVisibility(View.VISIBLE);
            binding.playPauseButton.setImageDrawable(getResources().getDrawable((R.drawable.ic_baseline_play)));
            iconHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.playPauseButton.setVisibility(View.INVISIBLE);
                }
            }, 2000);
        } else {
            binding.videoView.start();
            binding.playPauseButton.setVisibility(View.VISIBLE);
            binding.playPauseButton.setImageDrawable(getResources().getDrawable((R.drawable.ic_baseline_pause)));
            iconHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.playPauseButton.setVisibility(View.INVISIBLE);
                }
            }, 2000);
        }
    }


    @Override
    public void onBackPressed() {
        // Counts toward the ad counter and returns to the gallery without calling super; finish
        // closes this screen.
        MyApplication.getInstance().incrementAdsShown();
        startActivity(new Intent(this, ActivityVideoToAudioGallery.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        // Removes the pending refresh runnable so it stops touching the seek bar and label after
        // destruction.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pausing so onResume can seek back to the same point.
        savedPosition = binding.videoView.getCurrentPosition();
        binding.videoView.pause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After seeking back and starting, a video that is already playing is paused and shows the
        // play icon, so the screen returns paused. Otherwise start is issued again and the pause
        // icon is shown.
        binding.videoView.seekTo(savedPosition);
        binding.videoView.start();
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.playPauseButton.setVisibility(View.VISIBLE);
            binding.playPauseButton.setImageDrawable(getResources().getDrawable((R.drawable.ic_baseline_play)));
            iconHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.playPauseButton.setVisibility(View.INVISIBLE);
                }
            }, 2000);
        } else {
            binding.videoView.start();
            binding.playPauseButton.setVisibility(View.VISIBLE);
            binding.playPauseButton.setImageDrawable(getResources().getDrawable((R.drawable.ic_baseline_pause)));
            iconHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.playPauseButton.setVisibility(View.INVISIBLE);
                }
            }, 2000);
        }
    }
}
