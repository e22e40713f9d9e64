/*
 * Holds an int receive flag and a string amount; both setters accept any value without validation.
 */
package com.brarolin.sdk.bean;

public class ReceiveRedBean {

    private int isReceive;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }


}
