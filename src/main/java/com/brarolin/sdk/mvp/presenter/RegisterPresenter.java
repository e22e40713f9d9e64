/*
 * Sends the two registration requests through the model, each bound to the fragment's lifecycle,
 * run on the io scheduler and observed on the main thread.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RegisterContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends RegisterContract.RegisterPresenter{

    @Override
    public void checkAccount(String account) {
        // No loading view is shown for the account check, yet CheckAccountObserver still dismisses
        // it when the request ends.
        mModel.checkAccount(account)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckAccountObserver(this));
    }

    @Override
    public void normalRegister(String account, String password) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // The account and password also go to RegisterObserver, so the success callback can return
        // them with the login data.
        mModel.normalRegister(account, password)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterObserver(this,account, password));
    }

}
