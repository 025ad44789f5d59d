/*
 * Forwards named analytics events to MobclickAgent; each constructed instance replaces the one in
 * the static _instance field.
 */
package com.draleza.argon.sdk.umeng;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

public class UMeng {
    public UMeng()
    {
        _instance = this;
        System.out.println(" ================= UMeng ================= ");
    }

    public static UMeng _instance =null;

    public void OnEvent(String event)
    {
        // The event is reported against Unity's current activity.
        MobclickAgent.onEvent(UnityPlayer.currentActivity,event);
    }

}
