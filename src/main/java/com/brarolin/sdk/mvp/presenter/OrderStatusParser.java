package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to CheckPayBean so parse returns a JsonBean<CheckPayBean>, and keeps the
 * observer that created it.
 */
class OrderStatusParser extends ParserUtils<CheckPayBean> {
   final OrderStatusObserver observer;

    OrderStatusParser(OrderStatusObserver observer) {
        this.observer = observer;
    }
}
