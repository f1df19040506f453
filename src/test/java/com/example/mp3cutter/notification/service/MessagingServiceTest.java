/*
 * Feeds messages and new tokens to the app's two FirebaseMessagingService subclasses built by
 * Robolectric. Each message carries a fixed title and body plus any extra key and value pairs. The
 * tests read posted notifications from the shadow NotificationManager, and the stored notification
 * type and token from PrefsHelper. They also collect tokens sent as local broadcasts. setUp clears
 * the PrefsHelper singleton so each test's preferences belong to this test's application.
 */
package com.example.mp3cutter.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.mp3cutter.Activity.ActivitySplashScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsHelper;

/**
 * Messaging: the messaging services show notification messages, skip image data messages and keep
 * the token where the feedback form reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Field field = PrefsHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * keyValues must alternate key and value. The pairs are added after the fixed entries, so they
     * can override them.
     */
    private static RemoteMessage message(String... keyValues) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New ringtones");
        bundle.putString("gcm.n.body", "Ten new tones to cut");
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notificationMessageIsShownAndOpensSplash() {
        FirebaseNOtificationMessagingService service = Robolectric.buildService(FirebaseNOtificationMessagingService.class).create().get();

        // TYPE 3 is expected to be stored as the int preference pref_notification_type.
        service.onMessageReceived(message("TYPE", "3"));

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("10001", notification.getChannelId());
        assertEquals("New ringtones", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new tones to cut", notification.extras.getString(Notification.EXTRA_TEXT));
        // The pending intent's saved intent shows which component a tap would open.
        assertEquals(ActivitySplashScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(3, PrefsHelper.getInstance(app).getInt("pref_notification_type", 0));
    }

    @Test
    public void imageDataMessageShowsNothing() {
        FirebaseNOtificationMessagingService service = Robolectric.buildService(FirebaseNOtificationMessagingService.class).create().get();

        // A message carrying songly_image posts nothing, even though the title and body keys are
        // present.
        service.onMessageReceived(message("songly_image", "https://img.example/a.png"));

        assertTrue(notifications().isEmpty());
    }

    @Test
    public void newTokenIsStoredForFeedbackAndBroadcast() {
        List<String> broadcast = new ArrayList<>();
        // Registered before either service runs, so neither broadcast is missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.add(intent.getStringExtra("token"));
            }
        }, new IntentFilter("registrationComplete"));

        // Both services are held as FirebaseMessagingService, so onNewToken goes through the
        // shared base type. Each call overwrites fcmTokenKey with its own token.
        FirebaseMessagingService declared = Robolectric.buildService(FirebaseNOtificationMessagingService.class).create().get();
        declared.onNewToken("token-a");
        assertEquals("token-a", PrefsHelper.getInstance(app).getString(PrefsHelper.fcmTokenKey, ""));

        FirebaseMessagingService other = Robolectric.buildService(FirebaseNotificationInstanceIDService.class).create().get();
        other.onNewToken("token-b");
        assertEquals("token-b", PrefsHelper.getInstance(app).getString(PrefsHelper.fcmTokenKey, ""));

        // Local broadcasts are delivered on the main looper, so the list fills only after idle, in
        // send order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("token-a", "token-b"), broadcast);
    }
}
