/*
 * Handles the reply to RegisterPresenter.normalRegister. RegisterParser parses the raw JSON
 * primitive into a JsonBean<UserLoginBean>, and on the success code the view receives that data
 * together with the account and password the request used. Other codes show the server message as
 * a toast when it is non-blank, and a null parse result shows the generic error string. The
 * loading view closes from onComplete or onError.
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

class RegisterObserver implements Observer {
   final RegisterPresenter presenter;
    /**
     * username and password are held only to pass them back unchanged to normalRegisterSuccess,
     * since the reply does not supply them.
     */
    final String username;
     final String password;

    RegisterObserver(RegisterPresenter presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleRegister((com.google.gson.JsonPrimitive)o);
    }

    public void handleRegister(JsonPrimitive o){
        try {
            JsonBean<UserLoginBean> data = new RegisterParser(this).parse(o);
            if (data != null){
                if (data.getCode() == SdkConstants.SUCCESS_CODE){
                    presenter.mView.normalRegisterSuccess(data.getData(), username, password);
                }else {
                    if (!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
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
