/*
 * Holds one gift code string, which can only be read, through its getter.
 */
package com.brarolin.sdk.bean;

public class GiftCodeBean {

    private String giftCode;

    public String getGiftCode() {
        return giftCode;
    }
}
