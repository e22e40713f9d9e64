package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.RealStatusBean;

class CommUtils$4$1 extends ParserUtils<RealStatusBean> {
    final CommUtils$4 this$0;

    CommUtils$4$1(CommUtils$4 this$0) {
        this.this$0 = this$0;
    }
}
