package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface RealNameContract {
    /**
     * Notified on completion, with no payload.
     */
    interface RealNameView extends IBaseView {
        void showRealNameResult();
    }

    interface RealNameModel extends BaseModel {
        /**
         * Sends a name plus a medtian value.
         */
        Observable<JsonPrimitive> requestRealName(String name, String medtian);
    }

    abstract class RealNamePresenter extends BasePresenter<RealNameView, RealNameModel> {
        /**
         * Presenter that submits the real-name details.
         */
        public abstract void submitRealName(String name, String medtian);
    }
}
