/*
 * Turns a payment result into a toast on GameTestView. The result's message is shown only when the
 * result is non-null and the message is non-empty.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.interfaces.PayCallLister;

class PayCallbackListener implements PayCallLister {
    final GameTestView view;

    PayCallbackListener(GameTestView _view) {
        this.view = _view;
    }

    @Override
    public void payBackResult(PayBackBean payBackBean) {
        if (payBackBean != null && !TextUtils.isEmpty(payBackBean.getMsg())) {
            view.showToast(payBackBean.getMsg());
        }
    }
}
