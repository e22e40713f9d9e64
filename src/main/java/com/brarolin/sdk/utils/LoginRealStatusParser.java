package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.RealStatusBean;

class LoginRealStatusParser extends ParserUtils<RealStatusBean> {
    final LoginRealStatusObserver this$0;

    LoginRealStatusParser(LoginRealStatusObserver this$0) {
        this.this$0 = this$0;
    }
}
