package com.draleza.argon.sdk;

import android.app.Application;

/**
 * One third-party SDK's start-up hook, called by GameApplication when the app is created.
 */
public abstract class CommonSDKInterface {
    public abstract void onApplicationCreate(Application application);
}
