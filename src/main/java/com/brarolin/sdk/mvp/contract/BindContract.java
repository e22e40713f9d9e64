package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 绑定手机号接口
 */
public interface BindContract {
    /**
     * Bind results come back as bare success or fail, with no message.
     */
    interface BindView extends IBaseView {
        void showBindSuccess();
        void showBindFail();
    }
    interface BindModel extends BaseModel {
        /**
         * Two bind paths exist: one without an SMS code and one that sends one.
         */
        Observable<JsonPrimitive> bindMobile(String userId, String mobile);
        /**
         * The SMS code travels with the user id and mobile in a single call.
         */
        Observable<JsonPrimitive> bindMobileWithCode(String userId, String mobile, String smsCode);
    }
    abstract class BindPresenter extends BasePresenter<BindView, BindModel> {
        public abstract void bindMobile(String userId, String mobile);
        public abstract void bindMobileWithCode(String userId, String mobile, String smsCode);
    }
}
