/*
 * Carries two integer flags about a message's other party; the setters store any int as given and
 * never check it against the codes in the field comments.
 */
package com.brarolin.sdk.bean;

public class MsgExtraBean {

    private int ownerIsVip;//对方是否vip    1 是   2 否
    private int ownerRole;//1 用户   2客服

    public int getOwnerIsVip() {
        return ownerIsVip;
    }

    public int getOwnerRole() {
        return ownerRole;
    }

    public void setOwnerIsVip(int ownerIsVip) {
        this.ownerIsVip = ownerIsVip;
    }

    public void setOwnerRole(int ownerRole) {
        this.ownerRole = ownerRole;
    }
}
