/*
 * Receives the reply to VoiceListPresenterImpl's add-room permission request, parses it into a
 * JsonBean through AddRoomPermissionParser and reports the result to the presenter's view. A
 * success code passes the isExamine flag to the view. Any other code shows the server message as a
 * toast, and a null parse result shows the get_info_erro string. Either terminal event, error or
 * completion, closes the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.AddRoomPerBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddRoomPermissionObserver implements Observer {

    /** 外部类的引用 **/
    final VoiceListPresenterImpl presenter;

    AddRoomPermissionObserver(VoiceListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleAddRoomPermissionResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleAddRoomPermissionResult(JsonPrimitive primitive) {
        try {
            JsonBean<AddRoomPerBean> data = new AddRoomPermissionParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    // Defaults to 0 when the reply carries no data object, so a success with empty
                    // data still reaches the view.
                    int isExamine = 0;

                    if(data.getData() != null){
                        isExamine = data.getData().getIsExamine();
                    }
                    presenter.mView.getAddRoomPermissionSuccess(isExamine);
                }else{
                    if(!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        }catch (Exception e){
            // Any exception from parsing or from the view call is only logged, so the view gets
            // neither a result nor a toast.
            e.printStackTrace();
        }
    }
}
