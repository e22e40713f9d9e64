/*
 * Declares the contract for claiming a red packet. The presenter takes packet and group ids, the
 * model posts them and returns a raw JSON primitive, and the view gets only a success or failure
 * callback with no payload.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 抢红包接口
 */
public interface LingRedContract {
    interface LingRedView extends IBaseView {
        void lingRedSuccess();
        void lingRedFail();
    }
    interface LingRedModel extends BaseModel {
        Observable<JsonPrimitive> requestLingRed(String packetId, String groupId);
    }
    /**
     * Presenters take the same packet and group ids as the model call.
     */
    abstract class LingRedPresenter extends BasePresenter<LingRedView, LingRedModel> {
        public abstract void requestLingRed(String packetId, String groupId);
    }
}
