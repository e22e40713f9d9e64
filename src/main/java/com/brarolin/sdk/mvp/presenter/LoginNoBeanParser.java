package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to NoBean, tied to its LoginObserver2.
 */
class LoginNoBeanParser extends ParserUtils<NoBean> {
    final LoginObserver2 observer;

    LoginNoBeanParser(LoginObserver2 observer) {
        this.observer = observer;
    }
}
