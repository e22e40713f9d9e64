/*
 * Declares the paged game list contract. The presenter takes a page number and the refresh layout,
 * asks the model for that page as a typed MoreGameBean response, and hands that page's items to
 * the view.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observable;

import java.util.List;

/**
 * 更多游戏接口
 */
public interface MoreGameContract {
    interface MoreGameView extends IBaseView {
        /**
         * pageIndex is passed with each page, so the view can replace or append.
         */
        void showMoreGames(List<MoreGameBean.Item> gameList, int pageIndex);
    }
    interface MoreGameModel extends BaseModel {
        /**
         * Unlike most models here, the response comes back already typed rather than as a raw JSON
         * primitive.
         */
        Observable<JsonBean<MoreGameBean>> fetchMoreGames(int page);
    }
    abstract class MoreGamePresenter extends BasePresenter<MoreGameView, MoreGameModel> {
        public abstract void loadMoreGames(int page, TwinklingRefreshLayout refreshLayout);
    }
}
