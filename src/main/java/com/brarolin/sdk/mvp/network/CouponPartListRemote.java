/*
 * Builds the request for one page of coupons. The session user id, game id, type code, amount
 * filter and page go into a JSONObject, which is serialized, encrypted with AesCrypto and posted
 * to getRemissionIndex. The reply comes back as a JsonPrimitive stream for the caller to parse.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.CouponPartListContract;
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
 * Builds the same body and calls the same getRemissionIndex endpoint as CouponPartRemote.
 */
public class CouponPartListRemote implements CouponPartListContract.CouponPartListModel {
    @Override
    public Observable<JsonPrimitive> requestCouponPartList(String typeCode, int page, String minCash) {
        JSONObject jsonObjectData = new JSONObject();
        try {
            // The user id is read from the session at call time rather than passed in; if
            // CommUtils returns null, org.json drops the key.
            jsonObjectData.put("userId", CommUtils.getUserId());
            jsonObjectData.put("gameId", SdkConstants.userAgent);
            jsonObjectData.put("type", typeCode);
            // minCash goes out under the key amount exactly as given, with no parsing or range
            // check.
            jsonObjectData.put("amount", minCash);
            // The page is turned into a string, for example 4 becomes "4".
            jsonObjectData.put("page", page+"");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        //接口加密
        return RetrofitClient.getInstance()
                .getApi(ApiUrls.getBaseUrl()).getRemissionIndex(AesCrypto.getInstance().encrypt(jsonObjectData.toString()));
    }
}
