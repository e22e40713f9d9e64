/*
 * Loads the notice list for the current channel and game with one unencrypted call to getNotices;
 * no page or user id is sent.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.contract.NoticeListContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;

import io.reactivex.Observable;

import java.util.TreeMap;

/**
 * 公告网络请求层
 */
public class NoticeRequest implements NoticeListContract.NoticeListModel {

    @Override
    public Observable<JsonBean<NoticeBean>> loadNoticeList() {
        // The TreeMap sorts the keys, so cpsName precedes gameId whatever order they are put in.
        TreeMap<String, String> dataMap = new TreeMap<>();
        dataMap.put("cpsName", CommUtils.getChannelId());
        dataMap.put("gameId", SdkConstants.userAgent);

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getNotices(dataMap);
    }
}
