/*
 * Builds the payloads for phone login: one asks the server to send a code to a phone number for a
 * given event, and the other logs in with that phone and code. Each method writes its fields into
 * a new JSONObject, passes the JSON text through AesCrypto's encrypt and returns the API client's
 * Observable, which does no work until it is subscribed.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.RandomLoginContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号网络请求层
 */
public class RandomLoginRequest implements RandomLoginContract.RandomLoginModel {
    /**
     * The phone and event are sent to sendToolbox; the method does not check a password.
     */
    @Override
    public Observable<JsonPrimitive> sendLoginCode(String phone, String event) {
        // Only mobile and event are sent here, without the device, game, channel or app fields
        // that the login call adds.
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("mobile", phone);
            dataObj.put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).sendToolbox(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * This logs in with phone and code plus device, game, channel and app ids. deviceType is fixed
     * to "Android".
     */
    @Override
    public Observable<JsonPrimitive> loginByMobile(String phone, String code) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("mobile", phone);
            // The code travels under the key smsCode, while the parameter is named just code.
            dataObj.put("smsCode", code);
            dataObj.put("imei", CommUtils.getDeviceId());
            dataObj.put("gameId",SdkConstants.userAgent);
            dataObj.put("cpsName",CommUtils.getChannelId());
            dataObj.put("deviceType","Android");
            dataObj.put("appId",SdkConstants.channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If put fails, the trace is printed and the payload is still encrypted and sent to
        // mobileLogin.
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).loginByMobile(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
