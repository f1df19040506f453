package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.nio.ShortBuffer;

/**
 * Plays the decoded samples of a SoundFile through an AudioTrack, from a position in milliseconds.
 */
public class AudioPlayer {

    /**
     * Called on the main thread when playback reaches the end of the file.
     */
    public interface CompletionListener {
        void onComplete();
    }

    private final ShortBuffer samples;
    private final int sampleRate;
    private final int channels;
    private final int numSamples;
    private final short[] buffer;
    private final AudioTrack audioTrack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompletionListener completionListener;
    private Thread playThread;
    private volatile boolean keepPlaying;
    private int playCount;
    private boolean playing;
    private boolean paused;
    private int playbackStart;

    public AudioPlayer(SoundFile soundFile) {
        samples = soundFile.getSamples();
        sampleRate = soundFile.getSampleRate();
        channels = soundFile.getChannels();
        numSamples = samples.limit() / channels;
        int channelMask = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int bufferBytes = Math.max(AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT),
                sampleRate * channels * 2 / 10);
        buffer = new short[bufferBytes / 2];
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelMask)
                        .build())
                .setBufferSizeInBytes(bufferBytes)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    /**
     * Plays from the position set by seekTo, or where pause left off.
     */
    public synchronized void play() {
        if (playing) {
            return;
        }
        playing = true;
        paused = false;
        keepPlaying = true;
        audioTrack.flush();
        audioTrack.play();
        int startSample = Math.min(numSamples, (int) ((long) playbackStart * sampleRate / 1000));
        int playId = ++playCount;
        playThread = new Thread(() -> {
            ShortBuffer source = samples.duplicate();
            source.position(startSample * channels);
            while (keepPlaying && source.hasRemaining()) {
                int count = Math.min(buffer.length, source.remaining());
                source.get(buffer, 0, count);
                audioTrack.write(buffer, 0, count);
            }
            if (keepPlaying) {
                mainHandler.post(() -> onPlaybackEnd(playId));
            }
        }, "AudioPlayer");
        playThread.start();
    }

    private void onPlaybackEnd(int playId) {
        synchronized (this) {
            // A pause, seek or stop since then has already ended that playback.
            if (playId != playCount || !playing) {
                return;
            }
            // Stopping a streaming track still plays out what was written.
            audioTrack.stop();
            playThread = null;
            playing = false;
            playbackStart = 0;
        }
        CompletionListener listener = completionListener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    public synchronized void pause() {
        if (!playing) {
            return;
        }
        playbackStart = getPosition();
        endPlayThread();
        playing = false;
        paused = true;
    }

    public synchronized void stop() {
        if (playing || paused) {
            endPlayThread();
            audioTrack.stop();
            playing = false;
            paused = false;
        }
        playbackStart = 0;
    }

    /**
     * Moves playback to ms; keeps playing when it was playing.
     */
    public synchronized void seekTo(int ms) {
        boolean wasPlaying = playing;
        if (wasPlaying) {
            endPlayThread();
            playing = false;
        }
        playbackStart = ms;
        if (wasPlaying) {
            play();
        }
    }

    /**
     * Position in milliseconds.
     */
    public synchronized int getPosition() {
        if (!playing) {
            return playbackStart;
        }
        return playbackStart + (int) ((long) audioTrack.getPlaybackHeadPosition() * 1000 / sampleRate);
    }

    public synchronized void release() {
        stop();
        audioTrack.release();
    }

    private void endPlayThread() {
        keepPlaying = false;
        // A blocked write returns once the track is paused.
        audioTrack.pause();
        if (playThread != null) {
            try {
                playThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            playThread = null;
        }
    }
}
