/*
 * Handles the typed JsonPrimitive reply to VoiceRoomApplyPresenter.applyVoiceRoom. onNext hands
 * each item to handleResponse, which parses it with a new VoiceRoomApplyParser into
 * JsonBean<NoBean>. The success code calls applyVoiceRoomSuccess. Other codes toast the server
 * message when it is non-empty, and a null parse toasts get_info_erro. The loading view is
 * dismissed in onComplete and onError.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the apply request; only code 200 counts as success.
 */
class VoiceRoomApplyObserver implements Observer<JsonPrimitive> {
    final VoiceRoomApplyPresenter presenter;

    VoiceRoomApplyObserver(VoiceRoomApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        // No cast is needed here, since the observer is typed to JsonPrimitive, unlike the raw
        // observers in this package.
        handleResponse(jsonPrimitive);
    }

    @Override
    public void onError(Throwable e) {
        // The loading view is dismissed on error too, so it never stays on screen.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResponse(JsonPrimitive result) {
        try {
            JsonBean<NoBean> jsonBean = new VoiceRoomApplyParser(this).parse(result);
            if (jsonBean != null) {
                int code = jsonBean.getCode();
                if (code == SdkConstants.SUCCESS_CODE) {
                    // The response data is not read; success is the code alone.
                    presenter.mView.applyVoiceRoomSuccess();
                } else {
                    // Unlike the bind observers, the message is toasted only on failure; an empty
                    // message leaves the user with no feedback besides the closed loading view.
                    if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            // Exceptions are only logged, with no message shown to the user.
            e.printStackTrace();
        }
    }
}
