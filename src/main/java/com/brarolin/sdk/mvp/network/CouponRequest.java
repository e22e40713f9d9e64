/*
 * Lists and claims coupons. The list call sends user id, game id and page as a plain sorted map.
 * The claim call builds a JSON object that also holds the device id, encrypts it with AesCrypto
 * and passes the ciphertext to takeCoupon.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.DaiJinQuanContract;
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
 * 代金券网络请求层
 */
public class CouponRequest implements DaiJinQuanContract.DaiJinQuanModel {

    @Override
    public Observable<JsonBean<DaiJinQuanBean>> requestDaiJinQuanList(int page) {
        // Keys go out in TreeMap order: gameId, page, userId. Page 1 becomes "1".
        TreeMap<String,String> dataMap = new TreeMap<>();
        dataMap.put("userId", CommUtils.getUserId());
        dataMap.put("gameId", SdkConstants.userAgent);
        dataMap.put("page",page+"");
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getCouponIndex(dataMap);
    }

    /**
     * The couponId is sent to the takeCoupon endpoint together with the user, game and device
     * id, all encrypted.
     */
    @Override
    public Observable<JsonPrimitive> requestDaiJinQuanClaim(String couponId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", CommUtils.getUserId());
            dataObj.put("couponId",couponId);
            dataObj.put("gameId", SdkConstants.userAgent);
            // "imei" is filled from CommUtils.getDeviceId(); the list request above carries no
            // device id.
            dataObj.put("imei",CommUtils.getDeviceId());
        } catch (JSONException e) {
            // The exception is only printed; the partly filled object is still encrypted and sent.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).takeCoupon(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
