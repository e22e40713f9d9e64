/*
 * Declares two notice operations. Loading the list returns a typed NoticeBean response whose items
 * reach the view, and marking one notice by id calls the view back with that same id.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.List;

/**
 * 公告相关接口
 */
public interface NoticeContract {
    interface NoticeView extends IBaseView {
        void getNoticeList(List<NoticeBean.Item> noticeList);
        void setShowNoticeSuccess(String noticeId);
    }
    interface NoticeModel extends BaseModel {
        Observable<JsonBean<NoticeBean>> loadNotices();
        /**
         * Returns a raw JSON primitive rather than a typed bean.
         */
        Observable<JsonPrimitive> setShowNotice(String noticeId);
    }
    abstract class NoticePresenter extends BasePresenter<NoticeView, NoticeModel> {
        public abstract void loadNotices();
        public abstract void setShowNotice(String noticeId);
    }
}
