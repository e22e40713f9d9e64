/*
 * Verifies a phone before changing it. requestSmsCode asks sendToolbox for a code, and
 * requestSmsCheck sends the phone with the entered code to verifySmsForChange. Each method
 * encrypts its JSON payload with AesCrypto and returns the API's Observable.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.PhoneVerifyContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证网络请求层
 */
public class PhoneVerifyRequest implements PhoneVerifyContract.PhoneVerifyModel {

    /**
     * Only the phone and the code are sent, with no user id, under the keys "mobile" and
     * "smsCode".
     */
    @Override
    public Observable<JsonPrimitive> requestSmsCheck(String phone, String code) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("mobile", phone);
            dataObj.put("smsCode",code);
        } catch (JSONException e) {
            // The exception is only printed, and the partial payload is still sent.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).verifySmsForChange(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * This uses the same payload shape and endpoint as the other sendToolbox callers; only the
     * event value tells the requests apart.
     */
    @Override
    public Observable<JsonPrimitive> requestSmsCode(String phone, String event) {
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
}
