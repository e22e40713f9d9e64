/*
 * Handles the reply to a download-link request. On success with a non-empty URL it opens that URL
 * through any app that handles ACTION_VIEW. Otherwise it shows the server's message, and a null
 * reply or a stream error shows a generic error toast.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brarolin.sdk.bean.DownBoxBean;
import com.brarolin.sdk.bean.JsonBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class DownBoxObserver implements Observer<JsonBean<DownBoxBean>> {
    final Context context;

    DownBoxObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonBean<DownBoxBean> jsonBean) {
        if (jsonBean != null) {
            if (jsonBean.getCode() == SdkConstants.SUCCESS_CODE && jsonBean.getData() != null && !TextUtils.isEmpty(jsonBean.getData().getDownUrl())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // context may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(jsonBean.getData().getDownUrl()));
                this.context.startActivity(intent);
            } else if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                CommUtils.showToast(this.context, jsonBean.getMsg());
            }
        } else {
            CommUtils.showToast(this.context, "出现错误，请稍后重试");
        }
    }

    @Override
    public void onError(Throwable e) {
        CommUtils.showToast(this.context, "出现错误，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
