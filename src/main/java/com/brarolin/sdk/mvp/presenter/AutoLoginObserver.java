/*
 * Handles the auto-login reply for LoginPresenter and tells the view whether login succeeded. It
 * hands its Disposable to the presenter on subscribe and parses the reply through AutoLoginParser.
 * A success code passes the user data and the requested account to autoLoginSuccess. A failure
 * code, a null parse, an exception or a stream error each end in autoLoginFail.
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

class AutoLoginObserver implements Observer {

    /** 外部类的引用 **/
    final LoginPresenter presenter;
    /** 请求自动登录的账号 **/
    final String account;

    AutoLoginObserver(LoginPresenter presenter, String account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the presenter, which then holds the handle to this request's subscription.
        presenter.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleAutoLoginResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.autoLoginFail();
    }

    @Override
    public void onComplete() {

    }

    public void handleAutoLoginResult(JsonPrimitive primitive) {
        // When the presenter is inactive, the reply is dropped silently, and the view is sent
        // neither success nor fail.
        if(!presenter.active){
            return;
        }
        try {
            JsonBean<UserLoginBean> data = new AutoLoginParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    presenter.mView.autoLoginSuccess(data.getData(), account);
                }else{
                    if(!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                    presenter.mView.autoLoginFail();
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                presenter.mView.autoLoginFail();
            }
        }catch (Exception e){
            e.printStackTrace();
            presenter.mView.autoLoginFail();
        }
    }
}
