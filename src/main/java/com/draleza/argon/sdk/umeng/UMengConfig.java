package com.draleza.argon.sdk.umeng;

public class UMengConfig {
    /**
     * Values outside one to six make UMengInterface send an empty channel.
     */
    public static int Chanel = 3;// 1:TT 2:GDT  3:FC 4:BL 5:ZF 6:KS
}
