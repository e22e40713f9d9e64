package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parser typed to NoBean, tied to its TaskObserver.
 */
class TaskParser extends ParserUtils<NoBean> {
    final TaskObserver observer;

    TaskParser(TaskObserver observer) {
        this.observer = observer;
    }
}
