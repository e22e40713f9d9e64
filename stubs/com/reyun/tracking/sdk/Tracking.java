// Stand-in for the Reyun tracking SDK (com.reyun.tracking.sdk.Tracking), not served. No network: each call is
// recorded in memory as "method:arg,arg" in the order made, for the host to read back.
package com.reyun.tracking.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Tracking {

    private static final List<String> calls = new ArrayList<String>();
    private static String appKey;

    public static List<String> getCalls() {
        return calls;
    }

    public static void initWithKeyAndChannelId(Context context, String key, String channelId) {
        appKey = key;
        record("initWithKeyAndChannelId", key, channelId);
    }

    public static void setEvent(String event) {
        record("setEvent", event);
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("setRegisterWithAccountID", accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        record("setLoginSuccessBusiness", accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
        record("setPayment", transactionId, paymentType, currencyType, String.valueOf(amount));
    }

    public static void setOrder(String transactionId, String currencyType, float amount) {
        record("setOrder", transactionId, currencyType, String.valueOf(amount));
    }

    private static synchronized void record(String method, String... args) {
        calls.add(method + ":" + String.join(",", args));
    }
}
