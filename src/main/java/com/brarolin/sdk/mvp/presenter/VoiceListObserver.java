/*
 * Handles one page of the voice room list for VoiceListPresenterImpl. The page number and refresh
 * layout given at construction travel with the request, so the reply reaches the view with its own
 * page and that same layout is reset. A success code passes the parsed items to
 * getVoiceListSuccess. A failure code toasts the server message if there is one, and a null parse
 * toasts get_info_erro. Error and completion both hand the layout and page to
 * CommUtils.refreshOperate.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class VoiceListObserver implements Observer {

    /** 外部类的引用 **/
    final VoiceListPresenterImpl presenter;
    /** 当前加载的是第几页 **/
    final int page;
    /** 刷新控件 **/
    final TwinklingRefreshLayout layout;

    VoiceListObserver(VoiceListPresenterImpl presenter, int page, TwinklingRefreshLayout layout) {
        this.presenter = presenter;
        this.page = page;
        this.layout = layout;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleVoiceListResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        CommUtils.refreshOperate(layout, page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(layout, page);
    }

    public void handleVoiceListResult(JsonPrimitive primitive) {
        try {
            JsonBean<VoiceBean> data = new VoiceListParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    // A new list is passed on every success, empty when the reply has no data or
                    // no items, so the view always gets a non-null list.
                    List<VoiceBean.Item> voiceList = new ArrayList<>();

                    if(data.getData() != null){
                        if(data.getData().getList() != null && data.getData().getList().size()>0){
                            voiceList.addAll(data.getData().getList());
                        }
                    }
                    presenter.mView.getVoiceListSuccess(voiceList, page);
                }else{
                    if(!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        }catch (Exception e){
            // Failures here are only logged; the refresh layout is still handed to refreshOperate
            // when the stream completes or errors.
            e.printStackTrace();
        }
    }
}
