/*
 * Parser for new-password responses typed to NoBean; all parsing comes from ParserUtils, and the
 * observer reference is only stored.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * 该类用于解析JsonPrimitive
 */
class SubmitParser extends ParserUtils<NoBean> {

    final SubmitObserver observer;

    SubmitParser(SubmitObserver observer) {
        this.observer = observer;
    }
}
