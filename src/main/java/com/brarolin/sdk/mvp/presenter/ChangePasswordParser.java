/*
 * A ParserUtils typed to NoBean that holds the ChangePasswordObserver it was created for.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class ChangePasswordParser extends ParserUtils<NoBean> {
    final ChangePasswordObserver observer;

    ChangePasswordParser(ChangePasswordObserver observer) {
        this.observer = observer;
    }
}
