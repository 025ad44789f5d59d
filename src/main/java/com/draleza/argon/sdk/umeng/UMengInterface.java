/*
 * When the application is created, maps the configured channel number to a channel label,
 * initializes the analytics SDK with it, and then turns on automatic page collection and process
 * events.
 */
package com.draleza.argon.sdk.umeng;

import android.app.Application;

import com.draleza.argon.sdk.CommonSDKInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMengInterface extends CommonSDKInterface {
    @Override
    public void onApplicationCreate(Application app) {
        // Nested ternaries map UMengConfig.Chanel 1 to 6 to a label; for example, 3 gives
        // "shuiyun_fc", and any other value gives an empty channel.
        String channel =UMengConfig.Chanel == 1? "shuiyun_tt":(UMengConfig.Chanel == 2? "shuiyun_gdt":(UMengConfig.Chanel ==3? "shuiyun_fc":(UMengConfig.Chanel ==4? "shuiyun_bl":(UMengConfig.Chanel ==5? "shuiyun_zf":(UMengConfig.Chanel == 6? "shuiyun_ks":"")))));
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", channel,UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }
}
