/*
 * Callback that receives the PayBackBean produced when a payment returns.
 */
package com.brarolin.sdk.interfaces;

import com.brarolin.sdk.bean.PayBackBean;

public interface PayCallLister {

    void payBackResult(PayBackBean payBackBean);

}
