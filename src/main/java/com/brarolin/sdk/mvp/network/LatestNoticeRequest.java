/*
 * Serves the notice model with two calls: loading the notice list, and reporting that a notice
 * type was shown. The list request sends a plain sorted map of channel and game id. The show
 * report is a JSON object encrypted with AesCrypto. Both go through RetrofitClient to the base
 * URL.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.contract.NoticeContract;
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
 * 公告网络请求层
 */
public class LatestNoticeRequest implements NoticeContract.NoticeModel {

    /**
     * This builds the same request as NoticeRequest.loadNoticeList.
     */
    @Override
    public Observable<JsonBean<NoticeBean>> loadNotices() {
        // A TreeMap keeps its keys sorted, so cpsName comes before gameId whatever the insertion
        // order; the map is passed on unencrypted, unlike the body in setShowNotice.
        TreeMap<String, String> dataMap = new TreeMap<>();
        dataMap.put("cpsName", CommUtils.getChannelId());
        dataMap.put("gameId", SdkConstants.userAgent);

        // The result is typed as JsonBean<NoticeBean>, unlike the JsonPrimitive that setShowNotice
        // returns.
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getNotices(dataMap);
    }

    /**
     * The type is sent with the current user and game id to setNoticeShow, encrypted.
     */
    @Override
    public Observable<JsonPrimitive> setShowNotice(String type) {
        JSONObject dataObj = new JSONObject();
        try {
            // A null type drops the key, since org.json's put removes null values.
            dataObj.put("type",type);
            dataObj.put("userId",CommUtils.getUserId());
            dataObj.put("gameId",SdkConstants.userAgent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).setNoticeStatus(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
