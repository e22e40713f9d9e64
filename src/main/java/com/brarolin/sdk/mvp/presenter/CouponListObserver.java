/*
 * Takes the coupon list response on the main thread and passes its list and requested page to the
 * presenter's view, or shows a toast when the request fails. One observer is created per list
 * request by CouponPresenter.loadDaiJinQuanList, carrying that request's page and refresh layout.
 * Both onError and onComplete pass the same layout and page to CommUtils.refreshOperate, so it
 * runs whichever way the stream ends.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 获取数据
 */
class CouponListObserver implements Observer<JsonBean<DaiJinQuanBean>> {
    final CouponPresenter presenter;
    final int page;
    final TwinklingRefreshLayout refreshLayout;

    CouponListObserver(CouponPresenter presenter, int page, TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.page = page;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(JsonBean<DaiJinQuanBean> response) {
        handleCoupons(response);
    }

    @Override
    public void onError(Throwable e) {
        CommUtils.refreshOperate(refreshLayout, page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout, page);
    }

    public void handleCoupons(JsonBean<DaiJinQuanBean> bean) {

        // Any exception from the view or the toast is printed and swallowed, so the stream still
        // goes on to onComplete.
        try {
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // dataList stays null when the response has no data object, so the view then
                    // gets null rather than an empty list.
                    List dataList = null;
                    if(bean.getData()!=null){
                        dataList = bean.getData().getList();
                    }
                    // page is passed back unchanged, matching the value the list was requested
                    // with.
                    presenter.mView.showDaiJinQuanList(dataList,page);
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                // A null response falls back to the generic "get_info_erro" string resource.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
