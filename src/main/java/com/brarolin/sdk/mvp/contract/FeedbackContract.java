package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface FeedbackContract {
    /**
     * The view receives the message to display.
     */
    interface FeedbackView extends IBaseView {
        void showFeedbackResult(String showMsg);
    }

    interface FeedbackModel extends BaseModel {
        /**
         * Sends the feedback content as a single string.
         */
        Observable<JsonPrimitive> requestFeedback(String content);
    }

    abstract class FeedbackPresenter extends BasePresenter<FeedbackView, FeedbackModel> {
        public abstract void submitFeedback(String content);
    }
}
