package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a raw JSON primitive for real name observers.
 */
class RealNameParser2 extends ParserUtils<RealStatusBean> {
    private final RealNameObserver observer;

    RealNameParser2(RealNameObserver observer) {
        this.observer = observer;
    }
}
