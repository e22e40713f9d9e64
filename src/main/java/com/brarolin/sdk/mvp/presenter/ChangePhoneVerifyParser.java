/*
 * Binds the shared ParserUtils parsing to ChangePhoneBean, whose data carries the change token,
 * and links it to its ChangePhoneVerifyObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser for ChangePhoneBean replies; the observer field is kept but never read here.
 */
class ChangePhoneVerifyParser extends ParserUtils<ChangePhoneBean> {
    final ChangePhoneVerifyObserver observer;

    ChangePhoneVerifyParser(ChangePhoneVerifyObserver observer) {
        this.observer = observer;
    }
}
