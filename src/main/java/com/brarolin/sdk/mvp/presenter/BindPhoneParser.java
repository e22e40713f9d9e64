package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser for replies with no data payload; the observer field is unused here.
 */
class BindPhoneParser extends ParserUtils<NoBean> {
    final BindPhoneObserver observer;

    BindPhoneParser(BindPhoneObserver getDataObserver) {
        this.observer = getDataObserver;
    }
}
