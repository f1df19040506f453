/*
 * Checks SoundFile's MP3 decode end to end under Robolectric. ffmpeg makes a tone file and its
 * PCM, the shadow extractor serves that PCM as the track, and a pass-through shadow decoder copies
 * it out unchanged. The frame count and gains can then be compared against the real audio. ffmpeg
 * and ffprobe must be on the PATH.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SoundFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void decodesMp3IntoOneGainPerFrame() throws Exception {
        // One second of silence, then one second of a tone.
        File mp3 = new File(tmp.getRoot(), "tone.mp3");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2,volume=enable='lt(t,1)':volume=0",
                "-ac", "2", "-ar", "44100", mp3.getPath());
        // The host's part: the device's extractor and decoder yield the PCM that ffmpeg decodes.
        File pcm = new File(tmp.getRoot(), "tone.pcm");
        run("ffmpeg", "-y", "-i", mp3.getPath(), "-f", "s16le", pcm.getPath());
        byte[] data = Files.readAllBytes(pcm.toPath());
        // ffprobe prints the stream's rate and channel count as one CSV line, such as 44100,2,
        // which is split into the two fields.
        String[] probe = run("ffprobe", "-v", "error", "-show_entries", "stream=sample_rate,channels", "-of", "csv=p=0",
                mp3.getPath()).trim().split(",");
        int sampleRate = Integer.parseInt(probe[0]);
        int channels = Integer.parseInt(probe[1]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3.getPath()),
                MediaFormat.createAudioFormat("audio/mpeg", sampleRate, channels), data);
        // The codec copies each input buffer to its output, so SoundFile sees the ffmpeg PCM
        // exactly as it was read.
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));

        SoundFile soundFile = SoundFile.create(mp3.getPath(), fraction -> true);

        assertEquals(44100, soundFile.getSampleRate());
        assertEquals("MP3", soundFile.getFiletype());
        // 16-bit samples take 2 bytes each and are interleaved over the channels; two seconds at
        // 44100 Hz in stereo is about 352800 bytes, or 88200 samples per channel.
        int samplesPerChannel = data.length / 2 / channels;
        // Ceiling division counts a partial last frame; with 1024 samples per frame, for example,
        // 88200 samples give 87 frames (86.1 rounded up).
        int frames = (samplesPerChannel + soundFile.getSamplesPerFrame() - 1) / soundFile.getSamplesPerFrame();
        assertEquals(frames, soundFile.getNumFrames());
        int[] gains = soundFile.getFrameGains();
        // A quarter of the way in lies in the silent first second and three quarters in lies in
        // the tone, whose gain must be more than ten times larger.
        assertTrue(gains[frames / 4] * 10 < gains[frames * 3 / 4]);
    }

    /**
     * Runs a command with stderr merged into its output, and fails the test on a non-zero exit
     * with that output as the message.
     */
    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return output;
    }
}
