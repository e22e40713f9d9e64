package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to XiaDanBean so parse returns a JsonBean<XiaDanBean>, and keeps the observer
 * that created it.
 */
class PlaceOrderParser extends ParserUtils<XiaDanBean> {
   final PlaceOrderObserver observer;

    PlaceOrderParser(PlaceOrderObserver observer) {
        this.observer = observer;
    }
}
