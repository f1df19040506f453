/*
 * Checks how the application turns remote config values into preferences and ad settings. Each
 * test writes a properties file and points FirebaseRemoteConfig at it through a system property.
 * It then lets the lazily created application start, and idles the main looper so the fetch
 * completes. refetch calls initRemoteConfig again after the file changes. tearDown clears the
 * property so later tests do not read this folder.
 */
package com.example.mp3cutter.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.PrefsHelper;

/**
 * The application is created lazily, after setUp has cleared the singletons an earlier test's
 * application left behind and has pointed the remote config stand-in at this test's source.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyApplicationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File source;

    @Before
    public void setUp() throws Exception {
        // Each singleton is nulled by reflection; left set, getInstance could return an object
        // tied to an earlier test's application.
        clearStatic(MyApplication.class, "instance");
        clearStatic(PrefsHelper.class, "instance");
        clearStatic(FirebaseRemoteConfig.class, "instance");
        source = folder.newFile("remote_config.properties");
        // Set before the application is first touched, which happens only in startApp.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY);
    }

    @Test
    public void remoteValuesReachPreferencesAndAdConfig() throws IOException {
        // need_to_disp_nos_of_time_rate_popup is expected under the preference key ratting_show;
        // the other keys keep their own names.
        setRemote("need_to_disp_nos_of_time_rate_popup=4\nsupport_mail_id=help@mail.example\n"
                + "display_no_of_ad_in_session=0\ndisplay_int_ads_after_click=6\n");
        MyApplication app = startApp();
        PrefsHelper prefs = PrefsHelper.getInstance(app);

        assertEquals("4", prefs.getString("ratting_show", null));
        assertEquals("help@mail.example", prefs.getString("support_mail_id", null));
        // A key the source lacks is not written, so readers keep their own defaults.
        assertNull(prefs.getString("Splash_Waiting_Time", null));
        assertEquals(0, app.maxAdsPerSession);
        assertEquals(6, app.adsAfterClick);
        // No ads in the session: the default ad loaded at start is dropped and no slot loads.
        assertNull(app.defaultAd);
        app.loadSplashAd();
        assertNull(app.splashAd);

        setRemote("display_no_of_ad_in_session=2\nTag_Default_Ad_Show=off\n");
        refetch(app);

        assertEquals("off", prefs.getString("Tag_Default_Ad_Show", null));
        assertNull(app.defaultAd);
        // With two ads allowed per session, loadSplashAd now fills splashAd. defaultAd stays null
        // because Tag_Default_Ad_Show is off.
        app.loadSplashAd();
        assertNotNull(app.splashAd);
    }

    @Test
    public void unchangedFetchLeavesPreferencesAlone() throws IOException {
        setRemote("Tag_Banner_Ad_Show=on\n");
        MyApplication app = startApp();
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // The local value differs from the remote on. Because the source is unchanged, the refetch
        // must not write the remote value back.
        prefs.putString("Tag_Banner_Ad_Show", "off");

        refetch(app);

        assertEquals("off", prefs.getString("Tag_Banner_Ad_Show", null));
    }

    @Test
    public void adLimitIsReachedAfterAdsAfterClick() {
        MyApplication app = startApp();
        assertEquals(3, app.adsAfterClick);

        // With an empty source, adsAfterClick defaults to 3. Counts 1 and 2 stay below it, the
        // third increment reaches it, and reset returns the count to zero.
        app.incrementAdsShown();
        app.incrementAdsShown();
        assertFalse(app.isAdLimitReached());
        app.incrementAdsShown();
        assertTrue(app.isAdLimitReached());
        app.resetAdsShown();
        assertFalse(app.isAdLimitReached());
    }

    @Test
    public void nonNumericAdCountsFallBack() throws IOException {
        setRemote("display_no_of_ad_in_session=many\ndisplay_int_ads_after_click=some\n");
        MyApplication app = startApp();

        // Unparsable numbers fall back to 5 ads per session and to the same 3 ads after a click
        // that an empty source gives.
        assertEquals(5, app.maxAdsPerSession);
        assertEquals(3, app.adsAfterClick);
    }

    private MyApplication startApp() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Under LazyApplication, getApplication creates the application here. The idle call runs
        // the fetch callbacks posted to the main looper before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    private void refetch(MyApplication app) {
        app.initRemoteConfig();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setRemote(String properties) throws IOException {
        Files.write(source.toPath(), properties.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Finds the private static field by name and sets it to null. Renaming the field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
