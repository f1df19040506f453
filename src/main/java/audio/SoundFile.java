/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec into one growing
 * array of interleaved 16-bit samples, then cuts that array into power-of-two frames and keeps one
 * gain per frame. create() is the only way in, and it returns the object only after decoding, gain
 * computation and the bitrate are all done. The decode loop may replace the channel count and
 * sample rate with the decoder's output format, and computeGains and the bitrate then use those
 * values.
 */
package audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Locale;

/**
 * An audio file decoded to 16-bit PCM, with one gain value per frame of samples for drawing its
 * waveform.
 */
public class SoundFile {

    /**
     * Called while the file decodes; returning false stops the decoding.
     */
    public interface ProgressListener {
        /**
         * fractionComplete is the timestamp of the input sample just queued over the track
         * duration, capped at 1.0. It is only reported when the format gives a positive duration.
         */
        boolean onProgress(double fractionComplete);
    }

    private static final long TIMEOUT_US = 10000;

    private final ProgressListener progressListener;
    private String filetype;
    private int bitrate;
    private int sampleRate;
    private int channels;
    private int numSamples;
    private int samplesPerFrame;
    /**
     * The array grows by doubling while decoding, so it is usually longer than the data; only the
     * first numSamples * channels entries hold samples.
     */
    private short[] samples = new short[0];
    private int[] frameGains;

    private SoundFile(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Decodes the file at path. Returns null when the file holds no audio track.
     */
    public static SoundFile create(String path, ProgressListener progressListener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        SoundFile soundFile = new SoundFile(progressListener);
        // The result is null when no track has an audio/ MIME type. IOException from opening the
        // file passes out to the caller.
        return soundFile.decode(file) ? soundFile : null;
    }

    public String getFiletype() {
        return filetype;
    }

    /**
     * Average bitrate in kbps: the file's size over its decoded length.
     */
    public int getBitrate() {
        return bitrate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    int getChannels() {
        return channels;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /**
     * The decoded samples, channels interleaved.
     */
    ShortBuffer getSamples() {
        // The view ends at the decoded length, hiding the array's spare capacity, and is
        // read-only, so callers cannot change the samples.
        return ShortBuffer.wrap(samples, 0, numSamples * channels).asReadOnlyBuffer();
    }

    private boolean decode(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(file.getPath());
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                }
            }
            if (format == null) {
                return false;
            }
            String mime = format.getString(MediaFormat.KEY_MIME);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // The label is the file extension, or the MIME subtype when the name has no dot,
            // upper-cased in a fixed locale. For example, "a.m4a" gives M4A, and a dotless name
            // with audio/mpeg gives MPEG.
            filetype = (dot >= 0 ? name.substring(dot + 1) : mime.substring(mime.indexOf('/') + 1)).toUpperCase(Locale.US);
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;

            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
            codec.start();
            decodeSamples(extractor, codec, durationUs);
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
        computeGains();
        // Bits over seconds, divided by 1000, gives kbps. The seconds are numSamples / sampleRate.
        // For example, a 960,000-byte file with 2,646,000 samples at 44,100 Hz gives
        // 960000*8*44100 / (2646000*1000) = 128. The long cast keeps numSamples * 1000 from
        // overflowing.
        bitrate = numSamples == 0 ? 0 : (int) (file.length() * 8 * sampleRate / ((long) numSamples * 1000));
        return true;
    }

    private void decodeSamples(MediaExtractor extractor, MediaCodec codec, long durationUs) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int size = 0;
        boolean inputDone = false;
        while (true) {
            // No more input is fed once end-of-stream is queued. The loop still keeps draining
            // output until the decoder returns a buffer carrying the end-of-stream flag.
            if (!inputDone) {
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    ByteBuffer input = codec.getInputBuffer(inputIndex);
                    input.clear();
                    int read = extractor.readSampleData(input, 0);
                    if (read < 0) {
                        codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        long sampleTime = extractor.getSampleTime();
                        codec.queueInputBuffer(inputIndex, 0, read, sampleTime, 0);
                        extractor.advance();
                        if (progressListener != null && durationUs > 0
                                && !progressListener.onProgress(Math.min(1.0, (double) sampleTime / durationUs))) {
                            // Stopping here leaves only the samples decoded so far. decode() still
                            // computes gains and the bitrate over that part.
                            break;
                        }
                    }
                }
            }
            int outputIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            // The decoder's output layout can differ from the container's format, so channels and
            // sampleRate are taken from it.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat outputFormat = codec.getOutputFormat();
                if (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    channels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                }
                if (outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                    sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                }
            } else if (outputIndex >= 0) {
                ByteBuffer output = codec.getOutputBuffer(outputIndex);
                output.position(info.offset);
                output.limit(info.offset + info.size);
                ShortBuffer pcm = output.slice().order(ByteOrder.nativeOrder()).asShortBuffer();
                if (size + pcm.remaining() > samples.length) {
                    // Capacity at least doubles, which keeps appending linear overall. The max
                    // covers a buffer bigger than the doubled length, so the first 4096-short
                    // buffer grows the empty array straight to 4096.
                    samples = Arrays.copyOf(samples, Math.max(samples.length * 2, size + pcm.remaining()));
                }
                int count = pcm.remaining();
                pcm.get(samples, size, count);
                size += count;
                codec.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
        numSamples = size / channels;
    }

    /**
     * The gain of a frame is the root mean square of its samples over all channels.
     */
    private void computeGains() {
        // Frames of 12.5 to 25 ms at any sample rate (1024 samples at 44.1 kHz, 128 at 8 kHz), so the
        // waveform shows about the same pixels per second at one zoom level.
        samplesPerFrame = Integer.highestOneBit(Math.max(1, sampleRate / 40));
        // Rounding up gives a last, partial frame its own gain. For example, 100,000 samples at
        // 1024 per frame give 98 frames, and the last one holds 672 samples.
        int numFrames = (numSamples + samplesPerFrame - 1) / samplesPerFrame;
        frameGains = new int[numFrames];
        for (int frame = 0; frame < numFrames; frame++) {
            int from = frame * samplesPerFrame * channels;
            int to = Math.min(numSamples, (frame + 1) * samplesPerFrame) * channels;
            double sum = 0;
            for (int i = from; i < to; i++) {
                sum += (double) samples[i] * samples[i];
            }
            // to - from is never zero, because every frame index is below numFrames, so each frame
            // holds at least one sample. A frame where every sample is ±1000 gets a gain of 1000.
            frameGains[frame] = (int) Math.sqrt(sum / (to - from));
        }
    }
}
