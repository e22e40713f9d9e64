/*
 * Handles pull-to-refresh and load-more for the coupon list. It reads and writes the page field of
 * the owning CouponListView, and it passes that view's refresh layout to the presenter rather than
 * the callback argument. Both paths check for a user id first and show a toast when it is missing.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

/**
 * Connects the refresh layout to the presenter. The refresh layout is passed on so the presenter
 * can end the refresh or load-more animation.
 */
class CouponListRefreshListener extends RefreshListenerAdapter {
    final CouponListView couponView;

    CouponListRefreshListener(CouponListView couponListView) {
        this.couponView = couponListView;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // An empty or null user id skips the request entirely.
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            // Resets to page 1 before the request so the result replaces the list.
            this.couponView.page = 1;
            this.couponView.presenter.loadDaiJinQuanList(this.couponView.page, this.couponView.refreshLayout);
            return;
        }
        this.couponView.showToast("获取用户信息失败，请稍后重试");
        // With no user id the spinner is still ended, or it would keep turning.
        CommUtils.refreshOperate(this.couponView.refreshLayout, 1);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // A page of 1 or lower means nothing has loaded yet, so load-more just ends.
        if (this.couponView.page <= 1) {
            CommUtils.refreshOperate(this.couponView.refreshLayout, 2);
        } else if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            // Requests couponView.page as it stands, because this listener never advances it.
            this.couponView.presenter.loadDaiJinQuanList(this.couponView.page, this.couponView.refreshLayout);
        } else {
            this.couponView.showToast("获取用户信息失败，请稍后重试");
            CommUtils.refreshOperate(this.couponView.refreshLayout, this.couponView.page);
        }
    }
}
