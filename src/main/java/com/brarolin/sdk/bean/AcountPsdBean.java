/*
 * Immutable pairing of an account string and a password string: both are set once in the
 * constructor and only read afterward, since there are no setters.
 */
package com.brarolin.sdk.bean;

public class AcountPsdBean {

    private String acount;
    private String psd;

    public AcountPsdBean(String acount, String psd) {
        this.acount = acount;
        this.psd = psd;
    }

    public String getAcount() {
        return acount;
    }

    public String getPsd() {
        return psd;
    }
}
