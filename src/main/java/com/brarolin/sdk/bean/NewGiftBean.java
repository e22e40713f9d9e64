/*
 * Holds one integer status that has no setter, so it can only be read here.
 */
package com.brarolin.sdk.bean;

public class NewGiftBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
