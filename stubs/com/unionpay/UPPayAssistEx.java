// Stand-in for the UnionPay SDK's UPPayAssistEx (com.unionpay): there is no UnionPay plugin here, so startPay
// records the order, opens nothing and answers that the plugin is missing; the order stays unpaid.
package com.unionpay;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UPPayAssistEx {

    public static final int PLUGIN_NOT_FOUND = -1;

    /** Order strings handed to startPay, oldest first. */
    public static final List<String> orders = Collections.synchronizedList(new ArrayList<String>());

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        orders.add(orderInfo);
        return PLUGIN_NOT_FOUND;
    }
}
