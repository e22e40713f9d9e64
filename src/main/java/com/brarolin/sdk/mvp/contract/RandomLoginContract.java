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
        void showLoginFail();
    }
    interface RandomLoginModel extends BaseModel {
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
    abstract class RandomLoginPresenter extends BasePresenter<RandomLoginView, RandomLoginModel> {
        public abstract void loginByPassword(String userName, String passWord);
        public abstract void loginByMobile(String mobile, String smsCode);
    }
}
