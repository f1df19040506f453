/*
 * Handles Firebase Cloud Messaging callbacks for the app. An incoming message whose data holds a
 * "songly_image" key is dropped. Otherwise a notification payload is posted as a system
 * notification that opens the splash screen, and the data payload's TYPE value is saved to
 * preferences. A new token is written to two preference stores, then broadcast in-process under
 * the action "registrationComplete" with the extra "token".
 */
package com.example.mp3cutter.notification.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.mp3cutter.Activity.ActivitySplashScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.PrefsHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class FirebaseNOtificationMessagingService extends FirebaseMessagingService {
    /**
     * Set once in the constructor and read by showNotification for every notification it builds.
     */
    Uri defaultSoundUri;

    public FirebaseNOtificationMessagingService() {
        // Posted notifications play the default notification sound.
        this.defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * The JSONObject comes from a Map of strings, so TYPE arrives as text; getInt converts a
     * numeric string such as "3" to 3. A missing or non-numeric TYPE throws JSONException, which
     * is printed, and the stored type keeps its old value.
     */
    private void storeNotificationType(JSONObject data) {
        try {
            int type = data.getInt("TYPE");
            PrefsHelper.getInstance(getApplicationContext()).putInt("pref_notification_type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This store is separate from the "ah_firebase" preferences written by storeRegId, so each
     * token ends up in both.
     */
    private void storeTokenInPref(final String token) {
        // The key the feedback forms read the device token from.
        PrefsHelper.getInstance(getApplicationContext()).putString(PrefsHelper.fcmTokenKey, token);
    }

    private void storeRegId(String token) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit();
        editor.putString("regId", token);
        // commit writes synchronously on the calling thread, so the value is on disk before
        // onNewToken broadcasts it.
        editor.commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) return;
        try {
            // This check runs before anything else, so a "songly_image" message posts no
            // notification and stores no type. If the check throws, the exception is printed and
            // handling goes on.
            if (remoteMessage.getData().size() > 0)
                if (new JSONObject(remoteMessage.getData()).has("songly_image"))
                    return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Title or body may be null if the payload lacks them; they are passed through as they
        // are.
        if (remoteMessage.getNotification() != null)
            showNotification(FirebaseNOtificationMessagingService.this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        // Runs whether or not a notification was shown, so a message carrying both payloads does
        // both.
        if (remoteMessage.getData().size() > 0) {
            try {
                JSONObject data = new JSONObject(remoteMessage.getData());
                storeNotificationType(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        storeRegId(token);
        storeTokenInPref(token);
        // LocalBroadcastManager delivers only to receivers registered through it inside this
        // process.
        Intent tokenIntent = new Intent("registrationComplete");
        tokenIntent.putExtra("token", token);
        LocalBroadcastManager.getInstance(FirebaseNOtificationMessagingService.this).sendBroadcast(tokenIntent);
    }

    public void showNotification(Context context, String title, String body) {
        Intent intent = new Intent(context, ActivitySplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT.
        int pending_flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 and notification ID 0 are fixed, so each new notification replaces the
        // one before it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, pending_flag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Recreating "10001" on each call is allowed, but once
        // the channel exists, later calls do not change its importance, lights or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel;
            mChannel = new NotificationChannel("10001",
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(android.graphics.Color.RED);
            mChannel.enableVibration(true);
            // Values alternate wait and vibrate times in milliseconds: wait 100, vibrate 200, wait
            // 300, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId("10001");
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(0 /* ID of notification */, builder.build());
    }
}
