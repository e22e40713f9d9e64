/*
 * Receives already parsed announcement pages for GroupNoticeListPresenter and shows them. Unlike
 * the JsonPrimitive observers, onNext gets a JsonBean directly. On SdkConstants.SUCCESS_CODE it
 * passes the list and the page to the view, and otherwise it toasts. onComplete and onError both
 * pass the refresh layout and the page to CommUtils.refreshOperate.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 公告列表 Observer
 */
class GroupNoticeListObserver implements Observer<JsonBean<GongGaoBean>> {
    private final GroupNoticeListPresenter presenter;
    /**
     * This is the page the request asked for; it is passed to the view with the list and to
     * refreshOperate when the stream ends.
     */
    private final int page;
    /**
     * This is the layout that started the load, and it is handed back to refreshOperate on every
     * terminal event.
     */
    private final TwinklingRefreshLayout refreshLayout;

    GroupNoticeListObserver(GroupNoticeListPresenter presenter, int page, TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.page = page;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonBean<GongGaoBean> bean) {
        if (bean != null) {
            if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                // Stays null when the data or its list is missing, so the view must handle a null
                // list.
                ArrayList list = null;
                if (bean.getData() != null && bean.getData().getList() != null) {
                    list = bean.getData().getList();
                }
                presenter.mView.showGongGaoList(list, page);
            } else {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            }
        } else {
            CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only this error path shows a fixed message; a code that is not 200 shows the server
        // message instead.
        CommUtils.showToast(presenter.mContext, "获取公告信息失败，请稍后重试");
        // onError and onComplete are mutually exclusive in RxJava, so refreshOperate runs once per
        // request.
        CommUtils.refreshOperate(refreshLayout, page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout, page);
    }
}
