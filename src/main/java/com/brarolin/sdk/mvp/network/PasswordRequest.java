/*
 * Sets a new password from a change token supplied by the caller. The token and the new password
 * are put into a JSON object, encrypted with AesCrypto and sent to changePassword.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.NewPasswordContract;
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
public class PasswordRequest implements NewPasswordContract.NewPasswordModel {

    /**
     * changeToken is sent as "changeToken" and password as "passWord" to changePassword.
     */
    @Override
    public Observable<JsonPrimitive> requestNewPassword(String changeToken, String password) {
        // No user id is added; only the token and the password go into the payload.
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("changeToken", changeToken);
            dataObj.put("passWord",password);
        } catch (JSONException e) {
            // The exception is only printed; the object is still encrypted and sent.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).changePassword(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
