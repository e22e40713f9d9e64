/*
 * MVP contract for reading and changing chat group status. Loading takes a game id, and setting
 * takes an id and a status string. Both model requests return raw JsonPrimitive responses.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface GroupStatusContract {
    interface GroupStatusView extends IBaseView {
        /**
         * The view gets a ChatStatusBean; no view callback is declared for the set call.
         */
        void setGroupStatus(ChatStatusBean chatStatusBean);
    }

    interface GroupStatusModel extends BaseModel {
        /**
         * gameId is the game whose chat groups are read.
         */
        Observable<JsonPrimitive> requestGroupStatus(String gameId);

        Observable<JsonPrimitive> requestSetGroupStatus(String id, String status);
    }

    abstract class GroupStatusPresenter extends BasePresenter<GroupStatusView, GroupStatusModel> {
        public abstract void loadGroupStatus(String gameId);

        public abstract void setGroupStatusValue(String id, String status);
    }
}
