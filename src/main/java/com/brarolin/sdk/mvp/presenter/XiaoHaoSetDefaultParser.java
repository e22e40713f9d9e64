/*
 * Typed to RealStatusBean through ParserUtils, and keeps the observer given at construction in a
 * final field that same-package code can read.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses the set-default or clear-default response into a RealStatusBean wrapper.
 */
class XiaoHaoSetDefaultParser extends ParserUtils<RealStatusBean> {

    final XiaoHaoSetDefaultObserver observer;

    XiaoHaoSetDefaultParser(XiaoHaoSetDefaultObserver observer){
        this.observer = observer;
    }
}
