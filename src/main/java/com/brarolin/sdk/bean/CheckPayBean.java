/*
 * Holds a payment status integer that starts at -1 until setPayStatus overwrites it.
 */
package com.brarolin.sdk.bean;

public class CheckPayBean {

    private int payStatus = -1;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
