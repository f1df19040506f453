/*
 * Runs the more-apps screen three ways: against a local MoreAppsServer that serves a JSON
 * catalogue from a temporary folder, offline from the catalogue cached in the app's files, and
 * against a server with no catalogue. Network results arrive asynchronously, so the tests poll
 * while idling the main looper.
 */
package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.PrefsHelper;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import moreapps.MoreAppsServer;

/**
 * More apps: the screen against the stand-in server, and offline from its cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMoreAppsTest {

    // The adapter never shows the last entry, so three themes show two rows.
    private static final String CATALOGUE = "{\"data\":[{\"themes\":["
            + "{\"Theme_Name\":\"Alpha Player\",\"Thumnail_Big\":\"a.png\",\"Thumnail_Small\":\"a_s.png\",\"Theme_Info\":\"https://apps.example/alpha\"},"
            + "{\"Theme_Name\":\"Beta Notes\",\"Thumnail_Big\":\"b.png\",\"Thumnail_Small\":\"b_s.png\",\"Theme_Info\":\"https://apps.example/beta\"},"
            + "{\"Theme_Name\":\"Gamma\",\"Thumnail_Big\":\"c.png\",\"Thumnail_Small\":\"c_s.png\",\"Theme_Info\":\"https://apps.example/gamma\"}]}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Clears the PrefsHelper singleton by reflection, so that no test sees preferences cached
        // by an earlier one.
        Field field = PrefsHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static ActivityMoreApps open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMoreApps.class).putExtra("moreapp", "MENU");
        return Robolectric.buildActivity(ActivityMoreApps.class, intent).setup().get();
    }

    private static RecyclerView list(ActivityMoreApps activity) {
        RecyclerView list = activity.findViewById(R.id.rvMoreApp);
        // Measures and lays the list out at 1080x1920 so the RecyclerView binds view holders that
        // findViewHolderForAdapterPosition can return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void showsServerThemesAndOpensTheirLinks() throws Exception {
        // The server serves this folder, so this file becomes the catalogue response.
        Files.write(new File(folder.getRoot(), "more_apps.json").toPath(), CATALOGUE.getBytes(StandardCharsets.UTF_8));
        // Takes the port from the app's base URL resource, so the screen's requests reach this
        // server.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.more_apps_base_url)).getPort();
        MoreAppsServer server = new MoreAppsServer(folder.getRoot(), port);
        server.start();
        try {
            ActivityMoreApps activity = open();
            RecyclerView list = list(activity);
            // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time
            // so the response callback can set the adapter.
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Lays the list out again so the adapter, now set, has bound its rows.
            list = list(activity);

            assertEquals(2, list.getAdapter().getItemCount());
            // The downloaded catalogue must also be written to the cache file that the offline
            // test reads.
            assertTrue(new String(Files.readAllBytes(new File(activity.getFilesDir(), "Mp3CutterMoreApp.json").toPath()))
                    .contains("Beta Notes"));
            // Row 1 is Beta Notes; its use-app button must open that theme's Theme_Info link.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvUseApp).performClick();
            assertEquals("https://apps.example/beta", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            // Stops the server even when an assertion fails, freeing the port for the next test.
            server.stop();
        }
    }

    @Test
    public void offlineShowsCachedThemes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writes the cache the screen reads when offline; mode 0 is MODE_PRIVATE.
        try (FileOutputStream out = app.openFileOutput("Mp3CutterMoreApp.json", 0)) {
            out.write(CATALOGUE.getBytes(StandardCharsets.UTF_8));
        }
        // With no active network, the screen must take the offline path without making any
        // request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // The list is checked right after setup, with no polling, so the cache has to be shown
        // during setup.
        RecyclerView list = list(open());

        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorOffersRetry() throws Exception {
        // An empty folder: the server answers 404 for the catalogue.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.more_apps_base_url)).getPort();
        MoreAppsServer server = new MoreAppsServer(folder.getRoot(), port);
        server.start();
        try {
            ActivityMoreApps activity = open();
            View retry = activity.findViewById(R.id.btnRetry);
            // Waits up to about five seconds for the error path to show the retry button.
            for (int i = 0; i < 100 && retry.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(View.VISIBLE, retry.getVisibility());
            // The loading dialog must be dismissed on error and not left open over the retry
            // button.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop();
        }
    }
}
