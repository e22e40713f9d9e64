package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 账号登录接口
 */
public interface AccountLoginContract {
    /**
     * On success the view gets the user name but never the password.
     */
    interface RandomLoginView extends IBaseView {
        void showLoginSuccess(UserLoginBean user, String userName);
        void showLoginFail();
    }
    interface AccountLoginModel extends BaseModel {
        /**
         * Two login paths share one view: password, and mobile plus SMS code.
         */
        Observable<JsonPrimitive> loginByPassword(String userName, String passWord);
        /**
         * Either path must end in showLoginSuccess or showLoginFail for the view to leave its
         * waiting state.
         */
        Observable<JsonPrimitive> loginByMobile(String mobile, String smsCode);
    }
    abstract class AccountLoginPresenter extends BasePresenter<RandomLoginView, AccountLoginModel> {
        public abstract void loginByPassword(String userName, String passWord);
        public abstract void loginByMobile(String mobile, String smsCode);
    }
}
