/*
 * Defines the view, model and presenter for changing a password with an SMS code. The presenter's
 * two methods mirror the model's two requests, each of which returns a JsonPrimitive stream. The
 * view has one success callback for each request: showCodeSent and showPasswordChanged.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface ChangePasswordContract {
    /**
     * Reports the code sent and the password changed; no result value is passed back.
     */
    interface ChangePasswordView extends IBaseView {
        void showPasswordChanged();

        void showCodeSent();
    }

    interface ChangePasswordModel extends BaseModel {
        /**
         * The change takes the user id, code and new password; the code request takes a type.
         */
        Observable<JsonPrimitive> requestChangePasswordWithCode(String userId, String smsCode, String password);

        /**
         * Phone and type are passed as strings; the contract sets no allowed values for type.
         */
        Observable<JsonPrimitive> requestPasswordCode(String phone, String type);
    }

    abstract class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, ChangePasswordModel> {
        /**
         * Use this variant when the change needs a verification code.
         */
        public abstract void changePasswordWithCode(String userId, String smsCode, String password);

        /**
         * The parameters match requestPasswordCode in order, phone first and then type.
         */
        public abstract void sendPasswordCode(String phone, String type);
    }
}
