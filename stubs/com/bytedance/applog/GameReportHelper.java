// Stand-in for the Douyin (ByteDance) attribution SDK's game events, used by ThirdSdkReport: records them,
// sends nothing.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.calls.add("register:" + method + ":" + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, double amount) {
        AppLog.calls.add("purchase:" + type + ":" + name + ":" + id + ":" + num + ":" + channel + ":"
                + currency + ":" + isSuccess + ":" + amount);
    }
}
