/*
 * Sends a voice room apply request that carries no arguments and hands the reply to
 * VoiceRoomApplyObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.VoiceRoomApplyContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that sends a voice room apply request behind a loading view.
 */
public class VoiceRoomApplyPresenter extends VoiceRoomApplyContract.VoiceRoomApplyPresenter {
    @Override
    public void applyVoiceRoom() {
        // The loading view is dismissed by VoiceRoomApplyObserver on completion or error.
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // The explicit JsonPrimitive type argument on bindToLifecycle keeps the stream typed, so
        // it matches the Observer<JsonPrimitive> passed to subscribe.
        mModel.requestVoiceRoomApply()
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoiceRoomApplyObserver(this));

    }
}
