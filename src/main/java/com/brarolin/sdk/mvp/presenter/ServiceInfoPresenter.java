/*
 * Loads the KeFu info from the model on the io scheduler, bound to the fragment lifecycle, and
 * hands the result to a ServiceInfoObserver on the main thread.
 */
package com.brarolin.sdk.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceInfoPresenter extends com.brarolin.sdk.mvp.contract.KeFuContract.KeFuPresenter {

    @Override
    public void loadKeFu() {
        mModel.requestKeFu()
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceInfoObserver(this));
    }
}
