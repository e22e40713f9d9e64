/*
 * Pull handlers that load pages of notices for view.groupId through the presenter's loadGongGao.
 * Before calling the presenter, both handlers check CommUtils.getUserId. When it is empty they
 * show a toast and end the layout's operation through CommUtils.refreshOperate.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

/**
 * Pull handlers for GroupNoticeListView; each load needs a non-empty user id.
 */
class NoticeRefreshListener extends RefreshListenerAdapter {
    final GroupNoticeListView view;

    NoticeRefreshListener(GroupNoticeListView view) {
        this.view = view;

    }

    public void onLoadMore(TwinklingRefreshLayout refreshlayout) {
        // pageNo at 1 or below means nothing has loaded yet. Every call here uses
        // view.refreshLayout, not the layout passed in.
        if (view.pageNo <= 1) {
            CommUtils.refreshOperate(view.refreshLayout, 2);
        } else if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            view.presenter.loadGongGao(view.groupId, view.refreshLayout, view.pageNo);
        } else {
            view.showToast("获取用户信息失败，请稍后重试");
            // Passes the current pageNo as refreshOperate's second argument, where onRefresh
            // passes 1.
            CommUtils.refreshOperate(view.refreshLayout, view.pageNo);
        }
    }

    public void onRefresh(TwinklingRefreshLayout refreshlayout) {
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            // pageNo is reset only when a user id is present, so a failed refresh leaves the
            // counter unchanged.
            view.pageNo = 1;
            view.presenter.loadGongGao(view.groupId, view.refreshLayout, view.pageNo);
        } else {
            view.showToast("获取用户信息失败，请稍后重试");
            CommUtils.refreshOperate(view.refreshLayout, 1);
        }
    }
}
