package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses the order status response into a CheckPayBean wrapper.
 */
class OrderStatusParser2 extends ParserUtils<CheckPayBean> {

    final OrderStatusObserver2 observer;

    OrderStatusParser2(OrderStatusObserver2 observer){
        this.observer = observer;
    }
}
