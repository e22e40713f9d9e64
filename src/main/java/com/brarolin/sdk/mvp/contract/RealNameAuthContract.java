/*
 * Declares real-name submission: the presenter passes the user id, real name and ID card number,
 * the model returns a JsonPrimitive stream, and the view is only told that the submission went
 * through.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 实名认证接口
 */
public interface RealNameAuthContract {
    /**
     * Only success is reported; failures have no view callback in this contract.
     */
    interface RealNameAuthView extends IBaseView {
        void showRealNameSubmitted();
    }
    interface RealNameAuthModel extends BaseModel {
        /**
         * The real name and ID card number are sent together with the user id.
         */
        Observable<JsonPrimitive> submitRealName(String userId, String realName, String idCard);
    }
    abstract class RealNameAuthPresenter extends BasePresenter<RealNameAuthView, RealNameAuthModel> {
        /**
         * The argument order matches the model: user id, real name, then ID card.
         */
        public abstract void submitRealName(String userId, String realName, String idCard);
    }
}
