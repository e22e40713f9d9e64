/*
 * Loads a page of other games for the current game, channel and platform, sent as an unencrypted
 * sorted map.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.mvp.contract.MoreGameContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;

import io.reactivex.Observable;

import java.util.TreeMap;

/**
 * 更多游戏网络请求层
 */
public class MoreGameRequest implements MoreGameContract.MoreGameModel {

    @Override
    public Observable<JsonBean<MoreGameBean>> fetchMoreGames(int page) {
        // TreeMap order is cpsName, deviceType, gameId, page. deviceType is always the literal
        // "Android", and page 4 becomes "4".
        TreeMap<String,String> keywordsMap = new TreeMap<>();
        keywordsMap.put("gameId", SdkConstants.userAgent);
        keywordsMap.put("page",page+"");
        keywordsMap.put("cpsName",CommUtils.getChannelId());
        keywordsMap.put("deviceType","Android");
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getMoreGames(keywordsMap);
    }
}
