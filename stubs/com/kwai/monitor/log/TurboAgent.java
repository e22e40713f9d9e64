// Stand-in for the Kuaishou attribution SDK's TurboAgent, used by ThirdSdkReport: records the calls, sends
// nothing.
package com.kwai.monitor.log;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TurboAgent {

    public static TurboConfig config;
    /** Recorded calls, e.g. "pay:6.0". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        calls.add("init:" + turboConfig.appId + ":" + turboConfig.appName + ":" + turboConfig.channel);
    }

    public static void onAppActive() {
        calls.add("active");
    }

    public static void onRegister() {
        calls.add("register");
    }

    public static void onOrderSubmit(double money) {
        calls.add("order:" + money);
    }

    public static void onPay(double money) {
        calls.add("pay:" + money);
    }

    public static void onPageResume(Activity activity) {
        calls.add("resume:" + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        calls.add("pause:" + activity.getClass().getSimpleName());
    }
}
