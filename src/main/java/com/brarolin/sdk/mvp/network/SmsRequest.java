package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.ChangePasswordContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证码网络请求层
 */
public class SmsRequest implements ChangePasswordContract.ChangePasswordModel {

    /**
     * Sends the phone and event to the shared sendToolbox endpoint. The payload is a JSON string
     * encrypted with AesCrypto and passed as one argument.
     */
    @Override
    public Observable<JsonPrimitive> requestPasswordCode(String phone, String event) {
        // A null phone or event makes JSONObject.put drop that key, so the request goes out
        // without it.
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("mobile", phone);
            dataObj.put("event",event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).sendToolbox(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    @Override
    public Observable<JsonPrimitive> requestChangePasswordWithCode(String userId, String smsCode, String password) {
        // userId, smsCode and password go to the changePasswordBySms endpoint; the password is
        // sent under the "passWord" key.
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", userId);
            dataObj.put("smsCode",smsCode);
            dataObj.put("passWord",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).changePasswordBySms(AesCrypto.getInstance().encrypt(dataObj.toString()));
    }
}
