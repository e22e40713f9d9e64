/*
 * Mutable coupon holder of an id and an amount, both strings, so the amount is kept as text and is
 * not parsed here.
 */
package com.brarolin.sdk.bean;

/**
 * Coupon chosen for a payment (default coupon reply or user choice).
 */
public class YhqBean {
    private String id;
    private String money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
