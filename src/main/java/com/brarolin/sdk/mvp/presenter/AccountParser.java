package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses a rebind code response that carries no data body.
 */
class AccountParser extends ParserUtils<NoBean>{
    final AccountObserver observer;

    AccountParser(AccountObserver observer) {
        this.observer = observer;
    }
}
