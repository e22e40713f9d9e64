/*
 * Builds the account requests for the real-name contract. Each method fills an org.json object,
 * encrypts its string form with the shared AesCrypto instance and passes the ciphertext to one API
 * method on the Retrofit client for the base URL. getRealStatus takes the user id from its caller,
 * while setDefaultXiaoHao reads it from CommUtils. Both add SdkConstants.userAgent as the game id.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.MineRealNameContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号网络请求层
 */
public class AccountRequest implements MineRealNameContract.RealNameModel {
    /**
     * The user id comes from the argument rather than from CommUtils, so the caller decides whose
     * status is queried.
     */
    @Override
    public Observable<JsonPrimitive> getRealStatus(String userId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", userId);
            dataObj.put("gameId", SdkConstants.userAgent);
        } catch (JSONException e) {
            // The exception is only printed; the object built so far is still encrypted and sent.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getRealName(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * This sends the alternate account with the stored user and game id to setDefaultAltAccount.
     */
    @Override
    public Observable<JsonPrimitive> setDefaultXiaoHao(String altAccount) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId",CommUtils.getUserId());
            dataObj.put("gameId",SdkConstants.userAgent);
            dataObj.put("altAccount",altAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).setDefaultAltAccount(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
