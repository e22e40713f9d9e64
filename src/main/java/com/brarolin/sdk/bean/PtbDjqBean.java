/*
 * Pairs two values, ptb and djq, both kept as strings behind plain getters and setters.
 */
package com.brarolin.sdk.bean;

public class PtbDjqBean {

    private String ptb;
    private String djq;

    public String getDjq() {
        return djq;
    }

    public String getPtb() {
        return ptb;
    }

    public void setDjq(String djq) {
        this.djq = djq;
    }

    public void setPtb(String ptb) {
        this.ptb = ptb;
    }
}
