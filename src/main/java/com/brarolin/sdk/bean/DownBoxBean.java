/*
 * Holds a single download URL string with a plain getter and setter.
 */
package com.brarolin.sdk.bean;

public class DownBoxBean {

    private String downUrl;

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
