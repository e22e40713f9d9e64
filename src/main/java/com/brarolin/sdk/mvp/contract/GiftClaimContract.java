/*
 * Declares the contract for claiming a gift: the presenter takes one gift id, the model returns a
 * JsonPrimitive stream, and the view receives a code string on success.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface GiftClaimContract {
    /**
     * The view receives the claimed gift's code.
     */
    interface GiftClaimView extends IBaseView {
        void claimGiftSuccess(String giftCode);
    }

    interface GiftClaimModel extends BaseModel {
        /**
         * Sends the gift id as a single string.
         */
        Observable<JsonPrimitive> requestGiftClaim(String giftId);
    }

    abstract class GiftClaimPresenter extends BasePresenter<GiftClaimView, GiftClaimModel> {
        /**
         * GiftClaimView declares only the success callback; any other view methods come from
         * IBaseView.
         */
        public abstract void claimGift(String giftId);
    }
}
