/*
 * Builds the alt-account requests: listing one page, adding an account with a nickname, and
 * setting the default account. Each method fills a JSONObject with user and game ids plus its own
 * fields. It then serializes the object, encrypts the string with AesCrypto and sends it through
 * the shared RetrofitClient to the base URL, returning the reply as a JsonPrimitive stream.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.XiaoHaoContract;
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
 * Same endpoints as AltAccountRemote, built with identical request bodies.
 */
public class AltAccountSelectRemote implements XiaoHaoContract.XiaoHaoModel {

    @Override
    public Observable<JsonPrimitive> requestXiaoHaoPage(String userId, int page) {
        // org.json's put throws only for a null key or a non-finite number, and neither occurs
        // with these string keys and values. A null value instead removes the key, so a null
        // userId is simply absent from the body.
        JSONObject jsonObjectData = new JSONObject();
        try {
            // The caller supplies the user id; the session value is not read.
            jsonObjectData.put("userId", userId);
            // gameId and appId are read from static SdkConstants fields at call time; if either is
            // null, its key is dropped from the body.
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("cpsName", CommUtils.getChannelId());
            jsonObjectData.put("appId", SdkConstants.channel);
            // The page goes out as a string, so page 2 becomes "2"; zero or negative pages pass
            // through unchecked.
            jsonObjectData.put("page", page+"");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).listAltAccounts(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    /**
     * Sends the caller's user id and the nickname to addAltAccount, and returns the reply unparsed
     * as a JsonPrimitive.
     */
    @Override
    public Observable<JsonPrimitive> requestAddXiaoHao(String userId, String nickname) {
        // If a put fails, the error is printed and earlier fields are still sent.
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userId", userId);
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("cpsName", CommUtils.getChannelId());
            jsonObjectData.put("appId", SdkConstants.channel);
            // A null nickname removes the key, so the body then has no nickname field at all.
            jsonObjectData.put("nickname", nickname);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).addAltAccount(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    /**
     * Unlike the two methods above, this body has no cpsName or appId, only the user, the game and
     * the alt account.
     */
    @Override
    public Observable<JsonPrimitive> requestSetDefaultXiaoHao(String altAccount) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            // The user id comes from CommUtils, so this needs a logged-in session.
            jsonObjectData.put("userId", CommUtils.getUserId());
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("altAccount", altAccount);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).setDefaultAltAccount(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

}
