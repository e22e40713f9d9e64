/*
 * Parser for send-code responses typed to NoBean; all parsing comes from ParserUtils, and the
 * observer reference is only stored.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * 该类用于解析JsonPrimitive
 */
class SendCodeParser extends ParserUtils<NoBean> {

    final SendCodeObserver observer;

    SendCodeParser(SendCodeObserver observer) {
        this.observer = observer;
    }
}
