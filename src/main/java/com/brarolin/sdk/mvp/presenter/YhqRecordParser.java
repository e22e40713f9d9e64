/*
 * Parses a coupon record page into a YhqPartBean through ParserUtils, for the YhqRecordObserver it
 * holds.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.utils.ParserUtils;

class YhqRecordParser extends ParserUtils<YhqPartBean>{
    final YhqRecordObserver observer;

    YhqRecordParser(YhqRecordObserver yhqRecordObserver) {
        this.observer = yhqRecordObserver;
    }
}
