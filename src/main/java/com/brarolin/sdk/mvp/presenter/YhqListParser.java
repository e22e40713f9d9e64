/*
 * Parses a coupon page into a YhqPartBean through ParserUtils for its YhqListObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.utils.ParserUtils;

class YhqListParser extends ParserUtils<YhqPartBean>{
    final YhqListObserver observer;

    YhqListParser(YhqListObserver yhqListObserver) {
        this.observer = yhqListObserver;
    }
}
