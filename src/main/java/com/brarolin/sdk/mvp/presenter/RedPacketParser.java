/*
 * Fixes ParserUtils to ReceiveRedBean for RedPacketObserver's parse call and adds no parsing logic
 * of its own.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ReceiveRedBean;
import com.brarolin.sdk.utils.ParserUtils;

class RedPacketParser extends ParserUtils<ReceiveRedBean> {
    private final RedPacketObserver observer;

    RedPacketParser(RedPacketObserver observer) {
        this.observer = observer;
    }
}
