/*
 * Read-only record of a trade number and three strings named for payment methods; the class has no
 * setters, so values are only read here.
 */
package com.brarolin.sdk.bean;

public class XiaDanBean {

    private String aliPay;
    private String tradeNo;
    private String unionPay;
    private String weChatPay;

    public String getAliPay() {
        return aliPay;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getUnionPay() {
        return unionPay;
    }

    public String getWeChatPay() {
        return weChatPay;
    }

}
