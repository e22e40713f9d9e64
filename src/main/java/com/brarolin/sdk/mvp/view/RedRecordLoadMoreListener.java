/*
 * Load-more handler for RedRecordView's refresh layout. It reads the outer view's page, group id,
 * packet id and layout fields directly. It then either finishes the layout or asks the outer
 * view's presenter for that page, passing true as the last argument.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class RedRecordLoadMoreListener extends RefreshListenerAdapter {
    final RedRecordView outer;

    RedRecordLoadMoreListener(RedRecordView outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
            // Page 1 or lower means there is no further page to fetch, so the layout is finished
            // with operation 2 and no load is made.
            if (outer.page <= 1) {
                CommUtils.refreshOperate(outer.refreshLayout, 2);
            } else {
                outer.presenter.loadRedRecords(outer.groupId, outer.packetsId, outer.page, outer.refreshLayout, true);
            }
        }
}
