package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for the UMeng analytics SDK's event API: events are logged with the key and channel
 * that UMConfigure.init kept.
 */
public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "pageMode=" + mode);
    }

    public static void onEvent(Context context, String event) {
        Log.i("MobclickAgent", "event " + event + " " + UMConfigure.appKey + " channel=" + UMConfigure.channel
                + " in " + context.getClass().getSimpleName());
    }
}
