// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

/** One row of ContactListView. */
public class ContactItemBean {
    private String id;
    private String nickname;
    private boolean selected;

    public ContactItemBean(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
