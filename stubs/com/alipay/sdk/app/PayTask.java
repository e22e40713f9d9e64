// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): there is no Alipay here, so every
// payment answers "cancelled" (resultStatus 6001, not paid) unless a test has called payNextForTest().
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {

    /** Order strings handed to payV2, oldest first. */
    public static final List<String> orders = Collections.synchronizedList(new ArrayList<String>());
    private static volatile boolean payNext;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 answers paid (resultStatus 9000). */
    public static void payNextForTest() {
        payNext = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        orders.add(orderInfo);
        boolean paid = payNext;
        payNext = false;
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
