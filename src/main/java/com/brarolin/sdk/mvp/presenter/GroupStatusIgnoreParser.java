/*
 * A ParserUtils typed to ChatStatusBean that holds the GroupStatusIgnoreObserver it was created
 * for.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class GroupStatusIgnoreParser extends ParserUtils<ChatStatusBean> {
    final GroupStatusIgnoreObserver observer;

    GroupStatusIgnoreParser(GroupStatusIgnoreObserver observer) {
        this.observer = observer;
    }
}
