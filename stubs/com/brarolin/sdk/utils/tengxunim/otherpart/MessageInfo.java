// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.text.TextUtils;

import com.brarolin.sdk.bean.MsgExtraBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One item of the chat list. The fields are transient: subclasses are Gson-built from custom message
 * payloads and Serializable, and none of this state belongs to either.
 */
public class MessageInfo implements IBaseInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private transient V2TIMMessage timMessage;
    private transient String id;
    private transient String fromUser;
    private transient boolean self;
    private transient boolean group;
    private transient int msgType;
    private transient int status;
    private transient long msgTime;
    private transient String extra;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Seconds. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The text shown for the message (its text, or a summary of a custom message). */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isPeerRead() {
        return timMessage != null && timMessage.isPeerRead();
    }

    /** The sender's VIP flag and role, sent along in the message's cloud custom data; null without it. */
    public MsgExtraBean getCloudCustomData() {
        if (timMessage == null || TextUtils.isEmpty(timMessage.getCloudCustomData())) {
            return null;
        }
        try {
            return new Gson().fromJson(timMessage.getCloudCustomData(), MsgExtraBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
