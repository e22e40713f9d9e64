package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface TransferContract {
    /**
     * Returns a preKey and code after a transfer step.
     */
    interface TransferView extends IBaseView {

        void showTransferResult(String preKey, String code);

        void showProgress();
    }

    interface TransferModel extends BaseModel {
        /**
         * Exchange and transfer both take a phone and a code.
         */
        Observable<JsonPrimitive> requestExchange(String phone, String code);

        Observable<JsonPrimitive> requestTransfer(String phone, String code);
    }

    abstract class TransferPresenter extends BasePresenter<TransferView, TransferModel> {
        /**
         * Presenter that submits an exchange request.
         */
        public abstract void submitExchange(String phone, String code);

        public abstract void submitTransfer(String phone, String code);
    }
}
