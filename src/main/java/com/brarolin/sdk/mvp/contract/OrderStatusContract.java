/*
 * MVP contract for checking an order's status by user id and trade number. The model returns a
 * JsonPrimitive, and the view gets an int flag on success.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 查询订单状态
 */

public interface OrderStatusContract {
    interface OrderStatusView extends IBaseView {
        /**
         * The values the flag can take are not defined in this contract.
         */
        void checkOrderStatusSuccess(int flag);
    }

    interface OrderStatusModel extends BaseModel {
        Observable<JsonPrimitive> requestOrderStatus(String userId,String tradeNo);
    }


    abstract class OrderStatusPresenter extends BasePresenter<OrderStatusView, OrderStatusModel> {

        public abstract void checkOrderStatus(String userId,String tradeNo);

    }
}
