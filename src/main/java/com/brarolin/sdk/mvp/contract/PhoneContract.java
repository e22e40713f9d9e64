package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface PhoneContract {
    /**
     * Only shows and hides progress; no result value is passed back.
     */
    interface PhoneView extends IBaseView {
        void showProgress();

        void dismissProgress();
    }

    interface PhoneModel extends BaseModel {
        /**
         * A variant with a code and one without, both taking a type.
         */
        Observable<JsonPrimitive> requestChangePhoneWithCode(String code, String phone, String type);

        Observable<JsonPrimitive> requestChangePhone(String phone, String type);
    }

    abstract class PhonePresenter extends BasePresenter<PhoneView, PhoneModel> {
        /**
         * Use this variant when the change needs a verification code.
         */
        public abstract void changePhoneWithCode(String code, String phone, String type);

        public abstract void changePhone(String phone, String type);
    }
}
