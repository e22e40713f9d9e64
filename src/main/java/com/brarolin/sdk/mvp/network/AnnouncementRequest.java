/*
 * Fetches one page of a group's notice list as plain, unencrypted parameters and returns the API's
 * Observable unchanged.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.GongGaoContract;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;

import io.reactivex.Observable;

import java.util.TreeMap;

/**
 * 公告网络请求层
 */
public class AnnouncementRequest implements GongGaoContract.GongGaoModel {

    @Override
    public Observable<JsonBean<GongGaoBean>> requestGongGao(String groupId, int page) {
        // The TreeMap hands the parameters over sorted by key, so groupId comes before page; page
        // 3 is sent as the string "3".
        TreeMap<String,String> dataMap = new TreeMap<>();
        dataMap.put("groupId",groupId);
        dataMap.put("page",page+"");
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getNoticeList(dataMap);
    }
}
