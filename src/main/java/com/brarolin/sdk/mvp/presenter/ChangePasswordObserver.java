/*
 * Turns the server reply to a password change into view updates for ChangePasswordPresenter.
 * onNext passes the raw JsonPrimitive to handleResponse, which parses it with a new
 * ChangePasswordParser and reports the change to the view when the code equals
 * SdkConstants.SUCCESS_CODE. onError and onComplete both dismiss the loading view that
 * changePasswordWithCode showed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取数据
 */
class ChangePasswordObserver implements Observer<JsonPrimitive> {
    final ChangePasswordPresenter presenter;

    ChangePasswordObserver(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(JsonPrimitive response) {
        handleResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    /**
     * On code 200 the view's showPasswordChanged is called; the server message is toasted whether or not
     * the code was 200.
     */
    public void handleResponse(JsonPrimitive response) {

        try {
            // Exceptions from parsing or from the view are printed and swallowed, so after a
            // failure here only the terminal events close the loading view.
            ChangePasswordParser parser = new ChangePasswordParser(this);
            JsonBean<NoBean> bean = parser.parse(response);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showPasswordChanged();
                }
                // This check sits outside the code test on purpose, so success messages are shown
                // too.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                // This runs only when parse returns null; the string is looked up by name through
                // MResourceUtils.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
