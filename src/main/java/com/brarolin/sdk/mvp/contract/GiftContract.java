package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface GiftContract {

    /**
     * Shows the whole GiftBean for a page, or a claimed gift's code.
     */
    interface GiftListView extends IBaseView {
        void showGiftList(GiftBean giftBean, int page);

        void claimGiftSuccess(String giftCode);
    }

    interface GiftModel extends BaseModel {
        /**
         * The list is returned typed as JsonBean and filtered by type.
         */
        Observable<JsonBean<GiftBean>> requestGiftList(int page, String type);
        Observable<JsonPrimitive> requestGiftClaim(String giftId);
    }

    abstract class GiftPresenter extends BasePresenter<GiftListView, GiftModel> {
        public abstract void loadGiftList(int page, String type, TwinklingRefreshLayout view);

        /**
         * The presenter and the model both take the gift id.
         */
        public abstract void claimGift(String giftId);
    }

}
