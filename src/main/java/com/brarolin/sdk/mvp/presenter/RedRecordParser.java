/*
 * Types ParserUtils to RedRecordBean for RedRecordObserver, which creates one per response.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.utils.ParserUtils;

class RedRecordParser extends ParserUtils<RedRecordBean> {
    final RedRecordObserver observer;

    RedRecordParser(RedRecordObserver observer) {
        this.observer = observer;
    }
}
