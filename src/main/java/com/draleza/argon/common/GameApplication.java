/*
 * Runs each SDK's start-up hook, UMeng's and then GDT's, once per process, before any activity is
 * created.
 */
package com.draleza.argon.common;

import android.app.Application;

import com.draleza.argon.sdk.gdt.GDTInterface;
import com.draleza.argon.sdk.umeng.UMengInterface;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new UMengInterface().onApplicationCreate(this);
        new GDTInterface().onApplicationCreate(this);
    }
}
