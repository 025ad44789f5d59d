package com.draleza.argon;

import static org.robolectric.Shadows.shadowOf;

import com.draleza.argon.sdk.csj.TTCSJ;
import com.draleza.argon.sdk.umeng.UMeng;
import com.draleza.argon.tools.NativeUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game scripts' part: the app is launched as Android does, then the plug-in is called as
 * the C# scripts would, printing what the game receives and what the notifications leave.
 * Not part of the test run: mvn -B test -Dtest=GameScriptExample
 */
public class GameScriptExample extends GameHarness {

    private void PrintNotify(String after) {
        System.out.println("after " + after + ": " + Alarms().size() + " alarm(s), "
                + shadowOf(Notifications()).size() + " notification(s)");
    }

    @Test
    public void play() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            System.out.println(item.tag + ": " + item.msg);
        ShadowLog.stream = System.out;
        TTCSJ csj = new TTCSJ();
        csj.SetUserID("player1");
        csj.Init("demo-app", "demo-reward");
        csj.LoadBannerAd("demo-banner");
        TTCSJ.ShowBanner();
        TTCSJ.ClearBanner();
        TTCSJ.ReloadBanner();
        csj.LoadBannerAd("demo-banner");
        TTCSJ.GetIsLoaded();
        TTCSJ.ShowVideo();
        TTCSJ.GetIsLoaded();
        System.out.println("screen " + TTCSJ.getDisplayMetricsW() + "x" + TTCSJ.getDisplayMetricsH());
        new UMeng().OnEvent("level_up");
        System.out.println("version " + new NativeUtil().GetVersion());

        long now = System.currentTimeMillis();
        NativeUtil.AddNotify(1, "Energy", "Full again", now + 60000);
        NativeUtil.AddNotify(2, "Gift", "Come back", now + 120000);
        Fire(1);
        PrintNotify("AddNotify 1 and 2, alarm 1 fired (" + shadowOf(Notifications()).getNotification(1).extras.getCharSequence("android.title") + ")");
        NativeUtil.RemoveNotify(1);
        PrintNotify("RemoveNotify 1");
        NativeUtil.AddNotify(3, "Chest", "Ready", now + 180000);
        NativeUtil.ClearNotify();
        PrintNotify("AddNotify 3, ClearNotify");
    }
}
