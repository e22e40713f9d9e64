/*
 * Read-only pair of type and info with no setters; both stay null unless the reply parser fills
 * them.
 */
package com.brarolin.sdk.bean;

/**
 * Reply of v1/Tips/welfare: a tip for the float ball when both fields are set.
 */
public class TipsBean {
    private String type;
    private String info;

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
