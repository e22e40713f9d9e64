package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a login response into UserLoginBean for AutoLoginObserver.
 */
class UserLoginParser extends ParserUtils<UserLoginBean>{
    final AutoLoginObserver observer;

    UserLoginParser(AutoLoginObserver autoLoginObserver) {
        this.observer = autoLoginObserver;
    }
}
