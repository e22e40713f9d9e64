/*
 * Serializable carrier for one string parameter together with a ChatInfo, a VoiceBean.Item and a
 * XiaoHaoBean.Item, each with a getter and setter. Java serialization walks every non-null field,
 * so each of those three types must itself be serializable when set, or writing throws
 * NotSerializableException.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;

import java.io.Serializable;

/**
 * 用来传递参数过去
 */
public class FloatSerBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1268258818878072852L;

    private String para1;

    private ChatInfo chatInfo;

    private VoiceBean.Item voiceRoomBean;

    private XiaoHaoBean.Item xiaoHaoBean;

    public VoiceBean.Item getVoiceRoomBean() {
        return voiceRoomBean;
    }

    public void setVoiceRoomBean(VoiceBean.Item voiceRoomBean) {
        this.voiceRoomBean = voiceRoomBean;
    }

    public String getPara1() {
        return para1;
    }

    public void setPara1(String para1) {
        this.para1 = para1;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public XiaoHaoBean.Item getXiaoHaoBean() {
        return xiaoHaoBean;
    }

    public void setXiaoHaoBean(XiaoHaoBean.Item xiaoHaoBean) {
        this.xiaoHaoBean = xiaoHaoBean;
    }
}
