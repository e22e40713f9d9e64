/*
 * Carries a payment outcome as a PayStatus value plus a message and an amount. The amount is kept
 * as a string, so callers must parse it before doing arithmetic.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.PayStatus;

public class PayBackBean {

    private PayStatus status;
    private String msg;
    private String money;

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public PayStatus getStatus() {
        return status;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(PayStatus status) {
        this.status = status;
    }
}
