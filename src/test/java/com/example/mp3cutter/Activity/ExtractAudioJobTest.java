/*
 * Turns a generated video into audio through the app's screens. pickVideo inserts the clip into
 * the video MediaStore table, registers it with ShadowMediaPlayer, selects it in the gallery and
 * builds the extract screen from the intent the gallery starts. extract picks a format and a
 * bitrate and presses the button. The tests then check the output with ffprobe and the set
 * screen's player, or, for a silent video, the toast, the absence of a started screen and an empty
 * temp folder.
 */
package com.example.mp3cutter.Activity;

import static com.example.mp3cutter.Activity.JobScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Video to audio: a video picked in the gallery, its sound extracted with ffmpeg and opened on the set
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioJobTest {

    /**
     * lavfi test pattern shared by both kinds of clip: 3 s at 160x120 and 10 frames a second.
     */
    private static final String PICTURE = "testsrc=duration=3:size=160x120:rate=10";

    /** Makes a 3 s video (with a tone unless silent), selects it in the gallery and taps Done. */
    private static ActivityExtractAudio pickVideo(boolean silent) throws Exception {
        // The silent clip has a video stream only; the other adds a 3 s sine encoded as AAC, and
        // -shortest ends the file with the shorter stream.
        File video = silent
                ? make("clip.mp4", "-f", "lavfi", "-i", PICTURE, "-c:v", "mpeg4")
                : make("clip.mp4", "-f", "lavfi", "-i", PICTURE, "-f", "lavfi", "-i", "sine=duration=3", "-c:v", "mpeg4", "-c:a", "aac", "-shortest");
        String path = insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "clip.mp4", "video/mp4", video, 3000);
        // Gives ShadowMediaPlayer the clip's duration for its path, so MediaPlayer calls on it
        // succeed.
        decodable(path);
        // Storage permissions are granted before the gallery is built, so its setup already runs
        // with them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityVideoToAudioGallery gallery = Robolectric.buildActivity(ActivityVideoToAudioGallery.class).setup().get();
        // The tap goes to the thumbnail in row 0, the only video inserted, which selects it before
        // Done is pressed.
        row(rows(gallery, R.id.recycleviewGallaryid), 0).findViewById(R.id.ivGallaryPhoto).performClick();
        gallery.binding.tvDone.performClick();
        return next(gallery, ActivityExtractAudio.class);
    }

    /** Extracts in the spinner's format at 96k. */
    private static void extract(ActivityExtractAudio screen, int format) {
        screen.binding.formatSpinner.setSelection(format);
        // Position 1 of the bitrate spinner is the 96k that the first test reads back from ffprobe
        // as 96000.
        screen.binding.bitrateSpinner.setSelection(1);
        // Idling lets the spinners' selection callbacks run before the click reads the chosen
        // values.
        idle();
        screen.binding.extractAudioButton.performClick();
    }

    @Test
    public void mp3At96kGivesTheSoundtrackThatTheSetScreenPlays() throws Exception {
        ActivityExtractAudio screen = pickVideo(false);
        extract(screen, 0);

        Intent opened = started(screen, ActivityVideoToAudioSet.class);
        String audio = opened.getStringExtra("filepath");
        // The 3 s source must come out within 0.25 s of its length.
        assertEquals(3.0, seconds(audio), 0.25);
        assertEquals("mp3", codec(audio));
        assertEquals("96000", run("ffprobe", "-v", "error", "-show_entries", "stream=bit_rate", "-of", "csv=p=0", audio));
        // result registers the new file with ShadowMediaPlayer before building the set screen, so
        // its player can start.
        assertTrue(result(opened, ActivityVideoToAudioSet.class).mainPlayer.isPlaying());
    }

    @Test
    public void aacGivesAnAacStream() throws Exception {
        ActivityExtractAudio screen = pickVideo(false);
        extract(screen, 1);

        assertEquals("aac", codec(started(screen, ActivityVideoToAudioSet.class).getStringExtra("filepath")));
    }

    @Test
    public void videoWithoutSoundGivesTheMessageAndNoFile() throws Exception {
        ActivityExtractAudio screen = pickVideo(true);
        extract(screen, 0);

        // The toast arrives from background work, so the test polls for it for up to waitFor's 60
        // s.
        waitFor(() -> "Video has no audio content".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The extract screen's temp folder must be empty afterwards, so a failed extraction leaves
        // no file behind.
        assertEquals(0, screen.tempDir.list().length);
    }
}
