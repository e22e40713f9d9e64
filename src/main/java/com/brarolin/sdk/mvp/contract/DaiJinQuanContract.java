package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.List;

public interface DaiJinQuanContract {
    /**
     * Shows one page of vouchers, or marks one claimed.
     */
    interface DaiJinQuanView extends IBaseView {
        void showDaiJinQuanList(List<DaiJinQuanBean.Item> items, int pageNum);

        void claimDaiJinQuanSuccess(int position);

    }

    interface DaiJinQuanModel extends BaseModel {
        /**
         * Unlike most models here, the list comes back already typed as JsonBean.
         */
        Observable<JsonBean<DaiJinQuanBean>> requestDaiJinQuanList(int pageNum);

        /**
         * The model takes the coupon id, while the presenter also takes a list position.
         */
        Observable<JsonPrimitive> requestDaiJinQuanClaim(String couponId);

    }

    abstract class DaiJinQuanPresenter extends BasePresenter<DaiJinQuanView, DaiJinQuanModel> {
        public abstract void loadDaiJinQuanList(int pageNum, TwinklingRefreshLayout view);

        /**
         * The list position goes with the id when a voucher is claimed.
         */
        public abstract void claimDaiJinQuan(String couponId, int position);

    }
}
