/*
 * Receives an already parsed JsonBean of GiftBean, so unlike the JsonPrimitive observers it builds
 * no parser. On the success code, the list and its page number go to the view. Other codes toast
 * the server message, and a null bean toasts a resource string. When the stream ends either way,
 * the refresh layout is settled through CommUtils.refreshOperate with the same page.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 礼包列表 Observer
 */
class GiftListObserver implements Observer<JsonBean<GiftBean>> {
    private final ListPresenter presenter;
    /**
     * The page this request was made for, passed to both showGiftList and refreshOperate so the
     * list and the refresh layout act on the same page.
     */
    private final int page;
    private final TwinklingRefreshLayout refreshLayout;

    GiftListObserver(ListPresenter presenter, int page, TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.page = page;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonBean<GiftBean> bean) {
        try {
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showGiftList(bean.getData(), page);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        CommUtils.refreshOperate(refreshLayout, page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout, page);
    }
}
