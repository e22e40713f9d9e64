/*
 * Builds request bodies for the alt-account list model and sends them through the shared Retrofit
 * client. Each method puts its fields into a JSONObject, serialises it, encrypts the string with
 * AesCrypto, and passes the ciphertext to one API call, returning that call's Observable of a raw
 * JSON primitive. The list and add calls carry the caller's user id plus game, channel and app
 * identity. The default-set call instead reads the user id from CommUtils and sends no channel or
 * app fields.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.XiaoHaoListContract;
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
 * Alt-account list, nickname submit and default set are all sent as encrypted JSON bodies.
 */
public class AltAccountRemote implements XiaoHaoListContract.XiaoHaoListModel {
    @Override
    public Observable<JsonPrimitive> requestXiaoHaoList(String userId, int page) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            // A null userId is not sent as JSON null: org.json's put drops the key, so the body
            // simply lacks the field.
            jsonObjectData.put("userId", userId);
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("cpsName", CommUtils.getChannelId());
            jsonObjectData.put("appId", SdkConstants.channel);
            // The page number is sent as a string, so page 2 goes out as "2".
            jsonObjectData.put("page", page+"");
        } catch (JSONException jsonException) {
            // If a put fails, the exception is only printed, and the body is still encrypted and
            // sent with whatever fields were added before it.
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).listAltAccounts(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    @Override
    public Observable<JsonPrimitive> requestAddXiaoHao(String userId, String nickname) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userId", userId);
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("cpsName", CommUtils.getChannelId());
            jsonObjectData.put("appId", SdkConstants.channel);
            jsonObjectData.put("nickname", nickname);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).addAltAccount(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }

    @Override
    public Observable<JsonPrimitive> requestSetDefaultXiaoHao(String altAccount) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userId", CommUtils.getUserId());
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            // Names the alt account to act on; the server call used is setDefaultAltAccount.
            jsonObjectData.put("altAccount", altAccount);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).setDefaultAltAccount(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
