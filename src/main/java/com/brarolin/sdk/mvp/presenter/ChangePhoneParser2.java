package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser for ChangePhoneBean replies; the observer field is kept but never read here.
 */
class ChangePhoneParser2 extends ParserUtils<ChangePhoneBean> {
    final ChangePhoneObserver2 observer;

    ChangePhoneParser2(ChangePhoneObserver2 getDataObserver) {
        this.observer = getDataObserver;
    }
}
