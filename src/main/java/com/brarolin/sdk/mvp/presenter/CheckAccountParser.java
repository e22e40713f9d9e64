/*
 * Binds ParserUtils to NoBean so parse returns a JsonBean<NoBean>, and keeps the observer that
 * created it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class CheckAccountParser extends ParserUtils<NoBean>{
    final CheckAccountObserver observer;

    CheckAccountParser(CheckAccountObserver observer1) {
        this.observer = observer1;
    }
}
