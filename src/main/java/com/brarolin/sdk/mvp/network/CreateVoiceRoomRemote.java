/*
 * Sends the room creation request. A JSONObject of session user id, game id, room name and cover
 * is serialized, encrypted with AesCrypto and posted to addVoice through RetrofitClient. The reply
 * is returned unparsed as a JsonPrimitive stream for the presenter to read.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.CreateVoiceRoomContract;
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
 * The user id comes from CommUtils rather than a parameter, so it reflects the current session.
 */
public class CreateVoiceRoomRemote implements CreateVoiceRoomContract.CreateVoiceRoomModel {
    @Override
    public Observable<JsonPrimitive> requestCreateVoiceRoom(String roomName, String cover) {
        JSONObject jsonObjectData = new JSONObject();
        // A JSONException here is printed and the partly filled object is still sent.
        try {
            jsonObjectData.put("userId", CommUtils.getUserId());
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            // The roomName argument goes out under the key name; a null name or cover removes that
            // key instead of failing.
            jsonObjectData.put("name", roomName);
            jsonObjectData.put("cover", cover);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).addVoice(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
