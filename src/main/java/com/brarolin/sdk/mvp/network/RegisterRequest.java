/*
 * Handles mobile registration in two calls. sendRegisterCode requests a code through sendToolbox.
 * registerByMobile then sends the phone, that code and the password together with the channel,
 * platform, game, device and app ids. Both payloads are JSON encrypted with AesCrypto, and the
 * API's Observable is returned as is.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.MobileRegisterContract;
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
 * 账号登录注册网络请求层
 */
public class RegisterRequest implements MobileRegisterContract.MobileRegisterModel {
    /**
     * The mobile and event are sent to sendToolbox. No login call is made
     * here.
     */
    @Override
    public Observable<JsonPrimitive> sendRegisterCode(String mobile, String event) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("mobile", mobile);
            dataObj.put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).sendToolbox(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * The password goes under "passWord" as given, with no hashing or check here, and validate is
     * sent as "smsCode".
     */
    @Override
    public Observable<JsonPrimitive> registerByMobile(String mobile, String validate, String pwd) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("mobile", mobile);
            dataObj.put("smsCode",validate);
            dataObj.put("passWord",pwd);
            dataObj.put("cpsName", CommUtils.getChannelId());
            dataObj.put("deviceType","Android");
            dataObj.put("gameId", SdkConstants.userAgent);
            dataObj.put("imei",CommUtils.getDeviceId());
            // appId takes SdkConstants.channel and cpsName takes CommUtils.getChannelId(), the
            // same pairing as PayRequest.createPayOrder.
            dataObj.put("appId",SdkConstants.channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).registerByMobile(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
