package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a raw JSON primitive into a login response.
 */
class LoginParser extends ParserUtils<UserLoginBean> {
    private final LoginObserver observer;

    LoginParser(LoginObserver observer) {
        this.observer = observer;
    }
}
