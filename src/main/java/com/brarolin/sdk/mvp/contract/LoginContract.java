/*
 * MVP contract for three login routes: automatic by token, by account and password, and quick with
 * no input. Each model request returns a JsonPrimitive. The view gets a UserLoginBean along with
 * the inputs that route used.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 登录
 */

public interface LoginContract {

    interface LoginView extends IBaseView {
        void autoLoginSuccess(UserLoginBean userBean, String account);
        /**
         * Only the automatic route declares a failure callback.
         */
        void autoLoginFail();
        void acountLoginSuccess(UserLoginBean userBean, String account, String password);
        void quikLoginSuccess(UserLoginBean userBean);
    }

    interface LoginModel extends BaseModel {
        Observable<JsonPrimitive> requestAutoLogin(String autoToken);
        Observable<JsonPrimitive> requestAccountLogin(String account, String password);
        Observable<JsonPrimitive> requestQuickLogin();
    }

    abstract class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
        public abstract void quickLogin();
        public abstract void accountLogin(String account,String password);
        /**
         * The account is taken here although requestAutoLogin receives only the token.
         */
        public abstract void autoLogin(String autoToken,String account);
    }
}
