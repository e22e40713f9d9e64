package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses the delete or clear-default response into a RealStatusBean wrapper.
 */
class RealStatusParser extends ParserUtils<RealStatusBean> {

    final XiaoHaoDeleteObserver observer;

    RealStatusParser(XiaoHaoDeleteObserver observer){
        this.observer = observer;
    }
}
