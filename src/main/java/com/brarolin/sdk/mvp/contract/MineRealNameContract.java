/*
 * Declares two independent requests, a real-name status query and setting the default alt account,
 * that share one view, model and presenter. Both model calls return JsonPrimitive streams. The
 * view receives a RealStatusBean for the query and a bare notification for the set.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 实名认证相关接口
 */
public interface MineRealNameContract {
    /**
     * One view serves both the status query and the default alt-account set, so it must handle
     * both callbacks.
     */
    interface RealNameView extends IBaseView {
        void showRealStatus(RealStatusBean realStatus);
        void showDefaultXiaoHaoSet();
    }
    interface RealNameModel extends BaseModel {
        /**
         * Reply is a JSON primitive, which the presenter turns into a RealStatusBean.
         */
        Observable<JsonPrimitive> setDefaultXiaoHao(String altAccount);
        /**
         * Takes the user id; the model builds the JSON request body from it.
         */
        Observable<JsonPrimitive> getRealStatus(String userId);
    }
    abstract class RealNamePresenter extends BasePresenter<RealNameView, RealNameModel> {
        public abstract void setDefaultXiaoHao(String altAccount);
        /**
         * Both presenter methods share their names and arguments with the model methods they stand
         * over.
         */
        public abstract void getRealStatus(String userId);
    }
}
