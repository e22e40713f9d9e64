/*
 * Drives the gift list page. loadGiftList fetches one page of gifts of a given type and hands the
 * page number and refresh layout to GiftListObserver. claimGift shows the loading dialog and
 * passes the claim response to GiftCodeObserver. Both requests run on the IO scheduler, deliver on
 * the main thread and stop with the fragment's lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.GiftContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 礼包的业务层代码，对服务端接口的访问
 * 给View层提供接口
 */
public class ListPresenter extends GiftContract.GiftPresenter {


    /**
     * No loading dialog here; the page number and refresh layout travel with the result to
     * GiftListObserver.
     */
    @Override
    public void loadGiftList(int page, String type, TwinklingRefreshLayout refreshLayout) {
        ((GiftContract.GiftModel) mModel).requestGiftList(page, type)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GiftListObserver(this, page, refreshLayout));
    }

    @Override
    public void claimGift(String giftId) {
        // The claim request uses a dialog instead and is bound to the fragment lifecycle.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((GiftContract.GiftModel) mModel).requestGiftClaim(giftId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GiftCodeObserver(this));
    }
}
