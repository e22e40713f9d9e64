/*
 * Pull handlers for GiftListView's refresh layout. Refresh resets pageNo to 1 and reloads;
 * load-more requests the view's current pageNo. Both pass tabType to the presenter as a string.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class GiftListRefreshListener extends RefreshListenerAdapter {
    final GiftListView view;

    GiftListRefreshListener(GiftListView view) {
        this.view = view;

    }

    public void onLoadMore(TwinklingRefreshLayout refreshlayout) {
        // pageNo at 1 or below means no page has loaded yet, so load-more only ends the layout's
        // operation through CommUtils.refreshOperate and requests nothing.
        if (view.pageNo <= 1)
            CommUtils.refreshOperate(refreshlayout, 2);
        else
            view.presenter.loadGiftList(view.pageNo, (new StringBuilder()).append("").append(view.tabType).toString(), refreshlayout);
    }

    public void onRefresh(TwinklingRefreshLayout refreshlayout) {
        view.pageNo = 1;
        view.presenter.loadGiftList(view.pageNo, (new StringBuilder()).append("").append(view.tabType).toString(), refreshlayout);
    }
}
