/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (see FirebaseMessaging). The
 * messaging server can't be had here; the service still dispatches what is sent to it the way the
 * library's does: an intent with the action com.google.firebase.MESSAGING_EVENT becomes a
 * RemoteMessage built from its extras and goes to onMessageReceived, and
 * com.google.firebase.messaging.NEW_TOKEN hands its "token" extra to onNewToken. Unlike the
 * library, which uses a worker thread, it calls them on the thread that starts the service.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // Every such intent comes here whatever its message_type extra; the library sends
            // deleted-message and send-status events to other callbacks.
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else if (intent != null && NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
