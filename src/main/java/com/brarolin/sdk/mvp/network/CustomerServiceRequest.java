/*
 * Loads customer-service info keyed only by the channel id from CommUtils, sent unencrypted under
 * "cpsName".
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.mvp.contract.KeFuContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;

import io.reactivex.Observable;

import java.util.TreeMap;

/**
 * 客服网络请求层
 */
public class CustomerServiceRequest implements KeFuContract.KeFuModel {
    @Override
    public Observable<JsonBean<KeFuBean>> requestKeFu() {
        // No user or game id is included, so the request varies only with the channel.
        TreeMap<String,String> dataMap = new TreeMap<>();
        dataMap.put("cpsName", CommUtils.getChannelId());
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getCustomerService(dataMap);
    }
}
