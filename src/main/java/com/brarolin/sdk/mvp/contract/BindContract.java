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
     * Code sent and bind done come back bare, with no message.
     */
    interface BindView extends IBaseView {
        void showCodeSent();
        void showBindDone();
    }
    interface BindModel extends BaseModel {
        /**
         * Sends the SMS code that the bind then sends back.
         */
        Observable<JsonPrimitive> sendBindCode(String mobile, String event);
        /**
         * The SMS code travels with the user id and mobile in a single call.
         */
        Observable<JsonPrimitive> bindMobileWithCode(String userId, String mobile, String smsCode);
    }
    abstract class BindPresenter extends BasePresenter<BindView, BindModel> {
        public abstract void sendBindCode(String mobile, String event);
        public abstract void bindMobileWithCode(String userId, String mobile, String smsCode);
    }
}
