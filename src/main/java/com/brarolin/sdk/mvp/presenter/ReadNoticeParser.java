package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to NoBean so parse returns a JsonBean<NoBean>, and keeps the observer that
 * created it.
 */
class ReadNoticeParser extends ParserUtils<NoBean>{
   final ReadNoticeObserver observer;

    ReadNoticeParser(ReadNoticeObserver observer) {
        this.observer = observer;
    }
}
