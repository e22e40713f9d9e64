/*
 * Handles the quick login reply for LoginPresenter. onNext passes it to handleResponse, which
 * parses it with a QuickLoginParser into a UserLoginBean result. A success code hands the data to
 * the view's quikLoginSuccess, and other outcomes end in a toast or nothing. Both ending callbacks
 * dismiss the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class QuickLoginObserver implements Observer<JsonPrimitive> {
    final LoginPresenter presenter;

    QuickLoginObserver(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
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
        // A stream error dismisses the loading view and shows the same fixed failure toast used
        // for a null parse result or a caught exception.
        presenter.mView.dismissLoadingView();
        CommUtils.showToast(presenter.mContext,"游客登录失败，请稍后重试");
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResponse(JsonPrimitive result) {
        try {
            JsonBean<UserLoginBean> jsonBean = new QuickLoginParser(this).parse(result);
            if (jsonBean != null) {
                int code = jsonBean.getCode();
                if (code == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.quikLoginSuccess(jsonBean.getData());
                } else {
                    // A failure code with an empty message shows no toast at all.
                    if (!TextUtils.isEmpty(jsonBean.getMsg()))
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, "游客登录失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommUtils.showToast(presenter.mContext, "游客登录失败，请稍后重试");
        }
    }
}
