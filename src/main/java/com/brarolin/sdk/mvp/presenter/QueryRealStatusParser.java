package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a raw JSON primitive for real name observers.
 */
class QueryRealStatusParser extends ParserUtils<RealStatusBean> {
    private final RealNameObserver observer;

    QueryRealStatusParser(RealNameObserver observer) {
        this.observer = observer;
    }
}
