package com.draleza.argon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.draleza.argon.common.AlarmService;

import com.draleza.argon.common.UnityPlayerActivity;
import com.draleza.argon.sdk.csj.TTAdManagerHolder;
import com.draleza.argon.sdk.csj.TTCSJ;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, each test as a new process: the statics that the one activity
 * of a real run would keep are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    protected Activity activity;

    @Before
    public void launch() throws Exception {
        Reset(TTCSJ.class, "_view", null);
        Reset(TTCSJ.class, "_bannerLayout", null);
        Reset(TTCSJ.class, "_userID", "0");
        Reset(TTAdManagerHolder.class, "sInit", false);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private static void Reset(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The lines logged under a tag; under "Unity", what the game received, without onLog. */
    protected static List<String> Logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (!item.msg.startsWith("csj onLog"))
                lines.add(item.msg);
        return lines;
    }

    protected List<ScheduledAlarm> Alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    protected NotificationManager Notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers the alarm set for id to AlarmService, as Android does when its time comes. */
    protected void Fire(int id) {
        for (ScheduledAlarm alarm : Alarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra("type", -1) == id)
                Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1);
        }
    }
}
