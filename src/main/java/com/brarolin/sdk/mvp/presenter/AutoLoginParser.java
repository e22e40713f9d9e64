/*
 * Binds the shared ParserUtils parsing to UserLoginBean and keeps a link to the AutoLoginObserver
 * that creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a login response into UserLoginBean for AutoLoginObserver.
 */
class AutoLoginParser extends ParserUtils<UserLoginBean>{
    final AutoLoginObserver observer;

    AutoLoginParser(AutoLoginObserver autoLoginObserver) {
        this.observer = autoLoginObserver;
    }
}
