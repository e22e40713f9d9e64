package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to UserLoginBean so parse returns a JsonBean<UserLoginBean>, and keeps the
 * observer that created it.
 */
class RegisterParser extends ParserUtils<UserLoginBean>{
   final RegisterObserver observer;

    RegisterParser(RegisterObserver observer1) {
        this.observer = observer1;
    }
}
