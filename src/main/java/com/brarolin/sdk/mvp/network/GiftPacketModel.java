/*
 * Builds the red-packet record request from the group id, the current user id from CommUtils, the
 * packet id and the page number. It encrypts the JSON text, passes it to the sendPackets API call
 * and returns the unsubscribed Observable to the caller.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.RedRecordContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftPacketModel implements RedRecordContract.RedRecordModel {
    @Override
    public Observable<JsonPrimitive> fetchRedRecords(String groupId,String packetsId,int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId",groupId);
            jsonObject.put("userId", CommUtils.getUserId());
            jsonObject.put("packetsId",packetsId);
            // The page goes out as a string, e.g. page 2 is sent as "2" rather than as the number
            // 2.
            jsonObject.put("page",""+page);
        } catch (JSONException e){
            e.printStackTrace();
        }
        String str = AesCrypto.getInstance().encrypt(jsonObject.toString());
        return  RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).sendPackets(str);
    }
}
