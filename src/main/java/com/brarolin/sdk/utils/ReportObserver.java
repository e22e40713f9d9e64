/*
 * Consumes the server reply to an EventReporter post. NoBeanParser decodes the JsonPrimitive into
 * a JsonBean<NoBean>. Errors, including parse failures, are only logged or printed, so a failed
 * report never reaches the caller.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ReportObserver implements Observer<JsonPrimitive> {
    public void onSubscribe(Disposable d) {

    }

    public void onNext(JsonPrimitive value) {
        handleResponse(value);
    }

    public void onError(Throwable e) {
        BoxLog.logError("dev---" + e.getMessage());
    }

    public void onComplete() {

    }

    public void handleResponse(JsonPrimitive resultData) {
        try {
            NoBeanParser parser = new NoBeanParser(this);
            JsonBean<NoBean> decode = parser.parse(resultData);
            if (decode != null) {
                decode.getCode();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
