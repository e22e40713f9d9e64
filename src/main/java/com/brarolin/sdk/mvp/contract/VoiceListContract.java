/*
 * MVP contract for a voice room list searched by keyword one page at a time, plus a check of
 * whether a room may be added. Both model requests return a JsonPrimitive. The view receives
 * VoiceBean items with the page number, or an int permission.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.List;

/**
 * 语音房列表
 */

public interface VoiceListContract {

    interface VoiceListView extends IBaseView {

        void getVoiceListSuccess(List<VoiceBean.Item> voiceList,int pagenum);

        void getAddRoomPermissionSuccess(int permission);

    }

    interface VoiceListModel extends BaseModel {
        /**
         * Requests one page of rooms for a keyword.
         */
        Observable<JsonPrimitive> requestVoiceList(String keyword,int pagenum);
        Observable<JsonPrimitive> requestAddRoomPermission();
    }


    abstract class VoiceListPresenter extends BasePresenter<VoiceListView, VoiceListModel> {

        public abstract void loadVoiceList(String keyword,int pagenum,TwinklingRefreshLayout view);

        /**
         * Unlike the list load, this takes no arguments and no refresh layout.
         */
        public abstract void getAddRoomPermission();

    }
}
