/*
 * Fixes ParserUtils to NoBean for the add reply; XiaoHaoAddObserver builds one per reply and
 * passes itself to it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses the add response; NoBean is used because only the code and message are read.
 */
class XiaoHaoAddParser extends ParserUtils<NoBean> {

    final XiaoHaoAddObserver observer;

    XiaoHaoAddParser(XiaoHaoAddObserver observer){
        this.observer = observer;
    }
}
