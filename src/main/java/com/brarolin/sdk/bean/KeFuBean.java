/*
 * Holds six contact strings, each with a plain getter and setter. Nothing is validated or
 * defaulted, so any getter returns null until its field is set.
 */
package com.brarolin.sdk.bean;

public class KeFuBean {


    /**
     * qqqun : 用作进群显示页面
     * qunkeyan : 用作点击穿越到群聊天对话框
     */

    private String official;
    private String qq;
    private String qqqun;
    private String qunkeyan;
    /**
     * Stored independently of qunkeyan, so setting one never changes the other.
     */
    private String qunkeyios;
    private String weixin;

    public String getOfficial() {
        return official;
    }

    public String getQq() {
        return qq;
    }

    public String getQqqun() {
        return qqqun;
    }

    public String getQunkeyan() {
        return qunkeyan;
    }

    public String getQunkeyios() {
        return qunkeyios;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQqqun(String qqqun) {
        this.qqqun = qqqun;
    }

    public void setQunkeyan(String qunkeyan) {
        this.qunkeyan = qunkeyan;
    }

    public void setQunkeyios(String qunkeyios) {
        this.qunkeyios = qunkeyios;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

}
