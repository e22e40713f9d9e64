/*
 * Binds ParserUtils to NoBean, since the bind-code reply is read only for its code and message;
 * PhoneBindCodeObserver makes one per reply.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to NoBean, tied to its PhoneBindCodeObserver.
 */
class PhoneBindCodeParser extends ParserUtils<NoBean> {
    final PhoneBindCodeObserver observer;

    PhoneBindCodeParser(PhoneBindCodeObserver observer) {
        this.observer = observer;
    }
}
