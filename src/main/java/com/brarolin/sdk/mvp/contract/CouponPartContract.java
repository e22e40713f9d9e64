/*
 * MVP contract for paged coupon parts. The presenter's load takes a type, a page, an amount and a
 * refresh layout. The model returns the raw JsonPrimitive response. The view receives a list of
 * YhqPartBean items with the page number.
 */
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
    interface CouponPartView extends IBaseView {
        void showCouponPart(ArrayList<YhqPartBean.Item> items, int pageNum);

    }

    interface CouponPartModel extends BaseModel {
        /**
         * Filters by a type string and an amount value, one page at a time.
         */
        Observable<JsonPrimitive> requestCouponPart(String type, int page, String amount);

    }

    abstract class CouponPartPresenter extends BasePresenter<CouponPartView, CouponPartModel> {
        /**
         * The TwinklingRefreshLayout is passed in alongside the request arguments, which the model
         * call does not take.
         */
        public abstract void loadCouponPart(String type, int page, String amount, TwinklingRefreshLayout view);

    }
}
