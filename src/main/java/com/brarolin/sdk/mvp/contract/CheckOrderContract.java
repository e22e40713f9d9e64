/*
 * Declares the contract for checking one order's status: the presenter takes a user id and a trade
 * number, the model returns the reply as a JsonPrimitive stream, and the view gets an int result.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 订单状态检查接口
 */
public interface CheckOrderContract {
    /**
     * The view receives only an int code from the status check and must interpret it itself.
     */
    interface OrderStatusView extends IBaseView {
        void checkOrderStatusSuccess(int code);
    }
    interface OrderStatusModel extends BaseModel {
        /**
         * Both the user id and the trade number identify the order being checked.
         */
        Observable<JsonPrimitive> checkOrderStatus(String userId, String tradeNo);
    }
    abstract class OrderStatusPresenter extends BasePresenter<OrderStatusView, OrderStatusModel> {
        /**
         * The arguments keep the model method's order, user id before trade number; swapping them
         * still compiles because both are strings.
         */
        public abstract void checkOrderStatus(String userId, String tradeNo);
    }
}
