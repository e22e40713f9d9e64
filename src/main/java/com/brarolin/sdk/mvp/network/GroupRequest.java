/*
 * Reads and updates a user's chat-group status. Both methods take the user id from CommUtils and
 * put it with their arguments into a JSON object. They encrypt the string with AesCrypto and pass
 * it to getChatGroup or updateChatUser.
 */
package com.brarolin.sdk.mvp.network;

import com.brarolin.sdk.mvp.contract.GroupStatusContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组网络请求层
 */
public class GroupRequest implements GroupStatusContract.GroupStatusModel {

    /**
     * The gameId argument is sent under the "gameId" key, together with the current user id.
     */
    @Override
    public Observable<JsonPrimitive> requestGroupStatus(String gameId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId", CommUtils.getUserId());
            // Unlike the other requests, the game id here is the caller's argument, not
            // SdkConstants.userAgent.
            dataObj.put("gameId",gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getChatGroup(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }

    /**
     * groupId and type are sent as given, with no check here; only the user id is added from
     * CommUtils.
     */
    @Override
    public Observable<JsonPrimitive> requestSetGroupStatus(String groupId, String type) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("userId",CommUtils.getUserId());
            dataObj.put("groupId",groupId);
            dataObj.put("type",type);
        } catch (JSONException e) {
            // The exception is only printed; the payload is still encrypted and sent.
            e.printStackTrace();
        }

        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).updateChatUser(AesCrypto.getInstance().encrypt(dataObj
                .toString()));
    }
}
