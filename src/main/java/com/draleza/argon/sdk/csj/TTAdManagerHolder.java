/*
 * Initialises the SDK only once per process. SetAppID must come before init, because init reads
 * _appID once and every later call returns at once, so an id set afterwards is ignored.
 */
package com.draleza.argon.sdk.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK once, with the app id set before init.
 */
public class TTAdManagerHolder {
    private static boolean sInit = false;
    private static String _appID = "";

    public static void SetAppID(String appID) {
        _appID = appID;
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (sInit)
            return;
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(_appID).build());
        sInit = true;
    }
}
