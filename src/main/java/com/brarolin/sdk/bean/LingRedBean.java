/*
 * Parcelable record for a red-packet claim: a login flag, nickname, packet id, group id, message
 * id and blessing text, each with a getter and setter. writeToParcel emits them in an order
 * different from the declarations. The protected Parcel constructor, reached through
 * LingRedBeanCreator, reads them back in that same order, and FloatBean nests this type when it is
 * parcelled.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领取红包的对象
 */
public class LingRedBean implements Parcelable {

    /**
     * is_log : int 是否登录
     */

    private int is_log;

    private String nickName;

    private String packets_id;//拆红包id

    private String GroupId;//该userId所属的群id
    private String msgId;//消息id
    private String blessStr;//红包祝福语

    public int getIs_log() {
        return is_log;
    }

    public void setIs_log(int is_log) {
        this.is_log = is_log;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPackets_id() {
        return packets_id;
    }

    public void setPackets_id(String packets_id) {
        this.packets_id = packets_id;
    }

    public String getGroupId() {
        return GroupId;
    }

    /**
     * The parameter name differs from the capitalised field, so the assignment needs no this
     * prefix.
     */
    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getBlessStr() {
        return blessStr;
    }

    public void setBlessStr(String blessStr) {
        this.blessStr = blessStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packets_id);
        dest.writeString(this.GroupId);
        dest.writeString(this.nickName);
        dest.writeInt(this.is_log);
        dest.writeString(this.msgId);
        dest.writeString(this.blessStr);
    }

    /**
     * No-arg constructor for building an instance in code, for example before attaching it to
     * FloatBean.
     */
    public LingRedBean() {
    }

    /**
     * Must read in the write order: swapping nickName and is_log, for instance, would read a
     * string where an int was written.
     */
    protected LingRedBean(Parcel in) {
        this.packets_id = in.readString();
        this.GroupId = in.readString();
        this.nickName = in.readString();
        this.is_log = in.readInt();
        this.msgId = in.readString();
        this.blessStr = in.readString();
    }

    public static final Parcelable.Creator<LingRedBean> CREATOR = new LingRedBeanCreator();
}
