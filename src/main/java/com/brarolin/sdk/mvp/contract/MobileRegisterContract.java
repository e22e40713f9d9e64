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
     * showLoginDone is separate from success, so callers can end loading state whatever the
     * result.
     */
    interface MobileRegisterView extends IBaseView {
        /**
         * Passes the typed user name and password back with the parsed user, so the view can keep
         * them.
         */
        void showLoginSuccess(UserLoginBean user, String userName, String passWord);
        void showLoginDone();
    }
    interface MobileRegisterModel extends BaseModel {
        Observable<JsonPrimitive> loginWithPassword(String userName, String passWord);
        /**
         * The event string is passed through unchanged with the mobile and SMS code.
         */
        Observable<JsonPrimitive> loginWithCode(String mobile, String smsCode, String event);
    }
    abstract class MobileRegisterPresenter extends BasePresenter<MobileRegisterView, MobileRegisterModel> {
        public abstract void loginWithPassword(String userName, String passWord);
        public abstract void loginWithCode(String mobile, String smsCode, String event);
    }
}
