/*
 * Deletes a voice room by id. It shows a loading view and runs the model request on the io
 * scheduler. The reply is delivered on the main thread, bound to the fragment's lifecycle, to
 * VoiceRoomDeleteObserver, which closes that loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.DeleteVoiceRoomContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 删除房间
 */
public class VoiceRoomDeletePresenter extends DeleteVoiceRoomContract.DeleteVoiceRoomPresenter {

    @Override
    public void deleteVoiceRoom(String roomId) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.requestDeleteVoiceRoom(roomId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoiceRoomDeleteObserver(this));
    }
}
