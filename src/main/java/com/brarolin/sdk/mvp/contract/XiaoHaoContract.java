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
 * 修改小号页面
 */

public interface XiaoHaoContract {
    /**
     * View for switching, adding and paging linked accounts.
     */
    interface XiaoHaoView extends IBaseView {

        /**
         * Echoes the position together with the isDefault flag that was passed to
         * switchXiaoHaoStatus.
         */
        void showXiaoHaoStatus(int position, boolean isDefault);

        /**
         * Returns the user id and nickname after an add.
         */
        void showAddResult(String userId, String nickname);

        void showXiaoHaoPage(List<XiaoHaoBean.Item> items,int page);
    }

    interface XiaoHaoModel extends BaseModel {
        /**
         * The page int is sent as given.
         */
        Observable<JsonPrimitive> requestXiaoHaoPage(String account, int page);

        /**
         * Adds an alt account with the given nickname.
         */
        Observable<JsonPrimitive> requestAddXiaoHao(String account, String nickname);

        Observable<JsonPrimitive> requestSetDefaultXiaoHao(String altAccount);
    }

    abstract class XiaoHaoPresenter extends BasePresenter<XiaoHaoView, XiaoHaoModel> {
        public abstract void switchXiaoHaoStatus(String account, int position, boolean isDefault);

        public abstract void  addXiaoHao(String account, String nickname);

        /**
         * The model's page request for this call takes the account and the page.
         */
        public abstract void loadXiaoHaoPage(String account, int pagenum, TwinklingRefreshLayout view);
    }
}
