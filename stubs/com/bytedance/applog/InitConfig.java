// Stand-in for the Douyin (ByteDance) attribution SDK's start settings, used by ThirdSdkReport.
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
