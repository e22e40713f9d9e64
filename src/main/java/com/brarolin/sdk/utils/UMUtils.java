/*
 * Starts Umeng from the application's manifest meta-data and sends the SDK's events through
 * MobclickAgent.onEventObject. initUm returns before UMConfigure.init when the app key is empty or
 * the literal "default". The event methods check nothing and call Umeng either way. Each event
 * builds a fresh HashMap of attributes under fixed keys: register and login share userMap, and
 * both payment events share payMap.
 */
package com.brarolin.sdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng events (埋点) of the SDK. Umeng starts only with a real UMENG_APPKEY in the manifest.
 */
public class UMUtils {

    public static void initUm(Application application) {
        String appKey = "";
        String channel = "";
        try {
            // GET_META_DATA is required or metaData comes back null; if the lookup fails, both
            // strings stay empty and initUm logs and returns.
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // getString returns the default when the key is missing or holds a non-string, so
                // a purely numeric key, which the manifest stores as a number, reads as empty.
                appKey = metaData.getString("UMENG_APPKEY", "");
                channel = metaData.getString("UMENG_CHANNEL", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(appKey) || appKey.equals("default")) {
            BoxLog.logErrorAlways("umeng: no appkey");
            return;
        }
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    //注册
    public static void registerMaiDian(Context context, String user, String deviceId, String channelId) {
        MobclickAgent.onEventObject(context, "__register", userMap(user, deviceId, channelId));
    }

    //登录
    public static void loginMaiDian(Context context, String user, String deviceId, String channelId) {
        MobclickAgent.onEventObject(context, "__login", userMap(user, deviceId, channelId));
    }

    /**
     * Register and login put the same three attributes under the same keys; a null argument goes
     * in as a null value.
     */
    private static Map<String, Object> userMap(String user, String deviceId, String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", user);
        map.put("deviceid", deviceId);
        map.put("channelid", channelId);
        return map;
    }

    //激活（进入小号）
    public static void activeMaiDian(Context context, String user, String channelId, String deviceId, String gameId, String appId, String nick) {
        // The parameter order here is user, channelId, deviceId, which differs from the user,
        // deviceId, channelId order of registerMaiDian and loginMaiDian; callers passing by
        // position must follow each one.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", user);
        map.put("channelid", channelId);
        map.put("deviceid", deviceId);
        map.put("gameid", gameId);
        map.put("appid", appId);
        map.put("nick", nick);
        MobclickAgent.onEventObject(context, "active", map);
    }

    //支付
    public static void payMaiDian(Context context, String user, String channelId, String deviceId, String payWay, String money,
                                  String product, String roleId, String serverId, String tradeNo) {
        // Only the event id differs from firstPayMaiDian; the amount is sent as the string given,
        // not parsed.
        MobclickAgent.onEventObject(context, "__finish_payment", payMap(user, channelId, deviceId, payWay, money, product, roleId, serverId, tradeNo));
    }

    //首次支付
    public static void firstPayMaiDian(Context context, String user, String channelId, String deviceId, String payWay, String money,
                                       String product, String roleId, String serverId, String tradeNo) {
        MobclickAgent.onEventObject(context, "first_pay", payMap(user, channelId, deviceId, payWay, money, product, roleId, serverId, tradeNo));
    }

    /**
     * Maps the nine arguments to fixed keys, with money under "amount" and tradeNo under
     * "orderid"; all are strings, and nulls go in as null values.
     */
    private static Map<String, Object> payMap(String user, String channelId, String deviceId, String payWay, String money,
                                              String product, String roleId, String serverId, String tradeNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", user);
        map.put("channelid", channelId);
        map.put("deviceid", deviceId);
        map.put("payway", payWay);
        map.put("amount", money);
        map.put("item", product);
        map.put("roleid", roleId);
        map.put("serverid", serverId);
        map.put("orderid", tradeNo);
        return map;
    }
}
