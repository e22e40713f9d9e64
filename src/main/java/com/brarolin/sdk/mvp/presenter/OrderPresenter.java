package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.PayContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Payment flow: order list, order query, pay status check and order placement, each with its own
 * observer.
 */
public class OrderPresenter extends PayContract.PayPresenter{

    @Override
    public void loadOrderList() {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.loadOrderList()
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PtbDjqObserver(this));
    }

    @Override
    public void queryOrder(String cpOrderNo) {
        // No loading view is shown for the query, unlike the other three requests.
        mModel.queryOrder(cpOrderNo)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultDjqObserver(this));
    }

    @Override
    public void checkPayStatus(String cpOrderNo, String orderNo, String type) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.checkOrderStatus(cpOrderNo, orderNo)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderStatusObserver(this, type));
    }

    @Override
    public void placeOrder(String cpOrderNo, String price, String goodsName, String attach, String blockId, String appId, String serviceId, String isDiscount, String payRecordId, String isDjq, String roleId, String serverId) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.placeOrder(cpOrderNo, price, goodsName, attach, blockId, appId, serviceId, isDiscount, payRecordId, isDjq, roleId, serverId)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlaceOrderObserver(this, price));
    }
}
