/*
 * Fixes ParserUtils to UserLoginBean so that parse yields JsonBean<UserLoginBean> for
 * MobileRegisterObserver, which creates one per reply.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a raw JSON primitive into a registration response.
 */
class MobileRegisterParser extends ParserUtils<UserLoginBean> {
    private final MobileRegisterObserver observer;

    MobileRegisterParser(MobileRegisterObserver observer) {
        this.observer = observer;
    }
}
