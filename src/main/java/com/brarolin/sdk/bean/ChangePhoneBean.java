/*
 * Holds one string, changeToken, which can only be read, through its getter.
 */
package com.brarolin.sdk.bean;

public class ChangePhoneBean {

    /**
     * 当前手机号修改token
     */
    private String changeToken;

    public String getChangeToken() {
        return changeToken;
    }
}
