package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to NoBean, tied to its LoginNoBeanObserver.
 */
class LoginNoBeanParser extends ParserUtils<NoBean> {
    final LoginNoBeanObserver observer;

    LoginNoBeanParser(LoginNoBeanObserver observer) {
        this.observer = observer;
    }
}
