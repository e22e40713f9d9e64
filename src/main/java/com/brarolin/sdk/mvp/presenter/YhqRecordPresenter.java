package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.CouponPartListContract;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for coupon record pages, filtered by state and flag; the page number goes on to the
 * observer.
 */
public class YhqRecordPresenter extends CouponPartListContract.CouponPartListPresenter {
    @Override
    public void loadCouponPartList(String state, int page, String flag,  TwinklingRefreshLayout refreshLayout) {
        // The lifecycle binding drops the request when the fragment is destroyed.
        mModel.requestCouponPartList(state,page,flag)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YhqRecordObserver(this,page,refreshLayout));
    }
}
