/*
 * MVP contract matching the coupon part contract under list names. It uses the same type, page and
 * amount arguments and gets a JsonPrimitive response from the model. YhqPartBean items and the
 * page number go to the view.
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

public interface CouponPartListContract {
    interface CouponPartListView extends IBaseView {
        void showCouponPartList(ArrayList<YhqPartBean.Item> items, int pageNum);

    }

    interface CouponPartListModel extends BaseModel {
        /**
         * Same parameters as the coupon part request: type, page and amount.
         */
        Observable<JsonPrimitive> requestCouponPartList(String type, int page, String amount);

    }

    abstract class CouponPartListPresenter extends BasePresenter<CouponPartListView, CouponPartListModel> {
        /**
         * Only the presenter receives the refresh layout; the model request takes just the three
         * query values.
         */
        public abstract void loadCouponPartList(String type, int page, String amount, TwinklingRefreshLayout view);

    }
}
