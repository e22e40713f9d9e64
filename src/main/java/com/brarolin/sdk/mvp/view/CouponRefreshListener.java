/*
 * Drives paging for the coupon selection list. A pull-to-refresh resets the view's page counter to
 * 1 and reloads, while load-more requests the page the view stored after its last non-empty
 * result. Both derive the request type from the view's mode: 0 gives "normal" and any other value
 * gives "close".
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class CouponRefreshListener extends RefreshListenerAdapter {

    final CouponSelectView view;

    CouponRefreshListener(CouponSelectView owner) {
        view = owner;
    }

    @Override
    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

        // page stays at 1 until some page has delivered items, so in that case load-more only ends
        // the footer through refreshOperate and sends no request.
        if (view.page<=1){

            CommUtils.refreshOperate(view.refreshLayout, 2);
        } else {

            String type;
            if (view.mode==0){

                type = "normal";
            } else {

                type = "close";
            }
            view.presenter.loadCouponPartList(type,view.page,view.amount,view.refreshLayout);
        }
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {

        // Resetting page before the call makes the presenter fetch the first page, which
        // showCouponPartList treats as a replacement.
        view.page=1;
        String type;
        if (view.mode==0){

            type = "normal";
        } else {

            type = "close";
        }
        view.presenter.loadCouponPartList(type,view.page,view.amount,view.refreshLayout);
    }
}
