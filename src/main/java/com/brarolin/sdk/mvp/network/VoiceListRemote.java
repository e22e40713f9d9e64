/*
 * Builds the encrypted requests behind the voice list screen: a paged keyword search, and a check
 * on whether the current user may add a room. Both methods fill a JSONObject, pass its text
 * through AesCrypto's encrypt and return the API client's Observable for a presenter to subscribe
 * to. A JSONException is only printed, and the partly filled object is still sent.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.VoiceListContract;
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
 * The keyword search is scoped to this game by the gameId field.
 */
public class VoiceListRemote implements VoiceListContract.VoiceListModel {
    @Override
    public Observable<JsonPrimitive> requestVoiceList(String searchKey, int page) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            // A null searchKey makes JSONObject.put remove the keyword key instead of storing
            // null, so the field is then left out of the payload.
            jsonObjectData.put("keyword", searchKey);
            // The page is sent as a string, for example 3 becomes "3".
            jsonObjectData.put("page", page+"");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).listVoice(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    /**
     * The permission check takes no room id and is per user.
     */
    @Override
    public Observable<JsonPrimitive> requestAddRoomPermission() {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userId", CommUtils.getUserId());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).setVoicePower(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
