// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem();
        msg.textElem.text = text;
        return msg;
    }

    /** A text message that @-s the listed users; V2TIMGroupAtInfo.AT_ALL_TAG in the list @-s everyone. */
    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage msg = createTextMessage(text);
        msg.groupAtUserList = atUserList == null ? null : new ArrayList<>(atUserList);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = data;
        return msg;
    }

    /** Sends to a group (groupID set); the members other than the sender receive it. */
    public String sendMessage(final V2TIMMessage msg, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, final V2TIMSendCallback<V2TIMMessage> callback) {
        FakeImServer s = FakeImServer.get();
        final FakeImServer.Group g;
        synchronized (s) {
            msg.msgID = s.nextId("msg-");
            // Only group messages work in this stub: a message with a receiver but no groupID
            // fails, where the SDK would deliver it one-to-one. priority, onlineUserOnly and
            // offlinePushInfo are ignored, whereas the SDK uses onlineUserOnly to skip storing the
            // message and offlinePushInfo for push notifications.
            if (TextUtils.isEmpty(groupID)) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                s.fail(callback, FakeImServer.ERR_INVALID_PARAMETERS, "only group messages are supported");
                return msg.msgID;
            }
            int err = s.checkMember(groupID);
            if (err != 0) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                s.fail(callback, err, "not a group member");
                return msg.msgID;
            }
            g = s.groups.get(groupID);
            FakeImServer.Member me = g.members.get(s.currentUser());
            boolean manager = me.role >= V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
            if (!manager && (g.allMuted || me.muteUntil > System.currentTimeMillis() / 1000)) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                s.fail(callback, FakeImServer.ERR_MUTED, "muted");
                return msg.msgID;
            }
            FakeImServer.User u = s.user(s.currentUser());
            msg.sender = u.id;
            msg.nickName = u.nick;
            msg.faceUrl = u.face;
            msg.nameCard = me.nameCard;
            msg.groupID = groupID;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        }
        s.deliverGroupMessage(g, msg);
        s.ok(callback, msg);
        return msg.msgID;
    }

    /** Up to count messages older than lastMsg (all when null), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        FakeImServer s = FakeImServer.get();
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            List<V2TIMMessage> all = s.groups.get(groupID).messages;
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                if (lastMsg == null || all.get(i).seq < lastMsg.seq) {
                    result.add(all.get(i));
                }
            }
        }
        s.ok(callback, result);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            s.conversation(s.currentUser(), "group_" + groupID).atInfos.clear();
        }
        s.ok(callback);
    }

    /**
     * A listener added while logged out is dropped in this stub, unlike the SDK, which registers
     * it regardless of login.
     */
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            if (listener != null && s.currentUser() != null) {
                s.msgListeners.add(new FakeImServer.Registered<>(s.currentUser(), listener));
            }
        }
    }
}
