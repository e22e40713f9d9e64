/*
 * Pages the claimable-coupon list of a VoucherClaimView. A refresh resets the view's page to 1 and
 * loads it, and load-more loads the page the view stored after its last non-empty result. Both
 * call the presenter with the fixed type "list" and an empty amount.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class VoucherRefreshListener extends RefreshListenerAdapter {

    final VoucherClaimView view;

    VoucherRefreshListener(VoucherClaimView owner) {
        view = owner;
    }

    @Override
    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

        // page is still 1 when no page has delivered items, so load-more then only closes the
        // footer through refreshOperate.
        if (view.page<=1){

            CommUtils.refreshOperate(view.refreshLayout, 2);
        } else {

            view.presenter.loadCouponPart("list",view.page,"",view.refreshLayout);
        }
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {

        // Resetting page first makes the reply arrive as page 1, which showCouponPart treats as a
        // replacement.
        view.page=1;
        view.presenter.loadCouponPart("list",view.page,"",view.refreshLayout);
    }
}
