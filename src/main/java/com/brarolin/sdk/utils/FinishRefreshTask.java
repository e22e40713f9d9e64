package com.brarolin.sdk.utils;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

final class FinishRefreshTask implements Runnable {
    final TwinklingRefreshLayout val$layout;

    FinishRefreshTask(TwinklingRefreshLayout twinklingRefreshLayout) {
        this.val$layout = twinklingRefreshLayout;
    }

    @Override
    public void run() {
        this.val$layout.finishRefreshing();
    }
}
