/*
 * Turns one IM message into a chat card. Messages that are not custom are skipped, the custom
 * payload is parsed as JSON, and its customMsg_type selects the trade share or red packet builder
 * in ChatMessageViews.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.TradeShareBean;
import com.brarolin.sdk.bean.TxMsgBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

public class CustomMessageHandler implements CustomMessageListener {
    @Override
    public void onCustomMessage(ICustomMessageViewGroup parentLayout, MessageInfo messageInfo, int positionInList) {
        if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
        String msgID = messageInfo.getTimMessage().getMsgID();
        // The saved claim status is looked up by message id before parsing and passed on to the
        // packet card.
        int redStatus = RedStatusUtils.getRedStatus(msgID);
        // new String decodes the payload bytes with the platform default charset.
        String datas = new String(customElem.getData());
        try {
            Gson mGson = new Gson();
            JSONObject jsonObject = new JSONObject(datas);
            String customMsg_type = jsonObject.getString("customMsg_type");
            // Trade shares parse only the nested data string, while packets parse the whole
            // payload into TxMsgBean; any other type adds nothing.
            if (customMsg_type.equals("tradeShare")) {
                TradeShareBean tradeShareBean = (TradeShareBean) mGson.fromJson(jsonObject.getString("data"), TradeShareBean.class);
                ChatMessageViews.addTradeShareView(parentLayout, tradeShareBean);
            } else if (customMsg_type.equals("packet")) {
                TxMsgBean txMsgBean = (TxMsgBean) mGson.fromJson(datas, TxMsgBean.class);
                ChatMessageViews.addRedPacketView(parentLayout, txMsgBean, messageInfo.getTimMessage().getGroupID(), messageInfo.getTimMessage().getNickName(), msgID, redStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
