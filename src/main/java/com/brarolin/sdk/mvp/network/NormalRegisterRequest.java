/*
 * Builds the JSON payloads for the registration flow's two server calls: an account-name check and
 * an account-and-password registration. Each method fills a new JSONObject with the caller's
 * values, adds channel and device ids from CommUtils and game and app values from SdkConstants,
 * passes the JSON text through AesCrypto's encrypt and returns the API client's Observable. No
 * request starts until a presenter subscribes to that Observable.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.RegisterContract;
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
 * 注册网络请求层
 */
public class NormalRegisterRequest implements RegisterContract.RegisterModel {
    /**
     * The account name is checked with type fixed to "account" plus device and channel info.
     */
    @Override
    public Observable<JsonPrimitive> checkAccount(String account) {
        // A fresh object is built on every call, so no state is shared between requests.
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("cpsName", CommUtils.getChannelId());
            dataObj.put("imei", CommUtils.getDeviceId());
            dataObj.put("gameId",SdkConstants.userAgent);
            dataObj.put("deviceType","Android");
            dataObj.put("type", "account");
            dataObj.put("userName",account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failing put only prints its trace; the partly built payload is still encrypted and
        // sent.
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).checkUser(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * This registers with account and password plus the channel, device, game and app ids.
     * deviceType is always "Android".
     */
    @Override
    public Observable<JsonPrimitive> normalRegister(String account, String pwd) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userName",account);
            dataObj.put("passWord", pwd);
            dataObj.put("cpsName", CommUtils.getChannelId());
            dataObj.put("imei",CommUtils.getDeviceId());
            dataObj.put("gameId", SdkConstants.userAgent);
            dataObj.put("deviceType","Android");
            // appId comes from SdkConstants.channel while cpsName comes from
            // CommUtils.getChannelId, so the two fields take their values from different sources.
            dataObj.put("appId",SdkConstants.channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).registerByAccount(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
