package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT ad-conversion tracking SDK: init only logs that it ran.
 */
public class GDTAction {
    public static void init(Context context, String actionSetId, String secretKey) {
        Log.i("GDTAction", "init " + context.getPackageName() + " " + actionSetId);
    }
}
