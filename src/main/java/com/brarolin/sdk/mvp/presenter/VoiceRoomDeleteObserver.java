/*
 * Reports the end of a delete request to VoiceRoomDeletePresenter's view. The reply content is not
 * read: any reply, and also a stream error, calls deleteVoiceRoomReturn, whatever the server
 * answered. The loading view is closed on error or completion.
 */
package com.brarolin.sdk.mvp.presenter;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 删除语音房间
 */
class VoiceRoomDeleteObserver implements Observer {

    /** 外部类的引用 **/
    final VoiceRoomDeletePresenter presenter;

    VoiceRoomDeleteObserver(VoiceRoomDeletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleDeleteVoiceRoomResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.deleteVoiceRoomReturn();
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();

    }

    public void handleDeleteVoiceRoomResult(JsonPrimitive primitive) {
        presenter.mView.deleteVoiceRoomReturn();
    }
}
