package com.draleza.argon.common;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Schedules notifications as alarms that AlarmService turns into notifications, and takes them
 * away again, pending or shown.
 */
public class NotifyUtil {

    // The ids NotifyByAlarm used, kept so that ClearNotify finds them after a restart too.
    private static SharedPreferences Ids(Context context) {
        return context.getSharedPreferences("notify_ids", Context.MODE_PRIVATE);
    }

    // Extras don't count when an alarm is matched, so one id gives one alarm.
    private static PendingIntent Alarm(Context context, Intent intent, int id) {
        return PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void NotifyByAlarm(Context context, NotifyObject obj) {
        Intent intent = new Intent(context, AlarmService.class)
                .putExtra("type", obj.type)
                .putExtra("title", obj.title)
                .putExtra("subText", obj.subText)
                .putExtra("content", obj.content)
                .putExtra("activityClass", obj.activityClass)
                .putExtra("icon", obj.icon);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.set(AlarmManager.RTC_WAKEUP, obj.firstTime, Alarm(context, intent, obj.type));
        Ids(context).edit().putBoolean(String.valueOf(obj.type), true).apply();
    }

    public static void RemoveNotify(Context context, int id) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(Alarm(context, new Intent(context, AlarmService.class), id));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        Ids(context).edit().remove(String.valueOf(id)).apply();
    }

    public static void ClearNotify(Context context) {
        for (String id : Ids(context).getAll().keySet())
            RemoveNotify(context, Integer.parseInt(id));
    }
}
