/*
 * Declares registration in two steps. checkAccount asks whether a user name can be used and
 * reports checkOk, or checkFail with a message, and normalRegister then submits the name and
 * password.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 注册接口
 */
public interface RegisterContract {
    interface RegisterView extends IBaseView {
        void checkOk();
        void checkFail(String errMsg);
        /**
         * Passes the submitted name and password back alongside the user bean.
         */
        void normalRegisterSuccess(UserLoginBean user, String userName, String passWord);
    }
    interface RegisterModel extends BaseModel {
        Observable<JsonPrimitive> checkAccount(String userName);
        Observable<JsonPrimitive> normalRegister(String userName, String passWord);
    }
    abstract class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {
        public abstract void checkAccount(String userName);
        public abstract void normalRegister(String userName, String passWord);
    }
}
