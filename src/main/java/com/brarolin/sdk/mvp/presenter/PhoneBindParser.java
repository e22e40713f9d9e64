/*
 * Sets ParserUtils to NoBean for the bind reply, whose body is not read; PhoneBindObserver creates
 * one per reply.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to NoBean, tied to its PhoneBindObserver.
 */
class PhoneBindParser extends ParserUtils<NoBean> {
    final PhoneBindObserver observer;

    PhoneBindParser(PhoneBindObserver observer) {
        this.observer = observer;
    }
}
