/*
 * MVP contract for deleting a voice room. The presenter and the model both take the room id
 * string. The model returns a JsonPrimitive, and the view's callback carries no data back.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 删除房间
 */

public interface DeleteVoiceRoomContract {

    interface DeleteVoiceRoomView extends IBaseView {
        void deleteVoiceRoomReturn();
    }

    interface DeleteVoiceRoomModel extends BaseModel {
        /**
         * Deletion is keyed by a room id string.
         */
        Observable<JsonPrimitive> requestDeleteVoiceRoom(String roomId);
    }

    abstract class DeleteVoiceRoomPresenter extends BasePresenter<DeleteVoiceRoomView,DeleteVoiceRoomModel>{
        public abstract void deleteVoiceRoom(String roomId);
    }

}
