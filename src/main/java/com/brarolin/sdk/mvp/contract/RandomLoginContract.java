/*
 * Declares login by SMS code in two steps: sending a code, then logging in with the mobile and
 * that code. The model returns JsonPrimitive streams. The view gets either a notice that the code
 * was sent, or a UserLoginBean plus the user name on success.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 验证码登录接口
 */
public interface RandomLoginContract {
    /**
     * On success the view gets the user name but never the password.
     */
    interface RandomLoginView extends IBaseView {
        void showLoginSuccess(UserLoginBean user, String userName);
        void showCodeSent();
    }
    interface RandomLoginModel extends BaseModel {
        /**
         * One view serves both steps: sending the SMS code, and login with it.
         */
        Observable<JsonPrimitive> sendLoginCode(String mobile, String event);
        /**
         * On success the send ends in showCodeSent, the login in showLoginSuccess.
         */
        Observable<JsonPrimitive> loginByMobile(String mobile, String smsCode);
    }
    abstract class RandomLoginPresenter extends BasePresenter<RandomLoginView, RandomLoginModel> {
        public abstract void sendLoginCode(String mobile, String event);
        /**
         * No password is sent; the mobile and the SMS code are the only inputs to the login.
         */
        public abstract void loginByMobile(String mobile, String smsCode);
    }
}
