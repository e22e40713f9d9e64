package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 领取记录接口
 */
public interface RedRecordContract {
    interface RedRecordView extends IBaseView {
        /**
         * Receives the whole bean plus its page, so the view can judge which page comes next.
         */
        void showRedRecords(RedRecordBean records, int page);
    }
    interface RedRecordModel extends BaseModel {
        /**
         * The packet id is sent with the group id and page for each request.
         */
        Observable<JsonPrimitive> fetchRedRecords(String groupId, String packetsId, int page);
    }
    abstract class RedRecordPresenter extends BasePresenter<RedRecordView, RedRecordModel> {
        /**
         * isLoadMore tells the presenter whether to append to the list or replace it, and which
         * refresh animation to end.
         */
        public abstract void loadRedRecords(String groupId, String packetsId, int page,
                                            TwinklingRefreshLayout refreshLayout, boolean isLoadMore);
    }
}
