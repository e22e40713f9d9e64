/*
 * Starts the coupon list and coupon claim requests through the model. Each request is bound to the
 * fragment lifecycle, subscribed on the io scheduler and observed on the Android main thread. Each
 * one gets a fresh observer that carries either the page and refresh layout or the list position.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.DaiJinQuanContract.DaiJinQuanPresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponPresenter extends DaiJinQuanPresenter {
    @Override
    public void loadDaiJinQuanList(final int page, final TwinklingRefreshLayout refreshLayout) {
        mModel.requestDaiJinQuanList(page)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponListObserver(this,page,refreshLayout));
    }

    @Override
    public void claimDaiJinQuan(String couponId, int position) {
        // Only the claim shows a loading view; the list request shows none and hands its refresh
        // layout to the observer instead.
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.requestDaiJinQuanClaim(couponId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponClaimObserver(this,position));
    }
}
