/*
 * Handles only Firebase token refreshes. Each new token is saved through PrefsHelper, logged, and
 * broadcast in-process under "registrationComplete" with the extra "token". These are the same
 * action and extra that the other messaging service sends, so one receiver gets the token from
 * either service.
 */
package com.example.mp3cutter.notification.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.util.AppLog;
import app.util.PrefsHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class FirebaseNotificationInstanceIDService extends FirebaseMessagingService {
    private void storeRegIdInPref(final String token) {
        PrefsHelper.getInstance(getApplicationContext()).putString(PrefsHelper.fcmTokenKey,token);
        PrefsHelper.getInstance(getApplicationContext()).getString(PrefsHelper.fcmTokenKey,"token");
    }

@Override
        public void onNewToken(String token){
            super.onNewToken(token);
            storeRegIdInPref(token);
            AppLog.logDebug("HHH  storeRegIdInPref refreshedToken = "+token);
            noopLogToken(token);
            Intent registrationComplete = new Intent("registrationComplete");
            registrationComplete.putExtra("token", token);
            LocalBroadcastManager.getInstance(FirebaseNotificationInstanceIDService.this).sendBroadcast(registrationComplete);
        }

    private void noopLogToken(final String token) {
    }
}
