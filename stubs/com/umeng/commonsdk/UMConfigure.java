// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common): records the keys it is given, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;
    public static boolean preInited;
    public static boolean inited;
    public static boolean processEvent;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInited = true;
    }

    /**
     * The deviceType and pushSecret arguments are ignored, while the real UMConfigure uses them at
     * initialisation.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        inited = true;
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }
}
