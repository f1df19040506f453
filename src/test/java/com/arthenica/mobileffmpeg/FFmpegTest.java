package com.arthenica.mobileffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FFmpegTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Integer returnCode;
    private int statisticsTime;

    @Test
    public void cutCommandOfTheCutScreensWritesTheSelection() throws Exception {
        File in = new File(tmp.getRoot(), "song.mp3");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", in.getPath());
        File out = new File(tmp.getRoot(), "cut.mp3");
        Config.enableStatisticsCallback(statistics -> statisticsTime = statistics.getTime());
        Config.resetStatistics();

        execute(new String[] {"-y", "-i", in.getPath(), "-ss", String.valueOf(1.0), "-t", String.valueOf(2.5), out.getPath()});

        assertEquals(Config.RETURN_CODE_SUCCESS, (int) returnCode);
        String duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.getPath());
        assertEquals(2.5, Double.parseDouble(duration.trim()), 0.1);
        assertTrue(statisticsTime > 0);
    }

    @Test
    public void badInputCallsBackWithAFailureCode() throws Exception {
        File in = tmp.newFile("not-audio.mp3");

        execute(new String[] {"-y", "-i", in.getPath(), "-ss", "0.0", "-t", "1.0", new File(tmp.getRoot(), "cut.mp3").getPath()});

        assertNotEquals(Config.RETURN_CODE_SUCCESS, (int) returnCode);
    }

    private void execute(String[] command) throws InterruptedException {
        FFmpeg.executeAsync(command, (executionId, code) -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            returnCode = code;
        });
        for (long end = System.currentTimeMillis() + 30000; returnCode == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return output;
    }
}
