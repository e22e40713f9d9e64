/*
 * Handles the reply to a mobile registration started by MobileRegisterPresenter.registerByMobile.
 * It holds the phone number and password from that call and parses the reply into
 * JsonBean<UserLoginBean>. On the success code it hands the user data plus those two strings to
 * showRegisterSuccess. Other codes toast the server message when present, a null parse toasts
 * get_info_erro, and both terminal events close the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 手机注册 Observer
 */
class MobileRegisterObserver implements Observer<JsonPrimitive> {
    private final MobileRegisterPresenter presenter;
    /**
     * Kept only to echo back to the view on success; the reply itself is not checked against them.
     */
    private final String account;
    private final String password;

    MobileRegisterObserver(MobileRegisterPresenter presenter, String account, String password) {
        this.presenter = presenter;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<UserLoginBean> bean = new MobileRegisterParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // The account field here holds the phone number given by registerByMobile.
                    presenter.mView.showRegisterSuccess(bean.getData(), account, password);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            // A parse or view exception is swallowed after logging, so the stream goes on and
            // onComplete still closes the loading view.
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
