/*
 * Parses a status change reply into a RealStatusBean through ParserUtils for a StatusObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class StatusParser extends ParserUtils<RealStatusBean>{
    final StatusObserver observer;

    StatusParser(StatusObserver statusObserver) {
        this.observer = statusObserver;
    }
}
