/*
 * Initializes the GDTAction SDK with a fixed action set ID and secret key whenever the application
 * is created.
 */
package com.draleza.argon.sdk.gdt;

import android.app.Application;

import com.qq.gdt.action.GDTAction;
import com.draleza.argon.sdk.CommonSDKInterface;

public class GDTInterface extends CommonSDKInterface {

    @Override
    public void onApplicationCreate(Application application) {
        GDTAction.init(application, "YOUR_GDT_ACTION_SET_ID", "YOUR_GDT_SECRET_KEY");
    }
}
