/*
 * Pages XiaoHaoView's list through the presenter's loadXiaoHaoPage. A refresh restarts at page 1,
 * and load-more asks for the page stored after the last non-empty result. When there is no user
 * id, both end with a toast and a call to CommUtils.refreshOperate.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class XiaoHaoViewRefreshListener extends RefreshListenerAdapter {
    final XiaoHaoView view;

    XiaoHaoViewRefreshListener(XiaoHaoView view) {
        this.view = view;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(CommUtils.getUserId())){
            // Reset before the request so a refresh always starts from the first page.
            view.page = 1;
            view.presenter.loadXiaoHaoPage(CommUtils.getUserId(), view.page,view.refreshLayout);
        }else {
            view.showToast("获取用户信息失败，请稍后重试");
            CommUtils.refreshOperate(view.refreshLayout,1);
        }
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // No non-empty page has arrived yet, so nothing is requested and refreshOperate receives
        // 2.
        if (view.page<=1){
            CommUtils.refreshOperate(view.refreshLayout,2);
        }else{
            if (!TextUtils.isEmpty(CommUtils.getUserId())){
                view.presenter.loadXiaoHaoPage(CommUtils.getUserId(), view.page,view.refreshLayout);
            }else {
                view.showToast("获取用户信息失败，请稍后重试");
                // Without a user id, the current page is passed to refreshOperate and no request
                // is sent.
                CommUtils.refreshOperate(view.refreshLayout,view.page);
            }
        }
    }
}
