/*
 * Queries the status of one order by user id and trade number. It shows the loading text first and
 * delivers the main-thread result to CheckOrderObserver, which closes the loading view. The
 * subscription is bound to the fragment's lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.CheckOrderContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckOrderPresenter extends CheckOrderContract.OrderStatusPresenter{
    @Override
    public void checkOrderStatus(String userId, String tradeNo) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.checkOrderStatus(userId, tradeNo)
            .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckOrderObserver(this));
    }
}
