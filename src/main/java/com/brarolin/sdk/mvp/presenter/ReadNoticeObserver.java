/*
 * Handles the reply to NoticePresenter.setShowNotice. ReadNoticeParser parses the raw JSON
 * primitive, and on the success code the stored notice id is reported back through
 * setShowNoticeSuccess. Failure codes with a message and null parse results produce toasts, while
 * exceptions are only printed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ReadNoticeObserver implements Observer {
   final NoticePresenter presenter;
   /**
    * Kept from the request so the success callback can name the notice the call was made for. The
    * reply itself is checked only for its code and message.
    */
   final String noticeId;

    ReadNoticeObserver(NoticePresenter presenter, String noticeId) {
        this.presenter = presenter;
        this.noticeId = noticeId;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleMarkRead((com.google.gson.JsonPrimitive)o);
    }

    public void handleMarkRead(JsonPrimitive o) {
        try {
            JsonBean<NoBean> data = new ReadNoticeParser(this).parse(o);
            if (data != null){
                if (data.getCode() == SdkConstants.SUCCESS_CODE){
                    presenter.mView.setShowNoticeSuccess(noticeId);
                }else {
                    if (!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // dismissLoadingView is called here even though setShowNotice shows no loading view first.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
