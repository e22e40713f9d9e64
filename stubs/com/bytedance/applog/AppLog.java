// Stand-in for the Douyin (ByteDance) attribution SDK's AppLog, used by ThirdSdkReport: records the start and
// the page calls, sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLog {

    public static InitConfig config;
    /** Recorded calls, e.g. "onResume:MainActivity". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        calls.add("init:" + initConfig.appId + ":" + initConfig.channel);
    }

    public static void onResume(Activity activity) {
        calls.add("onResume:" + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        calls.add("onPause:" + activity.getClass().getSimpleName());
    }
}
