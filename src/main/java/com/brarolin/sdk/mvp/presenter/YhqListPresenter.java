package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.CouponPartContract;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for coupon pages, filtered by price and type; the page number goes on to the observer.
 */
public class YhqListPresenter extends CouponPartContract.CouponPartPresenter {
    @Override
    public void loadCouponPart(String price, int page, String type,  TwinklingRefreshLayout refreshLayout) {
        // The lifecycle binding drops the request when the fragment is destroyed.
        mModel.requestCouponPart(price,page,type)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YhqListObserver(this,page,refreshLayout));

    }
}
