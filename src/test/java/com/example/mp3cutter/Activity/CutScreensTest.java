/*
 * Drives the cut screens end to end under Robolectric with real ffmpeg. tone makes audio files,
 * feed registers their PCM with the shadow extractor and their length with the shadow media
 * player, and trim waits for the waveform, drags the markers and presses trim. open builds the
 * next started screen as the system would, and await polls the main looper because decoding and
 * ffmpeg finish asynchronously. Durations are checked with the length that seconds reports.
 */
package com.example.mp3cutter.Activity;

import static com.example.mp3cutter.Activity.JobScreens.run;
import static com.example.mp3cutter.Activity.JobScreens.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.mp3cutter.SongClass.WaveformView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * The cut screens of the MP3 cutter, voice recorder, video to audio and ringtone maker: the markers
 * select a part, trim cuts it with ffmpeg (or Skip copies it), and the next screen gets the new file.
 */
@RunWith(RobolectricTestRunner.class)
public class CutScreensTest {

    private Application app;

    @Before
    public void setUp() {
        // Each test gets a fresh application; the decoder below copies input buffers to output, so
        // every track fed as audio/mpeg, even the 3GP recording, yields its PCM unchanged.
        app = RuntimeEnvironment.getApplication();
        // The host's part: the device's decoder; the extractor hands over PCM (see feed).
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }

    @Test
    public void songIsCutAndOpensTheCutterResultScreen() throws Exception {
        File song = tone("song.mp3", 5);
        feed(song.getPath());
        // "PATH" as the cutter's song lists send it.
        ActivityMP3CutterCutSong cut = open(new Intent(app, ActivityMP3CutterCutSong.class).putExtra("PATH", song.getPath()));

        // Selects 1 s to 3 s, so the cut is expected to last 2 s.
        Intent toSet = trim(cut, 1, 3);

        assertEquals(ActivityMP3CutterSet.class.getName(), toSet.getComponent().getClassName());
        // The original path travels on under PATH, while the cut file goes under song.
        assertEquals(song.getPath(), toSet.getStringExtra("PATH"));
        String result = toSet.getStringExtra("song");
        // The 0.1 s tolerance covers encoder padding and markers rounded to whole pixels.
        assertEquals(2.0, seconds(result), 0.1);
        assertOpensOn(toSet, result);
    }

    @Test
    public void resultScreensCutTheirFileAndComeBackOnTheCut() throws Exception {
        // MediaRecorder writes 3GP data into a file named .mp3.
        File recording = tone("record.mp3", 3, "-c:a", "aac", "-f", "3gp");
        cutFromSetScreen(ActivityVoiceRecorderSet.class, recording, 0.5, 1.5);
        cutFromSetScreen(ActivityVideoToAudioSet.class, tone("extracted.mp3", 3), 1, 2);
        cutFromSetScreen(ActivityRingtoneSet.class, tone("tone.mp3", 3), 1, 2);
    }

    @Test
    public void skipHandsOnACopySoDeleteKeepsTheSong() throws Exception {
        File song = tone("lake.mp3", 2);
        feed(song.getPath());
        ActivityMP3CutterCutSong cut = open(new Intent(app, ActivityMP3CutterCutSong.class).putExtra("PATH", song.getPath()));

        cut.findViewById(R.id.tvSkip).performClick();
        Intent toSet = nextScreen(cut);
        String copy = toSet.getStringExtra("song");
        // The copy must be fed too, because the shadow extractor and player know files only by
        // path.
        feed(copy);
        ActivityMP3CutterSet set = open(toSet);
        set.binding.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteYes).performClick();

