/*
 * Binds ParserUtils to RealStatusBean and keeps the RealStatusObserver it was created for.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class RealStatusParser extends ParserUtils<RealStatusBean> {
    private final RealStatusObserver observer;

    RealStatusParser(RealStatusObserver observer) {
        this.observer = observer;
    }
}
