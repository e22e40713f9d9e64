/*
 * Declares the payment screen contract: the platform coin and voucher balance, a default coupon
 * for an amount, creating an order, and querying an order's status. Each presenter method pairs
 * with one PayApi call that returns a JsonPrimitive stream, and each view callback carries a
 * parsed bean or result. Both order callbacks also carry payType.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.bean.YhqBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 支付页：平台币/代金券余额、默认优惠券、下单、订单状态
 */
public interface PayContract {
    interface PayContractView extends IBaseView {
        void checkPtbAndDjqSuccess(PtbDjqBean bean);

        void getDefaultDjqSuccess(YhqBean bean);

        void xiaDanSuccess(XiaDanBean xiaDanBean, String payType);

        void checkOrderStatusSuccess(int result, String payType);
    }

    interface PayApi extends BaseModel {
        Observable<JsonPrimitive> getBalance();

        /**
         * The amount is a string here; the presenter's getDefaultDjq takes it as price.
         */
        Observable<JsonPrimitive> getDefaultCoupon(String amount);

        Observable<JsonPrimitive> queryPayOrder(String userId, String orderNo);

        /**
         * Takes twelve string arguments in a fixed order. Because all are strings, a misordered
         * call still compiles, so callers must match this list exactly, with remissionId last.
         */
        Observable<JsonPrimitive> createPayOrder(String userId, String payType, String roleId, String serverId,
                                                 String altAccount, String productName, String productDesc,
                                                 String amount, String discount, String originalPrice,
                                                 String attach, String remissionId);
    }

    abstract class PayPresenter extends BasePresenter<PayContractView, PayApi> {
        public abstract void checkPtbAndDjq();

        public abstract void getDefaultDjq(String price);

        /**
         * Adds payType, which the model query does not take, so it can be echoed to
         * checkOrderStatusSuccess.
         */
        public abstract void checkOrderStatus(String userId, String orderNo, String payType);

        /**
         * Takes the same twelve strings in the same order as createPayOrder, so they can be passed
         * straight through.
         */
        public abstract void xiaDan(String userId, String payType, String roleId, String serverId,
                                    String altAccount, String productName, String productDesc,
                                    String amount, String discount, String originalPrice,
                                    String attach, String remissionId);
    }
}
