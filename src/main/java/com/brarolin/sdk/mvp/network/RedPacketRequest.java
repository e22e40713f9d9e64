/*
 * Claims a red packet in a group. The current user id, the group id, the packet id and the device
 * id are encrypted as JSON and passed to receivePackets.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.LingRedContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包网络请求层
 */
public class RedPacketRequest implements LingRedContract.LingRedModel {
    @Override
    public Observable<JsonPrimitive> requestLingRed(String id, String groupId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", CommUtils.getUserId());
            dataObj.put("groupId",groupId);
            // The first parameter, id, is the one sent as "packetsId". Swapping the two arguments
            // at a call site would send the group id as the packet id.
            dataObj.put("packetsId",id);
            dataObj.put("imei", CommUtils.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).receivePackets(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
