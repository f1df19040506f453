/*
 * Drives the voice recorder screen through Robolectric. One test grants RECORD_AUDIO and taps the
 * record icon, then lets six seconds of main-looper time pass. It drops an ffmpeg-made AAC clip at
 * the path the screen chose, taps play/pause, and checks that the set screen is started with that
 * path, titled by the file name and playing. The other test leaves the permission ungranted,
 * answers the screen's request with a denial, and checks for a toast and no chosen path.
 */
package com.example.mp3cutter.Activity;

import static com.example.mp3cutter.Activity.JobScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Voice recorder: a recording started and stopped by the recorder's buttons. The microphone is the
 * device's, so the test puts a short 3GP where the code told MediaRecorder to write.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobTest {

    /**
     * Moves the main looper's clock forward by whole seconds, running every task posted to come
     * due in that span; nothing here waits on a real clock.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void recordingStoppedByItsButtonOpensTheSetScreenOnTheFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityStartRecording screen = Robolectric.buildActivity(ActivityStartRecording.class).setup().get();

        screen.binding.audioRecorderIcon.performClick();
        waitSeconds(6);
        File recorded = new File(screen.recordingPath);
        // Files.copy without options fails if the target already exists. The clip is two seconds
        // of mono 8 kHz AAC, placed before the stop tap so the stopped recording has a playable
        // file.
        Files.copy(make("voice.3gp", "-f", "lavfi", "-i", "sine=duration=2", "-ar", "8000", "-ac", "1", "-c:a", "aac").toPath(), recorded.toPath());
        waitSeconds(5);
        screen.binding.playPauseIcon.performClick();
        waitSeconds(3);

        Intent opened = started(screen, ActivityVoiceRecorderSet.class);
        assertEquals(recorded.getPath(), opened.getStringExtra("filepath"));
        // result builds the set screen from that intent, so its title view and player can be read.
        ActivityVoiceRecorderSet result = result(opened, ActivityVoiceRecorderSet.class);
        assertEquals(recorded.getName(), result.binding.tvSongName.getText().toString());
        assertTrue(result.player.isPlaying());
    }

    @Test
    public void withRecordAudioDeniedNoRecordingStarts() {
        ActivityStartRecording screen = Robolectric.buildActivity(ActivityStartRecording.class).setup().get();

        screen.binding.audioRecorderIcon.performClick();
        // Without a grant, the tap asks for the permission under request code 200. The test
        // delivers the denial for that same code by hand.
        assertEquals(200, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(200, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        waitSeconds(6);

        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(screen.recordingPath);
    }
}
