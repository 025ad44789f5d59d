/*
 * Checks what launching the app sets up, through the log lines the SDK stubs write: the Unity
 * player's activity, the start of AlarmService, analytics and GDT initialisation, and the version
 * NativeUtil reads. GameHarness's launch has already run the application's onCreate, so the init
 * lines are logged before each test body starts. The expected key, channel and action set id are
 * the values the app is configured with.
 */
package com.draleza.argon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.draleza.argon.common.AlarmService;
import com.draleza.argon.sdk.umeng.UMeng;
import com.draleza.argon.sdk.umeng.UMengConfig;
import com.draleza.argon.sdk.umeng.UMengInterface;
import com.draleza.argon.tools.NativeUtil;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;

public class AppTest extends GameHarness {

    @Test
    public void launchCreatesPlayerAndStartsAlarmService() {
        assertSame(activity, UnityPlayer.currentActivity);
        // StartService's intent is the first started service that the shadow activity recorded.
        assertEquals(AlarmService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void appCreationInitialisesAnalytics() {
        assertEquals(Arrays.asList("init YOUR_UMENG_APP_KEY channel=shuiyun_fc", "processEvent=true"), Logged("UMConfigure"));
        assertEquals(Arrays.asList("pageMode=AUTO"), Logged("MobclickAgent"));
    }

    @Test
    public void channelFollowsChanelAndIsEmptyOutsideOneToSix() {
        // The index is UMengConfig.Chanel; 0 and 7 lie outside one to six and give an empty
        // channel.
        String[] expected = {"", "shuiyun_tt", "shuiyun_gdt", "shuiyun_fc", "shuiyun_bl", "shuiyun_zf", "shuiyun_ks", ""};
        try {
            for (int chanel = 0; chanel < expected.length; chanel++) {
                UMengConfig.Chanel = chanel;
                new UMengInterface().onApplicationCreate(activity.getApplication());
                assertEquals(expected[chanel], UMConfigure.channel);
            }
        } finally {
            // Restores channel 3 (shuiyun_fc), which the other tests expect.
            UMengConfig.Chanel = 3;
        }
    }

    @Test
    public void eventIsRecordedForCurrentActivity() {
        new UMeng().OnEvent("level_up");
        // The event names the activity it was sent from, the current UnityPlayerActivity, and the
        // key and channel kept by init.
        assertEquals(Arrays.asList("pageMode=AUTO", "event level_up YOUR_UMENG_APP_KEY channel=shuiyun_fc in UnityPlayerActivity"), Logged("MobclickAgent"));
    }

    @Test
    public void appCreationInitialisesGdt() {
        assertEquals(Arrays.asList("init com.draleza.argon YOUR_GDT_ACTION_SET_ID"), Logged("GDTAction"));
    }

    @Test
    public void versionIsManifestsAndEmptyWhenLookupFails() {
        assertEquals("1.0", new NativeUtil().GetVersion());
        // With no current activity the version lookup fails, and GetVersion gives an empty string
        // instead of throwing.
        UnityPlayer.currentActivity = null;
        assertEquals("", new NativeUtil().GetVersion());
    }
}
