/*
 * Claims a gift by id. It shows the loading dialog, then sends the request through the model cast
 * to GiftClaimModel, ties it to the fragment's lifecycle and runs it on the IO scheduler.
 * RedeemObserver receives the result on the main thread and later closes the dialog.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.GiftClaimContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 兑换礼包的业务层代码，对服务端接口的访问
 * 给View层提供接口
 */
public class GiftCodePresenter extends GiftClaimContract.GiftClaimPresenter {
    /**
     * Sends the gift id; RedeemObserver handles the response.
     */
    @Override
    public void claimGift(String giftId) {
        // mContext, mView, mModel and mFragment must all be set beforehand, and the cast below
        // fails for a model of another type.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((GiftClaimContract.GiftClaimModel)mModel).requestGiftClaim(giftId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedeemObserver(this));
    }
}
