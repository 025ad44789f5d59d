package com.draleza.argon.common;

/**
 * One local notification: type is its id, shown at firstTime (epoch milliseconds).
 */
public class NotifyObject {
    public int type;
    public String title;
    public String subText;
    public String content;
    public String param;
    public long firstTime;
    public String activityClass;
    public int icon;
}
