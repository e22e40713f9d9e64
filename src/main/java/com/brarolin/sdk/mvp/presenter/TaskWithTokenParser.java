package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to NoBean, tied to its TaskWithTokenObserver.
 */
class TaskWithTokenParser extends ParserUtils<NoBean> {
    final TaskWithTokenObserver observer;

    TaskWithTokenParser(TaskWithTokenObserver observer) {
        this.observer = observer;
    }
}
