/*
 * Handles the reply to a sub-account status change for XiaoHaoSelectPresenter. handleResponse
 * parses it with a StatusParser. On the success code it tells the view that the item at position
 * now has state isOn. A failure code toasts the server message, and a null result toasts the
 * get_info_erro string. Both ending callbacks dismiss the loading view.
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

class StatusObserver implements Observer<JsonPrimitive> {
    final XiaoHaoSelectPresenter presenter;
    /**
     * Item index captured when the request starts and passed back to the view unchanged.
     */
    final int position;
    final  boolean isOn;

    StatusObserver(XiaoHaoSelectPresenter presenter, int i, boolean on) {
        this.presenter = presenter;
        this.position = i;
        this.isOn = on;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        handleResponse(jsonPrimitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResponse(JsonPrimitive result) {
        try {
            JsonBean<RealStatusBean> jsonBean = new StatusParser(this).parse(result);
            if (jsonBean != null) {
                int code = jsonBean.getCode();
                if (code == SdkConstants.SUCCESS_CODE) {
                    // The RealStatusBean body is not read, so the view gets the requested state
                    // rather than a state from the server.
                    presenter.mView.showXiaoHaoStatus(position,isOn);
                } else {
                    if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
