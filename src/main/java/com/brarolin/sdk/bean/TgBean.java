/*
 * Holds four string settings (app id, channel string, platform and app name), each behind a plain
 * getter and setter. There is no validation, so null or empty values are stored as given.
 */
package com.brarolin.sdk.bean;

public class TgBean {

    private String appId;
    private String channelStr;
    private String platform;
    private String appName;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public String getPlatform() {
        return platform;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
