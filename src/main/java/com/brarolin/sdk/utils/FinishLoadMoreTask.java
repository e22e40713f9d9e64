package com.brarolin.sdk.utils;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

final class FinishLoadMoreTask implements Runnable {
    final TwinklingRefreshLayout val$layout;

    FinishLoadMoreTask(TwinklingRefreshLayout twinklingRefreshLayout) {
        this.val$layout = twinklingRefreshLayout;
    }

    @Override
    public void run() {
        this.val$layout.finishLoadmore();
    }
}
