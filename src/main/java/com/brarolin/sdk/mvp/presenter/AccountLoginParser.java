/*
 * Binds the shared ParserUtils parsing to UserLoginBean and keeps a link to the
 * AccountLoginObserver that creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses the raw login reply into JsonBean of UserLoginBean for AccountLoginObserver.
 */
class AccountLoginParser extends ParserUtils<UserLoginBean>{
   final AccountLoginObserver observer;

    AccountLoginParser(AccountLoginObserver observer1) {
        this.observer = observer1;
    }
}
