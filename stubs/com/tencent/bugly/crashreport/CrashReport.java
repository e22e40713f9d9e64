// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport): keeps the app id, user data and
// channel it is given; reports nothing and loads no native code.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrashReport {

    public static String appId;
    public static String appChannel;
    public static final Map<String, String> userData = new ConcurrentHashMap<String, String>();

    public static class UserStrategy {
        private String appPackageName;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppPackageName(String name) {
            appPackageName = name;
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    /**
     * The strategy and the debug flag are dropped here, while Bugly's own call applies both to its
     * reporting.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        initCrashReport(context, appId, isDebug);
    }

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) {
            userData.put(key, value);
        }
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
    }
}
