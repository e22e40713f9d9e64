/*
 * Checks a payment order's status by encrypting the user id and order number as JSON and passing
 * the ciphertext to getPayIndex.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.CheckOrderContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单网络请求层
 */
public class OrderRequest implements CheckOrderContract.OrderStatusModel {

    @Override
    public Observable<JsonPrimitive> checkOrderStatus(String userId, String orderNo) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", userId);
            // The order number is sent under "tradeNo"; PayRequest.queryPayOrder builds the same
            // payload for the same endpoint.
            dataObj.put("tradeNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getPayIndex(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
