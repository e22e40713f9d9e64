/*
 * Builds the real-name status request: the user id, plus the SDK user agent as gameId, go into a
 * JSON object. That object is serialized, encrypted through AesCrypto and sent as the single
 * argument of getRealName. The returned Observable is not subscribed here; the caller schedules
 * and subscribes it.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.RealStatusContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class GameUserModel implements RealStatusContract.RealStatusModel {
    @Override
    public Observable<JsonPrimitive> getRealStatus(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("gameId",SdkConstants.userAgent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = AesCrypto.getInstance().encrypt(jsonObject.toString());
        return  RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getRealName(str);
    }
}
