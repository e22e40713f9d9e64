/*
 * Filters OkHttp body-level log lines so that only those starting a JSON object or array reach
 * BoxLog.
 */
package com.brarolin.sdk.utils.network;

import android.text.TextUtils;

import com.brarolin.sdk.utils.BoxLog;

import okhttp3.logging.HttpLoggingInterceptor;

class HttpLogger implements HttpLoggingInterceptor.Logger{
    
    final RetrofitClient client;

    HttpLogger(RetrofitClient client) {
        this.client = client;
    }

    @Override
    public void log(String message) {
        // Empty lines are skipped, since taking the first character below would throw on them.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String sub = message.substring(0, 1);
        if ("{".equals(sub) || "[".equals(sub)) {
            BoxLog.logInfo(message);
        }
    }
}
