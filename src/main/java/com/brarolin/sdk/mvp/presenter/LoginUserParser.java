/*
 * Types ParserUtils to UserLoginBean for LoginUserObserver, which makes one per response.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

class LoginUserParser extends ParserUtils<UserLoginBean> {
    final LoginUserObserver observer;

    LoginUserParser(LoginUserObserver observer) {
        this.observer = observer;
    }
}
