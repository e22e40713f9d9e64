/*
 * Handles the create-room reply for CreateVoiceRoomPresenter. The reply is parsed through
 * CreateVoiceRoomParser. On a success code, the room id and display id from the server go to the
 * view, together with the name and cover kept from the request. A failure code shows the server
 * message if there is one, a null parse shows the get_info_erro string, and exceptions are only
 * logged. The loading view is closed on either error or completion.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.VoiceCreatBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CreateVoiceRoomObserver implements Observer {

    /** 外部类的引用 **/
    final CreateVoiceRoomPresenter presenter;
    /** 房间名 **/
    final String roomName;
    /** 房间封面 **/
    final String cover;

    CreateVoiceRoomObserver(CreateVoiceRoomPresenter presenter, String roomName, String cover) {
        this.presenter = presenter;
        this.roomName = roomName;
        this.cover = cover;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleCreateVoiceRoomResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleCreateVoiceRoomResult(JsonPrimitive primitive) {
        try {
            JsonBean<VoiceCreatBean> data = new CreateVoiceRoomParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    // Both ids default to empty strings and are only replaced by non-empty values,
                    // so the view never receives a null id. For example, a reply with roomId "12"
                    // and no roomIdShow yields ("12", "").
                    String roomId = "";
                    String roomIdShow = "";

                    if(data.getData() != null){
                        if(!TextUtils.isEmpty(data.getData().getRoomId())){
                            roomId = data.getData().getRoomId();
                        }
                        if(!TextUtils.isEmpty(data.getData().getRoomIdShow())){
                            roomIdShow = data.getData().getRoomIdShow();
                        }
                    }
                    // roomName and cover come from the request captured at construction, not from
                    // the reply.
                    presenter.mView.showCreateVoiceRoomResult(roomId, roomIdShow, roomName, cover);
                }else{
                    if(!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
