package com.brarolin.sdk.utils;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

final class CommUtils$2 implements Runnable {
    final TwinklingRefreshLayout val$layout;

    CommUtils$2(TwinklingRefreshLayout twinklingRefreshLayout) {
        this.val$layout = twinklingRefreshLayout;
    }

    @Override
    public void run() {
        this.val$layout.finishLoadmore();
    }
}
