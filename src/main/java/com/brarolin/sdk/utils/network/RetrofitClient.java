/*
 * Holds one RetrofitClient whose getApi builds ApiService on its first call and returns that same
 * instance afterwards. createRetrofit assembles an OkHttp client with a 10-second connect timeout,
 * optional body logging and HeaderInterceptor, then a Retrofit with scalars, Gson and RxJava2
 * support.
 */
package com.brarolin.sdk.utils.network;

import com.brarolin.sdk.utils.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance = null;
    private ApiService apiService;

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApi(String baseUrl) {
        // Only the first call's base URL matters; later calls get the cached service whatever URL
        // they pass.
        if (apiService == null) {
            apiService = createRetrofit(baseUrl).create(ApiService.class);
        }
        return apiService;
    }

    public Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder() //创建OkHttpClient对象
                .connectTimeout(10000, TimeUnit.MILLISECONDS);
        // Read when the client is built, so changing isDebug later does not affect the cached
        // service.
        if (ApiUrls.isDebug) { // 测试的时候打印请求日志信息
            // 创建日志拦截器对象
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger(this));
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // 设置Debug Log模式
            builder.addInterceptor(interceptor);
        }

        // Added after the logger, so the logged request is the one seen before HeaderInterceptor
        // changes it.
        builder.addInterceptor(new HeaderInterceptor());

        OkHttpClient client = builder.build();

        // Scalars comes before Gson so String bodies are sent as plain text; the base URL must end
        // in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

}
