/*
 * MVP contract for a group's paged GongGaoBean entries. The model takes a group id and a page and
 * returns a JsonBean-wrapped GongGaoBean. The view gets a list of GgBean items and the page.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface GongGaoContract {
    interface GongGaoView extends IBaseView {
        void showGongGaoList(ArrayList<GongGaoBean.GgBean> ggBean, int page);

    }

    interface GongGaoModel extends BaseModel {
        Observable<JsonBean<GongGaoBean>> requestGongGao(String groupId, int page);

    }

    abstract class GongGaoPresenter extends BasePresenter<GongGaoView, GongGaoModel> {
        /**
         * The argument order differs from the model's: the refresh layout sits between the group
         * id and the page.
         */
        public abstract void loadGongGao(String groupId, TwinklingRefreshLayout refreshLayout, int page);

    }
}
