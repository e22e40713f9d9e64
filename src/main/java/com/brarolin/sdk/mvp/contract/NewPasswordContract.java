/*
 * Declares setting a new password with a change token: the presenter submits the token and the
 * password, the model returns a JsonPrimitive stream, and the view is told once the reset is done.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface NewPasswordContract {
    /**
     * Notified on completion, with no payload.
     */
    interface NewPasswordView extends IBaseView {
        /**
         * Takes no arguments, so nothing from the reply reaches the view.
         */
        void showPasswordReset();
    }

    interface NewPasswordModel extends BaseModel {
        /**
         * Sends a change token plus the new password.
         */
        Observable<JsonPrimitive> requestNewPassword(String changeToken, String password);
    }

    abstract class NewPasswordPresenter extends BasePresenter<NewPasswordView, NewPasswordModel> {
        /**
         * Presenter that submits the new password.
         */
        public abstract void submitNewPassword(String changeToken, String password);
    }
}
