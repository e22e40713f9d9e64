/*
 * Binds ParserUtils' type argument to RealStatusBean, so parse yields JsonBean<RealStatusBean>;
 * the observer is only stored.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.RealStatusBean;

class LoginRealStatusParser extends ParserUtils<RealStatusBean> {
    final LoginRealStatusObserver observer;

    LoginRealStatusParser(LoginRealStatusObserver observer) {
        this.observer = observer;
    }
}
