package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.SongClass.WaveformView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import app.util.MediaUtils;
import app.util.TabData;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Issue 12, ringtone maker: pick, merge, trim a slot, online lists.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneMakerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityRingtoneMerger.selectedSongs.clear();
        MediaUtils.replaceSongPending = false;
    }

    /** A tone made by ffmpeg, written into the fake MediaStore; returns its _data path. */
    private String addSong(String name, int seconds) throws Exception {
        File made = new File(app.getCacheDir(), name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, made.getPath()).start();
        assertEquals(0, ffmpeg.waitFor());
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.DURATION, seconds * 1000);
        values.put(MediaStore.Audio.Media.SIZE, made.length());
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        Uri row = resolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        try (OutputStream out = resolver.openOutputStream(row)) {
            Files.copy(made.toPath(), out);
        }
        try (Cursor c = resolver.query(row, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            String path = c.getString(0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
            return path;
        }
    }

    private static double seconds(String path) throws Exception {
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path).start();
        String out = new String(ffprobe.getInputStream().readAllBytes()).trim();
        ffprobe.waitFor();
        return Double.parseDouble(out);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    private static View row(Activity screen, int listId, int row) {
        RecyclerView list = screen.findViewById(listId);
        layOut(list);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Waits for ffmpeg (run by the FFmpeg stand-in) and returns the screen the app then starts. */
    private static Intent awaitNextStart(Activity screen) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        fail("nothing started");
        return null;
    }

    /** Home's ringtone screen, ALL tab, first song: opens the set screen on that file. */
    private ActivityRingtoneSet pickFromAllTab(String path) {
        ActivityRingtoneExploreOfline explore = open(ActivityRingtoneExploreOfline.class,
                new Intent(app, ActivityRingtoneExploreOfline.class));
        row(explore, R.id.rvAllSongs, 0).performClick();
        Intent toSet = shadowOf(explore).getNextStartedActivity();
        assertEquals(path, toSet.getStringExtra("filepath"));
        return open(ActivityRingtoneSet.class, toSet);
    }

    /** Set screen > Merge > add a song through the picker (and a trip to its online screen) > merger. */
    private ActivityRingtoneMerger mergerWithSecondSong(ActivityRingtoneSet set) {
        set.findViewById(R.id.ivMerge).performClick();
        ActivityRingtoneMerger merger = next(set, ActivityRingtoneMerger.class);
        merger.findViewById(R.id.rlAddsong2).performClick();
        ActivityRingtoneMergeOflineSong picker = next(merger, ActivityRingtoneMergeOflineSong.class);
        picker.findViewById(R.id.btnExploreOnline).performClick();
        ActivityRingtoneMergeOnlineSong online = next(picker, ActivityRingtoneMergeOnlineSong.class);
        online.findViewById(R.id.btnExploreFromStorage).performClick();
        picker = next(online, ActivityRingtoneMergeOflineSong.class);
        row(picker, R.id.rvAllSongs, 1).performClick();
        return next(picker, ActivityRingtoneMerger.class);
    }

    @Test
    public void songPickedFromAllTabOpensSetScreenOnItsFile() throws Exception {
        String path = addSong("first.mp3", 3);

        ActivityRingtoneSet set = pickFromAllTab(path);

        assertEquals(new File(path).getName(), ((TextView) set.findViewById(R.id.tvSongname)).getText().toString());
    }

    @Test
    public void twoSongsMergeIntoOneToneShownOnTheSetScreen() throws Exception {
        String first = addSong("first.mp3", 3);
        addSong("second.mp3", 2);
        ActivityRingtoneMerger merger = mergerWithSecondSong(pickFromAllTab(first));
        assertEquals(2, ActivityRingtoneMerger.selectedSongs.size());
        assertEquals(first, ActivityRingtoneMerger.selectedFilePath);

        merger.findViewById(R.id.btnMergre).performClick();
        Intent toSet = awaitNextStart(merger);

        String merged = toSet.getStringExtra("filepath");
        assertEquals(5.0, seconds(merged), 0.2);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(merged)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityRingtoneSet set = open(ActivityRingtoneSet.class, toSet);
        assertEquals(new File(merged).getName(), ((TextView) set.findViewById(R.id.tvSongname)).getText().toString());
    }

    @Test
    public void trimmingSlotOneShortensTheMergedTone() throws Exception {
        String first = addSong("first.mp3", 3);
        addSong("second.mp3", 2);
        decodable(first);
        ActivityRingtoneMerger merger = mergerWithSecondSong(pickFromAllTab(first));

        row(merger, R.id.rvMergerList, 0).findViewById(R.id.ivCutSongs).performClick();
        ActivityRingtonePositionCut cut = next(merger, ActivityRingtonePositionCut.class);
        WaveformView waveform = cut.findViewById(R.id.waveform);
        for (int i = 0; i < 200 && !waveform.hasSoundFile(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // drag the end marker one second to the left: 0..2 s of the 3 s song stay
        View end = cut.findViewById(R.id.endmarker);
        int x = 600;
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - waveform.secondsToPixels(1), 10, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - waveform.secondsToPixels(1), 10, 0));
        cut.findViewById(R.id.btnTrimSong).performClick();
        merger = open(ActivityRingtoneMerger.class, awaitNextStart(cut));

        merger.findViewById(R.id.btnMergre).performClick();
        assertEquals(4.0, seconds(awaitNextStart(merger).getStringExtra("filepath")), 0.2);
    }

    /** The host's part of decoding: the device's extractor yields the PCM that ffmpeg decodes. */
    private static void decodable(String path) throws Exception {
        File pcm = new File(path + ".pcm");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", path, "-f", "s16le", "-ac", "1",
                "-ar", "44100", pcm.getPath()).start().waitFor());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mpeg", 44100, 1),
                Files.readAllBytes(pcm.toPath()));
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }

    @Test
    public void onlineScreenShowsFourTabsWithTheirRows() {
        ActivityRingtoneExploreOnline online = open(ActivityRingtoneExploreOnline.class,
                new Intent(app, ActivityRingtoneExploreOnline.class));
        TabLayout tabs = online.findViewById(R.id.tabAudioPlayer);

        String[] names = {"Trending", "English", "Hindi", "punjabi"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            tabs.selectTab(tabs.getTabAt(i));
            shadowOf(Looper.getMainLooper()).idle();
            View page = online.getSupportFragmentManager().findFragmentByTag("f" + i).getView();
            RecyclerView rows = page instanceof RecyclerView ? (RecyclerView) page : firstList((ViewGroup) page);
            layOut(rows);
            assertEquals(TabData.titles.length, rows.getChildCount());
            assertEquals(TabData.titles[0], ((TextView) rows.getChildAt(0).findViewById(R.id.tvSongname)).getText().toString());
        }
    }

    private static RecyclerView firstList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        return null;
    }
}
