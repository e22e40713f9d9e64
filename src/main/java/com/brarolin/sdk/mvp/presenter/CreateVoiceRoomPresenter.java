/*
 * Starts the create room request from the model and subscribes a CreateVoiceRoomObserver. That
 * observer receives the room name and cover along with the reply, so it can use them once the
 * server answers.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.CreateVoiceRoomContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates a voice room by name. The loading view is shown first.
 */
public class CreateVoiceRoomPresenter extends CreateVoiceRoomContract.CreateVoiceRoomPresenter{

    /**
     * mView, mModel, mContext and mFragment come from the contract's presenter and must be set
     * before this method runs.
     */
    @Override
    public void createVoiceRoom(String roomName, String cover) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // Both values are passed on to the observer. The request is bound to the fragment
        // lifecycle, runs on io, and delivers on the main thread.
        mModel.requestCreateVoiceRoom(roomName,cover).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateVoiceRoomObserver(this,roomName,cover));
    }
}
