/*
 * Serves the gift list and the gift claim. The list goes out as a plain sorted map holding user,
 * game, page and type. The claim takes the same encrypt-then-call path as the other claim requests
 * and targets takeGift.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.GiftContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼包网络请求层
 */
public class GiftRequest implements GiftContract.GiftModel {

    @Override
    public Observable<JsonBean<GiftBean>> requestGiftList(int page, String type) {
        // The TreeMap sorts the keys to gameId, page, type, userId. Page 2 is sent as "2", and
        // type is passed through as given.
        TreeMap<String,String> dataMap = new TreeMap<>();
        dataMap.put("userId", CommUtils.getUserId());
        dataMap.put("gameId", SdkConstants.userAgent);
        dataMap.put("page",page+"");
        dataMap.put("type",type);
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getGiftIndex(dataMap);
    }

    /**
     * This sends the same payload to the same takeGift endpoint as
     * GiftClaimRequest.requestGiftClaim.
     */
    @Override
    public Observable<JsonPrimitive> requestGiftClaim(String giftId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", CommUtils.getUserId());
            dataObj.put("giftId",giftId);
            dataObj.put("gameId",SdkConstants.userAgent);
        } catch (JSONException e) {
            // The exception is only logged; the object is encrypted and sent as far as it was
            // built.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).takeGift(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
