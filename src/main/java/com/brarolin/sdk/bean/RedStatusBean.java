/*
 * Holds three int flags with plain accessors. The setters never check values against the codes
 * listed in the field comment, so any int is kept.
 */
package com.brarolin.sdk.bean;

public class RedStatusBean {

    /**
     * isLog : 1
     * isReceive : -1\0\1 未登录0  登录未领取-1  已领取1
     * isAllReceive : 1\-1    1表示领完 -1表示没有 ，
     */

    private int isLog;
    private int isReceive;
    /**
     * Defaults to 0, which is neither of the listed 1 or -1 codes, until a value is set.
     */
    private int isAllReceive;

    public int getIsAllReceive() {
        return isAllReceive;
    }

    public int getIsLog() {
        return isLog;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsAllReceive(int isAllReceive) {
        this.isAllReceive = isAllReceive;
    }

    public void setIsLog(int isLog) {
        this.isLog = isLog;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

}
