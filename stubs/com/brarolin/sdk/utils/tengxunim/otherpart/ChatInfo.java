// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import java.io.Serializable;

/** The conversation a chat shows: a group (type 2) or a user (type 1). */
public class ChatInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private int type = 1;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
