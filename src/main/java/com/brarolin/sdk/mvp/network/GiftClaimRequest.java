/*
 * Claims one gift. The current user id from CommUtils, the given gift id and
 * SdkConstants.userAgent as game id are put into a JSON object and encrypted with AesCrypto. The
 * ciphertext is passed to takeGift, and the caller receives the resulting Observable.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.GiftClaimContract;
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
 * 礼包领取网络请求层
 */
public class GiftClaimRequest implements GiftClaimContract.GiftClaimModel {

    /**
     * The gift id is sent as "giftId" with the current user and game id to the takeGift
     * endpoint.
     */
    @Override
    public Observable<JsonPrimitive> requestGiftClaim(String id) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", CommUtils.getUserId());
            dataObj.put("giftId",id);
            dataObj.put("gameId",SdkConstants.userAgent);
        } catch (JSONException e) {
            // A JSONException is only printed, and whatever was already put is still encrypted and
            // sent.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).takeGift(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
