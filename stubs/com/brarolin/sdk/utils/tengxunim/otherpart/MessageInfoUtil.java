// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/** Turns IM messages into chat list items and builds the messages the input bar sends. */
public class MessageInfoUtil {

    public static void setMessageInfoCommonAttributes(MessageInfo info, V2TIMMessage msg) {
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setGroup(msg.getGroupID() != null);
        info.setMsgTime(msg.getTimestamp());
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
        } else if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        } else {
            info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        }
    }

    /**
     * A text message becomes a text item; a custom one goes to the registered chat listeners first, and
     * stays a plain custom item when none takes it. Other kinds give null.
     */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                IBaseInfo info = l.createCommonInfoFromTimMessage(msg);
                if (info instanceof MessageInfo) {
                    return (MessageInfo) info;
                }
            }
            MessageInfo info = new MessageInfo();
            setMessageInfoCommonAttributes(info, msg);
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra("[自定义消息]");
            return info;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            MessageInfo info = new MessageInfo();
            setMessageInfoCommonAttributes(info, msg);
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(msg.getTextElem().getText());
            return info;
        }
        // Image, sound, video, file and other element kinds end here as null, so
        // createMessageInfos leaves them out of the list; the kit's MessageInfoUtil builds list
        // items for those kinds.
        return null;
    }

    public static List<MessageInfo> createMessageInfos(List<V2TIMMessage> msgs) {
        List<MessageInfo> list = new ArrayList<>();
        for (V2TIMMessage m : msgs) {
            MessageInfo info = createMessageInfo(m);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public static MessageInfo buildTextMessage(String text) {
        return build(V2TIMManager.getMessageManager().createTextMessage(text), text);
    }

    public static MessageInfo buildTextAtMessage(List<String> atUserList, String text) {
        return build(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList), text);
    }

    private static MessageInfo build(V2TIMMessage msg, String text) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setExtra(text);
        return info;
    }
}
