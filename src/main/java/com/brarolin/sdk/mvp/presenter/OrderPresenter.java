/*
 * Sends the four payment-screen requests through the model, each bound to the fragment's
 * lifecycle, run on the io scheduler and observed on the main thread. Each observer receives this
 * presenter so it can reach mView and mContext. The pay type is carried into the two observers
 * that must report it back.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.PayContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Payment flow: balance and voucher check, default voucher, order status check and order placement,
 * each with its own observer.
 */
public class OrderPresenter extends PayContract.PayPresenter{

    @Override
    public void checkPtbAndDjq() {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.getBalance()
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PtbDjqObserver(this));
    }

    @Override
    public void getDefaultDjq(String price) {
        // No loading view is shown for the default voucher, unlike the other three requests.
        mModel.getDefaultCoupon(price)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultDjqObserver(this));
    }

    @Override
    public void checkOrderStatus(String userId, String orderNo, String payType) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // payType is not sent with the query: only userId and orderNo go to queryPayOrder. payType
        // travels to OrderStatusObserver so it can be returned with the status.
        mModel.queryPayOrder(userId, orderNo)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderStatusObserver(this, payType));
    }

    @Override
    public void xiaDan(String userId, String payType, String roleId, String serverId, String altAccount, String productName, String productDesc, String amount, String discount, String originalPrice, String attach, String remissionId) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // The twelve strings are forwarded to createPayOrder in the order they arrive. payType is
        // also handed to PlaceOrderObserver for the success callback.
        mModel.createPayOrder(userId, payType, roleId, serverId, altAccount, productName, productDesc, amount, discount, originalPrice, attach, remissionId)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlaceOrderObserver(this, payType));
    }
}
