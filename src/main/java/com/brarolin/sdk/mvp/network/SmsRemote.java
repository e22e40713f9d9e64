/*
 * Builds the two phone-rebind model requests. Each puts its arguments into a JSONObject, encrypts
 * the serialised JSON with AesCrypto and passes it to one API call, returning that call's
 * Observable of a raw JSON primitive. No user or device identity is added beyond what the caller
 * passes.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.PhoneRebindContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both methods send SMS-related requests: the code check before a phone change, and the code send.
 */
public class SmsRemote implements PhoneRebindContract.PhoneRebindModel {
    /**
     * All three values come from the caller and nothing is read from CommUtils, so the caller must
     * supply the user id.
     */
    @Override
    public Observable<JsonPrimitive> requestVerifyOldPhone(String userId, String mobile, String smsCode) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userId", userId);
            jsonObjectData.put("mobile", mobile);
            jsonObjectData.put("smsCode", smsCode);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).verifyMobileSmsForChange(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    @Override
    public Observable<JsonPrimitive> requestRebindCode(String mobile, String event) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("mobile", mobile);
            // Only mobile and event are sent; a null event is dropped from the body by org.json's
            // put rather than sent as null.
            jsonObjectData.put("event", event);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).sendToolbox(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
