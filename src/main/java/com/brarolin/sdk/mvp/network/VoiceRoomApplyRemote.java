/*
 * Sends a voice room apply request for the current user. The user id from CommUtils goes into a
 * JSONObject, its text is passed through AesCrypto's encrypt, and the API client's Observable is
 * returned without being subscribed.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.VoiceRoomApplyContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An apply sends only the session user id; the reply carries no data.
 */
public class VoiceRoomApplyRemote implements VoiceRoomApplyContract.VoiceRoomApplyModel {
    @Override
    public Observable<JsonPrimitive> requestVoiceRoomApply() {
        JSONObject jsonObjectData = new JSONObject();
        try {
            // A JSONException here is only printed, which leaves an empty object that is still
            // encrypted and sent.
            jsonObjectData.put("userId", CommUtils.getUserId());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).applyVoice(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
