package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface CouponPartContract {
    /**
     * Receives one page of coupon items with its page number.
     */
    interface CouponPartView extends IBaseView {
        void showCouponPart(ArrayList<YhqPartBean.Item> items, int pageNum);

    }

    interface CouponPartModel extends BaseModel {
        /**
         * Filters by a status string and an mVl value, one page at a time.
         */
        Observable<JsonPrimitive> requestCouponPart(String status, int page, String mVl);

    }

    abstract class CouponPartPresenter extends BasePresenter<CouponPartView, CouponPartModel> {
        /**
         * The refresh layout is passed in so the presenter can end its refresh.
         */
        public abstract void loadCouponPart(String status, int page, String mVl, TwinklingRefreshLayout view);

    }
}
