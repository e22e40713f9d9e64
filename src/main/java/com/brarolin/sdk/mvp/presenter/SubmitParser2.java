package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a refresh response that carries no data body.
 */
class SubmitParser2 extends ParserUtils<NoBean>{
    final SubmitObserver2 observer;

    SubmitParser2(SubmitObserver2 submitObserver2) {
        this.observer = submitObserver2;
    }
}
