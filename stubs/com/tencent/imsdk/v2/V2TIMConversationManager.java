// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** conversationID is "group_" + groupID or "c2c_" + userID. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        FakeImServer s = FakeImServer.get();
        V2TIMConversation conv = new V2TIMConversation();
        synchronized (s) {
            if (s.currentUser() == null) {
                s.fail(callback, FakeImServer.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (conversationID == null || !(conversationID.startsWith("group_") || conversationID.startsWith("c2c_"))) {
                s.fail(callback, FakeImServer.ERR_INVALID_PARAMETERS, "invalid conversationID");
                return;
            }
            FakeImServer.Conversation c = s.conversation(s.currentUser(), conversationID);
            conv.lastMessage = c.last;
            conv.groupAtInfoList = new ArrayList<>(c.atInfos);
        }
        s.ok(callback, conv);
    }
}
