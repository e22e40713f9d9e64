/*
 * Static wrappers for two attribution libraries. dyInit starts AppLog and ksInit starts
 * TurboAgent, and each sets a flag that every later call of that library checks. Amounts arrive as
 * strings and pass through toMoney. The resume and pause methods must be called from each
 * activity's own onResume and onPause.
 */
package com.brarolin.sdk.utils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

/**
 * Reports to the Douyin and Kuaishou ad-attribution SDKs. Only the SDK that SdkManager started for the
 * channel receives events; calls for the other one are dropped.
 */
public class ThirdSdkReport {

    private static boolean dyStarted = false;
    private static boolean ksStarted = false;

    public static void dyInit(Context context, String channel, String appId) {
        AppLog.init(context, new InitConfig(appId, channel));
        dyStarted = true;
    }

    public static void dyRegisterReport(String method) {
        // Before dyInit this returns at once, so early events are lost, not queued; the same holds
        // for every method here behind either flag.
        if (!dyStarted) return;
        GameReportHelper.onEventRegister(method, true);
    }

    public static void dyPayReport(String type, String name, String orderNo, String payWay, String currency, String money) {
        if (!dyStarted) return;
        // The purchase count is fixed at 1 and the success flag at true, so each call reports one
        // completed purchase.
        GameReportHelper.onEventPurchase(type, name, orderNo, 1, payWay, currency, true, toMoney(money));
    }

    public static void onResume(Activity activity) {
        if (!dyStarted) return;
        AppLog.onResume(activity);
    }

    public static void onPause(Activity activity) {
        if (!dyStarted) return;
        AppLog.onPause(activity);
    }

    public static void ksInit(Context context, String channel, String appId, String appName) {
        TurboAgent.init(new TurboConfig(context, appId, appName, channel));
        ksStarted = true;
    }

    public static void ksActive() {
        if (!ksStarted) return;
        TurboAgent.onAppActive();
    }

    public static void ksRegister() {
        if (!ksStarted) return;
        TurboAgent.onRegister();
    }

    //快手下单
    public static void ksXiaDan(String money) {
        if (!ksStarted) return;
        TurboAgent.onOrderSubmit(toMoney(money));
    }

    public static void ksPay(String money) {
        if (!ksStarted) return;
        TurboAgent.onPay(toMoney(money));
    }

    public static void ksOnResume(Activity activity) {
        if (!ksStarted) return;
        TurboAgent.onPageResume(activity);
    }

    public static void ksOnPause(Activity activity) {
        if (!ksStarted) return;
        TurboAgent.onPagePause(activity);
    }

    /**
     * Any parse failure, null included, gives 0 instead of throwing, so a bad amount still sends
     * the event; "6.00" gives 6.0 and "6元" gives 0.
     */
    private static double toMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0;
        }
    }
}
