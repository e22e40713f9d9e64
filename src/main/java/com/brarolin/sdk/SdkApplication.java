/*
 * Application subclass whose initSdk runs the superclass onCreate and then initializes SdkManager
 * in sensor-landscape orientation with two string arguments.
 */
package com.brarolin.sdk;

import android.app.Application;

import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkManager;

public class SdkApplication extends Application {
    public void initSdk(){
        super.onCreate();
        //SDK初始化
        SdkManager.init(this, ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,"5","5");
    }

}
