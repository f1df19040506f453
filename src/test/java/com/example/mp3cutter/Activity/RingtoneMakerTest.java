/*
 * Walks the ringtone flows across their screens. Each step clicks a view and uses next to build
 * the activity that click started, so one test can cross several screens in order. setUp empties
 * the merger's static song list and the pending flag, then adds two ffmpeg tones, three and two
 * seconds long, to the fake MediaStore. Tests that cut also register an extractor track and a
 * pass-through decoder for the first song so the waveform can load. Output lengths are checked
 * with seconds against the sums the steps should give.
 */
package com.example.mp3cutter.Activity;

import static com.example.mp3cutter.Activity.JobScreens.decodable;
import static com.example.mp3cutter.Activity.JobScreens.idle;
import static com.example.mp3cutter.Activity.JobScreens.insert;
import static com.example.mp3cutter.Activity.JobScreens.make;
import static com.example.mp3cutter.Activity.JobScreens.next;
import static com.example.mp3cutter.Activity.JobScreens.result;
import static com.example.mp3cutter.Activity.JobScreens.row;
import static com.example.mp3cutter.Activity.JobScreens.rows;
import static com.example.mp3cutter.Activity.JobScreens.run;
import static com.example.mp3cutter.Activity.JobScreens.seconds;
import static com.example.mp3cutter.Activity.JobScreens.started;
import static com.example.mp3cutter.Activity.JobScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.MediaFormat;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Model.Song_Tab_Model;
import com.example.mp3cutter.SongClass.WaveformView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.util.MediaUtils;
import app.util.TabData;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Ringtone maker: pick a song, merge two, cut then merge, trim a slot, the online lists.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneMakerTest {

    /**
     * Path of the three-second tone. The ALL tab's first row must be this file, and the merger's
     * selectedFilePath must equal it.
     */
    private String first;

    @Before
    public void setUp() throws Exception {
        // selectedSongs and replaceSongPending are static, so a song or flag from an earlier test
        // would otherwise carry into this one.
        ActivityRingtoneMerger.selectedSongs.clear();
        MediaUtils.replaceSongPending = false;
        // first is inserted before second, and the tests rely on rows 0 and 1 of the ALL list
        // being these two, in that order.
        first = song("first.mp3", 3);
        song("second.mp3", 2);
    }

    /** A tone made by ffmpeg, as a row of the fake MediaStore; returns its _data path. */
    private static String song(String name, int seconds) throws Exception {
        File file = make(name, "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds);
        // The duration is stored on the row in milliseconds, so 3 s becomes 3000.
        String path = insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), name, "audio/mpeg", file, seconds * 1000L);
        decodable(path);
        return path;
    }

    private static String title(ActivityRingtoneSet set) {
        return ((TextView) set.findViewById(R.id.tvSongname)).getText().toString();
    }

    /** The ringtone screen's ALL tab, first song: the set screen opens on that file. */
    private ActivityRingtoneSet pickFromAllTab() throws Exception {
        // setup runs create, start and resume, so the ALL tab's list is filled before a row is
        // clicked.
        ActivityRingtoneExploreOfline explore = Robolectric.buildActivity(ActivityRingtoneExploreOfline.class).setup().get();
        row(rows(explore, R.id.rvAllSongs), 0).performClick();
        return next(explore, ActivityRingtoneSet.class);
    }

    /** Set screen > Merge > add the second song through the picker, after a trip to its online screen. */
    private ActivityRingtoneMerger mergerWithTwoSongs() throws Exception {
        ActivityRingtoneSet set = pickFromAllTab();
        set.findViewById(R.id.ivMerge).performClick();
        ActivityRingtoneMerger merger = next(set, ActivityRingtoneMerger.class);
        // The second slot is filled through the offline picker. The detour to the online screen
        // and back checks that its storage button returns to the picker.
        merger.findViewById(R.id.rlAddsong2).performClick();
        ActivityRingtoneMergeOflineSong picker = next(merger, ActivityRingtoneMergeOflineSong.class);
        picker.findViewById(R.id.btnExploreOnline).performClick();
        ActivityRingtoneMergeOnlineSong online = next(picker, ActivityRingtoneMergeOnlineSong.class);
        online.findViewById(R.id.btnExploreFromStorage).performClick();
        picker = next(online, ActivityRingtoneMergeOflineSong.class);
        // Row 1 is the two-second tone; choosing it returns to the merger with both songs listed.
        row(rows(picker, R.id.rvAllSongs), 1).performClick();
        merger = next(picker, ActivityRingtoneMerger.class);
        assertEquals(2, ActivityRingtoneMerger.selectedSongs.size());
        assertEquals(first, ActivityRingtoneMerger.selectedFilePath);
        return merger;
    }

    @Test
    public void songPickedFromAllTabOpensSetScreenOnItsFile() throws Exception {
        assertEquals(new File(first).getName(), title(pickFromAllTab()));
    }

    @Test
    public void twoSongsMergeIntoOneToneShownOnTheSetScreen() throws Exception {
        ActivityRingtoneMerger merger = mergerWithTwoSongs();

        merger.findViewById(R.id.btnMergre).performClick();

        Intent toSet = started(merger, ActivityRingtoneSet.class);
        String merged = toSet.getStringExtra("filepath");
        // Merging 3 s and 2 s should give about 5 s, with 0.2 s of slack.
        assertEquals(5.0, seconds(merged), 0.2);
        assertEquals(new File(merged).getName(), title(result(toSet, ActivityRingtoneSet.class)));
    }

    /** The device's extractor yields the PCM that ffmpeg decodes from the first song. */
    private void extractable() throws Exception {
        File pcm = new File(first + ".pcm");
        // ffmpeg decodes the first song to raw signed 16-bit mono PCM at 44.1 kHz. Those bytes
        // become the track the shadow extractor returns for that path. The audio/mpeg codec copies
        // each input buffer to its output, so the app decodes exactly that PCM.
        run("ffmpeg", "-v", "error", "-y", "-i", first, "-f", "s16le", "-ac", "1", "-ar", "44100", pcm.getPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(first), MediaFormat.createAudioFormat("audio/mpeg", 44100, 1), Files.readAllBytes(pcm.toPath()));
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }

    @Test
    public void mergeAfterACutStartsFromTheCutTone() throws Exception {
        extractable();
        ActivityRingtoneSet set = pickFromAllTab();
        set.findViewById(R.id.ivCut).performClick();
        ActivityRingtoneCut cut = next(set, ActivityRingtoneCut.class);
        // Trim is pressed only once the waveform holds the loaded sound file, which arrives after
        // the screen opens.
        waitFor(((WaveformView) cut.findViewById(R.id.waveform))::hasSoundFile);
        cut.findViewById(R.id.btnTrimSong).performClick();
        Intent cutTone = started(cut, ActivityRingtoneSet.class);
        // The cut tone opens a new set screen, so Merge from there must seed slot one with the cut
        // file rather than the original song.
        set = result(cutTone, ActivityRingtoneSet.class);

        set.findViewById(R.id.ivMerge).performClick();
        next(set, ActivityRingtoneMerger.class);

        // The list's items are read through a cast to Song_Tab_Model to get their data path.
        assertEquals(cutTone.getStringExtra("filepath"), ((Song_Tab_Model) ActivityRingtoneMerger.selectedSongs.get(0)).getData());
    }

    @Test
    public void trimmingSlotOneShortensTheMergedTone() throws Exception {
        extractable();
        ActivityRingtoneMerger merger = mergerWithTwoSongs();

        // Row 0 of the merger list is the three-second first song; its cut icon opens the position
        // cut screen for that slot.
        row(rows(merger, R.id.rvMergerList), 0).findViewById(R.id.ivCutSongs).performClick();
        ActivityRingtonePositionCut cut = next(merger, ActivityRingtonePositionCut.class);
        WaveformView waveform = cut.findViewById(R.id.waveform);
        waitFor(waveform::hasSoundFile);
        // the end marker dragged one second to the left keeps 0..2 s of the 3 s song
        View end = cut.findViewById(R.id.endmarker);
        // secondsToPixels(1) is the distance one second spans at the waveform's current zoom, so
        // moving from x 600 to left drags exactly one second whatever the scale.
        int x = 600, left = x - waveform.secondsToPixels(1);
        // Down, move and up make a full drag. They share time 0 and y 10, since only the x shift
        // matters.
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left, 10, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left, 10, 0));
        cut.findViewById(R.id.btnTrimSong).performClick();
        merger = next(cut, ActivityRingtoneMerger.class);

        merger.findViewById(R.id.btnMergre).performClick();

        // Slot one now holds 2 s and slot two 2 s, so the merge gives about 4 s instead of the 5 s
        // of the untrimmed pair.
        assertEquals(4.0, seconds(started(merger, ActivityRingtoneSet.class).getStringExtra("filepath")), 0.2);
    }

    @Test
    public void onlineScreenShowsFourTabsWithTheirRows() {
        ActivityRingtoneExploreOnline online = Robolectric.buildActivity(ActivityRingtoneExploreOnline.class).setup().get();
        TabLayout tabs = online.findViewById(R.id.tabAudioPlayer);

        // Tab labels exactly as shown, including the lower-case last one. Each tab's page must
        // list one row per TabData.titles entry.
        String[] names = {"Trending", "English", "Hindi", "punjabi"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            tabs.selectTab(tabs.getTabAt(i));
            idle();
            // The page fragment for tab i is found under the tag "f" plus i. The idle call before
            // the lookup lets the selected page attach.
            ViewGroup page = (ViewGroup) online.getSupportFragmentManager().findFragmentByTag("f" + i).getView();
            RecyclerView list = (RecyclerView) page.getChildAt(0);
            // The list is measured and laid out at 1080 by 1920 by hand so it creates its row
            // views. Its child count then equals the number of rows bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(TabData.titles.length, list.getChildCount());
            for (int r = 0; r < TabData.titles.length; r++) {
                assertEquals(TabData.titles[r], ((TextView) row(list, r).findViewById(R.id.tvSongname)).getText().toString());
            }
        }
    }
}
