/*
 * Runnable that ends the pull-to-refresh state of the given TwinklingRefreshLayout when run, so
 * the call can be posted or delayed on a Handler.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

final class FinishRefreshTask implements Runnable {
    final TwinklingRefreshLayout layout;

    FinishRefreshTask(TwinklingRefreshLayout twinklingRefreshLayout) {
        this.layout = twinklingRefreshLayout;
    }

    @Override
    public void run() {
        this.layout.finishRefreshing();
    }
}
