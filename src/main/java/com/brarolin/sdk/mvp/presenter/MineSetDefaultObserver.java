/*
 * Receives the server reply to a set-default sub-account request made through
 * RealNameStatusPresenter, parses it with a new MineSetDefaultParser and reports the outcome
 * through the presenter's view and context. A success code calls showDefaultXiaoHaoSet, any other
 * code toasts the server message if present, and an unparseable reply toasts the get_info_erro
 * resource. onComplete and onError both close the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设置默认小号 Observer
 */
class MineSetDefaultObserver implements Observer<JsonPrimitive> {
    private final RealNameStatusPresenter presenter;

    MineSetDefaultObserver(RealNameStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        try {
            // the view is notified of success only when the server confirms it
            JsonBean<RealStatusBean> bean = new MineSetDefaultParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showDefaultXiaoHaoSet();
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                // A null parse result gets a generic message, unlike a non-success code, which
                // stays silent when the server message is empty.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Hides the loading view that setDefaultXiaoHao opened.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
