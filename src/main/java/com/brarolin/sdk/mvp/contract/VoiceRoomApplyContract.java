/*
 * Declares the voice room apply contract with no inputs at all: the presenter triggers one
 * request, the model returns a JsonPrimitive stream, and the view gets a bare success call.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface VoiceRoomApplyContract {
    /**
     * Notified once an apply call succeeds, with no payload.
     */
    interface VoiceRoomApplyView extends IBaseView {

        /**
         * Takes no arguments, so nothing from the reply reaches the view.
         */
        void applyVoiceRoomSuccess();
    }

    interface VoiceRoomApplyModel extends BaseModel {
        /**
         * Takes no arguments; the request carries no caller input.
         */
        Observable<JsonPrimitive> requestVoiceRoomApply();
    }

    abstract class VoiceRoomApplyPresenter extends BasePresenter<VoiceRoomApplyView, VoiceRoomApplyModel> {
        /**
         * Presenter that sends a single apply.
         */
        public abstract void applyVoiceRoom();
    }
}
