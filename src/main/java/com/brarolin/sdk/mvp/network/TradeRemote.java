/*
 * Queries an order's status by sending the user id and trade number as an encrypted JSON body to
 * the getPayIndex API. It returns that call's Observable of a raw JSON primitive.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.OrderStatusContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeRemote implements OrderStatusContract.OrderStatusModel {
    @Override
    public Observable<JsonPrimitive> requestOrderStatus(String userId, String tradeNo) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("userId", userId);
            jsonObjectData.put("tradeNo", tradeNo);
        } catch (JSONException jsonException) {
            // If building the body throws, the error is only printed and the request is still sent
            // with the fields added so far.
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).getPayIndex(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
