/*
 * A ParserUtils typed to ChatStatusBean that holds the GroupStatusObserver it was created for.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class GroupStatusParser extends ParserUtils<ChatStatusBean> {
    final GroupStatusObserver observer;

    GroupStatusParser(GroupStatusObserver observer) {
        this.observer = observer;
    }
}
