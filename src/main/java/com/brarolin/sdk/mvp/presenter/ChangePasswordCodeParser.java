/*
 * Binds the shared ParserUtils parsing to NoBean, for replies that carry only a code and a
 * message, and links it to its ChangePasswordCodeObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser for replies with no data payload; the observer field is unused here.
 */
class ChangePasswordCodeParser extends ParserUtils<NoBean> {
    final ChangePasswordCodeObserver observer;

    ChangePasswordCodeParser(ChangePasswordCodeObserver observer) {
        this.observer = observer;
    }
}
