/*
 * Drives paging for RedRecordView. On each load-more gesture it reads the view's page, groupId and
 * packetsId fields and either asks the view's presenter for that page or hands the layout to
 * refreshOperate.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class LoadMoreListener extends RefreshListenerAdapter {
    final RedRecordView view;

    LoadMoreListener(RedRecordView redRecordView) {
        view = redRecordView;
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page rises above 1 only after a response brings items, so 1 means nothing has been
        // loaded yet and no request is sent.
        if (view.page <= 1){
            CommUtils.refreshOperate(view.refreshLayout,2);
        }else {
            view.presenter.loadRedRecords(view.groupId,view.packetsId,view.page,view.refreshLayout,true);
        }
    }
}
