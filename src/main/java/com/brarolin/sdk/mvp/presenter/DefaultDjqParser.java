/*
 * Types ParserUtils to YhqBean for DefaultDjqObserver, which creates one per response.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.YhqBean;
import com.brarolin.sdk.utils.ParserUtils;

class DefaultDjqParser extends ParserUtils<YhqBean> {
    final DefaultDjqObserver observer;

    DefaultDjqParser(DefaultDjqObserver observer) {
        this.observer = observer;
    }
}
