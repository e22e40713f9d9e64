package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RefreshContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that sends a refresh request behind a loading view.
 */
public class VoiceRoomApplyPresenter extends RefreshContract.RefreshPresenter {
    @Override
    public void refresh() {
        // The loading view is dismissed by VoiceRoomApplyObserver on completion or error.
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.requestRefresh()
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoiceRoomApplyObserver(this));

    }
}
