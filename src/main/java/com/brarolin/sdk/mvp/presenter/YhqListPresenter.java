package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.CouponPartContract;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for coupon pages, filtered by type and amount; the page number goes on to the observer.
 */
public class YhqListPresenter extends CouponPartContract.CouponPartPresenter {
    @Override
    public void loadCouponPart(String type, int page, String amount,  TwinklingRefreshLayout refreshLayout) {
        // The lifecycle binding drops the request when the fragment is destroyed.
        mModel.requestCouponPart(type,page,amount)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YhqListObserver(this,page,refreshLayout));

    }
}
