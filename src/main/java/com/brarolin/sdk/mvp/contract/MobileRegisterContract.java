/*
 * Declares mobile registration in two steps: sending a code, then registering with mobile, code
 * and password. Each step returns a JsonPrimitive stream from the model. After registration the
 * view gets a UserLoginBean together with the typed mobile and password.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 手机注册接口
 */
public interface MobileRegisterContract {
    /**
     * showCodeSent follows the code send, showRegisterSuccess the registration.
     */
    interface MobileRegisterView extends IBaseView {
        /**
         * Passes the typed mobile and password back with the parsed user, so the view can keep
         * them.
         */
        void showRegisterSuccess(UserLoginBean user, String mobile, String passWord);
        void showCodeSent();
    }
    interface MobileRegisterModel extends BaseModel {
        /**
         * The event string is passed through as given; the contract does not fix its values.
         */
        Observable<JsonPrimitive> sendRegisterCode(String mobile, String event);
        /**
         * The password is passed through unchanged with the mobile and SMS code.
         */
        Observable<JsonPrimitive> registerByMobile(String mobile, String smsCode, String passWord);
    }
    abstract class MobileRegisterPresenter extends BasePresenter<MobileRegisterView, MobileRegisterModel> {
        public abstract void sendRegisterCode(String mobile, String event);
        /**
         * Takes the same argument order as the model, mobile, smsCode and then passWord; all three
         * are strings, so a swap still compiles.
         */
        public abstract void registerByMobile(String mobile, String smsCode, String passWord);
    }
}
