/*
 * Reports registration, login, role creation and payment steps as custom analytics events. Each
 * event carries a map keyed by "userid", and payment events also carry order, item and amount.
 * preInit and init depend only on a non-empty appKey. The event methods also need a non-null
 * Activity and hasKey set to true, which this class never sets. startPay keeps the purchase
 * details in static fields so that finishPay, which receives only a source code, can report the
 * same purchase and then the numeric payment.
 */
package com.zalvidor.shentu.sdk.umeng;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zalvidor.shentu.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class UmengDelegate {
    // 是否存在 Umeng Key
    public static boolean hasKey = false;

    // Umeng appKey
    public static String appKey = "";

    // 渠道标识
    public static String channel = "";

    /**
     * These four fields are written by startPay and never cleared here. Every later finishPay call
     * reports this same purchase until startPay replaces it.
     */
    public static String userID;
    public static String orderNo;
    public static String itemName;
    public static String price;

    public static void preInit(Context context) {
        if (appKey == null || appKey.isEmpty()) {
            return;
        }

        Tools.log("umeng preInit: " + appKey + " channel: " + channel);

        // preInit takes the same key and channel as init and is expected to run before it.
        UMConfigure.preInit(context, appKey, channel);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void init(Context context) {
        if (appKey == null || appKey.isEmpty()) {
            return;
        }

        Tools.log("umeng init: " + appKey + " channel: " + channel);

        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(true);
    }

    public static void reg(Activity activity, String userID) {
        if (activity == null) {
            return;
        }

        if (!hasKey) {
            return;
        }

        Tools.log("umeng reg userid = " + userID);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userID);
        // Registration also signs the profile in, as login does, so later game-agent calls are
        // attached to this user id.
        MobclickAgent.onEventObject(activity, "__register", map);

        UMGameAgent.onProfileSignIn(userID);
    }

    public static void login(Activity activity, String userID) {
        if (activity == null) {
            return;
        }

        if (!hasKey) {
            return;
        }

        Tools.log("umeng login user id = " + userID);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userID);

        MobclickAgent.onEventObject(activity, "__login", map);
        UMGameAgent.onProfileSignIn(userID);
    }

    public static void createRole(Activity activity, String userID) {
        if (activity == null) {
            return;
        }

        if (!hasKey) {
            return;
        }

        Tools.log("umeng create userid = " + userID);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userID);
        MobclickAgent.onEventObject(activity, "__create_role", map);
    }

    public static void startPay(Activity activity, String userID, String orderID, String item, String amount) {
        if (activity == null) {
            return;
        }

        if (!hasKey) {
            return;
        }

        Tools.log("umeng startPay userid = " + userID);
        Tools.log("umeng startPay orderID = " + orderID);
        Tools.log("umeng startPay item = " + item);
        Tools.log("umeng startPay amount = " + amount);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userID);
        map.put("orderid", orderID);
        map.put("item", item);
        // The amount is stored as the caller's string. finishPay parses it only when reporting the
        // numeric payment.
        map.put("amount", amount);
        MobclickAgent.onEventObject(activity, "__submit_payment", map);

        UmengDelegate.userID = userID;
        UmengDelegate.orderNo = orderID;
        UmengDelegate.itemName = item;
        UmengDelegate.price = amount;
    }

    public static void finishPay(Activity activity, int source) {
        if (activity == null) {
            return;
        }

        if (!hasKey) {
            return;
        }

        // A null or empty userID means startPay has not stored a purchase, so neither the event
        // nor the payment is sent.
        if (userID == null || userID.isEmpty()) {
            return;
        }

        Tools.log("umeng finishPay userID = " + userID);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userID);
        map.put("orderid", orderNo);
        map.put("item", itemName);
        map.put("amount", price);
        MobclickAgent.onEventObject(activity, "__finish_payment", map);

        try {
            // price must be a whole-number string. For example, "6" gives pay(6, 600, source).
            // "6.00" or null throws, the exception is only logged, and in that case only the
            // finish event above has been sent.
            int amount = Integer.parseInt(price);
            UMGameAgent.pay(amount, amount * 100, source);
        } catch (Exception ex) {
            Tools.printExceptionInfo(ex);
        }
    }
}
