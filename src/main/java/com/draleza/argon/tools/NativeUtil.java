/*
 * onCreate stores the activity in a static field and starts the alarm service. The notification
 * methods pass that stored activity to NotifyUtil, so before onCreate runs they pass null.
 * GetVersion instead reads the version name of Unity's current activity.
 */
package com.draleza.argon.tools;

import android.app.Activity;

import com.draleza.argon.R;
import com.draleza.argon.common.AlarmService;
import com.draleza.argon.common.NotifyObject;
import com.draleza.argon.common.NotifyUtil;
import com.unity3d.player.UnityPlayer;

public class NativeUtil {

    private static Activity mContext = null;

    public static void onCreate(Activity context) {
        mContext = context;
        AlarmService.StartService(mContext);
    }

    public String GetVersion() {
        String verName = "";
        try {
            Activity activity = UnityPlayer.currentActivity;
            verName = activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return verName;
    }


    //region ===============================NOTIFY=====================================

    //添加通知
    public static void AddNotify(int id, String title, String content, long time) {
        // The notification opens UnityPlayerActivity with the app icon and has empty subText and
        // param; id becomes its type, and time becomes firstTime.
        NotifyObject obj = new NotifyObject();
        obj.type = id;
        obj.title = title;
        obj.subText = "";
        obj.content = content;
        obj.param = "";
        obj.firstTime = time;
        obj.activityClass = "com.draleza.argon.common.UnityPlayerActivity";
        obj.icon = R.mipmap.app_icon;
        NotifyUtil.NotifyByAlarm(mContext, obj);
    }

    //移除通知
    public static void RemoveNotify(int id) {
        NotifyUtil.RemoveNotify(mContext, id);
    }

    //清除所有通知
    public static void ClearNotify() {
        NotifyUtil.ClearNotify(mContext);
    }

    //endregion
}
