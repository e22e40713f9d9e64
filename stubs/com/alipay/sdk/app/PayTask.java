// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): there is no Alipay here, so every
// payment answers "cancelled" (resultStatus 6001, not paid).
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

    /**
     * The activity is ignored here; the Alipay SDK's PayTask uses it to open the Alipay app or its
     * web pay page.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, ignores showLoading and only records the order; the Alipay SDK's payV2
     * blocks until the user finishes paying.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        orders.add(orderInfo);
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
