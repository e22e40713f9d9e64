/*
 * Connects two custom chat message kinds to the chat UI. createCommonViewHolder builds a holder
 * for those two view types, and bindCommonViewHolder hands matching holder and info pairs to
 * CustomMessageHandler. createCommonInfoFromTimMessage reads the JSON payload of a custom-element
 * V2TIMMessage and uses its customMsg_type, "tradeShare" or "packet", to build a TradeShareBean or
 * TxMsgBean tagged with its message type. Each hook returns null or false for anything outside
 * these two kinds.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.TradeShareBean;
import com.brarolin.sdk.bean.TxMsgBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.IBaseAction;
import com.brarolin.sdk.utils.tengxunim.otherpart.IBaseInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.IBaseViewHolder;
import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageCustomHolder;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfoUtil;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIChatControllerListener;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIKit;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.json.JSONObject;

public class CustomChatListener implements TUIChatControllerListener {

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder viewHolder, IBaseInfo info, int position) {
        // Both conditions must hold: the holder must be a custom group and the info one of the two
        // custom beans. A new CustomMessageHandler is created on every bind.
        if (viewHolder instanceof ICustomMessageViewGroup && (info instanceof TxMsgBean ||info instanceof TradeShareBean)) {
            ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) viewHolder;
            // The cast holds because both custom beans are assigned to MessageInfo in
            // createCommonInfoFromTimMessage.
            MessageInfo messageInfo = (MessageInfo) info;
            CustomMessageHandler customMessageHandler = new CustomMessageHandler();
            customMessageHandler.onCustomMessage(customMessageViewGroup, messageInfo, position);
            return true;
        }
        return false;
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2TIMMessage) {
        // Only custom elements are handled; every other element type yields null.
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                // With no payload bytes there is nothing to parse, so no info is built.
                if (customElem == null || customElem.getData() == null) {
                    return null;
                }

                String msgId = v2TIMMessage.getMsgID();
                int redStatus = RedStatusUtils.getRedStatus(msgId);

                String customData = new String(customElem.getData());
                MessageInfo info = null;

                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(customData);
                    // getString throws when "customMsg_type" is missing or the payload is not
                    // JSON; the catch below leaves info null, so the method returns null.
                    String customMsg_type = jsonObject.getString("customMsg_type");

                    // For "tradeShare" only the nested "data" string is deserialized, while for
                    // "packet" the whole payload maps onto TxMsgBean.
                    if (customMsg_type.equals("tradeShare")) {
                        TradeShareBean tradeShareBean = gson.fromJson(jsonObject.getString("data"), TradeShareBean.class);
                        info = tradeShareBean;
                        // The tag equals one of the two viewType constants that
                        // createCommonViewHolder accepts.
                        tradeShareBean.setMsgType(TradeShareBean.MSG_TYPE_TRADE);
                    } else if (customMsg_type.equals("packet")) {
                        TxMsgBean txMsgBean = gson.fromJson(customData, TxMsgBean.class);
                        info = txMsgBean;
                        txMsgBean.setMsgType(TxMsgBean.MSG_TYPE_RED_PACKAGES); // 自定义红包类型
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An unknown customMsg_type or a parse failure ends here with null.
                if (info == null) {
                    return null;
                }

                // Common attributes from the raw message are copied before the extra text is set.
                MessageInfoUtil.setMessageInfoCommonAttributes(info,v2TIMMessage);
                Context appContext = TUIKit.getAppContext();
                // Without an app context the extra text stays unset, but the info is still
                // returned.
                if (appContext != null) {
                    info.setExtra(MResourceUtils.getString(appContext,"custom_msg"));
                }

                return info;
            default:
                return null;
        }
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // Only the two custom types get a holder. Both share one layout, which is looked up by the
        // resource name "message_adapter_item_content".
        if (viewType == TxMsgBean.MSG_TYPE_RED_PACKAGES || viewType == TradeShareBean.MSG_TYPE_TRADE) {
            if (parent == null) {
                return null;
            }
            LayoutInflater mInflater = LayoutInflater.from(TUIKit.getAppContext());
            // The inflater uses the TUIKit context and the layout id lookup uses the SdkManager
            // context. Passing false for attachToRoot lets parent supply layout params without
            // adding the view to it.
            View holderView = mInflater.inflate(MResourceUtils.getLayoutId(SdkManager.getApplicationContext(),"message_adapter_item_content"), parent, false);
            return new CustomMessageViewHolder(holderView);
        }
        return null;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // No extra actions are registered; the method returns null rather than an empty list.
        return null;
    }

    /**
     * A thin subclass that lets the listener build a MessageCustomHolder around the inflated view.
     */
    static class CustomMessageViewHolder extends MessageCustomHolder {
        public CustomMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
