package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.List;

/**
 * 关联小号列表页面
 */

public interface XiaoHaoListContract {
    /**
     * View for the linked-account list, with hooks for a default set and a default cleared.
     */
    interface XiaoHaoListView extends IBaseView {
        void showDefaultXiaoHaoSet();

        void showDefaultXiaoHaoCleared();

        /**
         * The page number lets the view tell a first page from an appended page.
         */
        void showXiaoHaoList(List<XiaoHaoBean.Item> items, int pageNum);

        /**
         * Returns the user id along with the nickname after an add.
         */
        void showAddResult(String userId, String nickname);
    }

    interface XiaoHaoListModel extends BaseModel {
        Observable<JsonPrimitive> requestXiaoHaoList(String account, int pageNum);

        /**
         * Adding takes a user id and a nickname.
         */
        Observable<JsonPrimitive> requestAddXiaoHao(String userId, String nickname);

        /**
         * Setting the default is keyed only by the alt account.
         */
        Observable<JsonPrimitive> requestSetDefaultXiaoHao(String altAccount);
    }

    abstract class XiaoHaoListPresenter extends BasePresenter<XiaoHaoListView, XiaoHaoListModel> {
        /**
         * Takes the refresh layout so its loading state can be closed.
         */
        public abstract void loadXiaoHaoList(String accout, int pageNum, TwinklingRefreshLayout refreshLayout);

        public abstract void addXiaoHao(String userId, String nickname);

        public abstract void setDefaultXiaoHao(String altAccount);
    }

}
