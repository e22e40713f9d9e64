/*
 * Starts the order status check for a user and trade number. It shows a loading view and runs the
 * model request on the io scheduler. The reply is delivered on the main thread, bound to the
 * fragment's lifecycle, and handed to WxOrderStatusObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.OrderStatusContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderStatusPresenterImpl extends OrderStatusContract.OrderStatusPresenter {

    @Override
    public void checkOrderStatus(String userId, String tradeNo) {
        // The loading view is closed by WxOrderStatusObserver on error or completion.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.requestOrderStatus(userId, tradeNo)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxOrderStatusObserver(this));
    }
}
