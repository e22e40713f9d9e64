/*
 * Builds the three login requests for the login model: quick, auto and account login. Each method
 * fills a JSONObject with its own fields plus the shared device and channel identity: imei from
 * CommUtils, cpsName, gameId, appId and a fixed deviceType of "Android". It then encrypts the
 * serialised JSON with AesCrypto and passes the ciphertext to a different API call on the shared
 * Retrofit client. No state is kept between calls, and every identity value is read when the
 * method runs.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.LoginContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录请求的远程数据请求实现层
 */
public class LoginRemote implements LoginContract.LoginModel {

    /**
     * Quick login sends only device and channel identity, with no user credentials.
     */
    @Override
    public Observable<JsonPrimitive> requestQuickLogin() {

        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("imei", CommUtils.getDeviceId());
            jsonObjectData.put("cpsName", CommUtils.getChannelId());
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("deviceType", "Android");
            jsonObjectData.put("appId", SdkConstants.channel);
        } catch (JSONException e) {
            // A JSONException is only printed; the body built so far is still encrypted and sent.
            e.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).registerOneClick(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    /**
     * Auto login sends the saved autoToken plus the same device and channel fields as quick login.
     */
    @Override
    public Observable<JsonPrimitive> requestAutoLogin(String autoToken) {

        JSONObject jsonObjectData = new JSONObject();
        try {
            // If autoToken is null, org.json's put removes the key instead of writing null, so the
            // request goes out without a token.
            jsonObjectData.put("autoToken", autoToken);
            jsonObjectData.put("deviceType", "Android");
            jsonObjectData.put("imei", CommUtils.getDeviceId());
            jsonObjectData.put("cpsName", CommUtils.getChannelId());
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("appId", SdkConstants.channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).autoLogin(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    /**
     * Sends attribute as userName and parm as passWord, unchanged, inside the encrypted body; no
     * hashing happens here.
     */
    @Override
    public Observable<JsonPrimitive> requestAccountLogin(String attribute, String parm) {

        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userName",attribute);
            jsonObjectData.put("passWord",parm);
            jsonObjectData.put("deviceType", "Android");
            jsonObjectData.put("imei", CommUtils.getDeviceId());
            jsonObjectData.put("cpsName", CommUtils.getChannelId());
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("appId", SdkConstants.channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).loginByAccount(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
