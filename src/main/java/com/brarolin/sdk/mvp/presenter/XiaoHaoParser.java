/*
 * Parses a sub-account list page into a XiaoHaoBean through ParserUtils for its XiaoHaoObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.ParserUtils;

class XiaoHaoParser extends ParserUtils<XiaoHaoBean>{
    final XiaoHaoObserver observer;
    XiaoHaoParser(XiaoHaoObserver xiaoHaoObserver) {
        this.observer = xiaoHaoObserver;
    }
}
