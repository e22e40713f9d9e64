/*
 * Binds the shared ParserUtils parsing to RealStatusBean and keeps a link to the
 * GetRealStatusObserver that creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to RealStatusBean, tied to its GetRealStatusObserver.
 */
class GetRealStatusParser extends ParserUtils<RealStatusBean> {
    final GetRealStatusObserver observer;
    GetRealStatusParser(GetRealStatusObserver observer) {
        this.observer = observer;
    }
}
