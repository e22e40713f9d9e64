/*
 * Fixes ParserUtils to NoBean for ActionObserver's status-only replies and adds no parsing of its
 * own.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class ActionParser extends ParserUtils<NoBean> {
    private final ActionObserver observer;

    ActionParser(ActionObserver observer) {
        this.observer = observer;
    }
}
