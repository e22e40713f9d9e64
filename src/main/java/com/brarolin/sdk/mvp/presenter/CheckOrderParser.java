package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to CheckPayBean so parse returns a JsonBean<CheckPayBean>, and keeps the
 * observer that created it.
 */
class CheckOrderParser extends ParserUtils<CheckPayBean>{
   final CheckOrderObserver observer;

    CheckOrderParser(CheckOrderObserver observer1) {
        this.observer = observer1;
    }
}
