/*
 * Declares verifying the old phone before a rebind: a code is requested for a mobile and type, and
 * then checked with the user id, mobile and code. The model returns JsonPrimitive streams, and
 * after verification the view gets a change token.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface PhoneRebindContract {
    /**
     * Reports the code sent and, once the old phone is verified, its change token.
     */
    interface PhoneRebindView extends IBaseView {

        void showOldPhoneVerified(String changeToken);

        void showCodeSent();
    }

    interface PhoneRebindModel extends BaseModel {
        /**
         * The check carries the user id, mobile and code; the code request takes a type.
         */
        Observable<JsonPrimitive> requestVerifyOldPhone(String userId, String mobile, String smsCode);

        Observable<JsonPrimitive> requestRebindCode(String mobile, String type);
    }

    abstract class PhoneRebindPresenter extends BasePresenter<PhoneRebindView, PhoneRebindModel> {
        /**
         * Use this variant when a code is required.
         */
        public abstract void verifyOldPhone(String userId, String mobile, String smsCode);

        /**
         * Keeps the model request's order, mobile then type.
         */
        public abstract void sendRebindCode(String mobile, String type);
    }
}
