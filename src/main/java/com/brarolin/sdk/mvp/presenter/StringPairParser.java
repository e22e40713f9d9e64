/*
 * Parses a sub-account add reply that carries no data body, for the StringPairObserver it keeps.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class StringPairParser extends ParserUtils<NoBean>{
    final StringPairObserver observer;

    StringPairParser(StringPairObserver stringPairObserver) {
        this.observer = stringPairObserver;
    }
}
