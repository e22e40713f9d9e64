package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.ResetPasswordContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Resets the password by username. The loading view is shown first.
 */
public class DetailPresenter extends ResetPasswordContract.ResetPasswordPresenter{

    @Override
    public void resetPassword(String username, String password) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // Both credentials are passed on to the observer. The request is bound to the fragment
        // lifecycle, runs on io, and delivers on the main thread.
        mModel.requestResetPassword(username,password).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateVoiceRoomObserver(this,username,password));
    }
}
