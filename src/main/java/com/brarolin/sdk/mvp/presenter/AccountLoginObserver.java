/*
 * Turns the login reply into view calls. onNext parses the reply with an AccountLoginParser. On
 * the success code, it hands the user data, plus the account and password given at construction,
 * to acountLoginSuccess. Other codes toast the server message when there is one, and a null parse
 * toasts a resource string. Both stream ends hide the loading view, and onError also shows a fixed
 * retry message.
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
 * 账号登陆 Observer
 */
class AccountLoginObserver implements Observer<JsonPrimitive> {
    private final LoginPresenter presenter;
    /**
     * Only passed through to the view, together with the parsed data, on success.
     */
    private final String account;
    private final String password;

    AccountLoginObserver(LoginPresenter presenter, String um, String pw) {
        this.presenter = presenter;
        this.account = um;
        this.password = pw;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        // Any exception in this block is printed and dropped, so onError never sees it and its
        // message toast is skipped.
        try {
            JsonBean<UserLoginBean> bean = new AccountLoginParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.acountLoginSuccess(bean.getData(), account, password);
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
        presenter.mView.dismissLoadingView();
        CommUtils.showToast(presenter.mContext, "登陆请求出错，请稍后重试");
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
