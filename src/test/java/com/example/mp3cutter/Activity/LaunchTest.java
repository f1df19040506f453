/*
 * Follows the app's start screens on Robolectric's main looper. The splash waits and then starts
 * the consent or the home screen, depending on a stored first-run flag and waiting time; the
 * consent button stores that flag; and the home tiles either start their screens or ask for media
 * permissions. Each test moves the looper clock with idleFor and then reads the next started
 * intent from the activity's shadow. PrefsHelper's singleton is cleared before every test, so each
 * test gets an instance created for its own application.
 */
package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import app.ui.binding.HomeBinding;
import app.util.PrefsHelper;

/**
 * Launch path: splash, consent screen, home and its seven tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static instance by reflection; without this the helper would keep the context
        // from an earlier test.
        Field field = PrefsHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static PrefsHelper prefs() {
        // Fetched on every call, so the test and the screens share the instance created after the
        // reset.
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The screen the activity starts within the given time, as the class it names. */
    private static String nextScreen(Activity activity, long seconds) {
        // Advances the main looper's clock by the given seconds and runs whatever comes due, so
        // delayed starts fire at their time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started within that time.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensStartAfterSixSeconds() {
        // Nothing has been stored, so this is the first run.
        Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();

        // Nothing after 5 s, then the consent screen after one more second, so the first run's
        // delay is more than 5 s and at most 6 s.
        assertNull(nextScreen(splash, 5));
        assertEquals(ActivityStart.class.getName(), nextScreen(splash, 1));
    }

    @Test
    public void startButtonStoresConsentAndOpensHome() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();

        start.binding.startButton.performClick();

        // install_first_time is the flag that the later tests store themselves to make the splash
        // open home instead of the consent screen.
        assertTrue(prefs().getBoolean("install_first_time", false));
        // Home starts within 2 s of the click.
        assertEquals(ActivityHome.class.getName(), nextScreen(start, 2));
    }

    @Test
    public void laterRunOpensHomeAfterWaitingTime() {
        prefs().putBoolean("install_first_time", true);
        // The waiting time is stored as a string of milliseconds; 3000 leads to a start after 2 s
        // and by 3 s, as the two asserts below check.
        prefs().putString("Splash_Waiting_Time", "3000");
        Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();

        assertNull(nextScreen(splash, 2));
        assertEquals(ActivityHome.class.getName(), nextScreen(splash, 1));
    }

    @Test
    public void leavingTheSplashDuringTheWaitOpensNothing() {
        prefs().putBoolean("install_first_time", true);
        prefs().putString("Splash_Waiting_Time", "3000");
        ActivityController<ActivitySplashScreen> splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup();

        assertNull(nextScreen(splash.get(), 1));
        // Destroying the splash before its 3 s have passed must cancel the pending start, so 3 s
        // more of idling still finds nothing.
        splash.pause().stop().destroy();
        assertNull(nextScreen(splash.get(), 3));
    }

    @Test
    public void eachTileOpensItsScreenWithPermissions() {
        // Both media permissions are granted, so no tile stops to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        Class<?>[] expected = {ActivityMP3CutterSongList.class, ActivityMP3Merger.class,
                ActivityVideoToAudioGallery.class, ActivityAudioPlayer.class, ActivityStartRecording.class,
                ActivityRingtoneExploreOfline.class, ActivityMycreationHomeScreen.class};
        Class<?>[] opened = new Class<?>[7];
        // A fresh home for each tile, so each click's intent is the only one queued on that
        // activity.
        for (int i = 0; i < 7; i++) {
            ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
            tiles(home.binding)[i].performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // A tile that starts nothing records null and fails the array comparison at its index.
            opened[i] = next == null ? null : classOf(next);
        }
        assertArrayEquals(expected, opened);
    }

    @Test
    public void tileWithoutPermissionAsksAndOpensNothing() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();

        home.binding.audioCutterLayout.performClick();

        // Without granted permissions, the audio cutter tile requests them instead of opening the
        // list.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10000, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_AUDIO));
        // The only thing started is the system's permission prompt.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // The queue is empty after the prompt, so the song list was not started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void permissionDeniedAfterRotationOffersTheSettings() {
        // The controller can recreate the activity, replacing it with a new instance as a
        // configuration change would.
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        controller.get().binding.audioCutterLayout.performClick();
        // The request is captured before recreate, because its code and permissions are passed
        // again to the new instance.
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();

        // The screen turns while the system prompt is open; the new instance gets the answer.
        ActivityHome home = controller.recreate().get();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);

        // The settings offer is a dialog that the recreated instance shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View[] tiles(HomeBinding b) {
        // The order matches the expected array in eachTileOpensItsScreenWithPermissions, index by
        // index.
        return new View[]{b.audioCutterLayout, b.audioMergerLayout, b.videoToAudioLayout, b.audioPlayerLayout,
                b.voiceRecorderLayout, b.ringtoneLayout, b.myCreationLayout};
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Turns the intent's class name into a Class so assertArrayEquals compares classes; a
            // name with no class behind it fails the test as an AssertionError.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
