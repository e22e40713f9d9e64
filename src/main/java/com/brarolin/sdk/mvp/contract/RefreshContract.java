package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface RefreshContract {
    /**
     * Notified once a refresh call completes, with no payload.
     */
    interface RefreshView extends IBaseView {

        void showRefreshResult();
    }

    interface RefreshModel extends BaseModel {
        /**
         * Takes no arguments; the request carries no caller input.
         */
        Observable<JsonPrimitive> requestRefresh();
    }

    abstract class RefreshPresenter extends BasePresenter<RefreshView, RefreshModel> {
        /**
         * Presenter that triggers a single refresh.
         */
        public abstract void refresh();
    }
}
