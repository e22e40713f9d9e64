package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 重置密码接口
 */
public interface RealNameAuthContract {
    /**
     * Only success is reported; failures have no view callback in this contract.
     */
    interface ResetPasswordView extends IBaseView {
        void showResetSuccess();
    }
    interface ResetPasswordModel extends BaseModel {
        /**
         * The new password and SMS code are sent together with the user name.
         */
        Observable<JsonPrimitive> resetPassword(String userName, String passWord, String smsCode);
    }
    abstract class ResetPasswordPresenter extends BasePresenter<ResetPasswordView, ResetPasswordModel> {
        public abstract void resetPassword(String userName, String passWord, String smsCode);
    }
}
