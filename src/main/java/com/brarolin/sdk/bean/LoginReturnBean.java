/*
 * Plain mutable holder of one login result; the field names use underscores, and the accessor
 * names getLogin_time and setLogin_time follow them.
 */
package com.brarolin.sdk.bean;

/**
 * Login result handed to the game's LoginCallBack (from the chosen alt account).
 */
public class LoginReturnBean {
    /**
     * Stays 0 until set, and a reader cannot tell that apart from a real zero time.
     */
    private long login_time;
    /**
     * The signature string is passed on as given; nothing here computes or checks it.
     */
    private String sign;
    private String username;

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
