/*
 * Deletes a voice room by sending an encrypted JSON body with the room id and the current user id
 * to the deleteVoice API. It returns that call's Observable of a raw JSON primitive.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.DeleteVoiceRoomContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomRemote implements DeleteVoiceRoomContract.DeleteVoiceRoomModel {
    @Override
    public Observable<JsonPrimitive> requestDeleteVoiceRoom(String roomId) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            // The user id is read from CommUtils when the method runs, so the caller only supplies
            // the room.
            jsonObjectData.put("userId", CommUtils.getUserId());
            jsonObjectData.put("roomId", roomId);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).deleteVoice(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
