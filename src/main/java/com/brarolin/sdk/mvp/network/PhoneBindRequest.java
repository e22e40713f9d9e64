/*
 * Binds a phone number in two steps. sendBindCode asks sendToolbox for a code for the phone and
 * event. bindMobileWithCode then sends the user id, the phone and that code to changeMobile. Both
 * encrypt their JSON with AesCrypto before calling the API.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.BindContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机绑定网络请求层
 */
public class PhoneBindRequest implements BindContract.BindModel {

    /**
     * The phone and event go to sendToolbox to request a code before binding.
     */
    @Override
    public Observable<JsonPrimitive> sendBindCode(String phone, String event) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("mobile", phone);
            dataObj.put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).sendToolbox(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    @Override
    public Observable<JsonPrimitive> bindMobileWithCode(String userId, String phone, String validate) {
        // The code argument, named validate, goes out under "smsCode", and the phone goes under
        // "mobile", the same key the code-sending step uses.
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", userId);
            dataObj.put("mobile",phone);
            dataObj.put("smsCode",validate);
        } catch (JSONException e) {
            // The exception is only printed; the payload is still encrypted and sent.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).changeMobile(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
