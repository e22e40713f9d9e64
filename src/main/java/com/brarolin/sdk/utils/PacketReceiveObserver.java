/*
 * Receives the reply to a red packet status request and turns it into UI. onNext passes the raw
 * JSON to handleStatus, which parses it with PacketStatusParser. It then either opens the result
 * through ChatMessageViews.showRedPacketResult or calls hideRedPacketView and shows a toast. The
 * ids and blessing captured at construction are passed unchanged into that result.
 */
package com.brarolin.sdk.utils;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RedStatusBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class PacketReceiveObserver implements Observer<JsonPrimitive> {
    final String packetId;
    final String groupId;
    final String nickName;
    final String msgId;
    final String blessText;

    PacketReceiveObserver(String packetId, String groupId, String nickName, String msgId, String blessText) {
        this.packetId = packetId;
        this.groupId = groupId;
        this.nickName = nickName;
        this.msgId = msgId;
        this.blessText = blessText;
    }

    /**
     * A null parse result shows the generic get_info_erro toast; code 200 with data shows the
     * result; code 200 without data shows the generic toast; any other code shows the server
     * message, or nothing when it is empty. Any exception is only printed.
     */
    public void handleStatus(JsonPrimitive mJsonPrimitive) {
        try {
            JsonBean<RedStatusBean> jsonBean = (JsonBean<RedStatusBean>) new PacketStatusParser(this).parse(mJsonPrimitive);
            if (jsonBean != null) {
                if (jsonBean.getCode() == SdkConstants.SUCCESS_CODE) {
                    if (jsonBean.getData() != null) {
                        ChatMessageViews.showRedPacketResult(jsonBean.getData().getIsLog(), jsonBean.getData().getIsAllReceive(), jsonBean.getData().getIsReceive(), this.packetId, this.groupId, this.nickName, this.msgId, this.blessText);
                        return;
                    } else {
                        ChatMessageViews.hideRedPacketView();
                        CommUtils.showToast(SdkManager.getApplicationContext(), MResourceUtils.getString(SdkManager.getApplicationContext(), "get_info_erro"));
                        return;
                    }
                }
                ChatMessageViews.hideRedPacketView();
                if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                    CommUtils.showToast(SdkManager.getApplicationContext(), jsonBean.getMsg());
                    return;
                }
                return;
            }
            ChatMessageViews.hideRedPacketView();
            CommUtils.showToast(SdkManager.getApplicationContext(), MResourceUtils.getString(SdkManager.getApplicationContext(), "get_info_erro"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(JsonPrimitive jsonPrimitive) {
        handleStatus(jsonPrimitive);
    }

    /**
     * A failed request calls hideRedPacketView but shows no toast.
     */
    public void onError(Throwable throwable) {
        ChatMessageViews.hideRedPacketView();
    }

    public void onComplete() {
    }
}
