package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.RealNameContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码网络请求层
 */
public class PasswordRequest implements RealNameContract.RealNameModel {

    /**
     * The realName argument is sent as "changeToken" and id as "passWord" to changePassword.
     */
    @Override
    public Observable<JsonPrimitive> requestRealName(String realName, String id) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("changeToken", realName);
            dataObj.put("passWord",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is encrypted with AesCrypto before it is passed to the endpoint.
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).changePassword(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
