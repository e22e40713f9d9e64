package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.NicknameContract;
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
public class SmsRemote implements NicknameContract.NicknameModel {
    @Override
    public Observable<JsonPrimitive> requestChangeNicknameWithCode(String keyword, String sign, String smsCode) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userId", keyword);
            jsonObjectData.put("mobile", sign);
            jsonObjectData.put("smsCode", smsCode);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).verifyMobileSmsForChange(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    @Override
    public Observable<JsonPrimitive> requestChangeNickname(String keyword, String sign) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("mobile", keyword);
            jsonObjectData.put("event", sign);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).sendToolbox(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