        // The copy lives in the cut screen's tempDir, so deleting it leaves the song where it was.
        assertEquals(cut.tempDir, new File(copy).getParentFile());
        assertFalse(new File(copy).exists());
        assertTrue(song.exists());
    }

    @Test
    public void aCutThatFailsClosesItsProgressDialog() throws Exception {
        File merged = tone("merged.mp3", 3);
        feed(merged.getPath());
        // The merge result screen reaches the cut screen through Cut, like the other set screens.
        Activity set = open(new Intent(app, ActivityMP3MergeSet.class).putExtra("filepath", merged.getPath()));
        set.findViewById(R.id.ivCut).performClick();
        Activity cut = open(nextScreen(set));
        WaveformView waveform = cut.findViewById(R.id.waveform);
        // The waveform must finish loading from the file before the file is deleted.
        await(waveform::isInitialized);

        // The file is gone by the time ffmpeg reads it.
        assertTrue(merged.delete());
        cut.findViewById(R.id.btnTrimSong).performClick();

        // The closing dialog is the only sign of the failure; await times out if the dialog stays
        // open.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No screen may be started for a failed cut.
        assertNull(nextScreen(cut));
    }

    /** Set screen on the file > Cut > from..to > trim: the same set screen opens on the cut. */
    private void cutFromSetScreen(Class<? extends Activity> setScreen, File file, double from, double to) throws Exception {
        feed(file.getPath());
        Activity set = open(new Intent(app, setScreen).putExtra("filepath", file.getPath()));
        set.findViewById(R.id.ivCut).performClick();

        // The set screen's Cut starts the cut screen, which after trim starts the set screen
        // again.
        Intent back = trim(open(nextScreen(set)), from, to);

        assertEquals(setScreen.getName(), back.getComponent().getClassName());
        // The cut comes back under filepath, the same extra the set screen was opened with.
        String result = back.getStringExtra("filepath");
        // The first-commit cut screens ask ffmpeg for half a second past the end marker.
        assertEquals(to - from + 0.5, seconds(result), 0.15);
        assertOpensOn(back, result);
    }

    private void assertOpensOn(Intent toSet, String file) throws Exception {
        // Registers the result file before opening the screen that will play it.
        feed(file);
        Activity set = open(toSet);
        // The set screen must show the cut file's name, not the original's.
        assertEquals(new File(file).getName(), ((TextView) set.findViewById(R.id.tvSongname)).getText().toString());
    }

    /**
     * Waits for the decode, drags the markers to from..to seconds, presses trim and waits for ffmpeg
     * and the screen the app then starts.
     */
    private static Intent trim(Activity screen, double from, double to) throws InterruptedException {
        WaveformView waveform = screen.findViewById(R.id.waveform);
        // secondsToPixels needs the decoded waveform, so the markers can only be placed after it
        // is initialized.
        await(waveform::isInitialized);
        // Dragging the start marker moves the whole selection, so the end marker goes second.
        drag(screen.findViewById(R.id.startmarker), waveform.secondsToPixels(from));
        // The end marker moves by the distance from its current pixel, getEnd(), to the target; at
        // 100 px per second with the end at 250 px, to = 3 gives a 50 px drag.
        drag(screen.findViewById(R.id.endmarker), waveform.secondsToPixels(to) - waveform.getEnd());
        screen.findViewById(R.id.btnTrimSong).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the condition carries the found intent out of the lambda through
        // the array.
        await(() -> (next[0] = nextScreen(screen)) != null);
        return next[0];
    }

    /** The next screen the app starts; permission requests go to the system, not to a screen. */
    private static Intent nextScreen(Activity from) {
        Intent next;
        do {
            // Intents without a component are dropped; null means nothing else was started.
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static void drag(View marker, int dx) {
        // A down at x 0, a move to dx and an up at dx make the marker see a drag of dx pixels from
        // where it was touched.
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, dx, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dx, 0, 0));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // 600 rounds of 50 ms give about 30 seconds for decodes and ffmpeg before the test fails.
        for (int i = 0; i < 600; i++) {
            // Idles before each check so callbacks posted by background work have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Builds the screen an intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so callers need no screen type at compile
        // time.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted during setup before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A tone made by ffmpeg, in the app's external files folder. */
    private File tone(String name, double seconds, String... format) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        // Generates a 440 Hz sine of the given length; any extra format arguments go just before
        // the output path.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds));
        // Arguments such as -c:a aac -f 3gp change the codec and container while the name keeps
        // .mp3.
        command.addAll(Arrays.asList(format));
        command.add(file.getPath());
        run(command.toArray(new String[0]));
        return file;
    }

    /**
     * The host's part for a file: the extractor yields its PCM (decoded by ffmpeg) and the media
     * player knows its length.
     */
    private void feed(String path) throws Exception {
        // The PCM goes to the cache dir under the file name plus .pcm, and -y lets a later feed of
        // the same name overwrite it.
        File pcm = new File(app.getCacheDir(), new File(path).getName() + ".pcm");
        // Mono 16-bit little-endian at 44100 Hz, matching the format registered with the extractor
        // below.
        run("ffmpeg", "-y", "-v", "error", "-i", path, "-f", "s16le", "-ac", "1", "-ar", "44100", pcm.getPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mpeg", 44100, 1),
                Files.readAllBytes(pcm.toPath()));
        // The length is truncated to whole milliseconds; a 2.0405 s file gives 2040.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(path)),
                new ShadowMediaPlayer.MediaInfo((int) (seconds(path) * 1000), 0));
    }
}
