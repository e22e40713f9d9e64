package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 重置密码
 */

public interface ResetPasswordContract {
    /**
     * Delivers the account, phone, phone token and code after a reset.
     */
    interface ResetPasswordView extends IBaseView {
        void showResetPasswordResult(String account,String phone,String phonetoken,String code);
    }

    interface ResetPasswordModel extends BaseModel {
        /**
         * Sends only the phone and code, while the view receives more fields back.
         */
        Observable<JsonPrimitive> requestResetPassword(String phone, String code);
    }


    /**
     * Presenter that runs the password reset request for the view.
     */
    abstract class ResetPasswordPresenter extends BasePresenter<ResetPasswordView, ResetPasswordModel> {
        public abstract void resetPassword(String phone, String code);
    }
}
