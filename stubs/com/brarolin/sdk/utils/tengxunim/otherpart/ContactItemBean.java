// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

/** One row of ContactListView. */
public class ContactItemBean {
    private String id;
    private String nickname;
    private String avatarurl;
    private boolean selected;

    public ContactItemBean(String id, String nickname, String avatarurl) {
        this.id = id;
        this.nickname = nickname;
        this.avatarurl = avatarurl;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
