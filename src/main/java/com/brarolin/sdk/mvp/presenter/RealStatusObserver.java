/*
 * Parses the getRealStatus reply with a RealStatusParser and routes it. A non-success code toasts
 * the server message only if there is one, and a null parse toasts the "get_info_erro" resource
 * string. Any exception in onNext is printed and dropped. Both stream ends call
 * dismissLoadingView.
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
 * Handles the getRealStatus response and passes the real name status to the view on code 200.
 */
class RealStatusObserver implements Observer<JsonPrimitive> {
    private final RealNameStatusPresenter presenter;

    RealStatusObserver(RealNameStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<RealStatusBean> bean = new RealStatusParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // The data is passed as is, so the view gets null when a success reply carries
                    // no data.
                    presenter.mView.showRealStatus(bean.getData());
                } else {
                    // A failure with an empty message is silent: the view gets no callback and no
                    // toast is shown.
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
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
