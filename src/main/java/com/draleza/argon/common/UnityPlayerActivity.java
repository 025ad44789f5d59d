package com.draleza.argon.common;

import android.app.Activity;
import android.os.Bundle;

import com.draleza.argon.tools.NativeUtil;
import com.unity3d.player.UnityPlayer;

/**
 * The launcher activity: the Unity player fills it, and the notification service starts with it.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        NativeUtil.onCreate(this);
    }
}
