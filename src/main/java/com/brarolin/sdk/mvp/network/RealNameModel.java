/*
 * Sends a real-name check: user id, real name, ID card number and the SDK user agent as gameId are
 * packed into JSON and encrypted with AesCrypto. The result is passed to checkRealName, whose
 * Observable is returned unsubscribed.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.RealNameAuthContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameModel implements RealNameAuthContract.RealNameAuthModel {
    @Override
    public Observable<JsonPrimitive> submitRealName(String userId, String real_name, String id_card) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("realName",real_name);
            jsonObject.put("idCard",id_card);
            // gameId comes from SdkConstants.userAgent, the same source GameUserModel uses, so
            // both requests carry the same value.
            jsonObject.put("gameId",SdkConstants.userAgent);

        } catch (JSONException e){
            e.printStackTrace();
        }
        String str = AesCrypto.getInstance().encrypt(jsonObject.toString());
        return  RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).checkRealName(str);
    }


}
