/*
 * Declares the real-name status query. The presenter takes a user id and the model returns the
 * server reply as a raw JSON primitive. Because the view takes a RealStatusBean, that reply has to
 * be converted between the model and the view.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 实名状态查询接口
 */
public interface RealStatusContract {
    /**
     * Query-only view; it cannot set the default alt account, unlike MineRealNameContract.
     */
    interface RealStatusView extends IBaseView {
        void showRealStatus(RealStatusBean realStatus);
    }
    interface RealStatusModel extends BaseModel {
        Observable<JsonPrimitive> getRealStatus(String userId);
    }
    abstract class RealStatusPresenter extends BasePresenter<RealStatusView, RealStatusModel> {
        public abstract void getRealStatus(String userId);
    }
}
