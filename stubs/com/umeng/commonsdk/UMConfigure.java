package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UMeng analytics SDK's set-up: init keeps the key and channel that events are
 * logged with.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel;

    public static void init(Context context, String key, String chan, int deviceType, String pushSecret) {
        appKey = key;
        channel = chan;
        Log.i("UMConfigure", "init " + key + " channel=" + chan);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.i("UMConfigure", "processEvent=" + enabled);
    }
}
