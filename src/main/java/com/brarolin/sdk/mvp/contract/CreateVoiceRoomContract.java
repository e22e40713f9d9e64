/*
 * Declares the contract for creating a voice room. The presenter's createVoiceRoom takes the same
 * two strings as the model's request, whose reply is a JsonPrimitive stream, and the view's single
 * callback takes four strings.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 创建语音房间
 */

public interface CreateVoiceRoomContract {
    /**
     * Delivers the room id, shown id, name and cover after creation.
     */
    interface CreateVoiceRoomView extends IBaseView {
        /**
         * All four values are plain strings in a fixed order, so swapping roomId and roomIdShow at
         * a call site still compiles.
         */
        void showCreateVoiceRoomResult(String roomId,String roomIdShow,String roomName,String cover);
    }

    interface CreateVoiceRoomModel extends BaseModel {
        /**
         * Sends only the name and cover, while the view receives more fields back.
         */
        Observable<JsonPrimitive> requestCreateVoiceRoom(String roomName, String cover);
    }


    /**
     * Presenter that runs the room creation request for the view.
     */
    abstract class CreateVoiceRoomPresenter extends BasePresenter<CreateVoiceRoomView, CreateVoiceRoomModel> {
        /**
         * The argument order matches the model method, name before cover.
         */
        public abstract void createVoiceRoom(String roomName, String cover);
    }
}
