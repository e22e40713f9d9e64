/*
 * Holds one seat application as plain mutable fields with getters and setters and no checks, so
 * any field may be null until it is set.
 */
package com.brarolin.sdk.bean;

/**
 * A seat application in a voice room.
 */
public class InviteBean {
    /**
     * Identifies the application itself, which is separate from the applicant's user id below.
     */
    private String inviteId;
    private String userId;
    private String userName;
    private String avatar;
    /**
     * Free text sent with the application; nothing here limits its length or content.
     */
    private String content;

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
