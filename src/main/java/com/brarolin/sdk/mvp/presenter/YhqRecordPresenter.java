package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.CouponPartListContract;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for coupon record pages, filtered by type and amount; the page number goes on to the
 * observer.
 */
public class YhqRecordPresenter extends CouponPartListContract.CouponPartListPresenter {
    @Override
    public void loadCouponPartList(String type, int page, String amount,  TwinklingRefreshLayout refreshLayout) {
        // The lifecycle binding drops the request when the fragment is destroyed.
        mModel.requestCouponPartList(type,page,amount)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YhqRecordObserver(this,page,refreshLayout));
    }
}
