/*
 * Sends tracking events such as active, register and pay to the backend. reportEvent lets an event
 * through only when the device identifier for the current API level is present. sendEvent then
 * builds a JSON payload, encrypts its text with AesCrypto and posts it through RetrofitClient. The
 * network call runs on the IO scheduler, and ReportObserver receives the reply on the main thread.
 * Nothing is returned to the caller.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class EventReporter {
    public static String EVENT_ACTIVE = "active";
    public static String EVENT_REGISTER = "register";
    public static String EVENT_PAY = "pay";

    public static void reportEvent(Context context, String event, String money) {
        if (context == null) {
            return;
        }

        // Above API level 28 the report requires SdkConstants.appKey, which is sent as "oaid". At
        // 28 and below it requires SdkConstants.deviceId, which is sent as "imei". If the required
        // value is empty, nothing is sent.
        if (Build.VERSION.SDK_INT > 28) {
            if (!TextUtils.isEmpty(SdkConstants.appKey)) {
                sendEvent(context,event,money);
            }
        }else {
            if (!TextUtils.isEmpty(SdkConstants.deviceId)) {
                sendEvent(context,event,money);
            }
        }

    }

    private static void sendEvent(Context context, String event, String money) {
        // An empty or null event name is dropped without a report.
        if (TextUtils.isEmpty(event)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event",event);
            jsonObject.put("cpsName",CommUtils.getChannelId()); //渠道码
            jsonObject.put("gameId",SdkConstants.userAgent);
            jsonObject.put("imei",SdkConstants.deviceId == null ? "" : SdkConstants.deviceId); //安卓9及以下是imei
            jsonObject.put("oaid",SdkConstants.appKey == null ? "" : SdkConstants.appKey); //安卓9以上是oaid
            jsonObject.put("androidId",CommUtils.getAndroidId(context));
            // A null money becomes an empty string, so every key is always present.
            jsonObject.put("money",money == null ? "" : money);
            jsonObject.put("deviceType","Android");

        } catch(Exception e){
            // A failed put is only printed, and the partly filled object is still encrypted and
            // sent.
            e.printStackTrace();
        }

        // The post is fire-and-forget: nothing retries it.
        RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl())
                .reportDataStream(AesCrypto.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportObserver());
    }

}
