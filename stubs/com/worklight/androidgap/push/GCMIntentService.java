/*
 * Stand-in for the push message service of the outside com.worklight.androidgap library, which no registry
 * serves. The push server and its delivery network are not rebuilt: a message is an intent delivered to this
 * service, and each one that carries text (extra "message") is shown as a notification.
 */
package com.worklight.androidgap.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

public class GCMIntentService extends IntentService {
    private static final String CHANNEL_ID = "push";
    private static int lastNotificationId;

    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String message = intent == null ? null : intent.getStringExtra("message");
        if (message == null || message.isEmpty()) {
            return;
        }
        Resources resources = getResources();
        String title = resources.getString(resources.getIdentifier("push_notification_title", "string", getPackageName()));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        manager.notify(++lastNotificationId, builder.setContentTitle(title).setContentText(message)
                .setSmallIcon(resources.getIdentifier("push", "drawable", getPackageName())).setAutoCancel(true).build());
    }
}
