/*
 * Handles the red-packet claim reply for RedPacketPresenter, parsing it into a JsonBean of
 * ReceiveRedBean. The view hears lingRedSuccess only when the code is the success code and the
 * data reports isReceive equal to 1. Every other parsed outcome, a null parse included, ends in
 * lingRedFail. Both stream ends hide the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.ReceiveRedBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 领取红包 Observer
 */
class RedPacketObserver implements Observer<JsonPrimitive> {
    private final RedPacketPresenter presenter;

    RedPacketObserver(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<ReceiveRedBean> bean = new RedPacketParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // A success code alone is not enough: null data or any isReceive other than 1,
                    // such as 0, still counts as a failed claim.
                    if (bean.getData() != null && bean.getData().getIsReceive() == 1) {
                        presenter.mView.lingRedSuccess();
                    } else {
                        presenter.mView.lingRedFail();
                    }
                } else {
                    // Called whether or not a message follows, so the view learns of every
                    // non-success code.
                    presenter.mView.lingRedFail();
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                presenter.mView.lingRedFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
