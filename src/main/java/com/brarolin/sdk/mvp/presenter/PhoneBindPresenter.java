/*
 * Drives phone binding in two steps: sending an SMS code to a mobile number, then binding that
 * mobile to a user with the received code. Each call shows a loading view, binds the model's
 * observable to the fragment lifecycle, subscribes on the io scheduler and observes on the main
 * thread. Each call also builds its own observer around this presenter.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.BindContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneBindPresenter extends BindContract.BindPresenter {
    @Override
    public void sendBindCode(String mobile, String event) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // The mobile and event values go to the model unchanged; the reply goes to a new
        // PhoneBindCodeObserver built with this presenter.
        mModel.sendBindCode(mobile,event).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBindCodeObserver(this));
    }

    /**
     * Uses PhoneBindObserver, which reacts to code 200 differently from PhoneBindCodeObserver.
     */
    @Override
    public void bindMobileWithCode(String userId, String mobile,String smsCode) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.bindMobileWithCode(userId,mobile,smsCode).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBindObserver(this));
    }
}
