/*
 * Drives paging for XiaoHaoManagerView through the view's shared page counter. A pull-down refresh
 * resets the counter to 1 and reloads. Load-more requests the page the view stored after its last
 * non-empty result.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class XiaoHaoManagerRefreshListener extends RefreshListenerAdapter {
    final XiaoHaoManagerView view;

    XiaoHaoManagerRefreshListener(XiaoHaoManagerView view) {
        this.view = view;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(CommUtils.getUserId())){
            // Reset before the request so a refresh always asks for the first page;
            // showXiaoHaoList raises the counter again once data arrives.
            view.page = 1;
            view.presenter.loadXiaoHaoList(CommUtils.getUserId(), view.page,view.refreshLayout);
        }else {
            view.showToast("获取用户信息失败，请稍后重试");
            CommUtils.refreshOperate(view.refreshLayout,1);
        }
    }
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // The page stays 1 until a non-empty page has arrived, so no request is made here and
        // refreshOperate receives 2 instead.
        if (view.page<=1){
            CommUtils.refreshOperate(view.refreshLayout,2);
        }else{
            if (!TextUtils.isEmpty(CommUtils.getUserId())){
                view.presenter.loadXiaoHaoList(CommUtils.getUserId(), view.page,view.refreshLayout);
            }else {
                view.showToast("获取用户信息失败，请稍后重试");
                // Without a user id the load ends here, passing the current page to
                // refreshOperate.
                CommUtils.refreshOperate(view.refreshLayout,view.page);
            }
        }
    }
}
