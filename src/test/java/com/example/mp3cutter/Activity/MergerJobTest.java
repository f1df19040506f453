/*
 * Drives the merger through the picker and cut screens on two generated tones inserted into the
 * audio MediaStore: 3 s at 440 Hz and 2 s at 880 Hz. The slots live in the static
 * ActivityMP3Merger.selectedSongs, which outlives each activity, so setUp clears it and the static
 * MediaUtils.replaceSongPending before every test. Each pick goes from the merger to a picker and
 * on to a new merger built from the picker's intent, and that new instance replaces the old one in
 * the test. The merge's inputs are read back from the log tag "arraylist", and the output is
 * checked with ffprobe and on the set screen.
 */
package com.example.mp3cutter.Activity;

import static com.example.mp3cutter.Activity.JobScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mp3cutter.Model.Song_Tab_Model;
import com.example.mp3cutter.SongClass.WaveformView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.MergePlayerAdapter;
import app.util.MediaUtils;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * MP3 merger: songs picked through ActivityMergeSongList, reordered by drag, trimmed and merged with ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class MergerJobTest {

    /**
     * _data paths of the two inserted songs, compared with the merge inputs the merger logs.
     */
    private String three;
    private String two;

    @Before
    public void setUp() throws Exception {
        // selectedSongs is static, so without clearing it, slots from an earlier test would carry
        // into this one.
        ActivityMP3Merger.selectedSongs.clear();
        // Also static, so it is reset for the same reason.
        MediaUtils.replaceSongPending = false;
        three = insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "Three.mp3", "audio/mpeg",
                make("three.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=3"), 3000);
        two = insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "Two.mp3", "audio/mpeg",
                make("two.mp3", "-f", "lavfi", "-i", "sine=frequency=880:duration=2"), 2000);
    }

    /** Taps the song in the picker's ALL tab and returns the merger it opens. */
    private static ActivityMP3Merger pick(ActivityMergeSongList picker, String title) throws Exception {
        // Rows are matched by their title text, so the pick does not depend on the list's order.
        RecyclerView list = rows(picker, R.id.rvMergeAllSongs);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(list, i).findViewById(R.id.tvTextAllSong)).getText().toString().equals(title)) {
                row(list, i).performClick();
                // The picker starts a new merger; next builds it from that intent, and the caller
                // continues with the returned instance.
                return next(picker, ActivityMP3Merger.class);
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    /** A new merger with Three.mp3 in slot 1 and Two.mp3 in slot 2. */
    private static ActivityMP3Merger threeThenTwo() throws Exception {
        ActivityMP3Merger merger = Robolectric.buildActivity(ActivityMP3Merger.class).setup().get();
        // rlAddsong fills slot 1 and rlAddsong1 fills slot 2; each click opens a fresh picker.
        merger.binding.rlAddsong.performClick();
        merger = pick(next(merger, ActivityMergeSongList.class), "Three.mp3");
        merger.binding.rlAddsong1.performClick();
        return pick(next(merger, ActivityMergeSongList.class), "Two.mp3");
    }

    private static List<String> loggedInputs() {
        // The merger logs each input path under this tag, in the order it merges them.
        return ShadowLog.getLogsForTag("arraylist").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void twoPickedSongsMergeInTheDraggedOrderIntoOneFile() throws Exception {
        ActivityMP3Merger merger = threeThenTwo();

        RecyclerView slots = rows(merger, R.id.rvMergerList);
        // onMove from holder 0 to holder 1 swaps the two slots, so the merge reads Two before
        // Three.
        merger.dragCallback.onMove(slots, slots.findViewHolderForAdapterPosition(0), slots.findViewHolderForAdapterPosition(1));
        // The log is cleared just before the merge, so only the merge's inputs are read back.
        ShadowLog.clear();
        merger.binding.btnMerge.performClick();

        assertEquals(List.of(two, three), loggedInputs());
        Intent opened = started(merger, ActivityMP3MergeSet.class);
        String merged = opened.getStringExtra("filepath");
        // 2 s plus 3 s gives 5 s, allowed within 0.2 s.
        assertEquals(5.0, seconds(merged), 0.2);
        ActivityMP3MergeSet result = result(opened, ActivityMP3MergeSet.class);
        assertTrue(result.player.isPlaying());
        // The set screen titles itself with the merged file's name.
        assertEquals(new File(merged).getName(), result.binding.tvSongname.getText().toString());
    }

    @Test
    public void slotOneTrimmedToOneSecondMakesTheMergeThreeSeconds() throws Exception {
        // the device's extractor yields the PCM that ffmpeg decodes
        File pcm = new File(three + ".pcm");
        // Decodes three.mp3 to raw signed 16-bit mono PCM at 44100 Hz, matching the format the
        // extractor track declares.
        run("ffmpeg", "-v", "error", "-y", "-i", three, "-f", "s16le", "-ac", "1", "-ar", "44100", pcm.getPath());
        // When asked for three's path, the extractor serves these PCM bytes as one audio/mpeg
        // track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(three), MediaFormat.createAudioFormat("audio/mpeg", 44100, 1), Files.readAllBytes(pcm.toPath()));
        // A pass-through decoder copies each input buffer to its output, so the waveform is built
        // from the PCM unchanged.
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        decodable(three);
        ActivityMP3Merger merger = threeThenTwo();

        row(rows(merger, R.id.rvMergerList), 0).findViewById(R.id.ivCutSongs).performClick();
        ActivityMergePositionSongCut cut = next(merger, ActivityMergePositionSongCut.class);
        WaveformView waveform = cut.findViewById(R.id.waveform);
        // The waveform loads its sound file in the background, and the test waits for it before
        // dragging the markers.
        waitFor(waveform::hasSoundFile);
        // the screen cuts 0.5 s past the end marker, so the end marker at 0.5 s of the 3 s song gives the 1 s slot
        View end = cut.findViewById(R.id.endmarker);
        // left lies 2.5 s worth of pixels to the left of 600, so the drag moves the end marker
        // back from the song's 3 s end to 0.5 s.
        int x = 600, left = x - waveform.secondsToPixels(2.5);
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left, 10, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left, 10, 0));
        // Storage permissions are granted before the trim is pressed, so the cut screen runs with
        // them.
        shadowOf(cut.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cut.findViewById(R.id.btnTrimSong).performClick();
        // The trim opens a new merger, whose slots are the static selectedSongs with slot 1 now
        // trimmed.
        merger = next(cut, ActivityMP3Merger.class);
        merger.binding.btnMerge.performClick();

        // The 1 s trimmed slot plus the 2 s of Two.mp3 gives 3 s.
        assertEquals(3.0, seconds(started(merger, ActivityMP3MergeSet.class).getStringExtra("filepath")), 0.2);
    }

    @Test
    public void slotsDeletedDownToOneSongAndMergingItIsRefused() throws Exception {
        ActivityMP3Merger merger = threeThenTwo();
        // rlAddsong2 adds a third slot.
        merger.binding.rlAddsong2.performClick();
        merger = pick(next(merger, ActivityMergeSongList.class), "Three.mp3");
        // Slots [Three, Two, Three]: delete the first, then the last of the two left.
        row(rows(merger, R.id.rvMergerList), 0).findViewById(R.id.ivDelete).performClick();
        // After the first delete the list is [Two, Three], so position 1 removes Three and leaves
        // Two.
        row(rows(merger, R.id.rvMergerList), 1).findViewById(R.id.ivDelete).performClick();
        assertEquals(1, ActivityMP3Merger.selectedSongs.size());
        ShadowLog.clear();

        merger.binding.btnMerge.performClick();

        // With a single slot the merger refuses with this toast and logs no inputs.
        assertEquals("Select Second Song", ShadowToast.getTextOfLatestToast());
        assertTrue(loggedInputs().isEmpty());
        // Sleeping and idling give any delayed start time to be queued before the test checks that
        // none was.
        Thread.sleep(500);
        idle();
        assertNull(shadowOf(merger).getNextStartedActivity());
    }

    @Test
    public void aSlotThatPlaysToTheEndCanBePlayedAgain() throws Exception {
        ActivityMP3Merger merger = threeThenTwo();
        // Slots hold Song_Tab_Model objects, whose data and id make up the Uri the slot's player
        // opens.
        Song_Tab_Model first = (Song_Tab_Model) ActivityMP3Merger.selectedSongs.get(0);
        // The slot plays its data, or data + "/" + id when the song has an id.
        Uri slot = Uri.parse(first.getId() == null ? first.getData() : first.getData() + "/" + first.getId());
        // Registers a 1 s duration for that Uri, so playback reaches its end within the 1.5 s idle
        // below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(merger, slot), new ShadowMediaPlayer.MediaInfo(1000, 0));

        // Slot 1 plays to its end while slot 2 is the row bound last.
        ImageView play = row(rows(merger, R.id.rvMergerList), 0).findViewById(R.id.ivPlayPuase);
        play.performClick();
        // The adapter's player is a static field shared by all rows.
        assertTrue(MergePlayerAdapter.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The row is looked up again after playback ends, because rebinding can give it a
        // different view.
        play = row(rows(merger, R.id.rvMergerList), 0).findViewById(R.id.ivPlayPuase);
        // After completion the icon is back to merge_play, so the next tap starts playback again.
        assertEquals(R.drawable.merge_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(MergePlayerAdapter.mediaPlayer.isPlaying());
    }

    @Test
    public void aMergeThatFailsClosesItsDialogAndSaysSo() throws Exception {
        ActivityMP3Merger merger = threeThenTwo();
        // The file is gone by the time ffmpeg reads it.
        assertTrue(new File(two).delete());

        merger.binding.btnMerge.performClick();

        // The end of the merge is signalled by the loading dialog closing, so the test polls until
        // it is hidden.
        waitFor(() -> !merger.loadingDialog.isShowing());
        assertEquals("Could not merge the songs", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(merger).getNextStartedActivity());
    }
}
