/*
 * Requests the real-name status for an id on the io scheduler, bound to the fragment's lifecycle,
 * and delivers results to GetRealStatusObserver on the main thread.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RealStatusContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNamePresenter extends RealStatusContract.RealStatusPresenter {
    @Override
    public void getRealStatus(String id) {
        mModel.getRealStatus(id).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetRealStatusObserver(this));
    }
}
