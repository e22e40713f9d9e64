/*
 * Read-only record of an int status, a real name and an id card number; the class has no setters.
 */
package com.brarolin.sdk.bean;

public class RealStatusBean {
    private int status;
    private String realname;
    private String id_card;

    public String getId_card() {
        return id_card;
    }

    public String getRealname() {
        return realname;
    }

    public int getStatus() {
        return status;
    }
}
