/*
 * OkHttp interceptor that rebuilds each request with model, OS, SDK version and game version
 * headers before passing it down the chain.
 */
package com.brarolin.sdk.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // A null game version is sent as an empty string, because OkHttp rejects null header
        // values.
        Request request = original.newBuilder().addHeader("model", CommUtils.getSystemModel()).addHeader("OS", CommUtils.getSystemVersion()).addHeader("Sdk-Version", SdkConstants.SDK_VERSION).addHeader("Game-Version", SdkConstants.gameVersion == null ? "" : SdkConstants.gameVersion).build();
        return chain.proceed(request);
    }
}
