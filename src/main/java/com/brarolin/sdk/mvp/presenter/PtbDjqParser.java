/*
 * Types ParserUtils to PtbDjqBean for PtbDjqObserver, which builds one per response.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.utils.ParserUtils;

class PtbDjqParser extends ParserUtils<PtbDjqBean> {
    final PtbDjqObserver observer;

    PtbDjqParser(PtbDjqObserver observer) {
        this.observer = observer;
    }
}
