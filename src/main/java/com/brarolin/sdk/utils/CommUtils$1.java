package com.brarolin.sdk.utils;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

final class CommUtils$1 implements Runnable {
    final TwinklingRefreshLayout val$layout;

    CommUtils$1(TwinklingRefreshLayout twinklingRefreshLayout) {
        this.val$layout = twinklingRefreshLayout;
    }

    @Override
    public void run() {
        this.val$layout.finishRefreshing();
    }
}
