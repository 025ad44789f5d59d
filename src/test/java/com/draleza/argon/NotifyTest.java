/*
 * Schedules notifications through NativeUtil and checks both halves. The first is the alarm that
 * AlarmManager holds; the second is the notification posted under the same id once Fire delivers
 * that alarm to AlarmService. RemoveNotify and ClearNotify must take away pending alarms and shown
 * notifications alike.
 */
package com.draleza.argon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.draleza.argon.common.UnityPlayerActivity;
import com.draleza.argon.tools.NativeUtil;

import org.junit.Test;

public class NotifyTest extends GameHarness {

    @Test
    public void addNotifyShowsAtItsTimeAndOpensGame() {
        // 7 is the notification id, and 1234567 is the trigger time in epoch milliseconds, which
        // must reach the alarm unchanged.
        NativeUtil.AddNotify(7, "Energy", "Full again", 1234567L);
        assertEquals(1234567L, Alarms().get(0).triggerAtTime);
        Fire(7);
        Notification notification = shadowOf(Notifications()).getNotification(7);
        assertEquals("Energy", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Full again", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The icon extra the alarm carried is the app icon mipmap.
        assertEquals(R.mipmap.app_icon, notification.getSmallIcon().getResId());
        assertNotNull(Notifications().getNotificationChannel(notification.getChannelId()));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping opens the activity whose class name the alarm carried.
        assertEquals(UnityPlayerActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void removeNotifyTakesOnlyThatIdPendingOrShown() {
        NativeUtil.AddNotify(1, "A", "a", 1000L);
        NativeUtil.AddNotify(2, "B", "b", 2000L);
        Fire(1);
        NativeUtil.RemoveNotify(1);
        assertNull(shadowOf(Notifications()).getNotification(1));
        // Only alarm 2 is left, recognised by its trigger time of 2000; the shown notification 1
        // is gone too.
        assertEquals(1, Alarms().size());
        assertEquals(2000L, Alarms().get(0).triggerAtTime);
        NativeUtil.RemoveNotify(2);
        assertTrue(Alarms().isEmpty());
    }

    @Test
    public void clearNotifyTakesAllPendingAndShown() {
        NativeUtil.AddNotify(1, "A", "a", 1000L);
        NativeUtil.AddNotify(2, "B", "b", 2000L);
        Fire(1);
        NativeUtil.ClearNotify();
        assertTrue(Alarms().isEmpty());
        assertEquals(0, shadowOf(Notifications()).size());
    }
}
