/*
 * Declares a single-call notice list contract. The presenter calls loadNoticeList with no
 * arguments, the model returns the typed NoticeBean response, and the view receives its items
 * list. It shares NoticeBean with NoticeContract but has no call to mark a notice.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 公告列表接口
 */
public interface NoticeListContract {
    interface NoticeListView extends IBaseView {
        void showNoticeList(List<NoticeBean.Item> noticeList);
    }
    interface NoticeListModel extends BaseModel {
        Observable<JsonBean<NoticeBean>> loadNoticeList();
    }
    abstract class NoticeListPresenter extends BasePresenter<NoticeListView, NoticeListModel> {
        public abstract void loadNoticeList();
    }
}
