/*
 * Holds a logged-in user's profile and session data: ids and names, contact details, balances,
 * real-name fields, VIP expiry, a user signature with its expiry, an auto-login token, an alt
 * account item and two status ints. Most fields are read-only here, since only mobile and
 * mIsDefault have setters. toString lists nearly every field in one string.
 */
package com.brarolin.sdk.bean;

public class UserLoginBean {
    private String cpsName;
    private String id;
    private String username;
    private String avatar;
    private String nicename;
    private String mobile;
    /**
     * money, ptb and djq are strings and need parsing before arithmetic, while vip_expiry_time,
     * expire and create_time are longs.
     */
    private String money;
    private String realname;
    private long vip_expiry_time;
    /**
     * isrealname and realType are separate ints, and nothing in this class keeps them consistent
     * with each other.
     */
    private int isrealname;
    private String id_card;
    private String userSig;
    private long expire;
    private String auto_token;
    private long create_time;
    private String ptb;
    private String djq;
    /**
     * Starts at -1 rather than Java's default 0, so an instance whose realType was never filled
     * reads as the -1 code above, not as 0.
     */
    private int realType = -1;//-1用户没实名  0未审核  1已审核  2审核失败
    private String passWord;
    private boolean mIsDefault;

    private int noticeStatus;// 0无内容， 1有未读通知
    /**
     * Reuses XiaoHaoBean.Item, so toString shows that Item's own toString text, or null when
     * unset.
     */
    private XiaoHaoBean.Item altaccount;

    public XiaoHaoBean.Item getAltaccount() {
        return altaccount;
    }

    public String getAuto_token() {
        return auto_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCpsName() {
        return cpsName;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDjq() {
        return djq;
    }

    public long getExpire() {
        return expire;
    }

    public String getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public int getIsrealname() {
        return isrealname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getNicename() {
        return nicename;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getPtb() {
        return ptb;
    }

    public int getRealType() {
        return realType;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUsername() {
        return username;
    }

    public long getVip_expiry_time() {
        return vip_expiry_time;
    }

    /**
     * The getter name keeps the field's m prefix; mIsDefault is false unless setmIsDefault changes
     * it.
     */
    public boolean ismIsDefault() {
        return mIsDefault;
    }

    public void setmIsDefault(boolean mIsDefault) {
        this.mIsDefault = mIsDefault;
    }

    /**
     * Prints every field except passWord and mIsDefault, including userSig, auto_token and
     * id_card, so the output contains those values wherever it is written. An unset string prints
     * as 'null' in quotes, e.g. mobile='null', which looks the same as the literal text "null".
     */
    @Override
    public String toString() {
        return "UserLoginBean{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nicename='" + nicename + '\'' +
                ", mobile='" + mobile + '\'' +
                ", cpsName='" + cpsName + '\'' +
                ", money='" + money + '\'' +
                ", realname='" + realname + '\'' +
                ", vip_expiry_time=" + vip_expiry_time +
                ", isrealname=" + isrealname +
                ", id_card='" + id_card + '\'' +
                ", userSig='" + userSig + '\'' +
                ", expire=" + expire +
                ", auto_token='" + auto_token + '\'' +
                ", create_time=" + create_time +
                ", ptb='" + ptb + '\'' +
                ", djq='" + djq + '\'' +
                ", realType=" + realType +
                ", noticeStatus=" + noticeStatus +
                ", altaccount=" + altaccount +
                '}';
    }
}
