/*
 * Fixes ParserUtils to GiftCodeBean so GiftCodeObserver's parse call yields gift-code data, and
 * adds no parsing logic of its own.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.GiftCodeBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * 礼包码 Parser
 */
class GiftCodeParser extends ParserUtils<GiftCodeBean> {
    private final GiftCodeObserver observer;

    GiftCodeParser(GiftCodeObserver observer) {
        this.observer = observer;
    }
}
