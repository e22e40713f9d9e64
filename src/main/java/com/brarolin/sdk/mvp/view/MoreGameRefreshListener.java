/*
 * Connects MoreGameView's pull-to-refresh layout to its presenter, reading and writing the view's
 * shared pageIndex so that a refresh restarts at page 1 and load-more requests the stored next
 * page.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

final class MoreGameRefreshListener extends RefreshListenerAdapter {
    final MoreGameView owner;

    MoreGameRefreshListener(MoreGameView arg) {
        owner = arg;
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // pageIndex stays at 1 until showMoreGames receives a non-empty page. Until then,
        // load-more does not request anything and only hands the layout to
        // CommUtils.refreshOperate with 2.
        if(owner.pageIndex <= 1) {
            CommUtils.refreshOperate(owner.refreshLayout,2);
        }else {
            owner.presenter.loadMoreGames(owner.pageIndex,owner.refreshLayout);
        }
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        owner.pageIndex = 1;
        owner.presenter.loadMoreGames(owner.pageIndex,owner.refreshLayout);
    }
}
