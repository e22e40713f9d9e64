/*
 * Types ParserUtils to NoBean for VerifyObserver, which makes one per response.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class VerifyParser extends ParserUtils<NoBean> {
    final VerifyObserver observer;

    VerifyParser(VerifyObserver observer) {
        this.observer = observer;
    }
}
