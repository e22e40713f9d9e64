/*
 * Parser for gift claim responses typed to GiftCodeBean; all parsing comes from ParserUtils, and
 * the observer reference is only stored.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.GiftCodeBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * 该类用于解析JsonPrimitive
 */
class RedeemParser extends ParserUtils<GiftCodeBean> {

    final RedeemObserver observer;

    RedeemParser(RedeemObserver observer) {
        this.observer = observer;
    }
}
