// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversation {
    V2TIMMessage lastMessage;
    List<V2TIMGroupAtInfo> groupAtInfoList;

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }
}
