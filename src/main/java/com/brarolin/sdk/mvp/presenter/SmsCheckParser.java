/*
 * Fixes ParserUtils to ChangePhoneBean so that parse yields JsonBean<ChangePhoneBean>, from which
 * SmsCheckObserver reads the change token; one parser is made per reply.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * 该类用于解析JsonPrimitive
 */
class SmsCheckParser extends ParserUtils<ChangePhoneBean> {

    /**
     * Parses responses into ChangePhoneBean; it keeps its observer but does not use it.
     */
    final SmsCheckObserver observer;

    SmsCheckParser(SmsCheckObserver observer) {
        this.observer = observer;
    }
}
