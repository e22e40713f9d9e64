package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * Declares SMS verification of a phone. One request sends a code for an event, another checks the
 * phone and code, and a successful check hands the view a change token together with the phone.
 * The view also declares showProgress alongside the members it inherits from IBaseView.
 */
public interface PhoneVerifyContract {
    /**
     * Gets a change token and the phone after the code check.
     */
    interface PhoneVerifyView extends IBaseView {

        void checkSmsCodeSuccess(String changeToken, String phone);

        void showProgress();
    }

    interface PhoneVerifyModel extends BaseModel {
        /**
         * Sending takes a phone and an event, checking a phone and a code.
         */
        Observable<JsonPrimitive> requestSmsCode(String phone, String event);

        Observable<JsonPrimitive> requestSmsCheck(String phone, String code);
    }

    abstract class PhoneVerifyPresenter extends BasePresenter<PhoneVerifyView, PhoneVerifyModel> {
        /**
         * Presenter that sends an SMS code.
         */
        public abstract void sendSmsCode(String phone, String event);

        /**
         * Phone comes before code, matching requestSmsCheck.
         */
        public abstract void checkSmsCode(String phone, String code);
    }
}
