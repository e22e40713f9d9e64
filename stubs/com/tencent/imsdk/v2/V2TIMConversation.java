// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    String conversationID;
    int type;
    String userID;
    String groupID;
    int unreadCount;
    V2TIMMessage lastMessage;
    List<V2TIMGroupAtInfo> groupAtInfoList;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }
}
