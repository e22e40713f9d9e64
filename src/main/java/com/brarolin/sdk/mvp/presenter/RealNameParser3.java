package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to RealStatusBean, tied to its RealNameObserver2.
 */
class RealNameParser3 extends ParserUtils<RealStatusBean> {
    final RealNameObserver2 observer;
    RealNameParser3(RealNameObserver2 observer) {
        this.observer = observer;
    }
}
