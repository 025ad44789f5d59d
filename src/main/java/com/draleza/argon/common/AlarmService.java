/*
 * Turns the intent that an alarm delivers into a notification on the "notify" channel. onCreate
 * registers that channel, so it exists before onStartCommand posts anything. StartService sends a
 * bare intent, which only creates the service and the channel. An alarm's intent carries the
 * title, content, subText, icon, activityClass and the id under "type", and the notification is
 * built from those; tapping it opens activityClass and dismisses it.
 */
package com.draleza.argon.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Posts the notification that an alarm set by NotifyUtil delivers, under the caller's id.
 */
public class AlarmService extends Service {
    /**
     * From Android 8 on, every notification must name a channel; onCreate registers this one and
     * onStartCommand posts to it.
     */
    private static final String CHANNEL_ID = "notify";

    public static void StartService(Context context) {
        context.startService(new Intent(context, AlarmService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notify", NotificationManager.IMPORTANCE_DEFAULT));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // StartService sends no notification, only an alarm's intent does.
        if (intent != null && intent.hasExtra("title")) {
            // The alarm's id is also the notification id, so RemoveNotify can cancel the shown
            // notification by the same number; a missing extra gives 0.
            int id = intent.getIntExtra("type", 0);
            Intent open = new Intent().setClassName(this, intent.getStringExtra("activityClass"));
            // The request code is the id, so each id gets its own tap intent rather than sharing
            // one.
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("content"))
                    .setSubText(intent.getStringExtra("subText"))
                    .setSmallIcon(intent.getIntExtra("icon", 0))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(id, notification);
        }
        // Not sticky: if the system kills the service, it is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
