package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RealNameAuthContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Submits the real name with user id, name and ID card. The loading view is shown first.
 */
public class VerifyPresenter extends RealNameAuthContract.RealNameAuthPresenter {
    @Override
    public void submitRealName(String userId, String realName,String idCard) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // The request is bound to the fragment lifecycle, runs on io, and delivers its result on
        // the main thread.
        mModel.submitRealName(userId, realName, idCard).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyObserver(this));
    }
}
