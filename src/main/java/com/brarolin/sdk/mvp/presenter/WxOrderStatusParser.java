/*
 * Binds ParserUtils to CheckPayBean, so WxOrderStatusObserver can parse the order status reply
 * into a JsonBean.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.utils.ParserUtils;

class WxOrderStatusParser extends ParserUtils<CheckPayBean> {

    final WxOrderStatusObserver observer;

    WxOrderStatusParser(WxOrderStatusObserver observer){
        this.observer = observer;
    }
}
