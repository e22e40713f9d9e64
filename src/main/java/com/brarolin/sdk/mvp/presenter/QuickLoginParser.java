/*
 * Parses the quick login reply into a UserLoginBean through ParserUtils, keeping the observer that
 * created it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

class QuickLoginParser extends ParserUtils<UserLoginBean>{
    final QuickLoginObserver observer;

    QuickLoginParser(QuickLoginObserver quickLoginObserver) {
        this.observer = quickLoginObserver;
    }
}
