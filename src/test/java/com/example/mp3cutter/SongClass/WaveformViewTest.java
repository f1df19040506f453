/*
 * Loads a silent ten-second track into WaveformView through Robolectric's media shadows. It checks
 * that the pixel, second and millisecond conversions undo each other and keep the selection at two
 * and four seconds. The checks run at the starting zoom and again after one zoomIn.
 */
package com.example.mp3cutter.SongClass;

import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import audio.SoundFile;

@RunWith(RobolectricTestRunner.class)
public class WaveformViewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pixelsAndSecondsRoundTripAtTwoZoomLevels() throws Exception {
        // Ten seconds at 8 kHz: frames of 128 samples, 62.5 frames a second.
        File file = tmp.newFile("voice.amr");
        // 8000 samples a second, 2 bytes each, for 10 s gives 160000 bytes, or 80000 samples,
        // which fill 625 frames of 128.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()),
                MediaFormat.createAudioFormat("audio/3gpp", 8000, 1), new byte[8000 * 2 * 10]);
        // The decoder copies each input buffer to its output, so the samples reach SoundFile
        // unchanged.
        ShadowMediaCodec.addDecoder("audio/3gpp", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        WaveformView waveform = new WaveformView(RuntimeEnvironment.getApplication(), null);
        waveform.setSoundFile(SoundFile.create(file.getPath(), fraction -> true));

        assertEquals(625, waveform.getMaxPos());
        assertEquals(625, waveform.secondsToPixels(10.0));
        // At the first zoom one frame is one pixel, so the selection runs from 125 to 250 pixels
        // with offset 0.
        waveform.setParameters(waveform.secondsToPixels(2.0), waveform.secondsToPixels(4.0), 0);
        for (int pixelsPerFrame = 1; pixelsPerFrame <= 2; pixelsPerFrame++) {
            // At two pixels per frame the track spans 1250 pixels, yet start and end must still
            // convert back to 2 s and 4000 ms, so zoomIn has to rescale them.
            assertEquals(625 * pixelsPerFrame, waveform.getMaxPos());
            for (int px : new int[] {0, 37, 500}) {
                // 37 px is 0.592 s at the first zoom, and it must map back to exactly 37.
                assertEquals(px, waveform.secondsToPixels(waveform.pixelsToSeconds(px)));
                assertEquals(px, waveform.millisecsToPixels(waveform.pixelsToMillisecs(px)));
            }
            assertEquals(2.0, waveform.pixelsToSeconds(waveform.getStart()), 0.001);
            assertEquals(4000, waveform.pixelsToMillisecs(waveform.getEnd()));
            waveform.zoomIn();
        }
    }
}
