// Stand-in for the Kuaishou attribution SDK's start settings, used by ThirdSdkReport.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {
    public final Context context;
    public final String appId;
    public final String appName;
    public final String channel;

    public TurboConfig(Context context, String appId, String appName, String channel) {
        this.context = context;
        this.appId = appId;
        this.appName = appName;
        this.channel = channel;
    }
}
